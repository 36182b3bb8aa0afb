/*
 * Holds the views of the vertical game menu layout and has no data expressions. The constructor
 * gathers every view listed in the id table into an indexed array in a single pass over the tree.
 * It then passes them to the FragmentGameMenuVerticalBinding constructor by position. One
 * dirty-flag word is the only mutable state, and executeBindings just clears it.
 */
package com.cloud.mobilecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public class FragmentGameMenuVerticalBindingImpl extends FragmentGameMenuVerticalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and is not listed, so the 19 ids take slots 1 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.bg_user_avatar_vip, 2);
        sViewsWithIds.put(R.id.iv_user_avatar, 3);
        sViewsWithIds.put(R.id.iv_user_avatar_vip, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.user_fuid_title, 6);
        sViewsWithIds.put(R.id.tv_user_fuid, 7);
        sViewsWithIds.put(R.id.fl_fuid_copy, 8);
        sViewsWithIds.put(R.id.iv_fuid_copy, 9);
        sViewsWithIds.put(R.id.iv_announce, 10);
        sViewsWithIds.put(R.id.rv_menu_tab, 11);
        sViewsWithIds.put(R.id.menu_divide_line, 12);
        sViewsWithIds.put(R.id.fl_menu_container, 13);
        sViewsWithIds.put(R.id.fl_menu_exit, 14);
        sViewsWithIds.put(R.id.iv_menu_exit, 15);
        sViewsWithIds.put(R.id.menu_bottom_ic_divide, 16);
        sViewsWithIds.put(R.id.fl_menu_restart, 17);
        sViewsWithIds.put(R.id.iv_menu_restart, 18);
        sViewsWithIds.put(R.id.tv_env, 19);
    }

    public FragmentGameMenuVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 20 slots: the root plus the 19 ids. For example, iv_announce lands in
        // bindings[10].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentGameMenuVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the FragmentGameMenuVerticalBinding constructor: bindings[2]
        // becomes bgUserAvatarVip, and bindings[0], the root, becomes flContainer. Each cast
        // throws ClassCastException if the layout uses a different class, such as anything other
        // than MenuRecyclerView in slot 11.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (com.welbenia.common.widget.CloudRoundedImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[12]
            , (com.cloud.mobilecloud.widget.MenuRecyclerView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // flContainer is the root, so its tag is cleared before setRootTag records this binding on
        // it.
        this.flContainer.setTag(null);
        setRootTag(root);
        // Requests the first rebind so that executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares this lock with executeBindings so that setting and clearing the flag cannot
        // interleave.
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
        // Every id is accepted and ignored, because no variable field exists to hold it.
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
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Field initializers run after super returns, so this is all ones until invalidateAll in the
     * constructor sets it to 1. Any nonzero value means a rebind is pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
