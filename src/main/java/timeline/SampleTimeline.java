package timeline;

import immutable.FrozenList;
import subtitles.TimedCues;

public interface SampleTimeline {
    boolean insertSample(TimedCues sample, long timeUs);

    FrozenList getPeriodForPosition(long timeUs);

    long getNextSyncTime(long timeUs);

    long getNearestSyncPoint(long timeUs);

    void removeSamplesBefore(long timeUs);

    void clear();
}
