/*
 * Collects log lines in memory, in call order, each formed as the level, a space, then the
 * arguments filled into the MessageFormat pattern.
 */
package rpcinternal;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public final class ChannelLogger {
    public final List<String> messages = new ArrayList<>();

    public void logFormatted(int level, String format, Object... args) {
        messages.add(level + " " + MessageFormat.format(format, args));
    }
}
