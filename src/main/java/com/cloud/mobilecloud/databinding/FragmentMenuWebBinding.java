/*
 * Exposes the single FrameLayout of fragment_menu_web along with static factories that inflate
 * that layout or wrap an existing tree. Both inflate paths and bind resolve through
 * ViewDataBinding with R.layout.fragment_menu_web. The subclass supplies flRoot once through the
 * constructor.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public abstract class FragmentMenuWebBinding extends ViewDataBinding {
  /**
   * flRoot is the layout's root view itself (slot 0 in the subclass), so children added here
   * become part of the whole fragment view.
   */
  @NonNull
  public final FrameLayout flRoot;

  public FragmentMenuWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
  }

  @NonNull
  public static FragmentMenuWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The parent only supplies layout params unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuWebBinding>inflateInternal(inflater, R.layout.fragment_menu_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the tree comes back detached from any parent.
    return ViewDataBinding.<FragmentMenuWebBinding>inflateInternal(inflater, R.layout.fragment_menu_web, null, false, component);
  }

  public static FragmentMenuWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding subclass that matches this layout id.
    return (FragmentMenuWebBinding)bind(component, view, R.layout.fragment_menu_web);
  }
}
