/*
 * Concrete binding for dialog_no_play_time. The constructor runs mapBindings once over the
 * inflated tree, which puts the root in slot 0 and each view whose id appears in sViewsWithIds in
 * its listed slot. It then casts those twenty slots into the parent's fields. The layout declares
 * no variables or observable fields, so the rebind cycle only sets, tests and clears one dirty
 * bit. Views keep whatever the layout and callers give them.
 */
package com.cloud.mobilecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public class DialogNoPlayTimeBindingImpl extends DialogNoPlayTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 19 and the root takes slot 0, giving mapBindings an array size of 19
        // + 1 = 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_dialog, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_icon, 3);
        sViewsWithIds.put(R.id.ll_unlimited, 4);
        sViewsWithIds.put(R.id.iv_unlimited, 5);
        sViewsWithIds.put(R.id.tv_unlimited, 6);
        sViewsWithIds.put(R.id.ll_quick_queue, 7);
        sViewsWithIds.put(R.id.iv_quick_queue, 8);
        sViewsWithIds.put(R.id.tv_quick_queue, 9);
        sViewsWithIds.put(R.id.ll_long_wait, 10);
        sViewsWithIds.put(R.id.iv_long_wait, 11);
        sViewsWithIds.put(R.id.tv_long_wait, 12);
        sViewsWithIds.put(R.id.ll_vip_identity, 13);
        sViewsWithIds.put(R.id.iv_vip_identity, 14);
        sViewsWithIds.put(R.id.tv_vip_identity, 15);
        sViewsWithIds.put(R.id.tv_buy, 16);
        sViewsWithIds.put(R.id.tv_vip_discount, 17);
        sViewsWithIds.put(R.id.tv_down_load, 18);
        sViewsWithIds.put(R.id.tv_cancel, 19);
    }

    public DialogNoPlayTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogNoPlayTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters are alphabetical while slot numbers are not. For example, tvBuy
        // is the twelfth parameter but slot 16, and tvCancel follows it but is slot 19, so each
        // index must track the map above.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            );
        // flRoot is the root here (slot 0). Removing its marker tag frees the tag for setRootTag
        // to store this binding on the view.
        this.flRoot.setTag(null);
        setRootTag(root);
        // Leaves one pending pass, which requestRebind schedules instead of running at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there is nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock that guards every write to mDirtyFlags in this class.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId while storing nothing, because this layout has no
            // variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass has no expressions to evaluate, so resetting the flag completes it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
