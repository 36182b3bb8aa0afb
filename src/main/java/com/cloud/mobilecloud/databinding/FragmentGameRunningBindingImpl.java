/*
 * Connects the game-running screen's views to typed fields on the binding this class extends, and
 * tracks whether a rebind is pending. The static table gives each view id a slot index. The public
 * constructor has mapBindings fill a 13-slot array from the view tree. The private constructor
 * casts each slot to its widget type and passes it to the superclass. A single dirty flag, guarded
 * by the instance lock, is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.cloud.mobilecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cloud.mobilecloud.R;

public class FragmentGameRunningBindingImpl extends FragmentGameRunningBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array. Index 0 is absent because the constructor
        // takes the root from slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctl_main, 1);
        sViewsWithIds.put(R.id.fl_game_container, 2);
        sViewsWithIds.put(R.id.fl_transparent, 3);
        sViewsWithIds.put(R.id.fl_game_cover, 4);
        sViewsWithIds.put(R.id.iv_game_cover, 5);
        sViewsWithIds.put(R.id.dcs_scan_view, 6);
        sViewsWithIds.put(R.id.simulation_view, 7);
        sViewsWithIds.put(R.id.fl_top_notice_container, 8);
        sViewsWithIds.put(R.id.et_wl_mode, 9);
        sViewsWithIds.put(R.id.view_net_info, 10);
        sViewsWithIds.put(R.id.wv_float_ball, 11);
        sViewsWithIds.put(R.id.fl_drawer_container, 12);
    }

    public FragmentGameRunningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest index in the table (12), so slots 0 to 12 all fit;
        // adding an id with a larger index requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentGameRunningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 6 comes second and
        // slot 0 third. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.cloud.mobilecloud.widget.DiagonalColorScanView) bindings[6]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.welbenia.common.widget.localedit.KeyEventEditText) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.cloud.mobilecloud.widget.simulation.SimulationAssistanceView) bindings[7]
            , (com.cloud.mobilecloud.widget.GameNetInfoView) bindings[10]
            , (com.cloud.mobilecloud.widget.AppWindowView) bindings[11]
            );
        // The root's tag is cleared before setRootTag stores this binding on the root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first executeBindings runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is shared with hasPendingBindings and executeBindings, so it is written only
        // under this lock.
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
        // Nothing is stored; any id and value are accepted and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
