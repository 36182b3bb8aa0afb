package com.zennorio.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorio.webview.R;

/**
 * View binding for cloud_mi_activity_webview.xml.
 */
public final class CloudMiActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llFailView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final WebView webView;

  private CloudMiActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv, @NonNull ImageView ivStatus, @NonNull LinearLayout llFailView, @NonNull RelativeLayout rlTitle, @NonNull TextView titleTv, @NonNull TextView tvError, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.ivStatus = ivStatus;
    this.llFailView = llFailView;
    this.rlTitle = rlTitle;
    this.titleTv = titleTv;
    this.tvError = tvError;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudMiActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudMiActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_mi_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudMiActivityWebviewBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.ll_fail_view;
      LinearLayout llFailView = ViewBindings.findChildViewById(rootView, id);
      if (llFailView == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new CloudMiActivityWebviewBinding((LinearLayout) rootView, backIv, ivStatus, llFailView, rlTitle, titleTv, tvError, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
