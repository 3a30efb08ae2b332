package state;

// The terminal state: nothing replaces it, and reading it throws its error.
public class FinalState extends CacheState {
    public final Throwable error;

    public FinalState(Throwable error) {
        super(-1);
        this.error = error;
    }
}
