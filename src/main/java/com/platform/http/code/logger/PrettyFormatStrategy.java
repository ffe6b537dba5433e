/*
 * Builds one log entry as an optional thread-name line, then some caller stack frames, then the
 * message, and passes it with a combined tag to a log strategy. All settings are fixed when the
 * Builder builds the instance.
 */
package com.platform.http.code.logger;

/**
 * Formats a log line (tag, optional thread and caller method) and hands it to the log strategy.
 */
public class PrettyFormatStrategy implements FormatStrategy {
    private final boolean showThreadInfo;
    private final int methodCount;
    private final int methodOffset;
    private final LogStrategy logStrategy;
    private final String tag;

    private PrettyFormatStrategy(Builder builder) {
        showThreadInfo = builder.showThreadInfo;
        methodCount = builder.methodCount;
        methodOffset = builder.methodOffset;
        logStrategy = builder.logStrategy == null ? new LogcatLogStrategy() : builder.logStrategy;
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String onceOnlyTag, String message) {
        StringBuilder sb = new StringBuilder();
        if (showThreadInfo) {
            sb.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // Skips this package's own frames, then methodOffset more, so the first frame shown is the
        // code that called the logger.
        int start = getStackOffset(trace) + methodOffset;
        // Prints at most methodCount frames and stops at the end of the trace; methodCount 0
        // prints none.
        for (int i = 0; i < methodCount && start + i < trace.length; i++) {
            StackTraceElement e = trace[start + i];
            sb.append(e.getClassName()).append('.').append(e.getMethodName()).append(" (").append(e.getFileName()).append(':').append(e.getLineNumber()).append(")\n");
        }
        sb.append(message);
        // Example: base tag "PRETTY_LOGGER" with once-only tag "Net" gives "PRETTY_LOGGER-Net"; a
        // null, empty or equal once-only tag keeps the base tag alone.
        String fullTag = onceOnlyTag == null || onceOnlyTag.isEmpty() || onceOnlyTag.equals(tag) ? tag : tag + "-" + onceOnlyTag;
        logStrategy.log(priority, fullTag, sb.toString());
    }

    /**
     * Index of the first frame after this logger's own frames (adapter, printer, Logger, LogUtils).
     */
    private static int getStackOffset(StackTraceElement[] trace) {
        // Package name with its trailing dot, so only classes of this logger package match.
        String pkg = PrettyFormatStrategy.class.getName().substring(0, PrettyFormatStrategy.class.getName().lastIndexOf('.') + 1);
        int offset = 0;
        // Example: frames 0 and 1 outside the package, 2 to 5 inside, 6 the caller gives 6; the
        // scan stops at the first outside frame after a match, and with no match the result stays
        // 0.
        for (int i = 0; i < trace.length; i++) {
            if (trace[i].getClassName().startsWith(pkg)) {
                offset = i + 1;
            } else if (offset > 0) {
                break;
            }
        }
        return offset;
    }

    public static class Builder {
        /**
         * Defaults: thread line shown, two frames, no extra offset; a strategy left null means
         * logcat.
         */
        private boolean showThreadInfo = true;
        private int methodCount = 2;
        private int methodOffset = 0;
        private LogStrategy logStrategy;
        private String tag = "PRETTY_LOGGER";

        public Builder showThreadInfo(boolean val) {
            showThreadInfo = val;
            return this;
        }

        public Builder methodCount(int val) {
            methodCount = val;
            return this;
        }

        public Builder methodOffset(int val) {
            methodOffset = val;
            return this;
        }

        public Builder logStrategy(LogStrategy val) {
            logStrategy = val;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public PrettyFormatStrategy build() {
            return new PrettyFormatStrategy(this);
        }
    }
}
