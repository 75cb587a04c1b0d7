/*
 * Holds typed references to the views of the sheet_rate layout, so callers reach them without
 * repeated id lookups. Both inflate variants build the view tree and hand its root to bind. bind
 * looks up every required child once, in a fixed order. It then either returns a binding whose
 * fields all point into that tree or throws, naming the first id it could not find. The binding
 * keeps no state beyond these final references, so it stays usable for as long as its root view
 * is.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norlafen.citiDriver.R;

public final class SheetRateBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned unchanged by getRoot; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addBalanceLabelTv;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final RoundedImageView familyImg;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextInputEditText notesEt;

  @NonNull
  public final TextInputLayout notesEtContainer;

  @NonNull
  public final RatingBar rateBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final MaterialButton sendBtn;

  @NonNull
  public final TextView userNameTv;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private SheetRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addBalanceLabelTv, @NonNull ImageView closeImg,
      @NonNull RoundedImageView familyImg, @NonNull View line, @NonNull View line2,
      @NonNull TextInputEditText notesEt, @NonNull TextInputLayout notesEtContainer,
      @NonNull RatingBar rateBar, @NonNull RelativeLayout relativeLayout,
      @NonNull MaterialButton sendBtn, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.addBalanceLabelTv = addBalanceLabelTv;
    this.closeImg = closeImg;
    this.familyImg = familyImg;
    this.line = line;
    this.line2 = line2;
    this.notesEt = notesEt;
    this.notesEtContainer = notesEtContainer;
    this.rateBar = rateBar;
    this.relativeLayout = relativeLayout;
    this.sendBtn = sendBtn;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and is left
    // unattached, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, but a non-null parent still supplies layout params
    // for the root; attaching is done separately below, so the same root view goes to bind in both
    // cases.
    View root = inflater.inflate(R.layout.sheet_rate, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetRateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the
      // earliest: with both close_img and notes_et absent, it reports close_img.
      id = R.id.add_balance_label_tv;
      TextView addBalanceLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (addBalanceLabelTv == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.family_img;
      RoundedImageView familyImg = ViewBindings.findChildViewById(rootView, id);
      if (familyImg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.notes_et;
      TextInputEditText notesEt = ViewBindings.findChildViewById(rootView, id);
      if (notesEt == null) {
        break missingId;
      }

      id = R.id.notes_et_container;
      TextInputLayout notesEtContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesEtContainer == null) {
        break missingId;
      }

      id = R.id.rate_bar;
      RatingBar rateBar = ViewBindings.findChildViewById(rootView, id);
      if (rateBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.send_btn;
      MaterialButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-id message.
      return new SheetRateBinding((ConstraintLayout) rootView, addBalanceLabelTv, closeImg,
          familyImg, line, line2, notesEt, notesEtContainer, rateBar, relativeLayout, sendBtn,
          userNameTv);
    }
    // id still holds the lookup that failed, so the message names it, e.g. "Missing required view
    // with ID: com.norlafen.citiDriver:id/close_img".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise: callers either get a binding
    // with every field set or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
