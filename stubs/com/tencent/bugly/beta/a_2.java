// Stand-in for the update SDK's beta state (com.tencent.bugly.beta.a_2): d_3 is handed to task 5.
package com.tencent.bugly.beta;

public class a_2 {
    public static Object d_3;
}
