package unnamed

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentDialog
import com.welbenia.common.screenfit.ScreenFitManager

/**
 * The dialog of BaseFoldDialogFragment: its context is adapted to the screen fit before the
 * content is laid out, so sizes match the page behind it on fold and large screens.
 */
class FoldDialog(context: Context, themeResId: Int) : ComponentDialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        ScreenFitManager.getInstance().adaptContext(context)
        super.onCreate(savedInstanceState)
    }
}
