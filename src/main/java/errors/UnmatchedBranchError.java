/*
 * An unchecked error naming the branch number; e.g. 7 gives No branch matched (7).
 */
package errors;

public class UnmatchedBranchError extends RuntimeException {
    public UnmatchedBranchError(int branch) {
        super("No branch matched (" + branch + ")");
    }
}
