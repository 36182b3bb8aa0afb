/*
 * Binds item_button_layout, exposing its ConstraintLayout root, a CheckBox and a TextView as final
 * fields. inflate builds the view tree and passes it to bind, which resolves cb_layout_item and
 * then tv_layout_item. If either is missing, bind throws an exception naming that id, so a caller
 * gets a complete holder or none at all.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class ItemButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbLayoutItem;

  @NonNull
  public final TextView tvLayoutItem;

  private ItemButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbLayoutItem, @NonNull TextView tvLayoutItem) {
    this.rootView = rootView;
    this.cbLayoutItem = cbLayoutItem;
    this.tvLayoutItem = tvLayoutItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below so that bind receives the inflated root, not the parent;
    // a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name the resource.
    int id;
    missingId: {
      id = R.id.cb_layout_item;
      CheckBox cbLayoutItem = ViewBindings.findChildViewById(rootView, id);
      // If the CheckBox is absent, id still holds R.id.cb_layout_item at the break, and
      // tv_layout_item is never looked up.
      if (cbLayoutItem == null) {
        break missingId;
      }

      id = R.id.tv_layout_item;
      TextView tvLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutItem == null) {
        break missingId;
      }

      // This cast succeeds only when the layout's root is a ConstraintLayout.
      return new ItemButtonLayoutBinding((ConstraintLayout) rootView, cbLayoutItem, tvLayoutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
