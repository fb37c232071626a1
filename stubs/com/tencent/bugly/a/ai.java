// Stand-in for the update SDK's strategy (com.tencent.bugly.a.ai): two switches, two addresses, a time.
package com.tencent.bugly.a;

import java.io.Serializable;

public class ai implements Serializable {
    public boolean b;
    public boolean c;
    public String d;
    public String e;
    public long h;
}
