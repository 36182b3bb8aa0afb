package androidx.work.multiprocess;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ForegroundInfo;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkInfo;
import androidx.work.WorkQuery;
import androidx.work.WorkRequest;
import androidx.work.Data;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the work-multiprocess library (androidx.work:work-multiprocess, not served by the
 * registry): its RemoteWorkManagerClient, which WorkManagerImpl creates by reflection for
 * RemoteWorkManager.getInstance once the configuration names a default process. The library hands
 * each request over a bound service to the WorkManager of that process; on the JVM the app runs in
 * that one process, so the requests go to its WorkManager directly. Only what the app calls is
 * done (enqueue, enqueueUniqueWork, cancelAllWorkByTag); the other calls are refused.
 */
public class RemoteWorkManagerClient extends RemoteWorkManager {
    private final WorkManagerImpl workManager;

    public RemoteWorkManagerClient(Context context, WorkManagerImpl workManager) {
        this.workManager = workManager;
    }

    @Override
    public ListenableFuture<Void> enqueue(WorkRequest request) {
        return taken(workManager.enqueue(request));
    }

    @Override
    public ListenableFuture<Void> enqueue(List<WorkRequest> requests) {
        return taken(workManager.enqueue(requests));
    }

    @Override
    public ListenableFuture<Void> enqueueUniqueWork(String name, ExistingWorkPolicy policy, List<OneTimeWorkRequest> work) {
        return taken(workManager.enqueueUniqueWork(name, policy, work));
    }

    @Override
    public ListenableFuture<Void> cancelAllWorkByTag(String tag) {
        return taken(workManager.cancelAllWorkByTag(tag));
    }

    /** Done once the WorkManager has taken the request, as the library's answer from the service. */
    private static ListenableFuture<Void> taken(Operation operation) {
        SettableFuture<Void> future = SettableFuture.create();
        ListenableFuture<Operation.State.SUCCESS> result = operation.getResult();
        result.addListener(() -> {
            try {
                result.get();
                future.set(null);
            } catch (Exception e) {
                future.setException(e);
            }
        }, Runnable::run);
        return future;
    }

    private static UnsupportedOperationException notUsed() {
        return new UnsupportedOperationException("not used by the app");
    }

    @Override
    public ListenableFuture<Void> enqueueUniquePeriodicWork(String name, ExistingPeriodicWorkPolicy policy, PeriodicWorkRequest work) {
        throw notUsed();
    }

    @Override
    public RemoteWorkContinuation beginWith(List<OneTimeWorkRequest> work) {
        throw notUsed();
    }

    @Override
    public RemoteWorkContinuation beginUniqueWork(String name, ExistingWorkPolicy policy, List<OneTimeWorkRequest> work) {
        throw notUsed();
    }

    @Override
    public ListenableFuture<Void> enqueue(WorkContinuation continuation) {
        throw notUsed();
    }

    @Override
    public ListenableFuture<Void> cancelWorkById(UUID id) {
        throw notUsed();
    }

    @Override
    public ListenableFuture<Void> cancelUniqueWork(String name) {
        throw notUsed();
    }

    @Override
    public ListenableFuture<Void> cancelAllWork() {
        throw notUsed();
    }

    @Override
    public ListenableFuture<List<WorkInfo>> getWorkInfos(WorkQuery query) {
        throw notUsed();
    }

    @Override
    public ListenableFuture<Void> setProgress(UUID id, Data data) {
        throw notUsed();
    }

    @Override
    public ListenableFuture<Void> setForegroundAsync(String id, ForegroundInfo foregroundInfo) {
        throw notUsed();
    }
}
