/*
 * Gives typed access to the item_big_icon layout: a card, the root frame, an image and a text
 * view, each held as a non-null final field. Every static inflate or bind overload ends in
 * ViewDataBinding with R.layout.item_big_icon, and the data binding runtime returns the concrete
 * subclass, which finds the views and hands them to the constructor.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public abstract class ItemBigIconBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvGame;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * fields the subclass watches, and ItemBigIconBindingImpl passes 0.
   */
  public ItemBigIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout flRoot, ImageView imageView, TextView tvGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.flRoot = flRoot;
    this.imageView = imageView;
    this.tvGame = tvGame;
  }

  @NonNull
  public static ItemBigIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent argument, so it goes through the two-argument overload, which inflates with a
    // null root and attachToRoot false. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBigIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBigIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding typed by the generic argument.
    return ViewDataBinding.<ItemBigIconBinding>inflateInternal(inflater, R.layout.item_big_icon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBigIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBigIconBinding>inflateInternal(inflater, R.layout.item_big_icon, null, false, component);
  }

  public static ItemBigIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBigIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the runtime builds, which is why this cast holds.
    return (ItemBigIconBinding)bind(component, view, R.layout.item_big_icon);
  }
}
