// Stand-in for the update SDK's network response (com.tencent.bugly.a.ag): c is the body.
package com.tencent.bugly.a;

public class ag {
    public byte[] c;
}
