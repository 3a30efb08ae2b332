package state;

// The terminal state: it carries the highest version, so it replaces any data; nothing replaces it,
// and reading it throws its error.
public class FinalState extends CacheState {
    public final Throwable error;

    public FinalState(Throwable error) {
        super(Integer.MAX_VALUE);
        this.error = error;
    }
}
