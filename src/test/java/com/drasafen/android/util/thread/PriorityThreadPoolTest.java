/*
 * Unit test for PriorityThreadPool's ordering of queued tasks. The test fills every core thread
 * with tasks blocked on latches, then submits two PriorityRunnables, so both must wait in the
 * queue. Releasing one thread lets exactly one queued task start at a time, and the order they ran
 * in is recorded to show that the smaller priority runs first.
 */
package com.drasafen.android.util.thread;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** The pay SDK's priority pool: waiting tasks run by priority, the smaller value first. */
public class PriorityThreadPoolTest {

    @Test
    public void submittedTasksWaitingForAThreadRunByPriority() throws Exception {
        PriorityThreadPool pool = new PriorityThreadPool();
        CountDownLatch one = new CountDownLatch(1);
        CountDownLatch rest = new CountDownLatch(1);
        // all five core threads are busy
        pool.execute(() -> await(one));
        for (int i = 0; i < 4; i++) {
            pool.execute(() -> await(rest));
        }
        List<Integer> ran = new CopyOnWriteArrayList<>();
        // Priority 5 is queued before priority 1, so a plain first-in-first-out queue would record
        // 5 first and fail.
        Future<?> later = pool.submit(task(5, ran));
        Future<?> sooner = pool.submit(task(1, ran));

        // Only one thread is freed, so it picks from both waiting tasks and takes priority 1
        // first, then priority 5.
        one.countDown();
        later.get(5, TimeUnit.SECONDS);
        sooner.get(5, TimeUnit.SECONDS);
        // The other four blockers are only released after both results are in, so no second thread
        // could race for the queue.
        rest.countDown();
        pool.shutdown();
        // CopyOnWriteArrayList keeps the adds from the pool's threads visible to this thread.
        assertEquals(Arrays.asList(1, 5), ran);
    }

    /**
     * Wraps a runnable that records its own priority, so the list shows the order in which the
     * pool ran the tasks.
     */
    private static PriorityRunnable task(int priority, List<Integer> ran) {
        PriorityRunnable task = new PriorityRunnable();
        task.priority = priority;
        task.task = () -> ran.add(priority);
        return task;
    }

    /**
     * latch.await returns after five seconds even if never counted down, so a blocked task cannot
     * hold a pool thread forever.
     */
    private static void await(CountDownLatch latch) {
        try {
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so the pool thread still sees the interrupt.
            Thread.currentThread().interrupt();
        }
    }
}
