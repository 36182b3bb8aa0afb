/*
 * Contract for an upgrade dialog provider, resolved through the router, that reports visibility
 * and rebuilds the dialog.
 */
package com.welbenia.common.iprovider

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider

interface IUpgradeProvider : IProvider{
    /**
     * Reports whether the upgrade dialog described by the bundle is currently showing.
     */
    fun isShown(bundle: Bundle) : Boolean

    //重建dialog
    fun onRestore(fragmentManager: FragmentManager, bundle: Bundle)

}
