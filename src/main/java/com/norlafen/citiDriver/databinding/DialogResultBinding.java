/*
 * Wraps the result dialog's root with its message text, OK button and status image. Both inflate
 * overloads end in bind, which checks msg_tv, ok_btn and status_img in that order. It returns a
 * fully filled object or throws with the resource name of the first view not found.
 */
package com.norlafen.citiDriver.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.norlafen.citiDriver.R;

/**
 * Binding for dialog_result. msg_tv, ok_btn and status_img must exist below a LinearLayout root.
 */
public final class DialogResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgTv;

  /**
   * Typed MaterialButton, so the layout's ok_btn must be one or a subclass. Otherwise the typed
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final ImageView statusImg;

  private DialogResultBinding(@NonNull LinearLayout rootView, @NonNull TextView msgTv,
      @NonNull MaterialButton okBtn, @NonNull ImageView statusImg) {
    this.rootView = rootView;
    this.msgTv = msgTv;
    this.okBtn = okBtn;
    this.statusImg = statusImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.msg_tv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      // Checked only after msg_tv was found, so a layout lacking both reports msg_tv.
      id = R.id.ok_btn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.status_img;
      ImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogResultBinding((LinearLayout) rootView, msgTv, okBtn, statusImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for any missing view, not only for null input.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
