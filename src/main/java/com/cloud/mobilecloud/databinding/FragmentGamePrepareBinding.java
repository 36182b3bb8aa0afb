/*
 * Gives typed access to the prepare layout, declaring no view fields, along with the static ways
 * to inflate it or wrap an existing view tree.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public abstract class FragmentGamePrepareBinding extends ViewDataBinding {
  /**
   * Only forwards to the base class, since there are no view fields to store.
   */
  public FragmentGamePrepareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentGamePrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGamePrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGamePrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call with R.layout.fragment_game_prepare. A non-null root
    // supplies layout params even when attachToRoot is false.
    return ViewDataBinding.<FragmentGamePrepareBinding>inflateInternal(inflater, R.layout.fragment_game_prepare, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGamePrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGamePrepareBinding>inflateInternal(inflater, R.layout.fragment_game_prepare, null, false, component);
  }

  public static FragmentGamePrepareBinding bind(@NonNull View view) {
    // view should be the root of fragment_game_prepare so that the cast on the base bind result
    // succeeds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGamePrepareBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGamePrepareBinding)bind(component, view, R.layout.fragment_game_prepare);
  }
}
