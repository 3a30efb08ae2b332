package gates;

public final class LoadGate {
    public static final Object LOCK = new Object();
    // Guarded by LOCK.
    public static boolean ready;
}
