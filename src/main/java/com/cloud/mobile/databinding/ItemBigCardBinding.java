/*
 * Gives typed access to the two rounded images and three text views of item_big_card, obtained by
 * inflating that layout or by binding a view already built from it. All six static factories end
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind, each with R.layout.item_big_card.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent(). The subclass
 * locates the five views and passes them to the constructor, which sets each public final field
 * once.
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

@SuppressWarnings("unchecked")
public abstract class ItemBigCardBinding extends ViewDataBinding {
  @NonNull
  public final CloudRoundedImageView imageView;

  @NonNull
  public final CloudRoundedImageView ivGameIcon;

  @NonNull
  public final TextView tvZennoRio;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGame;

  /**
   * Views arrive by position, so the order imageView, ivGameIcon, tvZennoRio, tvDesc, tvGame must
   * match the argument list in the subclass.
   */
  public ItemBigCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CloudRoundedImageView imageView, CloudRoundedImageView ivGameIcon, TextView tvZennoRio,
      TextView tvDesc, TextView tvGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivGameIcon = ivGameIcon;
    this.tvZennoRio = tvZennoRio;
    this.tvDesc = tvDesc;
    this.tvGame = tvGame;
  }

  public static ItemBigCardBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component, which checks the view against
    // item_big_card.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBigCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBigCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding created for item_big_card, which is
    // why the layout id is passed along.
    return (ItemBigCardBinding)bind(component, view, R.layout.item_big_card);
  }

  @Deprecated
  @NonNull
  public static ItemBigCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view.
    return (ItemBigCardBinding)inflateInternal(inflater, R.layout.item_big_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBigCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the card detached and without parent layout parameters.
    return (ItemBigCardBinding)inflateInternal(inflater, R.layout.item_big_card, null, false, component);
  }
}
