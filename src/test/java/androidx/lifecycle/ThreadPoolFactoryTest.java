/*
 * Checks ThreadPoolFactory in two ways. The executor builders are measured by counting how many
 * distinct threads serve a fixed burst of tasks. The array helpers are fed collections whose
 * size() disagrees with what their iterator yields. threadsServing shuts down every executor it
 * measures, so each executor it receives can be used only once.
 */
package androidx.lifecycle;

import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;

public class ThreadPoolFactoryTest {
    private final ThreadPoolFactory factory = new ThreadPoolFactory();

    /** Runs four 50 ms tasks at once and answers how many threads served them. */
    private static int threadsServing(ExecutorService executor) throws Exception {
        // The set is concurrent because tasks on several workers add to it at once. Duplicates
        // collapse, so its size is the count of distinct threads.
        Set<Thread> threads = ConcurrentHashMap.newKeySet();
        CountDownLatch done = new CountDownLatch(4);
        for (int i = 0; i < 4; i++) {
            executor.execute(() -> {
                threads.add(Thread.currentThread());
                // Each task holds its thread for 50 ms, so the four tasks overlap. The count
                // therefore reflects how many threads the executor runs at once, not how quickly
                // one thread finishes and picks up the next task.
                LockSupport.parkNanos(50_000_000);
                done.countDown();
            });
        }
        // This fails instead of hanging if the executor does not run all four tasks within 5 s.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        executor.shutdown();
        return threads.size();
    }

    @Test
    public void executorsRunOnAsManyThreadsAsTheyNameFromTheGivenFactory() throws Exception {
        AtomicInteger made = new AtomicInteger();
        ThreadFactory counting = r -> {
            made.incrementAndGet();
            return new Thread(r);
        };
        ExecutorService pool = factory.zzc(2, counting, 0);
        // The executor from zzc must not be a plain ThreadPoolExecutor, yet it must still spread
        // four tasks over exactly two threads.
        assertFalse(pool instanceof ThreadPoolExecutor);
        assertEquals(2, threadsServing(pool));
        assertEquals(1, threadsServing(factory.zzb(counting, 0)));
        // Three threads in all came from the counting factory: two for the zzc executor and one
        // for the zzb executor. So both build their threads through the factory they are given.
        assertEquals(3, made.get());
        // zza takes no factory, so its thread never adds to made.
        assertEquals(1, threadsServing(factory.zza(0)));
        assertTrue(factory.create() instanceof ConcurrentSkipListMap);
    }

    /** A collection whose size() says size while its iterator yields items. */
    private static Collection<Object> sized(int size, Object... items) {
        // size() is decoupled from the iterator so the tests can show which one the helpers trust.
        // With size 2 and five items the result still has five, and with size 5 and two items it
        // has two.
        return new AbstractCollection<Object>() {
            public Iterator<Object> iterator() { return Arrays.asList(items).iterator(); }
            public int size() { return size; }
        };
    }

    @Test
    public void collectionToArrayCopiesWhatTheIteratorYields() {
        // An iterator with no items must give back the shared EMPTY_ARRAY instance itself, even
        // though size() claims 2.
        assertSame(ThreadPoolFactory.EMPTY_ARRAY, ThreadPoolFactory.collectionToArray(sized(2)));
        assertArrayEquals(new Object[]{1, 2, 3, 4, 5}, ThreadPoolFactory.collectionToArray(sized(2, 1, 2, 3, 4, 5)));
        assertArrayEquals(new Object[]{1, 2}, ThreadPoolFactory.collectionToArray(sized(5, 1, 2)));
    }

    @Test
    public void collectionToTypedArrayFillsTheGivenArrayOrOneOfItsType() {
        String[] roomy = {"x", "x", "x", "x"};
        // Two items fit in the four-slot array, so the same array comes back filled in place. The
        // slot right after the last item is set to null, and the slot after that keeps its old
        // "x".
        assertSame(roomy, ThreadPoolFactory.collectionToTypedArray(List.of("a", "b"), roomy));
        assertArrayEquals(new String[]{"a", "b", null, "x"}, roomy);
        // The iterator yields three items while size() says two and the given array holds one. A
        // new array is therefore made, still of the given String[] type, and it holds all three.
        Object[] grown = ThreadPoolFactory.collectionToTypedArray(sized(2, "a", "b", "c"), new String[1]);
        assertArrayEquals(new String[]{"a", "b", "c"}, grown);
        assertEquals(String[].class, grown.getClass());
        String[] empty = {"x"};
        // Even with an empty list, the first slot of the given array is set to null.
        ThreadPoolFactory.collectionToTypedArray(List.of(), empty);
        assertNull(empty[0]);
    }
}
