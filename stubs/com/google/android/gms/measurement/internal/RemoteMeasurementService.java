// Stand-in for the remote measurement service: keeps one instance id per app and the upload statuses it is given.
package com.google.android.gms.measurement.internal;

import analytics.AppMetadata;
import analytics.RemoteService;
import analytics.UploadStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class RemoteMeasurementService implements RemoteService {
    public final Map<String, String> instanceIds = new HashMap<>();
    public final List<UploadStatus> statuses = new ArrayList<>();

    @Override
    public String getAppInstanceId(AppMetadata metadata) {
        return instanceIds.computeIfAbsent(metadata.appId, k -> UUID.randomUUID().toString());
    }

    @Override
    public void setUploadStatus(AppMetadata metadata, UploadStatus status) {
        statuses.add(status);
    }
}
