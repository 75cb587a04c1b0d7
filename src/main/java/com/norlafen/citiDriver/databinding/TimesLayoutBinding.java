/*
 * Binds the times_layout layout, whose root is a LinearLayout, exposing three card and text view
 * pairs for day, week and month. Inflation passes the root to bind. bind looks up all six children
 * by id and either returns a binding holding them or throws for the first id it cannot find. The
 * references are final, so a binding always reflects the tree it was built from.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlafen.citiDriver.R;

public final class TimesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView dayCard;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final MaterialCardView monthCard;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final MaterialCardView weekCard;

  @NonNull
  public final TextView weekTv;

  private TimesLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView dayCard,
      @NonNull TextView dayTv, @NonNull MaterialCardView monthCard, @NonNull TextView monthTv,
      @NonNull MaterialCardView weekCard, @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.dayCard = dayCard;
    this.dayTv = dayTv;
    this.monthCard = monthCard;
    this.monthTv = monthTv;
    this.weekCard = weekCard;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root takes that parent's layout params even though it is not
    // attached by this call.
    View root = inflater.inflate(R.layout.times_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would fail here, so callers asking to attach must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimesLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cards and texts are checked alternately (day, then month, then week); if day_tv and
      // week_card are both absent, the message names day_tv.
      id = R.id.day_card;
      MaterialCardView dayCard = ViewBindings.findChildViewById(rootView, id);
      if (dayCard == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.month_card;
      MaterialCardView monthCard = ViewBindings.findChildViewById(rootView, id);
      if (monthCard == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.week_card;
      MaterialCardView weekCard = ViewBindings.findChildViewById(rootView, id);
      if (weekCard == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the missing-id
      // message.
      return new TimesLayoutBinding((LinearLayout) rootView, dayCard, dayTv, monthCard, monthTv,
          weekCard, weekTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, e.g. "com.norlafen.citiDriver:id/month_card"
    // when that card is the first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
