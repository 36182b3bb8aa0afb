/*
 * Inflates an activity's binding from the delegate's generic type through ViewBindingUtil, sets
 * its root as the content view and keeps it. Reading binding before that call throws, because
 * _binding is lateinit. The two timer logs bracket only the inflation.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding
import com.welbenia.common.mvi.base.ktx.ViewBindingUtil

class ViewBindingDelegate<VB : ViewBinding> {
    private lateinit var _binding: VB
    val binding: VB get() = _binding

    fun Activity.setContentViewWithBinding(): View {
        LaunchTimer.logElapsed("setContentViewWithBinding 开始")
        _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        LaunchTimer.logElapsed("setContentViewWithBinding 结束")
        setContentView(_binding.root)
        return _binding.root
    }
}
