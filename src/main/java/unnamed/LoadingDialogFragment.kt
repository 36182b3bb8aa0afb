/*
 * A non-cancelable dialog fragment that shows a text message. newInstance stores the text in the
 * arguments Bundle, onCreate reads it back, onCreateView inflates the binding, and onViewCreated
 * writes the text into tvDialogContent, an order the fragment lifecycle guarantees.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cloud.mobilecloud.databinding.DialogFragmentLoadingBinding

import kotlin.jvm.JvmStatic

open class LoadingDialogFragment : BaseDialogFragment() {

    /**
     * Stays empty when the fragment is built without the content argument, e.g. through the plain
     * constructor instead of newInstance.
     */
    private var content: String = ""

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mDataBinding: DialogFragmentLoadingBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mDataBinding.tvDialogContent.text = content

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = arguments?.getString(CONTENT) ?: ""
        // Back presses and outside taps do not dismiss it, so the owner must dismiss it.
        isCancelable = false
        transparency(false)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = com.cloud.mobilecloud.databinding.DialogFragmentLoadingBinding.inflate(inflater)
        return mDataBinding.root
    }

    override fun onResume() {
        super.onResume()
        // window is null before the dialog exists, and these calls are skipped then; onResume
        // reapplies them each time the fragment returns to the foreground.
        dialog?.window?.let {
            FullScreenHelper.hideSystemUi(it)
        }
        dialog?.window?.let {
            FullScreenHelper.enableShortEdgesCutout(it)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let {
            FullScreenHelper.hideSystemUi(it)
        }
        dialog?.window?.let {
            FullScreenHelper.enableShortEdgesCutout(it)
        }
    }

    companion object {
        private const val CONTENT = "content"

        @JvmStatic
        fun newInstance(content: String): LoadingDialogFragment {
            val args = Bundle()
            args.putString(CONTENT, content)
            val fragment = LoadingDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
