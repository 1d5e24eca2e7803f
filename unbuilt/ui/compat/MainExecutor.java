package ui.compat;

import android.os.Looper;

import app.tasks.TaskExecutor;

/**
 * Holds one shared task executor created once at class load.
 */
public final class MainExecutor {

    // Shared instance created for the main looper.
    public static final MainExecutor instance;
    public final TaskExecutor executor;

    // The looper argument is not kept.
    public MainExecutor(TaskExecutor executor, Looper mainLooper) {
        this.executor = executor;
    }

    static {
        // The shared executor is built with the argument 2.
        TaskExecutor taskExecutor = new TaskExecutor(2);
        Looper mainLooper = Looper.getMainLooper();
        instance = new MainExecutor(taskExecutor, mainLooper);
    }
}
