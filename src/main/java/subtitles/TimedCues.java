/*
 * Pairs a list of cues with the start and end times they apply between; all three fields are
 * final.
 */
package subtitles;

import com.google.common.collect.ImmutableList;

public class TimedCues {
    public final ImmutableList<Object> cues;
    public final long startTimeUs;
    // -9223372036854775807L when the cues have no end.
    public final long endTimeUs;

    public TimedCues(ImmutableList<Object> cues, long startTimeUs, long endTimeUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
