/*
 * Binds the sheet_delete_account layout to final fields. The layout is a ConstraintLayout holding
 * a close image, a label, a message text, a divider, and no and yes buttons. inflate creates the
 * tree and hands it to bind. bind finds each of the six children in turn and builds the binding
 * only when all are present; otherwise it throws with the resource name of the missing id.
 */
package com.norlafen.citiDriver.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.norlafen.citiDriver.R;

public final class SheetDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView deleteAccLabel;

  @NonNull
  public final TextView deleteMsgTv;

  @NonNull
  public final View line;

  /**
   * noBtn and yesBtn are separate MaterialButton views, each found by its own id. This class sets
   * no click listeners, so callers attach any behaviour through these fields.
   */
  @NonNull
  public final MaterialButton noBtn;

  @NonNull
  public final MaterialButton yesBtn;

  private SheetDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImg, @NonNull TextView deleteAccLabel, @NonNull TextView deleteMsgTv,
      @NonNull View line, @NonNull MaterialButton noBtn, @NonNull MaterialButton yesBtn) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.deleteAccLabel = deleteAccLabel;
    this.deleteMsgTv = deleteMsgTv;
    this.line = line;
    this.noBtn = noBtn;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.sheet_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDeleteAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // close_img is checked first and yes_btn last, so a layout with neither button reports no_btn.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.delete_acc_label;
      TextView deleteAccLabel = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccLabel == null) {
        break missingId;
      }

      id = R.id.delete_msg_tv;
      TextView deleteMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteMsgTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.no_btn;
      MaterialButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      MaterialButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // All six children are non-null here. The root is cast to ConstraintLayout, which throws
      // ClassCastException if the layout's root is another type.
      return new SheetDeleteAccountBinding((ConstraintLayout) rootView, closeImg, deleteAccLabel,
          deleteMsgTv, line, noBtn, yesBtn);
    }
    // getResourceName gives the id in package:type/entry form, so the message shows which view,
    // such as no_btn, was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
