/*
 * Carries a task with the priority and sequence a priority queue orders it by; run only delegates.
 */
package com.drasafen.android.util.thread;

/**
 * 优先级 Runnable
 */
public final class PriorityRunnable implements Runnable {

    public int priority; // 优先级
    public Runnable task;
    long sequence;

    @Override
    public final void run() {
        task.run();
    }
}
