/*
 * Gives typed access to the four views of the item_small_icon layout, and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. Each public overload
 * fills in DataBindingUtil's default component and goes through its component-taking variant.
 * Those variants pass R.layout.item_small_icon to ViewDataBinding, so the library picks and builds
 * the concrete binding class for that layout. The class is abstract: its constructor only stores
 * views that a subclass has already found and cast.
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

public abstract class ItemSmallIconBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvGame;

  public ItemSmallIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout flRoot, ImageView imageView, TextView tvGame) {
    // The base constructor has to run before the view fields are assigned; it records the
    // component, the root view and how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.flRoot = flRoot;
    this.imageView = imageView;
    this.tvGame = tvGame;
  }

  @NonNull
  public static ItemSmallIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever was last passed to setDefaultComponent,
    // and null if nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmallIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Unlike the two-argument form, this passes the caller's parent and attach flag through, so
    // the parent can supply layout params for the inflated root.
    return ViewDataBinding.<ItemSmallIconBinding>inflateInternal(inflater, R.layout.item_small_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmallIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmallIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and the attach flag is false, so the new view is returned with no parent
    // and gets no layout params from one.
    return ViewDataBinding.<ItemSmallIconBinding>inflateInternal(inflater, R.layout.item_small_icon, null, false, component);
  }

  public static ItemSmallIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmallIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the given view.
    return (ItemSmallIconBinding)bind(component, view, R.layout.item_small_icon);
  }
}
