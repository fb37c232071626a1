// Stand-in for the update SDK's upgrade manager (com.tencent.bugly.beta.upgradetypes.g): keeps what it is handed.
package com.tencent.bugly.beta.upgradetypes;

import com.tencent.bugly.a.ai;
import com.tencent.bugly.a.bh;

public class g {
    public static g a_4 = new g();
    /** The pending upgrade, if any (handed on to task 18). */
    public Object f_3;

    public int strategyCalls;
    public ai strategy;

    public int resultCalls;
    public boolean session;
    public boolean force;
    public int code;
    public bh report;
    public String msg;

    public void a(ai strategy) {
        strategyCalls++;
        this.strategy = strategy;
    }

    public void a(boolean session, boolean force, int code, bh report, String msg) {
        resultCalls++;
        this.session = session;
        this.force = force;
        this.code = code;
        this.report = report;
        this.msg = msg;
    }
}
