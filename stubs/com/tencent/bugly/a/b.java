// Stand-in for the update SDK's check response (com.tencent.bugly.a.b): a strategy and an update report.
package com.tencent.bugly.a;

import java.io.Serializable;

public class b implements Serializable {
    public ai a;
    public bh b;
}
