/*
 * Maps the layout_request view tree onto typed fields, including a nested binding for an included
 * card layout. Both inflate overloads build the tree from the layout and pass its root to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one that is
 * absent, reporting its resource name. The included layout is bound by its own class before the
 * last lookup runs, and any failure there propagates directly to the caller. The root must be a
 * ConstraintLayout.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlafen.citiDriver.R;

/**
 * Instances exist only through bind, so every public field below is non-null and matches the type
 * asked for in the lookup.
 */
public final class LayoutRequestBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * acceptBtn and dismissBtn are typed as MaterialButton. A plain button or other view under those
   * ids makes the implicit cast in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialButton acceptBtn;

  @NonNull
  public final TextView counterLabel;

  @NonNull
  public final TextView counterTv;

  @NonNull
  public final MaterialButton dismissBtn;

  @NonNull
  public final CardView distanceCard;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final CardView durationCard;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final TextView goingComingBackTv;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView luggageImg;

  @NonNull
  public final TextView luggageTv;

  @NonNull
  public final ImageView paymentImg;

  @NonNull
  public final TextView paymentMethodTv;

  @NonNull
  public final TextView scDateTv;

  @NonNull
  public final TextView scTimeTv;

  @NonNull
  public final TextView secTv;

  /**
   * Not a view but a binding for the included layout, built from the view found under
   * to_where_layout. Its own fields give access to that layout's children.
   */
  @NonNull
  public final LayoutToWhereCardBinding toWhereLayout;

  @NonNull
  public final ConstraintLayout userCl;

  private LayoutRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptBtn, @NonNull TextView counterLabel,
      @NonNull TextView counterTv, @NonNull MaterialButton dismissBtn,
      @NonNull CardView distanceCard, @NonNull TextView distanceTv, @NonNull CardView durationCard,
      @NonNull TextView durationTv, @NonNull TextView goingComingBackTv, @NonNull View line,
      @NonNull ImageView luggageImg, @NonNull TextView luggageTv, @NonNull ImageView paymentImg,
      @NonNull TextView paymentMethodTv, @NonNull TextView scDateTv, @NonNull TextView scTimeTv,
      @NonNull TextView secTv, @NonNull LayoutToWhereCardBinding toWhereLayout,
      @NonNull ConstraintLayout userCl) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.counterLabel = counterLabel;
    this.counterTv = counterTv;
    this.dismissBtn = dismissBtn;
    this.distanceCard = distanceCard;
    this.distanceTv = distanceTv;
    this.durationCard = durationCard;
    this.durationTv = durationTv;
    this.goingComingBackTv = goingComingBackTv;
    this.line = line;
    this.luggageImg = luggageImg;
    this.luggageTv = luggageTv;
    this.paymentImg = paymentImg;
    this.paymentMethodTv = paymentMethodTv;
    this.scDateTv = scDateTv;
    this.scTimeTv = scTimeTv;
    this.secTv = secTv;
    this.toWhereLayout = toWhereLayout;
    this.userCl = userCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent, so the root's declared layout parameters are not
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only supplies layout parameters.
    // attachToParent true therefore needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequestBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.accept_btn;
      // Each lookup result is cast to the type of its variable, so a view of another class under
      // the id throws ClassCastException instead of leaving the block.
      MaterialButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.counter_label;
      TextView counterLabel = ViewBindings.findChildViewById(rootView, id);
      if (counterLabel == null) {
        break missingId;
      }

      id = R.id.counter_tv;
      TextView counterTv = ViewBindings.findChildViewById(rootView, id);
      if (counterTv == null) {
        break missingId;
      }

      id = R.id.dismiss_btn;
      MaterialButton dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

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

      id = R.id.going_coming_back_tv;
      TextView goingComingBackTv = ViewBindings.findChildViewById(rootView, id);
      if (goingComingBackTv == null) {
        break missingId;
      }

      // line is typed as plain View, so any view class found under this id is accepted.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.payment_img;
      ImageView paymentImg = ViewBindings.findChildViewById(rootView, id);
      if (paymentImg == null) {
        break missingId;
      }

      id = R.id.payment_method_tv;
      TextView paymentMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTv == null) {
        break missingId;
      }

      id = R.id.sc_date_tv;
      TextView scDateTv = ViewBindings.findChildViewById(rootView, id);
      if (scDateTv == null) {
        break missingId;
      }

      id = R.id.sc_time_tv;
      TextView scTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (scTimeTv == null) {
        break missingId;
      }

      id = R.id.sec_tv;
      TextView secTv = ViewBindings.findChildViewById(rootView, id);
      if (secTv == null) {
        break missingId;
      }

      id = R.id.to_where_layout;
      // Looked up as plain View because at this point only its presence matters. The view is then
      // handed to LayoutToWhereCardBinding.bind.
      View toWhereLayout = ViewBindings.findChildViewById(rootView, id);
      if (toWhereLayout == null) {
        break missingId;
      }
      // An exception from the nested bind is not caught here and does not go through missingId.
      // Because it runs before the user_cl lookup, a failure inside the included layout is
      // reported even when user_cl is also missing.
      LayoutToWhereCardBinding binding_toWhereLayout = LayoutToWhereCardBinding.bind(toWhereLayout);

      id = R.id.user_cl;
      ConstraintLayout userCl = ViewBindings.findChildViewById(rootView, id);
      if (userCl == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded and the nested binding was built. The
      // root is cast only here, so a root of the wrong class fails after the children were found.
      return new LayoutRequestBinding((ConstraintLayout) rootView, acceptBtn, counterLabel,
          counterTv, dismissBtn, distanceCard, distanceTv, durationCard, durationTv,
          goingComingBackTv, line, luggageImg, luggageTv, paymentImg, paymentMethodTv, scDateTv,
          scTimeTv, secTv, binding_toWhereLayout, userCl);
    }
    // id still holds the id of the lookup that returned null. getResourceName turns it into a full
    // resource name; if sec_tv is absent, the message names sec_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
