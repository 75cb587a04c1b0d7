/*
 * Binds the layout_user layout to final fields, so callers reach its views directly instead of
 * looking each one up. A caller either inflates the layout through one of the two inflate methods
 * or passes an already-inflated root to bind. Both paths end in bind, which finds each required
 * child by id and only then calls the private constructor. Of the twenty-one public fields, twenty
 * are children found under the root, and containerCl is the root itself. A missing child makes
 * bind throw rather than return a binding with null fields, so every field of a returned binding
 * is set.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norlafen.citiDriver.R;

public final class LayoutUserBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which narrows
   * the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton arriveBtn;

  @NonNull
  public final CardView callCard;

  @NonNull
  public final ImageView callImg;

  @NonNull
  public final FrameLayout cancelFrame;

  @NonNull
  public final ImageView cancelImg;

  /**
   * Holds the same object as rootView, because bind casts the root into this field instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final CardView distanceCard;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final CardView durationCard;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final MaterialButton finishBtn;

  @NonNull
  public final MaterialButton googleMapsTv;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout luggageCl;

  @NonNull
  public final ImageView luggageImg;

  @NonNull
  public final TextView luggageTv;

  @NonNull
  public final CardView msgCard;

  @NonNull
  public final ImageView msgImg;

  @NonNull
  public final MaterialButton startBtn;

  @NonNull
  public final RoundedImageView userImg;

  @NonNull
  public final TextView userNameTv;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null when it
   * is stored in its final field.
   */
  private LayoutUserBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton arriveBtn,
      @NonNull CardView callCard, @NonNull ImageView callImg, @NonNull FrameLayout cancelFrame,
      @NonNull ImageView cancelImg, @NonNull ConstraintLayout containerCl,
      @NonNull CardView distanceCard, @NonNull TextView distanceTv, @NonNull CardView durationCard,
      @NonNull TextView durationTv, @NonNull MaterialButton finishBtn,
      @NonNull MaterialButton googleMapsTv, @NonNull View line, @NonNull ConstraintLayout luggageCl,
      @NonNull ImageView luggageImg, @NonNull TextView luggageTv, @NonNull CardView msgCard,
      @NonNull ImageView msgImg, @NonNull MaterialButton startBtn, @NonNull RoundedImageView userImg,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.arriveBtn = arriveBtn;
    this.callCard = callCard;
    this.callImg = callImg;
    this.cancelFrame = cancelFrame;
    this.cancelImg = cancelImg;
    this.containerCl = containerCl;
    this.distanceCard = distanceCard;
    this.distanceTv = distanceTv;
    this.durationCard = durationCard;
    this.durationTv = durationTv;
    this.finishBtn = finishBtn;
    this.googleMapsTv = googleMapsTv;
    this.line = line;
    this.luggageCl = luggageCl;
    this.luggageImg = luggageImg;
    this.luggageTv = luggageTv;
    this.msgCard = msgCard;
    this.msgImg = msgImg;
    this.startBtn = startBtn;
    this.userImg = userImg;
    this.userNameTv = userNameTv;
  }

  /**
   * Returns the same root that was given to bind, already typed as ConstraintLayout, so callers
   * can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached. It is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static LayoutUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false keeps
    // the inflater from attaching the view. Attachment happens only in the next step, so the view
    // is added at most once.
    View root = inflater.inflate(R.layout.layout_user, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds the expected ids, whether it was inflated here or elsewhere.
   * The root itself must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static LayoutUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id set to the view that was not
    // found. Checks run in field order: with both call_card and msg_card missing, call_card is
    // reported.
    missingId: {
      id = R.id.arrive_btn;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. That null is what sends control to the error below.
      MaterialButton arriveBtn = ViewBindings.findChildViewById(rootView, id);
      if (arriveBtn == null) {
        break missingId;
      }

      id = R.id.call_card;
      CardView callCard = ViewBindings.findChildViewById(rootView, id);
      if (callCard == null) {
        break missingId;
      }

      id = R.id.call_img;
      ImageView callImg = ViewBindings.findChildViewById(rootView, id);
      if (callImg == null) {
        break missingId;
      }

      id = R.id.cancel_frame;
      FrameLayout cancelFrame = ViewBindings.findChildViewById(rootView, id);
      if (cancelFrame == null) {
        break missingId;
      }

      id = R.id.cancel_img;
      ImageView cancelImg = ViewBindings.findChildViewById(rootView, id);
      if (cancelImg == null) {
        break missingId;
      }

      // No lookup is done here, because this view is the root, and a descendant search would not
      // match the root's own id.
      ConstraintLayout containerCl = (ConstraintLayout) rootView;

      id = R.id.distance_card;
      CardView distanceCard = ViewBindings.findChildViewById(rootView, id);
      if (distanceCard == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.duration_card;
      CardView durationCard = ViewBindings.findChildViewById(rootView, id);
      if (durationCard == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      MaterialButton finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.google_maps_tv;
      MaterialButton googleMapsTv = ViewBindings.findChildViewById(rootView, id);
      if (googleMapsTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.luggage_cl;
      ConstraintLayout luggageCl = ViewBindings.findChildViewById(rootView, id);
      if (luggageCl == null) {
        break missingId;
      }

      id = R.id.luggage_img;
      ImageView luggageImg = ViewBindings.findChildViewById(rootView, id);
      if (luggageImg == null) {
        break missingId;
      }

      id = R.id.luggage_tv;
      TextView luggageTv = ViewBindings.findChildViewById(rootView, id);
      if (luggageTv == null) {
        break missingId;
      }

      id = R.id.msg_card;
      CardView msgCard = ViewBindings.findChildViewById(rootView, id);
      if (msgCard == null) {
        break missingId;
      }

      id = R.id.msg_img;
      ImageView msgImg = ViewBindings.findChildViewById(rootView, id);
      if (msgImg == null) {
        break missingId;
      }

      id = R.id.start_btn;
      MaterialButton startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.user_img;
      RoundedImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views.
      return new LayoutUserBinding((ConstraintLayout) rootView, arriveBtn, callCard, callImg,
          cancelFrame, cancelImg, containerCl, distanceCard, distanceTv, durationCard, durationTv,
          finishBtn, googleMapsTv, line, luggageCl, luggageImg, luggageTv, msgCard, msgImg,
          startBtn, userImg, userNameTv);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message names the
    // missing view by its id entry, such as call_card, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks an expected id therefore fails at bind time with a NullPointerException,
    // instead of later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
