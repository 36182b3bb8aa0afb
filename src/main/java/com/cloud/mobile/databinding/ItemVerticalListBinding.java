/*
 * Abstract data-binding holder for the item_vertical_list layout that exposes the root
 * ConstraintLayout, a rounded image view and three text views as final fields. The inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.item_vertical_list, and the bind
 * overloads end in the base bind with that id. Both return this type, with fields set by the
 * concrete subclass. Overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;
import com.welbenia.common.widget.CloudRoundedImageView;

public abstract class ItemVerticalListBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0, so it is the layout's root.
   */
  @NonNull
  public final ConstraintLayout ctlLayout;

  @NonNull
  public final CloudRoundedImageView imageView;

  /**
   * Filled from the view whose id is tv_cloud_game, which is slot 4.
   */
  @NonNull
  public final TextView tvZennoRio;

  /**
   * Filled from slot 3, which is id tv_desc.
   */
  @NonNull
  public final TextView tvDesc;

  /**
   * Filled from slot 2, which is id tv_game.
   */
  @NonNull
  public final TextView tvGame;

  /**
   * The views arrive in this parameter order, which differs from the slot order used by the
   * subclass.
   */
  public ItemVerticalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlLayout, CloudRoundedImageView imageView, TextView tvZennoRio,
      TextView tvDesc, TextView tvGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlLayout = ctlLayout;
    this.imageView = imageView;
    this.tvZennoRio = tvZennoRio;
    this.tvDesc = tvDesc;
    this.tvGame = tvGame;
  }

  @NonNull
  public static ItemVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVerticalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params, and the view is attached only when attachToRoot is true.
    return ViewDataBinding.<ItemVerticalListBinding>inflateInternal(inflater, R.layout.item_vertical_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach give a detached view.
    return ViewDataBinding.<ItemVerticalListBinding>inflateInternal(inflater, R.layout.item_vertical_list, null, false, component);
  }

  public static ItemVerticalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVerticalListBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding registered for item_vertical_list and casts the result to this type.
    return (ItemVerticalListBinding)bind(component, view, R.layout.item_vertical_list);
  }
}
