/*
 * A timeline of timed cue samples, queried by position and for sync times, and trimmed from the
 * front or cleared.
 */
package timeline;

import com.google.common.collect.ImmutableList;
import subtitles.TimedCues;

public interface SampleTimeline {
    boolean insertSample(TimedCues sample, long timeUs);

    ImmutableList<Object> getPeriodForPosition(long timeUs);

    long getNextSyncTime(long timeUs);

    long getNearestSyncPoint(long timeUs);

    void removeSamplesBefore(long timeUs);

    void clear();
}
