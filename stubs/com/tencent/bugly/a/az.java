// Stand-in for the update SDK's singleton told of update type 3 results (com.tencent.bugly.a.az): keeps the last call.
package com.tencent.bugly.a;

public class az {
    public static az a_4 = new az();
    public int calls;
    public int code;
    public bh report;
    public boolean flag;

    public void a(int code, bh report, boolean flag) {
        calls++;
        this.code = code;
        this.report = report;
        this.flag = flag;
    }
}
