/*
 * Carries an upload's row id, an integer result and a second row id named signalRowId.
 */
package analytics;

public class UploadStatus {
    public final long rowId;
    public final int result;
    public final long signalRowId;

    public UploadStatus(long rowId, int result, long signalRowId) {
        this.rowId = rowId;
        this.result = result;
        this.signalRowId = signalRowId;
    }
}
