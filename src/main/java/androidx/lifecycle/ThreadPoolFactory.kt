/*
 * Builds executor services and shared-map instances for several interfaces, and hosts static
 * helpers in the companion. zza and zzb pass fixed arguments to zzc, and zzc alone builds the
 * fixed-size pool that the caller receives. The companion holds stateless helpers for null checks,
 * bound checks, hash smearing and copying a collection into an array, along with mutable static
 * fields that any caller can change. The constructors take arguments but keep none, so instance
 * methods share no state.
 */
package androidx.lifecycle

import com.google.android.gms.ads.internal.util.zzbv
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.ads.zzftc
import com.google.android.gms.internal.ads.zzgrt
import com.google.android.gms.internal.ads.zzgzz
import com.google.android.gms.internal.ads.zzhaa
import com.google.android.gms.internal.ads.zzhhf
import com.google.android.gms.internal.measurement.zzkh
import com.google.android.gms.internal.play_billing.w0_2
import com.google.android.gms.internal.play_billing.x0_2
import factory.InstanceFactory
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation

open class ThreadPoolFactory : zzbv, RewardItem, zzhaa, zzftc, zzgrt, zzkh, InstanceFactory {
    constructor()

    constructor(variant: Int)

    constructor(variant: Int, option: Int)

    companion object {
        // Checks only the first size entries and reports the first null index found; a size larger
        // than os.size ends in ArrayIndexOutOfBoundsException instead.
        @JvmStatic
        inline fun requireNoNulls(size: Int, os : Array<out Any?>) {
            for (i in 0 until size) {
                if (os[i] == null) {
                    throw NullPointerException("at index $i")
                }
            }
        }

        // toIndex is an exclusive bound, so toIndex equal to size passes; negative values are not
        // checked here.
        @JvmStatic
        inline fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        inline fun requireFrame(frame: Continuation<*>) {}

        // Murmur3 mixing step used to spread hash codes.
        @JvmStatic
        inline fun smearHashInt(value: Int): Int {
            // Both multiplications wrap modulo 2^32 rather than failing; an input of 0 stays 0
            // through every step.
            return (value * -0x3361d2af).rotateLeft(15) * 0x1b873593
        }

        // A null object hashes as 0, so the result for null is also 0.
        @JvmStatic
        inline fun smearedHashCode(o: Any?): Int {
            return smearHashInt(o?.hashCode() ?: 0)
        }

        @JvmField
        val sharedWriter = w0_2()
        @JvmField
        val sharedReader = x0_2()

        // Zero-length, so one shared instance can be handed to every caller without any writes
        // leaking between them.
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

        // Copies the collection into an array, growing or trimming it if the size changes while iterating.
        @JvmStatic
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            val size: Int = collection.size
            if (size == 0) return EMPTY_ARRAY
            val iterator: Iterator<*> = collection.iterator()
            // Covers a collection that empties after its size was read.
            if (!iterator.hasNext()) return EMPTY_ARRAY
            var array: Array<Any?> = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                array[i++] = iterator.next()
                if (i >= array.size) {
                    if (!iterator.hasNext()) {
                        return array
                    }
                    // ushr binds looser than the arithmetic, so this is (3i+1)>>>1: i=4 gives 6,
                    // i=1 gives 2. If the sum overflows, newSize is not above i, so it is capped
                    // at 2147483645, or OutOfMemoryError is thrown once i has reached that cap.
                    val newSize: Int = 3 * i + 1 ushr 1
                    array = array.copyOf(
                        if (newSize > i) newSize else {
                            if (i >= 2147483645) throw OutOfMemoryError()
                            2147483645
                        }
                    )
                } else if (!iterator.hasNext()) return array.copyOf(i)
            }
        }

        @JvmStatic
        fun collectionToTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            var array = array
            val size: Int = collection.size
            if (size == 0) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            } else {
                val iterator: Iterator<*> = collection.iterator()
                var array2: Array<Any?>
                if (!iterator.hasNext()) {
                    if (array.isNotEmpty()) {
                        array[0] = null
                    }
                } else {
                    // Example: size 3 with a length-5 array reuses it, and after three elements
                    // slot 3 is set to null at the end.
                    array2 = if (size.let { n -> n <= array.size } as Boolean) array else java.lang.reflect.Array.newInstance(
                        array.javaClass.componentType,
                        size
                    ) as Array<Any?>
                    var i: Int = 0
                    while (true) {
                        array2[i++] = iterator.next()
                        if (i >= array2.size) {
                            if (!iterator.hasNext()) {
                                array = array2
                                break
                            }
                            var newSize: Int = 3 * i + 1 ushr 1
                            if (newSize <= i) {
                                if (i >= 2147483645) throw OutOfMemoryError()
                                newSize = 2147483645
                            }
                            array2 = array2.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // A reused caller array gets a null marker after the last element; a
                            // freshly allocated one is trimmed to the count instead.
                            if (array2 === array) {
                                array[i] = null
                            } else {
                                array = array2.copyOf(i)
                            }
                            break
                        }
                    }
                }
            }
            return array
        }
        @JvmField
        var counter = 0
        @JvmField
        var enabled: Boolean = false
        @JvmField
        var initialized: Boolean = false
        @JvmField
        var cachedRef: WeakReference<*>? = null
    }

    override fun create(): Any{
        // Each call gives a new map with natural key ordering and no comparator, so keys must be
        // mutually Comparable.
        return ConcurrentSkipListMap<Any, Any>()
    }

    override fun getAmount(): Int {
        return 1
    }

    override fun getType(): String {
        return ""
    }

    override fun zza_3(index: Int): zzgzz {
        return zzhhf.zzb(index)
    }

    override fun zza(mode: Int): ExecutorService {
        // mode is ignored; this is always one thread from the default factory.
        return zzc(1, Executors.defaultThreadFactory(), 2)
    }

    override fun zzb(threadFactory: ThreadFactory, mode: Int): ExecutorService {
        return zzc(1, threadFactory, 1)
    }

    override fun zzc(threadCount: Int, threadFactory: ThreadFactory, mode: Int): ExecutorService {
        // Core and maximum sizes are equal and the queue is unbounded, so the pool never grows
        // past threadCount and extra tasks wait in the queue.
        val threadPoolExecutor = ThreadPoolExecutor(
                threadCount, threadCount, 60L, TimeUnit.SECONDS, LinkedBlockingQueue(), threadFactory
        )
        // Lets even core threads exit after 60 idle seconds, so an idle pool holds no threads
        // until the next task arrives.
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        // The wrapper hides the ThreadPoolExecutor setters, so callers cannot cast it back and
        // resize the pool.
        return Executors.unconfigurableExecutorService(threadPoolExecutor)
    }
}
