/*
 * Concrete binding for layout_edit_button_vibration. mapBindings fills a 20-slot array from the
 * root, with the root LinearLayout at slot 0 and id-tagged views at slots 1 to 19. The private
 * constructor passes these views to the base class in its parameter order. No fields are observed
 * and no variables are stored, so mDirtyFlags only moves between 0x1 after invalidateAll and 0
 * after executeBindings.
 */
package com.cloud.mobilecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

    public class LayoutEditButtonVibrationBindingImpl extends LayoutEditButtonVibrationBinding  {

        @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            // This layout nests no other layouts.
            sIncludes = null;
            // Slot numbers must match the casts in the private constructor. For example,
            // rg_setting_vibration in slot 1 is cast to RadioGroup, and tv_edit_button_alpha in
            // slot 17 becomes the TextView stored in tvEditButtonAlpha.
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.rg_setting_vibration, 1);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.rb_no_vibration, 2);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.tv_no_vibration, 3);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.rb_single_vibration, 4);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.tv_single_vibration, 5);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.fl_single_vibration_tip, 6);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.iv_single_vibration_tip, 7);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.rb_double_vibration, 8);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.tv_double_vibration, 9);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.fl_double_vibration_tip, 10);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.iv_double_vibration_tip, 11);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.rb_keep_vibration, 12);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.tv_keep_vibration, 13);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.fl_keep_vibration_tip, 14);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.iv_keep_vibration_tip, 15);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.ll_vibration_frequency, 16);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.tv_edit_button_alpha, 17);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.sb_edit_vibration_frequency, 18);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.tv_edit_vibration_frequency, 19);
        }
        /**
         * All bits are set until the constructor's invalidateAll narrows them to 0x1.
         */
        private long mDirtyFlags = -1L;

        public LayoutEditButtonVibrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // 20 is one root slot plus nineteen id slots.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
        }
        private LayoutEditButtonVibrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Zero observed fields. The arguments follow the base parameter order, so the first
            // one, flDoubleVibrationTip, comes from slot 10, where fl_double_vibration_tip was
            // mapped.
            super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.RadioButton) bindings[8]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioGroup) bindings[1]
                , (com.cloud.mobilecloud.widget.CustomProgress) bindings[18]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                );
            // Clears the lookup tag from the root view now that it is held in a field.
            this.llButtonVibration.setTag(null);
            // Attaches this binding to the root view for later lookup.
            setRootTag(root);
            invalidateAll();
        }

        /**
         * Marks the binding dirty and schedules a rebind.
         */
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }

        /**
         * Pending exactly while the flags are nonzero, that is, from invalidateAll until the next
         * executeBindings.
         */
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns true for any id without storing anything.
         */
        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
                return variableSet;
        }

        /**
         * Returns false for every call, since no fields are registered.
         */
        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        /**
         * Only resets the flags; no view properties are set here.
         */
        @Override
        public void executeBindings() {
            synchronized(this) {
                mDirtyFlags = 0;
            }
        }
    }
