// Stand-in for the update SDK's task (com.tencent.bugly.beta.a.e): keeps its type and arguments; running it only marks it run.
package com.tencent.bugly.beta.a;

public class e implements Runnable {
    public final int type;
    public final Object[] args;
    public boolean ran;

    public e(int type, Object... args) {
        this.type = type;
        this.args = args;
    }

    @Override
    public void run() {
        ran = true;
    }
}
