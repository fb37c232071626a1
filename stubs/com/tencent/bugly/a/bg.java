// Stand-in for the update SDK's record handed to an upload task of type 2 (com.tencent.bugly.a.bg).
package com.tencent.bugly.a;

public class bg {
}
