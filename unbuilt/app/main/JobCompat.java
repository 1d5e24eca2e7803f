/*
 * Static helpers that each wrap one platform or library call: JobInfo.Builder content-trigger
 * settings, a TriggerContentUri constructor, a key-based comparator, a PriorityQueue and a
 * spliterator. Only shutdownExecutor has logic of its own, shutting an executor down and blocking
 * until it has ended.
 */
package app.main;

import indexing.IndexedCollection;
import keys.KeySelectors;
import sorting.SortComparator;

import android.os.Build;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Spliterators;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class JobCompat {
    
    public static void noop() {}
    
    /**
     * The content-trigger JobInfo calls here exist from API 24, so callers must check the API
     * level first.
     */
    public static void setTriggerContentMaxDelay(android.app.job.JobInfo.Builder builder, long when) {
    	builder.setTriggerContentMaxDelay(when);
    }

    public static void setTriggerContentUpdateDelay(android.app.job.JobInfo.Builder builder, long when) {
    	builder.setTriggerContentUpdateDelay(when);
    }

    public static void addTriggerContentUri(android.app.job.JobInfo.Builder builder, android.app.job.JobInfo.TriggerContentUri uri) {
    	builder.addTriggerContentUri(uri);
    }
    
    public static android.app.job.JobInfo.TriggerContentUri createTriggerContentUri(android.net.Uri uri, int flags) {
        return new android.app.job.JobInfo.TriggerContentUri(uri, flags);
    }

    public static Comparator getComparator() {
    	return Comparator.comparing(KeySelectors.SELECTOR, SortComparator.KEY_ORDER);
    }

    public static PriorityQueue createPriorityQueue(java.util.Comparator comparator) {
        return new PriorityQueue(comparator);
    }

    public static java.util.Spliterator spliteratorOf(IndexedCollection indexingIterable) {
        return Spliterators.spliterator(indexingIterable, 1296);
    }

    /**
     * Shuts the executor down and waits for it to terminate; the common pool is left alone on API 24+.
     */
    public static void shutdownExecutor(ExecutorService executorService) {
        // On API 24 and later the common pool is left running, since shutting it down has no
        // effect; any other executor, or any executor on API 23 and earlier, is shut down.
        if (Build.VERSION.SDK_INT <= 23 || executorService != ForkJoinPool.commonPool()) {
            boolean terminated = false;
            if (!executorService.isTerminated()) {
                executorService.shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        // Waits in one-day slices until termination, so the call can block for as
                        // long as tasks keep running.
                        terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        // Only the first interrupt escalates to shutdownNow; later ones are
                        // absorbed and waiting continues.
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    // Re-asserts the interrupt after waiting ends so the caller can still see it.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
