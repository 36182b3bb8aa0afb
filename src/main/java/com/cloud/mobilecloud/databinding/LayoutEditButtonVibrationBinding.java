/*
 * Declares the typed view holder for the layout_edit_button_vibration layout. It holds twenty
 * views in public final fields, set once by the constructor that a concrete subclass calls. The
 * static inflate and bind overloads resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.layout_edit_button_vibration. They supply
 * DataBindingUtil.getDefaultComponent() when no component is passed and cast the result to this
 * type.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

    /**
     * Abstract; the subclass locates the views and manages rebinding.
     */
    public abstract class LayoutEditButtonVibrationBinding extends ViewDataBinding {
      /**
       * The FrameLayout and ImageView tip fields come in matching sets for the single, double and
       * keep options; there is no tip view for the no-vibration option.
       */
      @NonNull
      public final android.widget.FrameLayout flDoubleVibrationTip;

      @NonNull
      public final android.widget.FrameLayout flKeepVibrationTip;

      @NonNull
      public final android.widget.FrameLayout flSingleVibrationTip;

      @NonNull
      public final android.widget.ImageView ivDoubleVibrationTip;

      @NonNull
      public final android.widget.ImageView ivKeepVibrationTip;

      @NonNull
      public final android.widget.ImageView ivSingleVibrationTip;

      /**
       * Root of the layout; the concrete subclass takes it from slot 0.
       */
      @NonNull
      public final android.widget.LinearLayout llButtonVibration;

      @NonNull
      public final android.widget.LinearLayout llVibrationFrequency;

      /**
       * One RadioButton each for no, single, double and keep, alongside the RadioGroup
       * rgSettingVibration; each button has a matching TextView field.
       */
      @NonNull
      public final android.widget.RadioButton rbDoubleVibration;

      @NonNull
      public final android.widget.RadioButton rbKeepVibration;

      @NonNull
      public final android.widget.RadioButton rbNoVibration;

      @NonNull
      public final android.widget.RadioButton rbSingleVibration;

      @NonNull
      public final android.widget.RadioGroup rgSettingVibration;

      @NonNull
      public final com.cloud.mobilecloud.widget.CustomProgress sbEditVibrationFrequency;

      @NonNull
      public final android.widget.TextView tvDoubleVibration;

      /**
       * Holds the view with id tv_edit_button_alpha in this layout; it is a separate object from
       * the field of the same name in the style binding.
       */
      @NonNull
      public final android.widget.TextView tvEditButtonAlpha;

      @NonNull
      public final android.widget.TextView tvEditVibrationFrequency;

      @NonNull
      public final android.widget.TextView tvKeepVibration;

      @NonNull
      public final android.widget.TextView tvNoVibration;

      @NonNull
      public final android.widget.TextView tvSingleVibration;

      /**
       * Assigns each view as given. _localFieldCount goes to ViewDataBinding, and the concrete
       * subclass passes 0.
       */
      public LayoutEditButtonVibrationBinding(Object _bindingComponent, View _root,
          int _localFieldCount, android.widget.FrameLayout flDoubleVibrationTip,
          android.widget.FrameLayout flKeepVibrationTip,
          android.widget.FrameLayout flSingleVibrationTip,
          android.widget.ImageView ivDoubleVibrationTip, android.widget.ImageView ivKeepVibrationTip,
          android.widget.ImageView ivSingleVibrationTip, android.widget.LinearLayout llButtonVibration,
          android.widget.LinearLayout llVibrationFrequency,
          android.widget.RadioButton rbDoubleVibration, android.widget.RadioButton rbKeepVibration,
          android.widget.RadioButton rbNoVibration, android.widget.RadioButton rbSingleVibration,
          android.widget.RadioGroup rgSettingVibration,
          com.cloud.mobilecloud.widget.CustomProgress sbEditVibrationFrequency,
          android.widget.TextView tvDoubleVibration, android.widget.TextView tvEditButtonAlpha,
          android.widget.TextView tvEditVibrationFrequency, android.widget.TextView tvKeepVibration,
          android.widget.TextView tvNoVibration, android.widget.TextView tvSingleVibration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flDoubleVibrationTip = flDoubleVibrationTip;
        this.flKeepVibrationTip = flKeepVibrationTip;
        this.flSingleVibrationTip = flSingleVibrationTip;
        this.ivDoubleVibrationTip = ivDoubleVibrationTip;
        this.ivKeepVibrationTip = ivKeepVibrationTip;
        this.ivSingleVibrationTip = ivSingleVibrationTip;
        this.llButtonVibration = llButtonVibration;
        this.llVibrationFrequency = llVibrationFrequency;
        this.rbDoubleVibration = rbDoubleVibration;
        this.rbKeepVibration = rbKeepVibration;
        this.rbNoVibration = rbNoVibration;
        this.rbSingleVibration = rbSingleVibration;
        this.rgSettingVibration = rgSettingVibration;
        this.sbEditVibrationFrequency = sbEditVibrationFrequency;
        this.tvDoubleVibration = tvDoubleVibration;
        this.tvEditButtonAlpha = tvEditButtonAlpha;
        this.tvEditVibrationFrequency = tvEditVibrationFrequency;
        this.tvKeepVibration = tvKeepVibration;
        this.tvNoVibration = tvNoVibration;
        this.tvSingleVibration = tvSingleVibration;
      }

      @NonNull
      public static LayoutEditButtonVibrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
      }

      /**
       * The parent supplies layout parameters, and attachToRoot decides whether the inflated view
       * is also added to it.
       */
      @NonNull
      public static LayoutEditButtonVibrationBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
      }

      /**
       * The overload that does the inflating. The cast holds only because
       * layout_edit_button_vibration is registered to produce this binding type.
       */
      @Deprecated
      @NonNull
      public static LayoutEditButtonVibrationBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutEditButtonVibrationBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_edit_button_vibration, root, attachToRoot, component);
      }

      /**
       * Same as the overload above, with a null parent and no attachment.
       */
      @Deprecated
      @NonNull
      public static LayoutEditButtonVibrationBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        return (LayoutEditButtonVibrationBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_edit_button_vibration, null, false, component);
      }

      /**
       * Wraps a view that is already inflated and must be the root of
       * layout_edit_button_vibration, using the default component.
       */
      public static LayoutEditButtonVibrationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
      }

      /**
       * Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
       */
      @Deprecated
      public static LayoutEditButtonVibrationBinding bind(@NonNull View view,
          @Nullable Object component) {
        return (LayoutEditButtonVibrationBinding)bind(component, view, R.layout.layout_edit_button_vibration);
      }
    }
