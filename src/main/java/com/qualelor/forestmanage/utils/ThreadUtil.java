/*
 * Shares one eagerly created cached thread pool through a singleton, so background work from any
 * caller runs on the same executor.
 */
package com.qualelor.forestmanage.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池
 */
public class ThreadUtil {
    private static final ThreadUtil instance = new ThreadUtil();
    /**
     * A cached pool creates threads as needed and reuses idle ones.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ThreadUtil getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
