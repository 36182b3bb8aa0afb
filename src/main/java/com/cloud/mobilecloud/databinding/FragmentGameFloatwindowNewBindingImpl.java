/*
 * Concrete binding built by the data binding runtime for the floating-window layout. At
 * construction it walks the inflated tree once, collecting views into a 48-slot array keyed by the
 * id table below, then hands those slots to the superclass constructor by position. The layout
 * declares no variables or expressions, so the rebind cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears a dirty flag and writes nothing to the views.
 */
package com.cloud.mobilecloud.databinding;

import android.view.View;

import com.cloud.mobilecloud.R;

public class FragmentGameFloatwindowNewBindingImpl extends FragmentGameFloatwindowNewBinding {

    /**
     * No include tags are mapped, so this stays null and mapBindings treats no child as a nested
     * binding.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is absent because the root
        // is found by its tag, not its id. Example: the view with id fl_vip lands at bindings[4]
        // and becomes the flVip field.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.view_cover, 47);
    }

    public FragmentGameFloatwindowNewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings scans root and its descendants, storing each view whose id is in
        // sViewsWithIds at the mapped index; 48 is one more than the highest index, 47, so the
        // root slot and every id slot fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentGameFloatwindowNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must agree with sViewsWithIds: tv_exit_game is put at 3, so bindings[3]
        // is passed in the tvExitGame position. The zero is the local field count, since this
        // layout observes no objects.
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
        // Clears the binding tag the layout puts on the root view; setRootTag then stores this
        // binding on the root so the view can be mapped back to its binding later.
        this.flContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized because invalidation can come from any thread while executeBindings clears
        // the same flag.
        synchronized(this) {
                // Bit 0x1 is the only flag used and means a full rebind is needed; the field
                // starts with all bits set, and this call narrows it to this single bit.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // This layout has no variables, so nothing is stored and every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the runtime that no observed field change needs a rebind; with
        // zero local fields none are registered anyway.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind because there are no expressions to evaluate;
            // hasPendingBindings returns false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
