/*
 * Holds the views of the game menu layout and has no data expressions. The constructor walks the
 * inflated tree once, gathers each view named in the static id table into an indexed array, and
 * passes the views to the superclass constructor by position. The only mutable state is one
 * dirty-flag word. It is set nonzero to request a rebind and cleared by executeBindings, which has
 * no views to update.
 */
package com.cloud.mobilecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public class FragmentGameMenuBindingImpl extends FragmentGameMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot of the bindings array. Slot 0 is the root and is not listed,
        // so the 21 ids fill slots 1 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.fl_announce, 2);
        sViewsWithIds.put(R.id.iv_announce, 3);
        sViewsWithIds.put(R.id.bg_user_avatar_vip, 4);
        sViewsWithIds.put(R.id.iv_user_avatar, 5);
        sViewsWithIds.put(R.id.iv_user_avatar_vip, 6);
        sViewsWithIds.put(R.id.tv_user_name, 7);
        sViewsWithIds.put(R.id.user_fuid_title, 8);
        sViewsWithIds.put(R.id.tv_user_fuid, 9);
        sViewsWithIds.put(R.id.fl_fuid_copy, 10);
        sViewsWithIds.put(R.id.iv_fuid_copy, 11);
        sViewsWithIds.put(R.id.rv_menu_tab, 12);
        sViewsWithIds.put(R.id.iv_rv_bottom, 13);
        sViewsWithIds.put(R.id.fl_menu_exit, 14);
        sViewsWithIds.put(R.id.iv_menu_exit, 15);
        sViewsWithIds.put(R.id.menu_bottom_ic_divide, 16);
        sViewsWithIds.put(R.id.fl_menu_restart, 17);
        sViewsWithIds.put(R.id.iv_menu_restart, 18);
        sViewsWithIds.put(R.id.tv_env, 19);
        sViewsWithIds.put(R.id.menu_divide_line, 20);
        sViewsWithIds.put(R.id.fl_menu_container, 21);
    }

    public FragmentGameMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 22 slots: the root plus the 21 ids. For example, the view with id
        // fl_content ends up in bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentGameMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields, then the views by position. Each cast must match the view
        // class used in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (com.welbenia.common.widget.CloudRoundedImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // flContainer has its tag cleared before setRootTag records this binding on the root view.
        this.flContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit under the same lock that executeBindings takes, then schedules
        // a rebind.
        synchronized(this) {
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
        // Accepts every id and ignores the value, because this class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Java runs this initializer after the superclass constructor returns. The value is therefore
     * all ones until invalidateAll in the constructor sets it to 1, and any nonzero value counts
     * as pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
