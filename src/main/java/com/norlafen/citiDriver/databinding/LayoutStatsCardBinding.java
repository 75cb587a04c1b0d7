/*
 * Gives typed access to the views of the layout_stats_card layout. A binding comes either from
 * inflate, which inflates the layout and passes the root to bind, or from bind on a view that is
 * already inflated. bind looks up every required child by id and builds the binding only when all
 * of them are found. If any is missing, it throws and names the first missing id. The root must be
 * a MaterialCardView, which getRoot returns.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.norlafen.citiDriver.R;

public final class LayoutStatsCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final TextView driverNameTv;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView paymentIncludingVatTv;

  @NonNull
  public final LinearLayout paymentLl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final LinearProgressIndicator progress;

  /**
   * Private, so instances come only from bind, after all eight child views have been found
   * non-null.
   */
  private LayoutStatsCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView currencyTv,
      @NonNull TextView driverNameTv, @NonNull View line, @NonNull ImageView logo,
      @NonNull TextView paymentIncludingVatTv, @NonNull LinearLayout paymentLl,
      @NonNull TextView priceTv, @NonNull LinearProgressIndicator progress) {
    this.rootView = rootView;
    this.currencyTv = currencyTv;
    this.driverNameTv = driverNameTv;
    this.line = line;
    this.logo = logo;
    this.paymentIncludingVatTv = paymentIncludingVatTv;
    this.paymentLl = paymentLl;
    this.priceTv = priceTv;
    this.progress = progress;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it can still supply layout
    // params. Attaching is left to addView below, which means a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_stats_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatsCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search. If a search fails, the break leaves id holding
    // the first missing view in this order.
    missingId: {
      id = R.id.currency_tv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.driver_name_tv;
      TextView driverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (driverNameTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.payment_including_vat_tv;
      TextView paymentIncludingVatTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentIncludingVatTv == null) {
        break missingId;
      }

      id = R.id.payment_ll;
      LinearLayout paymentLl = ViewBindings.findChildViewById(rootView, id);
      if (paymentLl == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded.
      return new LayoutStatsCardBinding((MaterialCardView) rootView, currencyTv, driverNameTv,
          line, logo, paymentIncludingVatTv, paymentLl, priceTv, progress);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
