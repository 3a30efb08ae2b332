/*
 * Formats a message with up to three arguments and writes it to android.util.Log at a fixed
 * priority.
 */
package analytics;

import android.util.Log;

public class LevelWriter {
    public final int priority;

    public LevelWriter(int priority) {
        this.priority = priority;
    }

    public void log(String msg) {
        write(msg);
    }

    public void logWithArg(Object arg, String msg) {
        write(msg, arg);
    }

    public void logWithArgs(Object a, Object b, String msg) {
        write(msg, a, b);
    }

    /**
     * Here the message comes first, unlike the other methods, where it comes last.
     */
    public void logFormat(String msg, Object a, Object b, Object c) {
        write(msg, a, b, c);
    }

    // Writes "msg: arg1, arg2, ..." to android.util.Log at this writer's priority.
    private void write(String msg, Object... args) {
        // With the arguments 3 and x, the message Retry becomes Retry: 3, x; a null message prints
        // as null.
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        String sep = ": ";
        for (Object arg : args) {
            sb.append(sep).append(arg);
            sep = ", ";
        }
        Log.println(priority, "Analytics", sb.toString());
    }
}
