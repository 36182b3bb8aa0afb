/*
 * Shows the module manager's self-update UI for the current account's uuid string; when
 * appSelfUpdate is null, the safe calls skip every step silently.
 */
package unnamed

import android.content.Context

import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.service.AppModuleManager

class AppModuleInitializer : BaseViewModel() {

  fun initModules(context: Context) {
    val milinkId = MilinkAccount.getInstance().uuid.toString() 

    try {
        AppModuleManager.getInstance().appSelfUpdate?.show(context, milinkId)
    } catch (e: Exception) {
        // On any Exception the UI is dismissed and then shown once more; an exception from this
        // retry reaches the caller.
        AppModuleManager.getInstance().appSelfUpdate?.dismiss()
        AppModuleManager.getInstance().appSelfUpdate?.show(context, milinkId)
    }
  }

}
