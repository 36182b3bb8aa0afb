/*
 * Concrete binding for item_menu_cloud_vip_card that finds its views by id once, at construction,
 * and passes them to the base constructor. A single long, mDirtyFlags, records whether a rebind is
 * pending, and every access to it is guarded by synchronized(this). invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. No method here writes to the bound
 * views.
 */
package com.cloud.mobilecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cloud.mobilecloud.R;

public class ItemMenuCloudVipCardBindingImpl extends ItemMenuCloudVipCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 13, and slot 0 is
     * kept for the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_normal, 1);
        sViewsWithIds.put(R.id.tv_normal_open_vip, 2);
        sViewsWithIds.put(R.id.tv_vip_card_advantage, 3);
        sViewsWithIds.put(R.id.cl_vip_card, 4);
        sViewsWithIds.put(R.id.ll_vip_status, 5);
        sViewsWithIds.put(R.id.tv_vip_status, 6);
        sViewsWithIds.put(R.id.tv_user_open_vip, 7);
        sViewsWithIds.put(R.id.ll_vip_equity, 8);
        sViewsWithIds.put(R.id.vip_duration, 9);
        sViewsWithIds.put(R.id.vip_divider, 10);
        sViewsWithIds.put(R.id.vip_priority_count, 11);
        sViewsWithIds.put(R.id.count_divider, 12);
        sViewsWithIds.put(R.id.vip_save_time, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemMenuCloudVipCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 is slot 0 for the root plus the 13 mapped slots. For example,
        // R.id.vip_save_time lands in bindings[13], which is then cast to
        // MenuVIPEquityInformation. Adding a view means changing this count, the map and the casts
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemMenuCloudVipCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. The casts follow the
        // parameter order of the base constructor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            , (com.cloud.mobilecloud.widget.MenuVIPEquityInformation) bindings[9]
            , (com.cloud.mobilecloud.widget.MenuVIPEquityInformation) bindings[11]
            , (com.cloud.mobilecloud.widget.MenuVIPEquityInformation) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses.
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
        // No case is handled, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, which makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
