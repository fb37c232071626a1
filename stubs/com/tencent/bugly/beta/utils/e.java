// Stand-in for the update SDK's task runner (com.tencent.bugly.beta.utils.e): keeps each task and runs it at once.
package com.tencent.bugly.beta.utils;

import java.util.ArrayList;
import java.util.List;

public class e {
    public static final List<Runnable> tasks = new ArrayList<>();

    public static void a(Runnable task) {
        tasks.add(task);
        task.run();
    }
}
