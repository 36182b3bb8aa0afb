/*
 * Abstract data-binding holder for the item_recently_play_game layout that exposes its rounded
 * image view and game text view as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_recently_play_game. Every bind overload ends
 * in the base bind with the same id. Either way the caller gets this type, with fields that a
 * concrete subclass filled in. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;
import com.welbenia.common.widget.CloudRoundedImageView;

public abstract class ItemRecentlyPlayGameBinding extends ViewDataBinding {
  @NonNull
  public final CloudRoundedImageView imageView;

  @NonNull
  public final TextView tvGame;

  /**
   * Receives views that have already been found rather than searching for them. _localFieldCount
   * tells the base class how many observable fields it must track.
   */
  public ItemRecentlyPlayGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CloudRoundedImageView imageView, TextView tvGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvGame = tvGame;
  }

  @NonNull
  public static ItemRecentlyPlayGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers can inflate without holding one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecentlyPlayGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecentlyPlayGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: root supplies layout params, and the view is attached only
    // when attachToRoot is true.
    return ViewDataBinding.<ItemRecentlyPlayGameBinding>inflateInternal(inflater, R.layout.item_recently_play_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRecentlyPlayGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach return a detached view with no parent layout params.
    return ViewDataBinding.<ItemRecentlyPlayGameBinding>inflateInternal(inflater, R.layout.item_recently_play_game, null, false, component);
  }

  public static ItemRecentlyPlayGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecentlyPlayGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding registered for this layout id, and the result is cast to
    // this type.
    return (ItemRecentlyPlayGameBinding)bind(component, view, R.layout.item_recently_play_game);
  }
}
