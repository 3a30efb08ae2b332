/*
 * Holds one LevelWriter per Log priority, all writing under the tag Analytics. The Monitored and
 * NotMonitored writers share the priority of error or warn and write the same way.
 */
package analytics;

import android.util.Log;

public class AnalyticsLog {
    public final LevelWriter debug = new LevelWriter(Log.DEBUG);
    public final LevelWriter error = new LevelWriter(Log.ERROR);
    public final LevelWriter errorMonitored = new LevelWriter(Log.ERROR);
    public final LevelWriter errorNotMonitored = new LevelWriter(Log.ERROR);
    public final LevelWriter info = new LevelWriter(Log.INFO);
    public final LevelWriter verbose = new LevelWriter(Log.VERBOSE);
    public final LevelWriter warn = new LevelWriter(Log.WARN);
    public final LevelWriter warnMonitored = new LevelWriter(Log.WARN);
    public final LevelWriter warnNotMonitored = new LevelWriter(Log.WARN);
}
