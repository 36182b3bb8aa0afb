/*
 * Concrete binding for layout_edit_button_action that resolves its 18 views and runs a rebind
 * cycle with nothing to apply, since it binds no variables or expressions. The public constructor
 * collects views with mapBindings into an array indexed through sViewsWithIds. The private
 * constructor then casts each slot to its field type. mDirtyFlags tracks whether a rebind is
 * pending: invalidateAll sets it, requestRebind schedules a pass, and executeBindings clears it.
 */
package com.cloud.mobilecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cloud.mobilecloud.R;

public class LayoutEditButtonActionBindingImpl extends LayoutEditButtonActionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that the private constructor reads;
        // slot 0 is not listed here, and the value in that slot is passed on as llButtonAction.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rg_setting_action, 1);
        sViewsWithIds.put(R.id.rb_common_click, 2);
        sViewsWithIds.put(R.id.tv_commom_action, 3);
        sViewsWithIds.put(R.id.ll_joystick_related, 4);
        sViewsWithIds.put(R.id.tv_joystick_related_desc, 5);
        sViewsWithIds.put(R.id.iv_joystick_related, 6);
        sViewsWithIds.put(R.id.rb_consistent_click, 7);
        sViewsWithIds.put(R.id.tv_rapid_action, 8);
        sViewsWithIds.put(R.id.fl_consistent_tip, 9);
        sViewsWithIds.put(R.id.iv_consistent_tip, 10);
        sViewsWithIds.put(R.id.rb_relevancy_view, 11);
        sViewsWithIds.put(R.id.tv_relevancy_action, 12);
        sViewsWithIds.put(R.id.fl_view_tip, 13);
        sViewsWithIds.put(R.id.iv_view_tip, 14);
        sViewsWithIds.put(R.id.ll_associated_sensitivity, 15);
        sViewsWithIds.put(R.id.sb_edit_associated_sensitivity, 16);
        sViewsWithIds.put(R.id.tv_edit_associated_sensitivity, 17);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs; 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public LayoutEditButtonActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: slots 0 through 17, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutEditButtonActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[1]
            , (com.cloud.mobilecloud.widget.CustomProgress) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the root's tag once mapBindings is done with it; setRootTag then stores this
        // binding on root so it can be found from the view later.
        this.llButtonAction.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding sets, and any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads mDirtyFlags under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and the method returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because zero local fields were passed to the base class, no observed field exists whose
        // change could call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to apply to the views, a rebind only clears the flags, after which
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
