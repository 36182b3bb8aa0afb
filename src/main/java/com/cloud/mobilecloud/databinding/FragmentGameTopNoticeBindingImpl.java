/*
 * Fills the top-notice binding's fields from an 8-slot array built from the view tree, and tracks
 * one pending-rebind flag. The id table covers slots 2 to 7. Slot 0 is the root container, and the
 * constructor also reads slot 1, which has no id entry. Slot 2 holds an included layout, which is
 * wrapped in its own binding before being handed to the superclass. Rebind state works as in the
 * other binding classes: invalidateAll sets the flag, executeBindings clears it, and no variables
 * or observed fields exist.
 */
package com.cloud.mobilecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cloud.mobilecloud.R;

public class FragmentGameTopNoticeBindingImpl extends FragmentGameTopNoticeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 2 is the included layout's root, which the constructor turns into a nested
        // binding.
        sViewsWithIds.put(R.id.ic_install_tip, 2);
        sViewsWithIds.put(R.id.ll_notice_container, 3);
        sViewsWithIds.put(R.id.tv_remain_time, 4);
        sViewsWithIds.put(R.id.tv_payment_recharge, 5);
        sViewsWithIds.put(R.id.ll_notice_wallow_container, 6);
        sViewsWithIds.put(R.id.view_free_reward, 7);
    }

    public FragmentGameTopNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indices 0 to 7; slot 1 is read by the constructor even though the table
        // never lists it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentGameTopNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cloud.mobilecloud.widget.AdjustFrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , bindings[2] != null ? ViewAppInstallFinishBinding.bind((View) bindings[2]) : null
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.cloud.mobilecloud.widget.GameFreeRewardView) bindings[7]
            );
        this.afContainer.setTag(null);
        // Slot 1 has its tag cleared just as the root does, so that view carries a tag in the
        // layout.
        this.flAppInstallTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets one bit, which is enough because hasPendingBindings only tests for
                // nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole execution step, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
