/*
 * Calls to the remote analytics service; either call may throw RemoteException when the remote
 * side fails.
 */
package analytics;

import android.os.RemoteException;

public interface RemoteService {
    String getAppInstanceId(AppMetadata metadata) throws RemoteException;

    void setUploadStatus(AppMetadata metadata, UploadStatus status) throws RemoteException;
}
