/*
 * Binds the edit-button panel layout. The public constructor calls mapBindings to fill a 15-slot
 * array from the root view. Slot 0 is the root LinearLayout, slot 1 is the container of three
 * included sub-layouts whose bindings land in slots 2 to 4, and slots 5 to 14 are views found by
 * id. The constructor passes these to the base class, registers the three child bindings as
 * contained, and marks everything dirty. Bits 0x1, 0x2 and 0x4 of mDirtyFlags record changes in
 * the action, vibration and style children, and 0x8 marks a full invalidate. executeBindings
 * clears the flags and then runs each child's pending bindings.
 */
package com.cloud.mobilecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BR;

    public class LayoutEditButtonBindingImpl extends LayoutEditButtonBinding  {

        /**
         * Describes the included layouts for the 15-slot binding array that mapBindings fills; the
         * size 15 must match the count passed in the public constructor.
         */
        @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
            // Includes nested under slot 1 (llParentEdit) are matched by layout tag and stored in
            // slots 2, 3 and 4 in that order: style, vibration, action. The three arrays are
            // parallel, and the private constructor reads the child bindings back from exactly
            // these slots.
            sIncludes.setIncludes(1, 
                new String[] {"layout_edit_button_style", "layout_edit_button_vibration", "layout_edit_button_action"},
                new int[] {2, 3, 4},
                new int[] {com.cloud.mobilecloud.R.layout.layout_edit_button_style,
                    com.cloud.mobilecloud.R.layout.layout_edit_button_vibration,
                    com.cloud.mobilecloud.R.layout.layout_edit_button_action});
            // Maps view ids to slots 5 through 14. Each slot number must match the cast in the
            // private constructor; for example space_view at 7 is read as a plain View and
            // switch_gamepad_froward_status at 14 as a CustomSwitch.
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.tv_layout_edit, 5);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.tv_delete_edit, 6);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.space_view, 7);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.tv_restore_edit, 8);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.tv_save_edit, 9);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.iv_close_edit, 10);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.fl_gamepad_forward_run, 11);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.fl_keep_forward_tip, 12);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.iv_keep_forward_tip, 13);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.switch_gamepad_froward_status, 14);
        }
        /**
         * Starts with every bit set, so the binding reports pending work even before the
         * constructor's invalidateAll narrows it to 0x8.
         */
        private long mDirtyFlags = -1L;
        // views
        @NonNull
        private final android.widget.LinearLayout mboundView0;

        public LayoutEditButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // Scans the root once to collect the 15 views and child bindings, then hands the
            // filled array to the private constructor.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
        }
        private LayoutEditButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 3 is the number of observed local fields, one per included child, and matches
            // localFieldId 0 to 2 in onFieldChange. The views follow the base constructor's
            // parameter order, not slot order, so bindings[4] (action) comes first.
            super(bindingComponent, root, 3
                , (com.cloud.mobilecloud.databinding.LayoutEditButtonActionBinding) bindings[4]
                , (com.cloud.mobilecloud.databinding.LayoutEditButtonStyleBinding) bindings[2]
                , (com.cloud.mobilecloud.databinding.LayoutEditButtonVibrationBinding) bindings[3]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[1]
                , (android.view.View) bindings[7]
                , (com.cloud.mobilecloud.widget.CustomSwitch) bindings[14]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                );
            // Clears the tag that mapBindings used to find this view, now that it is held in a
            // field.
            this.llParentEdit.setTag(null);
            // Registers each child so its changes reach onFieldChange and its bindings run from
            // this parent.
            setContainedBinding(this.buttonAction);
            setContainedBinding(this.buttonStyle);
            setContainedBinding(this.buttonVibration);
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            // Attaches this binding to the root view so it can be looked up again from that view.
            setRootTag(root);
            // Runs last, after the children are registered, because it invalidates each child in
            // turn.
            invalidateAll();
        }

        /**
         * Sets only the 0x8 bit, dropping any child-change bits, then invalidates all three
         * children and schedules a rebind; the next executeBindings clears the flags again.
         */
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x8L;
            }
            buttonStyle.invalidateAll();
            buttonVibration.invalidateAll();
            buttonAction.invalidateAll();
            requestRebind();
        }

        /**
         * Reports pending work if this binding's flags are nonzero or any child has pending
         * bindings. It checks style, then vibration, then action, and stops at the first hit.
         */
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (buttonStyle.hasPendingBindings()) {
                return true;
            }
            if (buttonVibration.hasPendingBindings()) {
                return true;
            }
            if (buttonAction.hasPendingBindings()) {
                return true;
            }
            return false;
        }

        /**
         * Accepts any variable id and returns true without storing the value.
         */
        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
                return variableSet;
        }

        /**
         * After the base class takes the owner, passes the same owner to all three children, so
         * every included layout observes under one lifecycle.
         */
        @Override
        public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            buttonStyle.setLifecycleOwner(lifecycleOwner);
            buttonVibration.setLifecycleOwner(lifecycleOwner);
            buttonAction.setLifecycleOwner(lifecycleOwner);
        }

        /**
         * Dispatches by local field slot: 0 is the action child, 1 vibration, 2 style. Any other
         * slot returns false and marks nothing dirty.
         */
        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeButtonAction((com.cloud.mobilecloud.databinding.LayoutEditButtonActionBinding) object, fieldId);
                case 1 :
                    return onChangeButtonVibration((com.cloud.mobilecloud.databinding.LayoutEditButtonVibrationBinding) object, fieldId);
                case 2 :
                    return onChangeButtonStyle((com.cloud.mobilecloud.databinding.LayoutEditButtonStyleBinding) object, fieldId);
            }
            return false;
        }
        /**
         * Only a change reported as BR._all counts: it sets bit 0x1 and returns true, while any
         * other field id leaves the flags alone and returns false. The vibration and style
         * handlers below do the same with 0x2 and 0x4, so after all three fire the flags read 0x7.
         */
        private boolean onChangeButtonAction(com.cloud.mobilecloud.databinding.LayoutEditButtonActionBinding ButtonAction, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeButtonVibration(com.cloud.mobilecloud.databinding.LayoutEditButtonVibrationBinding ButtonVibration, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeButtonStyle(com.cloud.mobilecloud.databinding.LayoutEditButtonStyleBinding ButtonStyle, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }

        /**
         * Clears the flags under the lock before running the children, so a change that arrives
         * while they rebind sets a fresh bit afterwards. This binding has no views of its own to
         * update.
         */
        @Override
        public void executeBindings() {
            synchronized(this) {
                mDirtyFlags = 0;
            }
            executeBindingsOn(buttonStyle);
            executeBindingsOn(buttonVibration);
            executeBindingsOn(buttonAction);
        }
    }
