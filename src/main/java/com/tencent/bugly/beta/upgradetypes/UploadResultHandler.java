/*
 * Listens for upload results and acts on the first reply whose command matches expectedCmd. Task
 * type 1 handles an upgrade check on command 804: it decodes the reply into a strategy and a
 * report, passes the strategy on, and falls back to a cached CheckRecord report. It then branches
 * on the report's p value. Task type 2 handles command 803 and calls ay.a.b on success. The
 * synchronized method and the done flag block repeat handling.
 */
package com.tencent.bugly.beta.upgradetypes;

import com.tencent.bugly.a.ag;
import com.tencent.bugly.a.ai;
import com.tencent.bugly.a.ay;
import com.tencent.bugly.a.az;
import com.tencent.bugly.a.bg;
import com.tencent.bugly.a.bh;
import com.tencent.bugly.a.i;
import com.tencent.bugly.a.k;
import com.tencent.bugly.a.o;
import com.tencent.bugly.beta.a_2;
import com.tencent.bugly.beta.upgradetypes.g;

public class UploadResultHandler implements k {

    public final int taskType;
    public final int expectedCmd;
    /**
     * Type 1 expects a session flag, a force flag and then a CheckRecord; type 2 expects a bg
     * record first. Wrong types or a short array throw inside the try and leave done false.
     */
    public final Object[] extras;
    public boolean done = false;

    public UploadResultHandler(int taskType, int expectedCmd, Object... extras) {
        this.taskType = taskType;
        this.expectedCmd = expectedCmd;
        this.extras = extras;
    }

    @Override
    public void a(int i) {

    }

    @Override
    public synchronized void a(int cmd, ag resp, long sended, long received, boolean success, String errMsg) {
        try {
            // Handles only the first result for the expected command
            if (done) {
                return;
            }
            // Replies for other commands return without setting done, so the handler keeps waiting
            // for its own command.
            if (cmd != expectedCmd) {
                return;
            }
            o.a("upload %s:[%d] [sended %d] [recevied %d]", success ? "succ" : "err", cmd, sended, received);
            switch (taskType) {
                case 1: {
                    boolean session = (boolean) extras[0];
                    boolean force = (boolean) extras[1];
                    // With any expectedCmd other than 804, type 1 returns at the else branch and
                    // done stays false.
                    if (expectedCmd == 804) {
                        ai strategy = null;
                        bh checkResp = null;
                        // A failed or empty reply leaves strategy and checkResp null, and the null
                        // strategy is still passed to g.a_4.a.
                        if (success && resp != null) {
                            com.tencent.bugly.a.b rsp = i.a(resp.c, com.tencent.bugly.a.b.class);
                            if (rsp != null) {
                                strategy = rsp.a;
                                checkResp = rsp.b;
                            }
                        }
                        g.a_4.a(strategy);
                        CheckRecord checkRecord = (CheckRecord) extras[2];
                        bh report = null;
                        // A report from the reply takes priority; the cached record's report is
                        // used only when the reply has none.
                        if (checkResp != null) {
                            report = checkResp;
                        } else if (checkRecord != null) {
                            report = checkRecord.report;
                        }
                        if (report != null) {
                            switch (report.p) {
                                case 1: {
                                    // The result code is 0 on success and -1 on failure, so a
                                    // failed upload still reports back with errMsg.
                                    g.a_4.a(session, force, success ? 0 : -1, checkResp, errMsg);
                                    com.tencent.bugly.beta.a.f.D.ad = 1;
                                    break;
                                }
                                case 2: {
                                    break;
                                }
                                case 3: {
                                    // After setting state 3, it posts event 18 when g.a_4.f_3 is
                                    // set; otherwise only a session check that isn't forced posts
                                    // event 5.
                                    com.tencent.bugly.beta.a.f.D.ad = 3;
                                    az.a_4.a(success ? 0 : -1, checkResp, false);
                                    if (g.a_4.f_3 != null) {
                                        com.tencent.bugly.beta.utils.e.a(new com.tencent.bugly.beta.a.e(18, g.a_4.f_3, 1, session));
                                    } else if (session && !force) {
                                        com.tencent.bugly.beta.utils.e.a(new com.tencent.bugly.beta.a.e(5, a_2.d_3));
                                    }
                                    break;
                                }
                                default: {
                                    o.a("unexpected updatetype");
                                    break;
                                }
                            }
                        } else {
                            g.a_4.a(session, force, success ? 0 : -1, null, errMsg);
                        }
                    } else {
                        return;
                    }
                    break;
                }
                case 2: {
                    bg uploadRecord = (bg) extras[0];
                    if (expectedCmd != 803) {
                        return;
                    }
                    // Nothing happens on failure; on success ay.a.b runs even when the reply body
                    // is empty or fails to decode.
                    if (success) {
                        if (resp != null) {
                            com.tencent.bugly.a.b rsp = i.a(resp.c, com.tencent.bugly.a.b.class);
                            if (rsp != null) {
                                g.a_4.a(rsp.a);
                            }
                        }
                        ay.a.b();
                    }
                    break;
                }
            }
            done = true;
        } catch (Exception e) {
            // The stack trace is printed only when o.b(e) returns false.
            if (!o.b(e)) {
                e.printStackTrace();
            }
        }
    }

}
