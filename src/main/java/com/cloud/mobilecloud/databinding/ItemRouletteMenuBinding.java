/*
 * Wraps one roulette menu entry, an image and a label under a ConstraintLayout root, in a holder
 * with final fields. inflate creates the tree from item_roulette_menu and delegates to bind. bind
 * resolves both children by id and throws if either is absent, so a returned holder always has
 * both references set.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class ItemRouletteMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRouletteMenu;

  @NonNull
  public final TextView tvRouletteMenu;

  private ItemRouletteMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRouletteMenu, @NonNull TextView tvRouletteMenu) {
    this.rootView = rootView;
    this.ivRouletteMenu = ivRouletteMenu;
    this.tvRouletteMenu = tvRouletteMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouletteMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouletteMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps attachment in one place. A caller
    // that asks to attach must supply a non-null parent.
    View root = inflater.inflate(R.layout.item_roulette_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouletteMenuBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is named on failure. For example, if iv_roulette_menu
    // exists but tv_roulette_menu does not, the break leaves id equal to R.id.tv_roulette_menu,
    // and the exception message names that resource.
    missingId: {
      id = R.id.iv_roulette_menu;
      ImageView ivRouletteMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivRouletteMenu == null) {
        break missingId;
      }

      id = R.id.tv_roulette_menu;
      TextView tvRouletteMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvRouletteMenu == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when both children were found.
      return new ItemRouletteMenuBinding((ConstraintLayout) rootView, ivRouletteMenu,
          tvRouletteMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
