// Stand-in for the crash reporter's settings (com.tencent.bugly.crashreport.b.b.a): b is an upload address; nothing connects to it.
package com.tencent.bugly.crashreport.b.b;

public class a {
    public static String b = "http://127.0.0.1/";
}
