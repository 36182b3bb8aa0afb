/*
 * Concrete binding for fragment_menu_operation_setting. It finds the 38 id-mapped views plus the
 * root NestedScrollView in one pass and hands the 38 to the superclass constructor. After that it
 * keeps a dirty flag that the rebinding cycle checks and clears. The class holds no variables or
 * observed fields, so a rebind never changes a view. The sequence runs constructor, invalidateAll,
 * requestRebind, then executeBindings, after which hasPendingBindings reports false until
 * invalidateAll runs again.
 */
package com.cloud.mobilecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public class FragmentMenuOperationSettingBindingImpl extends FragmentMenuOperationSettingBinding {

    /**
     * No included sub-layouts, so mapBindings has nothing extra to descend into.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids take slots 1 to 38, which gives the array size of 39 used in the constructor.
        // Adding a view means appending the next slot, raising that size and adding its cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_guide, 1);
        sViewsWithIds.put(R.id.tv_edit, 2);
        sViewsWithIds.put(R.id.ll_scheme_name, 3);
        sViewsWithIds.put(R.id.tv_simulation_name, 4);
        sViewsWithIds.put(R.id.fl_button_layout, 5);
        sViewsWithIds.put(R.id.current_scheme_name, 6);
        sViewsWithIds.put(R.id.iv_arrow, 7);
        sViewsWithIds.put(R.id.ll_game_vibration, 8);
        sViewsWithIds.put(R.id.tv_game_vibration, 9);
        sViewsWithIds.put(R.id.iv_vibration_tip, 10);
        sViewsWithIds.put(R.id.sw_enable_vibration, 11);
        sViewsWithIds.put(R.id.ll_view_sensitivity, 12);
        sViewsWithIds.put(R.id.iv_sensitivity_tip, 13);
        sViewsWithIds.put(R.id.tv_view_sensitivity, 14);
        sViewsWithIds.put(R.id.sw_view_sensitivity, 15);
        sViewsWithIds.put(R.id.ll_hide_global_button, 16);
        sViewsWithIds.put(R.id.tv_hide_global_button, 17);
        sViewsWithIds.put(R.id.fl_hide_global, 18);
        sViewsWithIds.put(R.id.tv_hide_type, 19);
        sViewsWithIds.put(R.id.ll_auto_hide_time, 20);
        sViewsWithIds.put(R.id.iv_auto_hide_tip, 21);
        sViewsWithIds.put(R.id.cmp_auto_hide_time, 22);
        sViewsWithIds.put(R.id.ll_hide_time, 23);
        sViewsWithIds.put(R.id.tv_hide_time_1, 24);
        sViewsWithIds.put(R.id.tv_hide_time_2, 25);
        sViewsWithIds.put(R.id.tv_hide_time_3, 26);
        sViewsWithIds.put(R.id.tv_hide_time_4, 27);
        sViewsWithIds.put(R.id.tv_hide_time_5, 28);
        sViewsWithIds.put(R.id.tv_hide_time_6, 29);
        sViewsWithIds.put(R.id.fl_button_switch, 30);
        sViewsWithIds.put(R.id.tv_button_layout, 31);
        sViewsWithIds.put(R.id.sw_button_layout, 32);
        sViewsWithIds.put(R.id.fl_keyboard_switch, 33);
        sViewsWithIds.put(R.id.tv_keyboard, 34);
        sViewsWithIds.put(R.id.sw_keyboard, 35);
        sViewsWithIds.put(R.id.fl_hide_key_switch, 36);
        sViewsWithIds.put(R.id.tv_hide_key, 37);
        sViewsWithIds.put(R.id.sw_hide_key, 38);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    public FragmentMenuOperationSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and stores each view whose id appears in sViewsWithIds
        // at its slot, so the constructor needs no findViewById calls.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentMenuOperationSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical order while slots follow layout order, so
        // each cast picks its slot by id. For example, cmpAutoHideTime comes first here but is
        // read from slot 22, because R.id.cmp_auto_hide_time maps to 22. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (com.cloud.mobilecloud.widget.CustomMenuProgress) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (com.cloud.mobilecloud.widget.CustomSwitch) bindings[32]
            , (com.cloud.mobilecloud.widget.CustomSwitch) bindings[11]
            , (com.cloud.mobilecloud.widget.CustomSwitch) bindings[38]
            , (com.cloud.mobilecloud.widget.CustomSwitch) bindings[35]
            , (com.cloud.mobilecloud.widget.CustomMenuProgress) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            );
        // The root sits in slot 0 and is kept only in this private field, since the superclass has
        // no field for it.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag mapBindings used to recognise the root. setRootTag then stores this
        // binding on the root so the binding can be found from the view.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit under the lock, then schedules the rebind outside it.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. The field starts at all ones, so a new instance
            // reports pending even before invalidateAll sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, because this class has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no rebind is needed after a field change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag. There are no bound expressions, so no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
