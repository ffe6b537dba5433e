/*
 * Builds log text that names the calling class, method and line. It does this by walking a freshly
 * created stack trace and skipping the frames that belong to this class. formatLog adds a
 * timestamp and the package, while getCallerInfo returns a tag and a message as a pair. Each level
 * method first checks SlHttpConfig's debug flag and builds nothing when it is off.
 */
package com.obrenex.slSdk.utils;

import android.text.TextUtils;

import com.obrenex.slSdk.config.SlHttpConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SlLogUtil {

    /**
     * Level codes. levelName maps each one to a single letter and maps any other value to "V".
     */
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_INFO = 1;
    public static final int LEVEL_DEBUG = 2;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_ERROR = 4;

    public static final String logTag = "SLSDK";

    /**
     * 格式化输出log
     *
     * @param log      输出的log
     * @param logLevel log等级
     * @return String 生成的log样式
     */
    public static String formatLog(String log, int logLevel) {

        // A new formatter is made on every call. S in the pattern is milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss S");
        String levelStr = levelName(logLevel);
        String suffixStr = "";
        String className = "";
        String methodName = "";
        int i = 0;
        Throwable throwable = new Throwable();
        StackTraceElement[] stackElements = throwable.getStackTrace();
        // The first frame outside this class is the caller. For example, SlHandlerUtil.openH5Page
        // calling i gives className SlHandlerUtil and methodName openH5Page():<line>.
        for (StackTraceElement stackElement : stackElements) {
            if (SlLogUtil.class.getName().equals(stackElement.getClassName())) {
                continue;
            }
            // Splits the qualified name at its last dot. For example,
            // com.obrenex.slSdk.utils.SlHandlerUtil gives the package com.obrenex.slSdk.utils and the
            // class SlHandlerUtil.
            i = stackElement.getClassName().lastIndexOf(".");
            className = stackElement.getClassName().substring(i+1);

            suffixStr = stackElement.getClassName().substring(0,i);

            methodName = stackElement.getMethodName() + "():" + stackElement.getLineNumber();
            // The result looks like "<time>/com.obrenex.slSdk.utils
            // I/SlHandlerUtil->openH5Page():<line>->text".
            return format.format(new Date()) + "/" + suffixStr + " " + levelStr + "/" + className + "->" + methodName + "->" + log;
        }
        // Reached only when every frame belongs to this class.
        return "";
    }

    public static String[] getCallerInfo(String log, int logLevel) {

        // 0: Caller Tag
        // 1: Caller Message
        String[] logInfo = new String[2];
        String levelStr = levelName(logLevel);
        String className = "";
        String methodName = "";
        int i = 0;
        Throwable throwable = new Throwable();
        StackTraceElement[] stackElements = throwable.getStackTrace();
        for (StackTraceElement stackElement : stackElements) {
            if (SlLogUtil.class.getName().equals(stackElement.getClassName())) {
                continue;
            }
            // The +1 skips the dot. For a class with no package, lastIndexOf gives -1, so the
            // index is 0 and the whole name is kept.
            i = stackElement.getClassName().lastIndexOf(".") + 1;
            className = stackElement.getClassName().substring(i);
            logInfo[0] = levelStr + ":" + className;
            methodName = stackElement.getMethodName() + "():" + stackElement.getLineNumber();
            // The message repeats the tag before the method, for example
            // "W:SlHandlerUtil->routeByUrl():<line>->text".
            logInfo[1] = "" + logInfo[0] + "->"+ methodName + "->" + log;
            break;
        }
        // Both entries stay null if no frame outside this class is found.
        return logInfo;
    }

    public static String levelName(int logLevel) {
        switch (logLevel) {
            case LEVEL_DEBUG:
                return "D";
            case LEVEL_ERROR:
                return "E";
            case LEVEL_INFO:
                return "I";
            case LEVEL_VERBOSE:
                return "V";
            case LEVEL_WARN:
                return "W";
            default:
                return "V";
        }
    }

    // The log line is built but not printed.
    public static void v(String tag, String log) {
        if (SlHttpConfig.getInstance().isDebug()) {
            TextUtils.isEmpty(tag);
            SlLogUtil.formatLog(log, LEVEL_VERBOSE);
        }
    }

    public static void v(String log) {
        if (SlHttpConfig.getInstance().isDebug()) {
            // The tag-less variants use getCallerInfo and keep its message in a local only.
            String[] logInfo = SlLogUtil.getCallerInfo(log, LEVEL_VERBOSE);
            String message = logInfo[1];
        }
    }

    public static void d(String tag, String log) {
        if (SlHttpConfig.getInstance().isDebug()) {
            TextUtils.isEmpty(tag);
            SlLogUtil.formatLog(log, LEVEL_DEBUG);
        }
    }

    public static void d(String log) {
        if (SlHttpConfig.getInstance().isDebug()) {
            String[] logInfo = SlLogUtil.getCallerInfo(log, LEVEL_DEBUG);
            String message = logInfo[1];
        }
    }

    public static void i(String tag, String log) {
        if (SlHttpConfig.getInstance().isDebug()) {
            TextUtils.isEmpty(tag);
            SlLogUtil.formatLog(log, LEVEL_INFO);
        }
    }

    public static void i(String log) {
        if (SlHttpConfig.getInstance().isDebug()) {
            String[] logInfo = SlLogUtil.getCallerInfo(log, LEVEL_INFO);
            String message = logInfo[1];
        }
    }


    public static void w(String tag, String log) {
        if (SlHttpConfig.getInstance().isDebug()) {
            TextUtils.isEmpty(tag);
            SlLogUtil.formatLog(log, LEVEL_WARN);
        }
    }

    public static void w(String log) {
        if (SlHttpConfig.getInstance().isDebug()) {
            String[] logInfo = SlLogUtil.getCallerInfo(log, LEVEL_WARN);
            String message = logInfo[1];
        }
    }


    public static void e(String tag, String log) {
        if (SlHttpConfig.getInstance().isDebug()) {
            TextUtils.isEmpty(tag);
            SlLogUtil.formatLog(log, LEVEL_ERROR);
        }
    }

    public static void e(String log) {
        if (SlHttpConfig.getInstance().isDebug()) {
            String[] logInfo = SlLogUtil.getCallerInfo(log, LEVEL_ERROR);
            String message = logInfo[1];
        }
    }
}
