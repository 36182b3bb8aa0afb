/*
 * Wraps the item_announcement_title layout so callers reach its FrameLayout root, a red-dot
 * ImageView and a title TextView through typed fields. Both inflate overloads end in bind, which
 * looks up the two children by id in a fixed order. bind either builds the holder or throws,
 * naming the first id it could not find. The fields are set once in the private constructor and
 * are final.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class ItemAnnouncementTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final TextView tvAnnounceTitle;

  private ItemAnnouncementTitleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivRedDot, @NonNull TextView tvAnnounceTitle) {
    this.rootView = rootView;
    this.ivRedDot = ivRedDot;
    this.tvAnnounceTitle = tvAnnounceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the inflated root rather than the parent, so bind
    // gets the right view; if attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_announcement_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementTitleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name the resource.
    int id;
    missingId: {
      // Example: if iv_red_dot exists but tv_announce_title does not, id holds
      // R.id.tv_announce_title when the break lands, and that name goes into the message.
      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.tv_announce_title;
      TextView tvAnnounceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceTitle == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ItemAnnouncementTitleBinding((FrameLayout) rootView, ivRedDot, tvAnnounceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
