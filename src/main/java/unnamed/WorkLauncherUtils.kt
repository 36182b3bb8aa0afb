/*
 * Static Java-callable wrappers around WorkManager's WorkLauncher that start work with no runtime
 * extras and stop it with either a given reason or -512.
 */
package unnamed

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher

object WorkLauncherUtils {
    @JvmStatic
    fun startWork(launcher: WorkLauncher, workSpecId: StartStopToken){
        launcher.startWork(workSpecId, null)
    }

    // -512: unknown stop reason
    @JvmStatic
    fun stopWorkDefault(launcher: WorkLauncher, workSpecId: StartStopToken){
        launcher.stopWork(workSpecId, -512)
    }

    @JvmStatic
    fun stopWork(launcher: WorkLauncher, workSpecId: StartStopToken, reason: Int){
        launcher.stopWork(workSpecId, reason)
    }
}
