// Stand-in for the update SDK's singleton poked after an upload of type 2 (com.tencent.bugly.a.ay): counts calls.
package com.tencent.bugly.a;

public class ay {
    public static ay a = new ay();
    public int calls;

    public void b() {
        calls++;
    }
}
