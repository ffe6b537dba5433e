/*
 * Thread pool whose queue runs PriorityRunnable tasks by priority value, lowest first, and breaks
 * ties by a sequence number. execute stamps each PriorityRunnable with the next value of a static
 * counter that all pools share. The queue's comparator then orders on priority and then on that
 * number. submit wraps a PriorityRunnable's future in a new PriorityRunnable so it is still
 * ordered, while other runnables compare equal to everything and get no defined place.
 */
package com.drasafen.android.util.thread;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 优先级线程池
 */
public class PriorityThreadPool extends ThreadPoolExecutor {

    private static final AtomicLong sequence = new AtomicLong(0); // 序号按先后队列顺序排列

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public final Thread newThread(Runnable runnable) {
            // Numbering starts at 1 and is shared by every pool, giving Thread#1, Thread#2 and so
            // on.
            return new Thread(runnable, "Thread#" + threadNumber.getAndIncrement());
        }
    };

    /**
     * Lower priority values come first, and on ties the lower sequence comes first, so equal
     * priorities run first-in-first-out. For example, priorities 1 and 3 give -2, so priority 1
     * runs first.
     */
    private static final Comparator ascendingComparator = new Comparator() {
        @Override
        public final int compare(Object lhs, Object rhs) {
            if (lhs instanceof PriorityRunnable && rhs instanceof PriorityRunnable) {
                final PriorityRunnable leftRunnable = (PriorityRunnable) lhs;
                final PriorityRunnable rightRunnable = (PriorityRunnable) rhs;
                final int result = leftRunnable.priority - rightRunnable.priority;
                if (result == 0) {
                    return (int) (leftRunnable.sequence - rightRunnable.sequence);
                } else {
                    return result;
                }
            }
            return 0;
        }
    };

    /**
     * Priorities are ordered as in the ascending comparator, but ties go to the higher sequence,
     * so the newest equal-priority task runs first. For example, sequences 4 and 7 return 3, which
     * places 7 ahead.
     */
    private static final Comparator descendingComparator = new Comparator() {
        @Override
        public final int compare(Object lhs, Object rhs) {
            if (lhs instanceof PriorityRunnable && rhs instanceof PriorityRunnable) {
                final PriorityRunnable leftRunnable = (PriorityRunnable) lhs;
                final PriorityRunnable rightRunnable = (PriorityRunnable) rhs;
                final int result = leftRunnable.priority - rightRunnable.priority;
                if (result == 0) {
                    return (int) (rightRunnable.sequence - leftRunnable.sequence);
                } else {
                    return result;
                }
            }
            return 0;
        }
    };

    public PriorityThreadPool() {
        // The default pool uses the newest-first tie rule. The 10 is only the initial capacity,
        // because PriorityBlockingQueue grows as needed.
        this(TimeUnit.SECONDS, new PriorityBlockingQueue(10, descendingComparator), threadFactory);
    }

    private PriorityThreadPool(TimeUnit timeUnit, BlockingQueue workQueue, ThreadFactory threadFactory) {
        // Five core threads and at most ten; threads above the core end after one idle second.
        super(5, 10, 1, timeUnit, workQueue, threadFactory);
    }

    @Override
    public void execute(Runnable runnable) {
        // The stamp is set before super.execute because the queue may compare the sequence as soon
        // as the task is offered.
        if (runnable instanceof PriorityRunnable) {
            ((PriorityRunnable) runnable).sequence = sequence.getAndIncrement();
        }
        super.execute(runnable);
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        if (runnable instanceof PriorityRunnable) {
            // The queue orders PriorityRunnables only, so the future goes in one with the task's
            // priority; execute gives it its sequence.
            RunnableFuture<Void> future = newTaskFor(runnable, null);
            PriorityRunnable queued = new PriorityRunnable();
            queued.priority = ((PriorityRunnable) runnable).priority;
            queued.task = future;
            execute(queued);
            return future;
        }

        // Other runnables take the standard submit path, and its FutureTask is not a
        // PriorityRunnable, so the queue compares it equal to every task.
        return super.submit(runnable);
    }

    @Override
    public boolean remove(Runnable runnable) {
        return super.remove(runnable);
    }

    @Override
    public boolean isShutdown() {
        return super.isShutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return super.shutdownNow();
    }

}
