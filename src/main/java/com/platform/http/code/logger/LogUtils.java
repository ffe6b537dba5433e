/*
 * Static logging front end. Each level method first checks its allow flag and then builds a tag
 * from the calling stack frame. It then sends the message either straight to android.util.Log
 * (COMMON) or through Logger (PRETTY). init sets the flags and registers an AndroidLogAdapter with
 * Logger, wrapping a PrettyFormatStrategy that writes to logcat. All state is static and shared by
 * every caller: the allow flags, customTagPrefix and the mode.
 */
package com.platform.http.code.logger;

import android.text.TextUtils;
import android.util.Log;

/**
 * des:封装日志模块,业务工作中已经使用其它日志库，这里只提供给httpcode模块使用.
 */


public class LogUtils {

    /**
     * Each matching method checks its level switch first, so a false value returns before any
     * stack walk or formatting; json and xml also follow allowI.
     */
    public static boolean allowD = true;

    public static boolean allowE = true;

    public static boolean allowI = true;

    public static boolean allowV = true;

    public static boolean allowW = true;

    /**
     * enableLog does not touch this flag, so wtf output stays on unless this field is set
     * directly.
     */
    public static boolean allowWtf = true;

    /**
     * When non-empty, generateTag puts this value and a colon before the caller tag. It is read on
     * every call, so a change takes effect at once.
     */
    public static String customTagPrefix = "";

    /**
     * COMMON writes through android.util.Log without formatting and logs placeholders for objects,
     * json and xml. PRETTY hands everything to Logger.
     */
    public static enum LogMode {
        COMMON, PRETTY
    }

    /**
     * Every logging method reads this to pick its branch, and init resets it to PRETTY.
     */
    private static LogMode mode = LogMode.PRETTY;

    private LogUtils() {
    }

    /**
     * Sets the D, E, I, V and W flags together; allowWtf keeps its current value.
     */
    public static void enableLog(boolean enable) {
        allowD = enable;
        allowE = enable;
        allowI = enable;
        allowV = enable;
        allowW = enable;
    }

    /**
     * Applies isDebug to the level flags and builds a pretty format with thread info off, zero
     * stack-method lines, method offset 7, the given tag and logcat output. It then registers that
     * format with Logger through an AndroidLogAdapter, and each call registers a new adapter
     * instance.
     */
    public static void init(String tag,boolean isDebug){
        enableLog(isDebug);
        mode = LogMode.PRETTY;

        if (mode == LogMode.PRETTY) {

            FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(false)
                    .methodCount(0)
                    .methodOffset(7)
                    .tag(tag)
                     .logStrategy(new LogcatLogStrategy())
                    .build();
            Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
        }
    }

    private static String generateTag(StackTraceElement caller) {
        if (caller == null) {
            return "";
        }
        String tag = "%s.%s(L:%d)";
        String callerClazzName = caller.getClassName();
        // With no dot, lastIndexOf gives -1, so the substring starts at 0 and the whole name is
        // kept.
        callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);
        tag = String.format(tag, callerClazzName, caller.getMethodName(), caller.getLineNumber());
        tag = TextUtils.isEmpty(customTagPrefix) ? tag : customTagPrefix + ":" + tag;
        return tag;
    }

    /**
     * Index 4 is taken as the frame of the code that called a public logging method, with the
     * frames of getStackTrace, this method and that logging method below it. It only lands there
     * when the logging method calls this directly. A stack of four frames or fewer gives null.
     */
    public static StackTraceElement getCallerStackTraceElement() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace != null && stackTrace.length > 4) {
            return stackTrace[4];
        }
        return null;
    }


    /**
     * In PRETTY mode the tag is attached through Logger.t as a one-time tag for this message only.
     */
    public static void d(String message) {
        if (!allowD) return;
        StackTraceElement caller = getCallerStackTraceElement();
        String tag = generateTag(caller);

        if (mode == LogMode.COMMON) {
            Log.d(tag, message);
        } else if (mode == LogMode.PRETTY) {
            Logger.t(tag).d(message);
        }

    }

    /**
     * Variants that take a Throwable skip Logger.t. They pass priority, tag, message and throwable
     * in a single Logger.log call, using the matching android.util.Log priority constant.
     */
    public static void d(String message, Throwable throwable) {
        if (!allowD) return;
        StackTraceElement caller = getCallerStackTraceElement();
        String tag = generateTag(caller);
        if (mode == LogMode.COMMON) {

            Log.d(tag, message, throwable);
        } else if (mode == LogMode.PRETTY) {
            Logger.log(Log.DEBUG, tag, message, throwable);
        }

    }

    public static void e(String message) {
        if (!allowE) return;
        StackTraceElement caller = getCallerStackTraceElement();
        String tag = generateTag(caller);


        if (mode == LogMode.COMMON) {
            Log.e(tag, message);
        } else if (mode == LogMode.PRETTY) {
            Logger.t(tag).e(message);
        }
    }

    public static void e(String message, Throwable throwable) {
        if (!allowE) return;
        StackTraceElement caller = getCallerStackTraceElement();
        String tag = generateTag(caller);

        if (mode == LogMode.COMMON) {
            Log.e(tag, message, throwable);
        } else if (mode == LogMode.PRETTY) {
            Logger.log(Log.ERROR, tag, message, throwable);
        }

    }

    public static void i(String message) {
        if (!allowI) return;
        StackTraceElement caller = getCallerStackTraceElement();
        String tag = generateTag(caller);


        if (mode == LogMode.COMMON) {

            Log.i(tag, message);
        } else if (mode == LogMode.PRETTY) {
            Logger.t(tag).i(message);
        }
    }

    /**
     * Uses the tag given by the caller as it is, with no stack walk and no customTagPrefix.
     */
    public static void i(String tag, String message) {
        if (!allowI) return;

        if (mode == LogMode.COMMON) {

            Log.i(tag, message);
        } else if (mode == LogMode.PRETTY) {
            Logger.t(tag).i(message);
        }

    }

    public static void i(String message, Throwable throwable) {
        if (!allowI) return;
        StackTraceElement caller = getCallerStackTraceElement();
        String tag = generateTag(caller);

        if (mode == LogMode.COMMON) {
            Log.i(tag, message, throwable);
        } else if (mode == LogMode.PRETTY) {
            Logger.log(Log.INFO, tag, message, throwable);
        }
    }

    public static void v(String message) {
        if (!allowV) return;
        StackTraceElement caller = getCallerStackTraceElement();
        String tag = generateTag(caller);


        if (mode == LogMode.COMMON) {

            Log.v(tag, message);
        } else if (mode == LogMode.PRETTY) {
            Logger.t(tag).v(message);
        }
    }

    public static void v(String message, Throwable throwable) {
        if (!allowV) return;
        StackTraceElement caller = getCallerStackTraceElement();
        String tag = generateTag(caller);

        if (mode == LogMode.COMMON) {

            Log.v(tag, message, throwable);
        } else if (mode == LogMode.PRETTY) {
            Logger.log(Log.VERBOSE, tag, message, throwable);
        }
    }

    public static void w(String message) {
        if (!allowW) return;
        StackTraceElement caller = getCallerStackTraceElement();
        String tag = generateTag(caller);


        if (mode == LogMode.COMMON) {

            Log.w(tag, message);
        } else if (mode == LogMode.PRETTY) {
            Logger.t(tag).w(message);
        }
    }

    public static void w(String message, Throwable throwable) {
        if (!allowW) return;
        StackTraceElement caller = getCallerStackTraceElement();
        String tag = generateTag(caller);

        if (mode == LogMode.COMMON) {

            Log.w(tag, message, throwable);
        } else if (mode == LogMode.PRETTY) {
            Logger.log(Log.WARN, tag, message, throwable);
        }
    }

    /**
     * With no message, PRETTY passes an empty string, while COMMON uses the Log.w overload that
     * takes only a throwable.
     */
    public static void w(Throwable throwable) {
        if (!allowW) return;
        StackTraceElement caller = getCallerStackTraceElement();
        String tag = generateTag(caller);

        if (mode == LogMode.COMMON) {

            Log.w(tag, throwable);
        } else if (mode == LogMode.PRETTY) {
            Logger.log(Log.WARN, tag, "", throwable);
        }
    }

    /**
     * The wtf variants use ASSERT priority in PRETTY mode and are gated by allowWtf.
     */
    public static void wtf(String message) {
        if (!allowWtf) return;
        StackTraceElement caller = getCallerStackTraceElement();
        String tag = generateTag(caller);

        if (mode == LogMode.COMMON) {

            Log.wtf(tag, message);
        } else if (mode == LogMode.PRETTY) {
            Logger.t(tag).wtf(message);
        }
    }

    public static void wtf(String message, Throwable throwable) {
        if (!allowWtf) return;
        StackTraceElement caller = getCallerStackTraceElement();
        String tag = generateTag(caller);
        if (mode == LogMode.COMMON) {

            Log.wtf(tag, message, throwable);
        } else if (mode == LogMode.PRETTY) {
            Logger.log(Log.ASSERT, tag, message, throwable);
        }
    }

    public static void wtf(Throwable throwable) {
        if (!allowWtf) return;
        StackTraceElement caller = getCallerStackTraceElement();
        String tag = generateTag(caller);
        if (mode == LogMode.COMMON) {

            Log.wtf(tag, throwable);
        } else if (mode == LogMode.PRETTY) {
            Logger.log(Log.ASSERT, tag, "", throwable);
        }
    }

    /**
     * In PRETTY mode Logger.d receives only the object, so the caller tag built here is not
     * attached. COMMON logs a placeholder at debug level instead of the object.
     */
    public static void d(Object object) {
        if (!allowD) return;
        StackTraceElement caller = getCallerStackTraceElement();
        String tag = generateTag(caller);
        if (mode == LogMode.COMMON) {
            Log.d(tag, "COMMON mode can not log object");
        } else if (mode == LogMode.PRETTY) {
            Logger.d(object);
        }
    }

    /**
     * 对json字符串进行格式化后输出
     * @param json json字符串对象
     */
    public static void json(String json) {
        // This method is gated by allowI, although COMMON mode writes its placeholder at debug
        // level. In PRETTY mode no caller tag is passed to Logger.json.
        if (!allowI) return;
        StackTraceElement caller = getCallerStackTraceElement();
        String tag = generateTag(caller);
        if (mode == LogMode.COMMON) {
            Log.d(tag, "COMMON mode can not log json");
        } else if (mode == LogMode.PRETTY) {
            Logger.json(json);
        }
    }

    /**
     * 对xml进行格式化后输出
     * @param xml xml字符串
     */
    public static void xml(String xml) {
        // Same gating as json: allowI decides, and COMMON writes a debug placeholder.
        if (!allowI) return;
        StackTraceElement caller = getCallerStackTraceElement();
        String tag = generateTag(caller);
        if (mode == LogMode.COMMON) {
            Log.d(tag, "COMMON mode can not log xml");
        } else if (mode == LogMode.PRETTY) {
            Logger.xml(xml);
        }
    }

    /**
     * Logs at error level under the fixed tag classPrefix instead of a caller-derived tag, and is
     * still gated by allowE.
     */
    private static void outputELog(String classPrefix, String msg) {
        if (!allowE) {
            return;
        }
        StackTraceElement caller = getCallerStackTraceElement();

        if (mode == LogMode.COMMON) {
            Log.e(classPrefix, msg);
        } else if (mode == LogMode.PRETTY) {
            Logger.t(classPrefix).e(msg);
        }
    }

    /**
     * Error message under the fixed tag ztLog.
     */
    public static void ztELog(String msg) {
        outputELog("ztLog", msg);
    }



}
