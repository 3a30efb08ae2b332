package subtitles;

import immutable.FrozenList;

public class TimedCues {
    public final FrozenList cues;
    public final long startTimeUs;
    // -9223372036854775807L when the cues have no end.
    public final long endTimeUs;

    public TimedCues(FrozenList cues, long startTimeUs, long endTimeUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
