/*
 * Lowers the thread to background priority, runs a task through PriorityRunnable, and checks that
 * the task saw default priority, so the wrapper must reset the priority before running the task.
 */
package priority;

import static org.junit.Assert.*;

import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriorityRunnableTest {

    @Test
    public void runsTheTaskAtDefaultThreadPriority() {
        int[] seen = {Integer.MIN_VALUE};
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        new PriorityRunnable(() -> seen[0] = Process.getThreadPriority(Process.myTid())).run();
        assertEquals(Process.THREAD_PRIORITY_DEFAULT, seen[0]);
    }
}
