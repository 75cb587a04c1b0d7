/*
 * Gives typed access to the three required views of the sheet_success layout. The inflate methods
 * create the view tree and pass its root to bind. bind checks each child id in turn and either
 * builds the binding or throws, naming the first id that is absent.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlafen.citiDriver.R;

public final class SheetSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final MaterialButton rateBtn;

  @NonNull
  public final ImageView successImg;

  private SheetSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull MaterialButton rateBtn, @NonNull ImageView successImg) {
    this.rootView = rootView;
    this.line = line;
    this.rateBtn = rateBtn;
    this.successImg = successImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to add getRoot to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking for no attachment lets the root take the parent's layout params;
    // attaching, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.sheet_success, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetSuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Because of this order, a layout lacking both line and success_img reports line, the first
      // id checked.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rate_btn;
      MaterialButton rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.success_img;
      ImageView successImg = ViewBindings.findChildViewById(rootView, id);
      if (successImg == null) {
        break missingId;
      }

      // Casting the root means a layout whose root is not a ConstraintLayout throws
      // ClassCastException here rather than reaching the message below.
      return new SheetSuccessBinding((ConstraintLayout) rootView, line, rateBtn, successImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
