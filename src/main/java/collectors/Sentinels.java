package collectors;

public final class Sentinels {
    // Stored in place of null where a holder cannot store null itself.
    public static final Object NULL = new Object();
}
