/*
 * Dialog fragment that embeds a GameTimeReceiveFragment in its flTimeShow container and sizes that
 * container by layout and orientation. onCreateView creates mBinding before onStart calls
 * updateTimeShowHeight.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cloud.mobilecloud.databinding.DialogTimeShowBinding
import com.cloud.mobilecloud.fragment.GameTimeReceiveFragment

class TimeShowFragment : BaseFoldDialogFragment() {

    private lateinit var mBinding: DialogTimeShowBinding

    /**
     * Must run after onCreateView because mBinding is lateinit; a normal layout in landscape gets
     * 278dp, and any other combination gets 342dp.
     */
    fun updateTimeShowHeight(isLand: Boolean) {
        val isNormal = FoldDeviceUtils.isNormalLayout()
        if (isNormal && isLand) {
            mBinding.flTimeShow.layoutParams.height = ResUtils.dpToPx(278f)
        } else {
            mBinding.flTimeShow.layoutParams.height = ResUtils.dpToPx(342f)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogTimeShowBinding.inflate(inflater, container, false)
        // commitNow attaches the child right away rather than queuing it, so it is in place when
        // the root view is returned.
        val time = GameTimeReceiveFragment.newInstance(Bundle())
        childFragmentManager.beginTransaction()
            .replace(mBinding.flTimeShow.id, time).commitNow()
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        updateTimeShowHeight(DisplayHelper.isLandscapeLocked(activity))
    }

}
