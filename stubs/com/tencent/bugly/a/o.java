// Stand-in for the update SDK's logger (com.tencent.bugly.a.o): prints to standard out.
package com.tencent.bugly.a;

public class o {
    public static void a(String fmt, Object... args) {
        System.out.println("[bugly] " + (args == null || args.length == 0 ? fmt : String.format(fmt, args)));
    }

    /** Logs the error and returns false: the caller then prints the stack trace itself. */
    public static boolean b(Throwable t) {
        a("error: %s", t);
        return false;
    }
}
