// Stand-in for the update SDK's upload result listener (com.tencent.bugly.a.k).
package com.tencent.bugly.a;

public interface k {
    void a(int i);

    void a(int cmd, ag resp, long sended, long received, boolean success, String errMsg);
}
