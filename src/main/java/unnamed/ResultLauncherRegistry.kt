/*
 * Declares a paired contract: registering an ActivityResult callback yields an Intent launcher or
 * null, and unregistering accepts such a launcher back.
 */
package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher

interface ResultLauncherRegistry {
    fun registerForResult(callback: ActivityResultCallback<ActivityResult>): ActivityResultLauncher<Intent>?
    fun unregisterForResult(launcher: ActivityResultLauncher<Intent>)
}
