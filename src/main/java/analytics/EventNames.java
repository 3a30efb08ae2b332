package analytics;

public class EventNames {
    // Names the app logs (SOURCE) and the names the event editor knows them by (TARGET), pairwise.
    public static final String[] SOURCE_NAMES = {"_cmp", "_cmpx"};
    public static final String[] TARGET_NAMES = {"campaign_details", "campaign_details_filtered"};

    // The name at the same index in to, or null when from does not hold the name.
    public static String translate(String name, String[] from, String[] to) {
        for (int i = 0; i < from.length && i < to.length; i++) {
            if (from[i].equals(name)) return to[i];
        }
        return null;
    }
}
