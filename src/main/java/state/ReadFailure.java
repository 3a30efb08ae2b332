package state;

// A failed read; a later state may replace it.
public class ReadFailure extends CacheState {
    public final Throwable error;

    public ReadFailure(Throwable error, int version) {
        super(version);
        this.error = error;
    }
}
