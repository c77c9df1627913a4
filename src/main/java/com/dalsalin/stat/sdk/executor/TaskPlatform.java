/*
 * Chooses the task platform once, when the class loads. If android.os.Build can be loaded and
 * reports a nonzero SDK_INT, the singleton is the Android subclass; otherwise it is the base
 * class. execute hands each task to getExecutor, which builds a new executor from ExecutorFactory
 * on every call.
 */
package com.dalsalin.stat.sdk.executor;

import android.os.Build;

import com.dalsalin.stat.sdk.util.Logger;

import java.util.concurrent.Executor;

public class TaskPlatform {
    private static final TaskPlatform instance = create();

    public static TaskPlatform getInstance() {
        // Logs the concrete platform class on every call.
        Logger.debug("TcStatInterfacePlatform", instance.getClass().toString());
        return instance;
    }

    private static TaskPlatform create() {
        try {
            Class.forName("android.os.Build");
            if (Build.VERSION.SDK_INT != 0) {
                return new AndroidTaskPlatform();
            }
        } catch (ClassNotFoundException e) {
            // android.os.Build is not available; fall back to the plain platform
        }
        return new TaskPlatform();
    }

    public Object execute(Runnable task) {
        getExecutor().execute(task);
        // The task is only handed off, so there is never a result to return.
        return null;
    }

    public Executor getExecutor() {
        return new ExecutorFactory().create();
    }

    static class AndroidTaskPlatform extends TaskPlatform {

        @Override
        public Executor getExecutor() {
            return new ExecutorFactory().create();
        }
    }
}
