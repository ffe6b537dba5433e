/*
 * Static logging front that forwards every call to one shared printer, which hands each message to
 * its registered adapters. A tag set with t() is kept per thread and used once: the next formatted
 * call (v, d, i, w, e, wtf, json, xml) reads and clears it, while log(priority, tag, …) takes its
 * tag directly and leaves the pending one alone. Arguments are formatted with String.format only
 * when given, a throwable's stack trace is appended, and each adapter decides by priority and tag
 * whether to write.
 */
package com.platform.http.code.logger;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Logger front: messages go to every added adapter that accepts their priority.
 */
public final class Logger {
    /**
     * With no adapters added, every message is dropped.
     */
    private static final LoggerPrinter printer = new LoggerPrinter();

    private Logger() {
    }

    public static void addLogAdapter(LogAdapter adapter) {
        // Null adapters are rejected here, so the adapter loop never meets null.
        printer.addAdapter(Utils.checkNotNull(adapter));
    }

    public static void clearLogAdapters() {
        printer.clearLogAdapters();
    }

    /**
     * Returns the printer so calls chain, as in t("Net").d(obj); the tag applies to that next call
     * on this thread only.
     */
    public static Printer t(String tag) {
        return printer.t(tag);
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        printer.log(priority, tag, message, throwable);
    }

    public static void d(Object object) {
        printer.d(object);
    }

    public static void json(String json) {
        printer.json(json);
    }

    public static void xml(String xml) {
        printer.xml(xml);
    }

    private static class LoggerPrinter implements Printer {
        /**
         * Per-thread pending tag, so tags set on different threads do not mix.
         */
        private final ThreadLocal<String> localTag = new ThreadLocal<>();
        private final List<LogAdapter> logAdapters = new ArrayList<>();

        @Override
        public Printer t(String tag) {
            // A null tag keeps any earlier pending tag.
            if (tag != null) localTag.set(tag);
            return this;
        }

        private void log(int priority, Throwable throwable, String message, Object... args) {
            String tag = localTag.get();
            // Cleared before logging so the tag lasts for one message.
            localTag.remove();
            // With no args the message is used as is, so text such as "50%" never goes through
            // String.format and cannot fail on the percent sign.
            log(priority, tag, args == null || args.length == 0 ? message : String.format(message, args), throwable);
        }

        @Override
        public void v(String message, Object... args) {
            log(Log.VERBOSE, null, message, args);
        }

        @Override
        public void d(String message, Object... args) {
            log(Log.DEBUG, null, message, args);
        }

        @Override
        public void d(Object object) {
            log(Log.DEBUG, null, String.valueOf(object));
        }

        @Override
        public void e(String message, Object... args) {
            log(Log.ERROR, null, message, args);
        }

        @Override
        public void e(Throwable throwable, String message, Object... args) {
            log(Log.ERROR, throwable, message, args);
        }

        @Override
        public void w(String message, Object... args) {
            log(Log.WARN, null, message, args);
        }

        @Override
        public void i(String message, Object... args) {
            log(Log.INFO, null, message, args);
        }

        @Override
        public void wtf(String message, Object... args) {
            log(Log.ASSERT, null, message, args);
        }

        @Override
        public void json(String json) {
            // Resolves to d(Object), so the text is logged unchanged at DEBUG.
            d(json);
        }

        @Override
        public void xml(String xml) {
            d(xml);
        }

        @Override
        public synchronized void log(int priority, String tag, String message, Throwable throwable) {
            if (throwable != null) {
                // Example: "fail" with an exception gives "fail : " followed by the trace; a null
                // message gives the trace alone.
                message = (message == null ? "" : message + " : ") + Log.getStackTraceString(throwable);
            }
            if (message == null || message.isEmpty()) {
                message = "Empty/NULL log message";
            }
            for (LogAdapter adapter : logAdapters) {
                // Each adapter filters on its own, so one may skip a priority another writes.
                if (adapter.isLoggable(priority, tag)) {
                    adapter.log(priority, tag, message);
                }
            }
        }

        @Override
        public void addAdapter(LogAdapter adapter) {
            logAdapters.add(adapter);
        }

        @Override
        public void clearLogAdapters() {
            logAdapters.clear();
        }
    }
}
