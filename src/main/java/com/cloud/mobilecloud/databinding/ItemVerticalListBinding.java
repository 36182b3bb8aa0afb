/*
 * Gives typed access to six views of the item_vertical_list layout: a card, a root FrameLayout, an
 * image and three TextViews. Static factories inflate that layout or wrap an already inflated
 * view. The overloads without a component fill in DataBindingUtil's default and delegate to the
 * component-taking ones. Those pass R.layout.item_vertical_list to ViewDataBinding, which returns
 * the matching concrete subclass. The abstract constructor assigns the views in its parameter
 * order, and a subclass has to supply them already cast in exactly that order.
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

public abstract class ItemVerticalListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvZennoRio;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGame;

  public ItemVerticalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout flRoot, ImageView imageView, TextView tvZennoRio,
      TextView tvDesc, TextView tvGame) {
    // The base class must record the component, root and observable-field count before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.flRoot = flRoot;
    this.imageView = imageView;
    this.tvZennoRio = tvZennoRio;
    this.tvDesc = tvDesc;
    this.tvGame = tvGame;
  }

  @NonNull
  public static ItemVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called earlier.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's parent and attach flag go straight through, so the parent can supply layout
    // params for the inflated root.
    return ViewDataBinding.<ItemVerticalListBinding>inflateInternal(inflater, R.layout.item_vertical_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVerticalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the view detached, with no layout params from a
    // parent.
    return ViewDataBinding.<ItemVerticalListBinding>inflateInternal(inflater, R.layout.item_vertical_list, null, false, component);
  }

  public static ItemVerticalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVerticalListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create around the view.
    return (ItemVerticalListBinding)bind(component, view, R.layout.item_vertical_list);
  }
}
