/*
 * Fills in the abstract layout binding for fragment_game_floatwindow_pad. It builds a table from
 * view id to array slot, asks mapBindings to walk the root's view tree into an array of 48 slots,
 * and passes the cast slots to the superclass constructor. The binding declares no variables and
 * no observed fields. setVariable, onFieldChange and executeBindings therefore change no views,
 * and the only state they share is the dirty flag that invalidateAll sets and executeBindings
 * clears under the object's lock.
 */
package com.cloud.mobilecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public class FragmentGameFloatwindowPadBindingImpl extends FragmentGameFloatwindowPadBinding {

    /**
     * Null tells mapBindings that this layout pulls in no included layouts that need bindings of
     * their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view, which
     * is found without an id entry, so the ids fill slots 1 to 47.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, a view whose id is R.id.fl_content is stored in bindings[1], and the
        // constructor below casts bindings[1] to FrameLayout for the flContent field.
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.tv_change_account, 2);
        sViewsWithIds.put(R.id.tv_exit_game, 3);
        sViewsWithIds.put(R.id.fl_vip, 4);
        sViewsWithIds.put(R.id.cl_status_normal, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.iv_bg_normal, 8);
        sViewsWithIds.put(R.id.tv_open_vip_desc, 9);
        sViewsWithIds.put(R.id.tv_open_vip, 10);
        sViewsWithIds.put(R.id.tv_vip_discount_normal, 11);
        sViewsWithIds.put(R.id.cl_status_vip, 12);
        sViewsWithIds.put(R.id.iv_avatar_vip, 13);
        sViewsWithIds.put(R.id.tv_name_vip_layout, 14);
        sViewsWithIds.put(R.id.tv_name_vip, 15);
        sViewsWithIds.put(R.id.tv_vip_expire_time, 16);
        sViewsWithIds.put(R.id.tv_renew, 17);
        sViewsWithIds.put(R.id.tv_vip_discount, 18);
        sViewsWithIds.put(R.id.vip_duration, 19);
        sViewsWithIds.put(R.id.vip_divider, 20);
        sViewsWithIds.put(R.id.vip_priority_count, 21);
        sViewsWithIds.put(R.id.count_divider, 22);
        sViewsWithIds.put(R.id.vip_save_time, 23);
        sViewsWithIds.put(R.id.iv_vip_expire, 24);
        sViewsWithIds.put(R.id.ll_game_duration, 25);
        sViewsWithIds.put(R.id.tv_duration, 26);
        sViewsWithIds.put(R.id.tv_duration_record, 27);
        sViewsWithIds.put(R.id.cl_config, 28);
        sViewsWithIds.put(R.id.tv_net_state, 29);
        sViewsWithIds.put(R.id.switch_net, 30);
        sViewsWithIds.put(R.id.group_super_resolution, 31);
        sViewsWithIds.put(R.id.tv_super_resolution, 32);
        sViewsWithIds.put(R.id.iv_beta, 33);
        sViewsWithIds.put(R.id.switch_super_resolution, 34);
        sViewsWithIds.put(R.id.tv_hd_label, 35);
        sViewsWithIds.put(R.id.tv_hd, 36);
        sViewsWithIds.put(R.id.fl_launcher, 37);
        sViewsWithIds.put(R.id.tv_create_launcher, 38);
        sViewsWithIds.put(R.id.pv_game_status, 39);
        sViewsWithIds.put(R.id.cl_message, 40);
        sViewsWithIds.put(R.id.tv_message, 41);
        sViewsWithIds.put(R.id.iv_red_dot, 42);
        sViewsWithIds.put(R.id.tv_qq, 43);
        sViewsWithIds.put(R.id.tv_feedback, 44);
        sViewsWithIds.put(R.id.tv_earning_time, 45);
        sViewsWithIds.put(R.id.view_net_info, 46);
        // 47 is the highest slot, so the array needs 48 entries, and that count is passed to
        // mapBindings.
        sViewsWithIds.put(R.id.view_cover, 47);
    }

    public FragmentGameFloatwindowPadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches the tree under root, puts each view whose id appears in
        // sViewsWithIds into its slot, and puts root itself in slot 0. Slots must match the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentGameFloatwindowPadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because onFieldChange handles no observed fields. Each cast
        // takes its slot from sViewsWithIds: R.id.cl_config maps to 28, so bindings[28] becomes
        // clConfig, and bindings[0], the root, becomes flContainer.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[22]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (com.welbenia.common.widget.AvatarView) bindings[6]
            , (com.welbenia.common.widget.AvatarView) bindings[13]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (com.cloud.mobilecloud.widget.GradientProgressView) bindings[39]
            , (android.widget.Switch) bindings[30]
            , (android.widget.Switch) bindings[34]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[47]
            , (com.cloud.mobilecloud.widget.GameNetInfoView) bindings[46]
            , (android.view.View) bindings[20]
            , (com.cloud.mobilecloud.widget.VIPRightsView) bindings[19]
            , (com.cloud.mobilecloud.widget.VIPRightsView) bindings[21]
            , (com.cloud.mobilecloud.widget.VIPRightsView) bindings[23]
            );
        // Clears the tag the layout left on the root so that the binding's own tag, set by the
        // next call, is the only one on it.
        this.flContainer.setTag(null);
        // Tags the root with this binding so a later lookup on the same view returns this instance
        // instead of creating another.
        setRootTag(root);
        // Marks the binding dirty right after construction, which replaces the all-bits-set start
        // value of mDirtyFlags with 1 and schedules a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which the rebind pass reads and clears, possibly at a
        // different time from this call.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings and does not run it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the initial all-bits-set value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and ignores the value, so no stored state changes and
        // no rebind is scheduled.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass only clears the dirty flag, which makes hasPendingBindings return false until
        // invalidateAll runs again. It sets nothing on the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
