/*
 * Wraps a dialog layout rooted in a RelativeLayout and exposes seventeen views inside it: a
 * CardView, an ImageView, three LinearLayouts, two plain Views and ten TextViews. Both inflate
 * overloads inflate the layout detached and may add it to a parent before calling bind. bind
 * resolves every view by id in the same order as the fields are declared. It throws a
 * NullPointerException naming the first missing id, so a binding exists only when all seventeen
 * views were found. The private constructor means instances come only from bind, and every field
 * is final after that.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobile.R;

public final class PadDialogGameStartTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Typed as plain View, so callers get only View methods on the two divider lines without
   * casting.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final View divideLine2;

  @NonNull
  public final TextView gameinfoAgeTip;

  @NonNull
  public final TextView gameinfoDesc;

  @NonNull
  public final TextView gameinfoDeveloper;

  @NonNull
  public final TextView gameinfoPermission;

  @NonNull
  public final TextView gameinfoPrivacyPolicy;

  @NonNull
  public final TextView gameinfoRecordNumber;

  @NonNull
  public final TextView gameinfoVersion;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView startGame;

  @NonNull
  public final TextView tvExit;

  /**
   * Private so that each argument is a view that bind has already found and checked for null.
   */
  private PadDialogGameStartTipBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull TextView dialogTitle, @NonNull View divideLine,
      @NonNull View divideLine2, @NonNull TextView gameinfoAgeTip, @NonNull TextView gameinfoDesc,
      @NonNull TextView gameinfoDeveloper, @NonNull TextView gameinfoPermission,
      @NonNull TextView gameinfoPrivacyPolicy, @NonNull TextView gameinfoRecordNumber,
      @NonNull TextView gameinfoVersion, @NonNull ImageView imageView, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull LinearLayout llRoot, @NonNull TextView startGame,
      @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dialogTitle = dialogTitle;
    this.divideLine = divideLine;
    this.divideLine2 = divideLine2;
    this.gameinfoAgeTip = gameinfoAgeTip;
    this.gameinfoDesc = gameinfoDesc;
    this.gameinfoDeveloper = gameinfoDeveloper;
    this.gameinfoPermission = gameinfoPermission;
    this.gameinfoPrivacyPolicy = gameinfoPrivacyPolicy;
    this.gameinfoRecordNumber = gameinfoRecordNumber;
    this.gameinfoVersion = gameinfoVersion;
    this.imageView = imageView;
    this.line1 = line1;
    this.line2 = line2;
    this.llRoot = llRoot;
    this.startGame = startGame;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PadDialogGameStartTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PadDialogGameStartTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes root the dialog's RelativeLayout rather than the
    // parent. That is what bind needs, and it is why a null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.pad_dialog_game_start_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PadDialogGameStartTipBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first and then searches the root's children for it. For example, if
    // cardView is found but dialog_title is not, the break at the second check leaves id equal to
    // R.id.dialog_title. The fifteen later views are never looked up, and the message names
    // dialog_title.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.divide_line;
      // The result type is inferred from the declared variable, so for both dividers any view type
      // carrying this id is accepted.
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.divide_line_2;
      View divideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (divideLine2 == null) {
        break missingId;
      }

      id = R.id.gameinfo_age_tip;
      TextView gameinfoAgeTip = ViewBindings.findChildViewById(rootView, id);
      if (gameinfoAgeTip == null) {
        break missingId;
      }

      id = R.id.gameinfo_desc;
      TextView gameinfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (gameinfoDesc == null) {
        break missingId;
      }

      id = R.id.gameinfo_developer;
      TextView gameinfoDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (gameinfoDeveloper == null) {
        break missingId;
      }

      id = R.id.gameinfo_permission;
      TextView gameinfoPermission = ViewBindings.findChildViewById(rootView, id);
      if (gameinfoPermission == null) {
        break missingId;
      }

      id = R.id.gameinfo_privacy_policy;
      TextView gameinfoPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (gameinfoPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.gameinfo_record_number;
      TextView gameinfoRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (gameinfoRecordNumber == null) {
        break missingId;
      }

      id = R.id.gameinfo_version;
      TextView gameinfoVersion = ViewBindings.findChildViewById(rootView, id);
      if (gameinfoVersion == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The lookup is not checked against the declared type, so a view of a different class with
      // this id would fail with ClassCastException on assignment rather than with the missing-id
      // message.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.start_game;
      TextView startGame = ViewBindings.findChildViewById(rootView, id);
      if (startGame == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root cast throws ClassCastException
      // if the passed view is not a RelativeLayout.
      return new PadDialogGameStartTipBinding((RelativeLayout) rootView, cardView, dialogTitle,
          divideLine, divideLine2, gameinfoAgeTip, gameinfoDesc, gameinfoDeveloper,
          gameinfoPermission, gameinfoPrivacyPolicy, gameinfoRecordNumber, gameinfoVersion, imageView,
          line1, line2, llRoot, startGame, tvExit);
    }
    // The exception type is NullPointerException even though the cause is a missing view; callers
    // that catch it should expect that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
