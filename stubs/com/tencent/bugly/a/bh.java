// Stand-in for the update SDK's update report (com.tencent.bugly.a.bh): p is the update type.
package com.tencent.bugly.a;

import java.io.Serializable;

public class bh implements Serializable {
    public int p;
}
