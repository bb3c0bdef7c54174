package com.util.logger;

import android.text.TextUtils;

import com.util.logger.android.FileLogPrinter;
import com.util.logger.android.LogcatWriter;
import com.util.logger.android.ObjectLogPrinter;

/**
 * Static logging facade with numeric levels: 1 to 6 go to logcat (verbose to wtf), 7 goes to
 * FileLogPrinter, 8 goes to ObjectLogPrinter.
 */
public class Logger {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static String customTag;
    private static boolean useDefaultTag = true;
    private static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void info(Object msg) {
        print(3, null, msg);
    }

    public static void info(String tag, Object... msg) {
        print(3, tag, msg);
    }

    public static void warn(Object msg) {
        print(4, null, msg);
    }

    public static void warn(String tag, Object... msg) {
        print(4, tag, msg);
    }

    public static void error(Object msg) {
        print(5, null, msg);
    }

    public static void error(String tag, Object... msg) {
        print(5, tag, msg);
    }

    /**
     * Any other type code is silently dropped. When disabled, it returns before the stack walk, so
     * a disabled call costs almost nothing.
     */
    private static void print(int type, String tagStr, Object... objects) {
        if (!enabled) {
            return;
        }

        String[] contents = buildLogParts(tagStr, objects);
        String tag = contents[0];
        String msg = contents[1];
        String headString = contents[2];

        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                LogcatWriter.logChunked(type, tag, headString + msg);
                break;
            case 7:
                FileLogPrinter.print(tag, msg, headString);
                break;
            case 8:
                ObjectLogPrinter.print(tag, msg, headString);
                break;
            default:
                break;
        }
    }

    /**
     * Returns {tag, message, header} in that order. The fixed frame index below only holds while
     * the call depth is caller, then public method, then print, then here.
     */
    private static String[] buildLogParts(String tagStr, Object... objects) {
        // frame of the code that called the public logging method
        StackTraceElement targetStackTraceElement = Thread.currentThread().getStackTrace()[5];

        String callerClazzName = targetStackTraceElement.getClassName(); // 获取到类名

        // Reduces the class name to its file name. For "a.b.Foo$Bar", "Foo$Bar.java" becomes
        // "Foo.java", so inner and anonymous classes report their outer file.
        String[] classNameInfo = callerClazzName.split("\\.");
        if (classNameInfo.length > 0) {
            callerClazzName = classNameInfo[classNameInfo.length - 1] + ".java";
        }

        if (callerClazzName.contains("$")) {
            callerClazzName = callerClazzName.split("\\$")[0] + ".java";
        }

        String methodName = targetStackTraceElement.getMethodName();
        int lineNumber = targetStackTraceElement.getLineNumber(); //获取当前lineNumber

        // Frames with an unknown or native line report a negative number, which is shown as 0.
        if (lineNumber < 0) {
            lineNumber = 0;
        }

        // Capitalises the first letter, so "onCreate" becomes "OnCreate". Method names from a
        // frame are never empty.
        methodName = methodName.substring(0, 1).toUpperCase() + methodName.substring(1); // 首字母大写
        String stackTrace = "[ " + "(" + callerClazzName + ":" + lineNumber + ")#" + methodName + " ] ";

        String logTag;
        if (tagStr == null) {
            logTag = callerClazzName;
        } else {
            logTag = tagStr;
        }
        // With useDefaultTag off, customTag replaces every tag, even an explicit one. With it on,
        // only a null or empty tag falls back to "KLog".
        if (useDefaultTag && TextUtils.isEmpty(logTag)) {
            logTag = "KLog";
        } else if (!useDefaultTag) {
            logTag = customTag;
        }

        // A null array only arrives when a null varargs array is passed. A single null argument
        // arrives as {null} and prints "null".
        String msg = (objects == null) ? "Log with null object" : formatMessage(objects);
        String[] contents = new String[3];
        contents[0] = logTag;
        contents[1] = msg;
        contents[2] = stackTrace;
        return contents;
    }

    /**
     * With several arguments, each gets its own line. For example, ("a", null) gives "\nParam[0] =
     * a\nParam[1] = null\n".
     */
    private static String formatMessage(Object... otherMsg) {
        String msg;
        if (otherMsg.length > 1) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("\n");
            int index = 0;
            for (Object object : otherMsg) {
                if (object == null) {
                    stringBuilder.append("Param")
                            .append("[")
                            .append(index)
                            .append("]")
                            .append(" = ")
                            .append("null")
                            .append("\n");
                } else {
                    stringBuilder.append("Param")
                            .append("[")
                            .append(index)
                            .append("]")
                            .append(" = ")
                            .append(object.toString())
                            .append("\n");
                }
                index++;
            }
            msg = stringBuilder.toString();
        } else {
            Object object = otherMsg[0];
            msg = object == null ? "null" : object.toString();
        }
        return msg;
    }
}
