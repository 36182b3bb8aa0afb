/*
 * Binds item_definition_child, holding its FrameLayout root and one status TextView. inflate
 * creates the tree, attaches it only on request, and passes it to bind. bind resolves
 * tv_definition_status by id and either returns the holder or throws an exception naming that id.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class ItemDefinitionChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDefinitionStatus;

  private ItemDefinitionChildBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDefinitionStatus) {
    this.rootView = rootView;
    this.tvDefinitionStatus = tvDefinitionStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefinitionChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefinitionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the FrameLayout itself, which bind then wraps; attaching
    // with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_definition_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefinitionChildBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name the resource.
    int id;
    missingId: {
      // Only one id is checked, so the exception path can only ever name tv_definition_status.
      id = R.id.tv_definition_status;
      TextView tvDefinitionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinitionStatus == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout for this cast.
      return new ItemDefinitionChildBinding((FrameLayout) rootView, tvDefinitionStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
