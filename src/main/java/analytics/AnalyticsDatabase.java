/*
 * Keeps the upload queue for analytics batches in the SQLite file analytics.db at schema version
 * 1, and creates the upload_queue table the first time the file is opened. The owning
 * AnalyticsService supplies the host and the worker thread that assertOnWorker checks against. The
 * closed flag, set by close, lets assertActive reject use after shutdown. Rows are deleted, or
 * have their retry count raised, by row id.
 */
package analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class AnalyticsDatabase extends SQLiteOpenHelper {
    public final AnalyticsService service;
    public final AnalyticsHost host;
    public boolean closed;

    public AnalyticsDatabase(AnalyticsService service, Context context) {
        // A null cursor factory selects SQLite's default cursors; raising the version above 1
        // would send existing files through onUpgrade.
        super(context, "analytics.db", null, 1);
        this.service = service;
        // This is read from the service, so the service must assign its host before it creates
        // this helper.
        this.host = service.host;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE upload_queue (rowId INTEGER PRIMARY KEY, app_id TEXT NOT NULL, measurement_batch BLOB,"
                + " upload_uri TEXT, upload_headers TEXT, upload_type INTEGER, retry_count INTEGER DEFAULT 0,"
                + " creation_timestamp INTEGER, associated_row_id INTEGER, last_upload_timestamp INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized void close() {
        closed = true;
        super.close();
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public void assertOnWorker() {
        service.worker().verifyWorkerThread();
    }

    public void assertActive() {
        if (closed) throw new IllegalStateException("Database closed");
    }

    // The batch's destination is the authority (server) of its upload URI.
    public QueuedBatch readBatch(String appId, long rowId, byte[] data, String uploadUri, String uploadHeaders, int uploadType,
            int retryCount, long creationTimestamp, long associatedRowId, long lastUploadTimestamp) {
        // A URI with no authority, such as a bare path, also gives a null destination.
        return new QueuedBatch(uploadUri == null ? null : Uri.parse(uploadUri).getAuthority());
    }

    public void deleteBatch(Long rowId) {
        getDatabase().delete("upload_queue", "rowid=?", new String[]{String.valueOf(rowId)});
    }

    public void incrementRetryCount(Long rowId) {
        // retry_count defaults to 0 on insert, so the first increment makes it 1.
        getDatabase().execSQL("UPDATE upload_queue SET retry_count = retry_count + 1 WHERE rowid=?", new Object[]{rowId});
    }
}
