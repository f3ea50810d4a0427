/*
 * Wraps a task so that it runs only after the current thread's priority is reset to the Android
 * default.
 */
package priority;

import android.os.Process;

public final class PriorityRunnable implements Runnable {
    public final Runnable delegate;

    public PriorityRunnable(final Runnable delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        delegate.run();
    }
}
