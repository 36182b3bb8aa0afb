/*
 * Helpers that expose a WorkManager TaskExecutor's serial executor, either for running a single
 * Runnable or as a coroutine dispatcher.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class TaskExecutorUtils {
    public static void executeSerial(TaskExecutor taskExecutor, @NonNull Runnable runnable) {
        taskExecutor.getSerialTaskExecutor().execute(runnable);
    }

    @NonNull
    public static CoroutineDispatcher getSerialDispatcher(TaskExecutor taskExecutor) {
        // Coroutines on this dispatcher go through the same serial executor as executeSerial, so
        // both kinds of work share one queue.
        return ExecutorsKt.from(taskExecutor.getSerialTaskExecutor());
    }
}
