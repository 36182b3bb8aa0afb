/*
 * Declares the typed view holder for the layout_edit_button_style layout. A subclass passes in
 * fourteen views, which are stored once in public final fields that callers then read directly.
 * The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.layout_edit_button_style, using
 * DataBindingUtil.getDefaultComponent() when no component is given, and cast the result to this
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
     * Abstract because the concrete subclass decides how the views are found and how dirty state
     * is tracked.
     */
    public abstract class LayoutEditButtonStyleBinding extends ViewDataBinding {
      /**
       * Root of the inflated layout; the concrete subclass fills it from slot 0 of its binding
       * array.
       */
      @NonNull
      public final android.widget.LinearLayout clEditButton;

      @NonNull
      public final android.widget.FrameLayout flKeepForwardTip;

      @NonNull
      public final android.widget.LinearLayout flKeyboardForwardRun;

      @NonNull
      public final android.widget.FrameLayout flKeyboardVisible;

      @NonNull
      public final android.widget.ImageView ivKeepForwardTip;

      @NonNull
      public final com.cloud.mobilecloud.widget.CustomProgress sbEditButtonAlpha;

      @NonNull
      public final com.cloud.mobilecloud.widget.CustomProgress sbEditButtonSize;

      @NonNull
      public final com.cloud.mobilecloud.widget.CustomSwitch switchFrowardStatus;

      @NonNull
      public final com.cloud.mobilecloud.widget.CustomSwitch switchVisible;

      @NonNull
      public final android.widget.TextView tvEditButtonAlpha;

      @NonNull
      public final android.widget.TextView tvEditButtonAlphaValue;

      /**
       * Typed as EditText, so unlike the other text fields here it accepts user input.
       */
      @NonNull
      public final android.widget.EditText tvEditButtonName;

      @NonNull
      public final android.widget.TextView tvEditButtonSize;

      @NonNull
      public final android.widget.TextView tvEditButtonSizeValue;

      /**
       * Stores each view exactly as passed. _localFieldCount goes to ViewDataBinding to size its
       * table of observed fields, and the concrete subclass passes 0.
       */
      public LayoutEditButtonStyleBinding(Object _bindingComponent, View _root,
          int _localFieldCount, android.widget.LinearLayout clEditButton,
          android.widget.FrameLayout flKeepForwardTip,
          android.widget.LinearLayout flKeyboardForwardRun,
          android.widget.FrameLayout flKeyboardVisible, android.widget.ImageView ivKeepForwardTip,
          com.cloud.mobilecloud.widget.CustomProgress sbEditButtonAlpha,
          com.cloud.mobilecloud.widget.CustomProgress sbEditButtonSize,
          com.cloud.mobilecloud.widget.CustomSwitch switchFrowardStatus,
          com.cloud.mobilecloud.widget.CustomSwitch switchVisible,
          android.widget.TextView tvEditButtonAlpha, android.widget.TextView tvEditButtonAlphaValue,
          android.widget.EditText tvEditButtonName, android.widget.TextView tvEditButtonSize,
          android.widget.TextView tvEditButtonSizeValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clEditButton = clEditButton;
        this.flKeepForwardTip = flKeepForwardTip;
        this.flKeyboardForwardRun = flKeyboardForwardRun;
        this.flKeyboardVisible = flKeyboardVisible;
        this.ivKeepForwardTip = ivKeepForwardTip;
        this.sbEditButtonAlpha = sbEditButtonAlpha;
        this.sbEditButtonSize = sbEditButtonSize;
        this.switchFrowardStatus = switchFrowardStatus;
        this.switchVisible = switchVisible;
        this.tvEditButtonAlpha = tvEditButtonAlpha;
        this.tvEditButtonAlphaValue = tvEditButtonAlphaValue;
        this.tvEditButtonName = tvEditButtonName;
        this.tvEditButtonSize = tvEditButtonSize;
        this.tvEditButtonSizeValue = tvEditButtonSizeValue;
      }

      @NonNull
      public static LayoutEditButtonStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
      }

      /**
       * The parent supplies layout parameters, and attachToRoot decides whether the inflated view
       * is also added to it. Uses the default component.
       */
      @NonNull
      public static LayoutEditButtonStyleBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
      }

      /**
       * The overload that actually inflates. The cast holds only because layout_edit_button_style
       * is registered to produce this binding type.
       */
      @Deprecated
      @NonNull
      public static LayoutEditButtonStyleBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutEditButtonStyleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_edit_button_style, root, attachToRoot, component);
      }

      /**
       * Same as the overload above, with a null parent and no attachment.
       */
      @Deprecated
      @NonNull
      public static LayoutEditButtonStyleBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        return (LayoutEditButtonStyleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_edit_button_style, null, false, component);
      }

      /**
       * Wraps an already inflated view, which must be the root of layout_edit_button_style, using
       * the default component.
       */
      public static LayoutEditButtonStyleBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
      }

      @Deprecated
      public static LayoutEditButtonStyleBinding bind(@NonNull View view,
          @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this
        // type.
        return (LayoutEditButtonStyleBinding)bind(component, view, R.layout.layout_edit_button_style);
      }
    }
