package com.platform.http.code.logger;

/**
 * A tag set through t covers a single message, so LogUtils sets it again before every tagged call.
 * Message methods accept format arguments, while log expects text that is already formatted.
 */
public interface Printer {
    /**
     * Provides one-time used tag for the log message
     *
     * @param tag tag
     * @return the printer itself
     */
    Printer t(String tag);

    /** Log a verbose message with optional format args. */
    void v(String message, Object... args);

    /** Log a debug message with optional format args. */
    void d(String message, Object... args);

    /** Log an object at debug level. */
    void d(Object object);

    /** Log an error message with optional format args. */
    void e(String message, Object... args);

    /** Log an error message with exception and optional format args. */
    void e(Throwable throwable, String message, Object... args);

    /** Log an warning message with optional format args. */
    void w(String message, Object... args);

    /** Log an info message with optional format args. */
    void i(String message, Object... args);

    /** Log an assert message with optional format args. */
    void wtf(String message, Object... args);

    /** Formats the json content and print it. */
    void json(String json);

    /** Formats the xml content and print it. */
    void xml(String xml);

    /**
     * Add adapters to the printer
     * @param logAdapter log adapter
     * */
    void addAdapter(LogAdapter logAdapter);

    /** clear all the logs adapters */
    void clearLogAdapters();

    /**
     * Log a log message with its priority
     * @param priority the priority of the log message
     * @param tag the tag of the log
     * @param message the pre formatted message
     * @param throwable a throwable object if there is otherwise {@code null}
     */
    void log(int priority, String tag, String message, Throwable throwable);
}
