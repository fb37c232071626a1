// Stand-in for the update SDK's upgrade record named by UpgradeCallback (com.tencent.bugly.beta.c_2).
package com.tencent.bugly.beta;

public class c_2 {
}
