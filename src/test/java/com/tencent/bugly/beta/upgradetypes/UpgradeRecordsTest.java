/*
 * Tests of the parcelable CheckRecord and SessionRecord and of UploadResultHandler's response
 * handling, run under Robolectric for Parcel support. Before each test the static instances g.a_4,
 * az.a_4, ay.a and f.D are replaced and the task list in beta.utils.e is cleared, so assertions
 * see only what the current test left there. body() builds a response from a strategy whose d is
 * "strategy" and a report whose p is the chosen update type, and sets i.a(response) as ag.c.
 */
package com.tencent.bugly.beta.upgradetypes;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.bugly.a.ag;
import com.tencent.bugly.a.ai;
import com.tencent.bugly.a.ay;
import com.tencent.bugly.a.az;
import com.tencent.bugly.a.bg;
import com.tencent.bugly.a.bh;
import com.tencent.bugly.a.i;
import com.tencent.bugly.beta.a.e;
import com.tencent.bugly.beta.a.f;
import com.tencent.bugly.beta.a_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpgradeRecordsTest {
    /**
     * Placed in g.a_4.f_3. When it is set, the queued task is expected to be type 18 carrying it;
     * when it is not, type 5 carrying a_2.d_3.
     */
    private static final String PENDING = "pending";

    @Before
    public void reset() {
        // Fresh objects every test, because the fields read by the assertions would otherwise keep
        // values from an earlier test.
        g.a_4 = new g();
        az.a_4 = new az();
        ay.a = new ay();
        f.D = new f();
        // A known value, checked as the sole argument of the task queued when f_3 is unset.
        a_2.d_3 = "d3";
        com.tencent.bugly.beta.utils.e.tasks.clear();
    }

    private static <T> T viaParcel(Parcelable record, Parcelable.Creator<T> creator) {
        Parcel p = Parcel.obtain();
        record.writeToParcel(p, 0);
        // Rewinding to position 0 is needed, or createFromParcel would start reading at the end of
        // the written data.
        p.setDataPosition(0);
        T back = creator.createFromParcel(p);
        p.recycle();
        return back;
    }

    private static ag body(int updateType) {
        ai s = new ai();
        s.d = "strategy";
        com.tencent.bugly.a.b response = new com.tencent.bugly.a.b();
        response.a = s;
        response.b = report(updateType);
        ag body = new ag();
        body.c = i.a(response);
        return body;
    }

    private static bh report(int updateType) {
        bh report = new bh();
        report.p = updateType;
        return report;
    }

    @Test
    public void recordsSurviveParcel() {
        CheckRecord c = new CheckRecord();
        c.report = report(3);
        c.state = 2;
        c.lastTime = 11L;
        c.enabled = true;
        c.expireTime = 22L;
        // All five fields, including the nested report, must survive writeToParcel and CREATOR.
        CheckRecord c2 = viaParcel(c, CheckRecord.CREATOR);
        assertEquals(3, c2.report.p);
        assertEquals(2, c2.state);
        assertEquals(11L, c2.lastTime);
        assertTrue(c2.enabled);
        assertEquals(22L, c2.expireTime);

        SessionRecord s = new SessionRecord();
        // A new record's strategy is expected to have b and c true, the same text in d and e, and
        // h equal to the record's timestamp.
        assertTrue(s.strategy.b && s.strategy.c);
        assertEquals("http://android.bugly.qq.com/rqd/async", s.strategy.d);
        assertEquals(s.strategy.d, s.strategy.e);
        assertEquals(s.timestamp, s.strategy.h);
        SessionRecord s2 = viaParcel(s, SessionRecord.CREATOR);
        assertEquals(s.timestamp, s2.timestamp);
        assertTrue(s2.strategy.b && s2.strategy.c);
        assertEquals(s.strategy.d, s2.strategy.e);
        assertEquals(s.strategy.h, s2.strategy.h);

        // With f.D.P set, a new record's strategy.e is expected to be
        // com.tencent.bugly.crashreport.b.b.a.b instead of the default.
        f.D.P = true;
        assertEquals(com.tencent.bugly.crashreport.b.b.a.b, new SessionRecord().strategy.e);
    }

    @Test
    public void checkResultHandsOnDecodedResponseOnce() {
        UploadResultHandler h = new UploadResultHandler(1, 804, true, false, null);
        // The handler was built for code 804, so this 803 call must be ignored: done stays false
        // and nothing is recorded on g.a_4.
        h.a(803, body(1), 1, 2, true, null);
        assertFalse(h.done);
        assertEquals(0, g.a_4.strategyCalls + g.a_4.resultCalls);

        // The matching call hands on the strategy and report with code 0, session true and force
        // false, and sets f.D.ad to the update type, 1.
        h.a(804, body(1), 1, 2, true, null);
        assertEquals("strategy", g.a_4.strategy.d);
        assertEquals(1, g.a_4.report.p);
        assertEquals(0, g.a_4.code);
        assertTrue(g.a_4.session && !g.a_4.force);
        assertEquals(1, f.D.ad);

        // A second 804 call with update type 3 changes nothing: the counts and ad stay at 1, so
        // the handler acts only once.
        h.a(804, body(3), 1, 2, false, "again");
        assertEquals(1, g.a_4.strategyCalls);
        assertEquals(1, g.a_4.resultCalls);
        assertEquals(1, f.D.ad);
    }

    @Test
    public void updateType3QueuesPendingTask() {
        g.a_4.f_3 = PENDING;
        // Update type 3 sets ad to 3, passes the report to az.a_4 once, and queues a type-18 task
        // with (PENDING, 1, true).
        new UploadResultHandler(1, 804, true, false, null).a(804, body(3), 1, 2, true, null);
        assertEquals(3, f.D.ad);
        assertEquals(1, az.a_4.calls);
        assertEquals(3, az.a_4.report.p);
        e task = (e) com.tencent.bugly.beta.utils.e.tasks.get(0);
        assertEquals(18, task.type);
        assertArrayEquals(new Object[]{PENDING, 1, true}, task.args);
    }

    @Test
    public void updateType3WithoutPendingQueuesSessionTask() {
        new UploadResultHandler(1, 804, true, false, null).a(804, body(3), 1, 2, true, null);
        e task = (e) com.tencent.bugly.beta.utils.e.tasks.get(0);
        assertEquals(5, task.type);
        assertArrayEquals(new Object[]{"d3"}, task.args);
    }

    @Test
    public void failedCheckUsesStoredReport() {
        CheckRecord stored = new CheckRecord();
        stored.report = report(1);
        // A failed call with a null body still reports once, with code -1, no strategy, no report
        // and the given message. ad is expected to be 1, the p of the stored report.
        new UploadResultHandler(1, 804, false, true, stored).a(804, null, 0, 0, false, "timeout");
        assertEquals(1, g.a_4.strategyCalls);
        assertNull(g.a_4.strategy);
        assertEquals(-1, g.a_4.code);
        assertNull(g.a_4.report);
        assertEquals("timeout", g.a_4.msg);
        assertEquals(1, f.D.ad);
    }

    @Test
    public void uploadResultHandsOnStrategy() {
        // The three-argument constructor with code 803: the strategy is handed on, ay.a is called
        // once, and done becomes true.
        UploadResultHandler h = new UploadResultHandler(2, 803, new bg());
        h.a(803, body(1), 1, 2, true, null);
        assertEquals("strategy", g.a_4.strategy.d);
        assertEquals(1, ay.a.calls);
        assertTrue(h.done);
    }
}
