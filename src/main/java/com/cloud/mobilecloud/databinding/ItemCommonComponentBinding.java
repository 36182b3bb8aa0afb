/*
 * Binds item_common_component, giving typed access to an icon ImageView, a name TextView and the
 * LinearLayout root. bind looks up iv_common_icon and tv_common_name by id, but takes llCommonItem
 * directly from the root view without any lookup. As a result, getRoot() and llCommonItem refer to
 * the same object. A missing child makes bind throw an exception naming the absent id.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class ItemCommonComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommonIcon;

  @NonNull
  public final LinearLayout llCommonItem;

  @NonNull
  public final TextView tvCommonName;

  private ItemCommonComponentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommonIcon, @NonNull LinearLayout llCommonItem,
      @NonNull TextView tvCommonName) {
    this.rootView = rootView;
    this.ivCommonIcon = ivCommonIcon;
    this.llCommonItem = llCommonItem;
    this.tvCommonName = tvCommonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; the root is detached and its layout params come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so bind receives the item root; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_common_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonComponentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name the resource.
    int id;
    missingId: {
      id = R.id.iv_common_icon;
      ImageView ivCommonIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonIcon == null) {
        break missingId;
      }

      // The root itself is the llCommonItem view, so there is no id check for it; a root that is
      // not a LinearLayout throws ClassCastException here, before tv_common_name is looked up.
      LinearLayout llCommonItem = (LinearLayout) rootView;

      id = R.id.tv_common_name;
      TextView tvCommonName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonName == null) {
        break missingId;
      }

      // The same LinearLayout is passed both as the root and as llCommonItem.
      return new ItemCommonComponentBinding((LinearLayout) rootView, ivCommonIcon, llCommonItem,
          tvCommonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
