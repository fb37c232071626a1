// Stand-in for the update SDK's settings (com.tencent.bugly.beta.a.f): P picks the address, ad the update type.
package com.tencent.bugly.beta.a;

public class f {
    public static f D = new f();
    public boolean P;
    public int ad;
}
