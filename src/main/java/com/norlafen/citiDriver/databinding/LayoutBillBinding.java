/*
 * Maps the layout_bill view tree onto typed fields so that callers can fill in its text and image
 * views without their own lookups. Both inflate overloads build the tree from the layout and pass
 * its root to bind. bind casts the root, then looks up every child by id in a fixed order and
 * stops at the first one that is absent. All fields are final and set once by the private
 * constructor. The root appears twice, as rootView and as containerCl.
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

import com.norlafen.citiDriver.R;

/**
 * Holds the views of layout_bill. Every view in the layout is required. The constructor is
 * private, so a bill binding exists only after bind has found all twenty-nine child views.
 */
public final class LayoutBillBinding implements ViewBinding {
  /**
   * Holds the same object as containerCl, because bind passes the cast root into both constructor
   * slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by a child lookup: bind fills this field with the root view itself, so containerCl
   * and getRoot() always return the same reference.
   */
  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final TextView customerIdLabel;

  @NonNull
  public final TextView customerIdTv;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView destTv;

  @NonNull
  public final TextView distanceLabelTv;

  @NonNull
  public final TextView distanceTv;

  /**
   * Like startLocImg, this field is an ImageView. If the view under end_loc_img is of another
   * class, the implicit cast in bind throws ClassCastException and no binding is created.
   */
  @NonNull
  public final ImageView endLocImg;

  @NonNull
  public final TextView endTimeLabel;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView exactPriceLabel;

  @NonNull
  public final TextView exactPriceTv;

  /**
   * line1 and line2 are typed as plain View, so a view of any class under those ids is accepted
   * without a cast failure.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView mainPriceLabel;

  @NonNull
  public final TextView mainPriceTv;

  @NonNull
  public final TextView paymentDateLabelTv;

  @NonNull
  public final TextView paymentDateTv;

  @NonNull
  public final TextView paymentMethodLabelTv;

  @NonNull
  public final TextView paymentMethodTv;

  @NonNull
  public final TextView receiptLabel;

  @NonNull
  public final TextView srcTv;

  @NonNull
  public final ImageView startLocImg;

  @NonNull
  public final TextView startTimeLabel;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView taxesLabel;

  @NonNull
  public final TextView taxesTv;

  @NonNull
  public final TextView waitingCostLabel;

  @NonNull
  public final TextView waitingCostTv;

  private LayoutBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCl, @NonNull TextView customerIdLabel,
      @NonNull TextView customerIdTv, @NonNull TextView dateLabel, @NonNull TextView dateTv,
      @NonNull TextView destTv, @NonNull TextView distanceLabelTv, @NonNull TextView distanceTv,
      @NonNull ImageView endLocImg, @NonNull TextView endTimeLabel, @NonNull TextView endTimeTv,
      @NonNull TextView exactPriceLabel, @NonNull TextView exactPriceTv, @NonNull View line1,
      @NonNull View line2, @NonNull TextView mainPriceLabel, @NonNull TextView mainPriceTv,
      @NonNull TextView paymentDateLabelTv, @NonNull TextView paymentDateTv,
      @NonNull TextView paymentMethodLabelTv, @NonNull TextView paymentMethodTv,
      @NonNull TextView receiptLabel, @NonNull TextView srcTv, @NonNull ImageView startLocImg,
      @NonNull TextView startTimeLabel, @NonNull TextView startTimeTv, @NonNull TextView taxesLabel,
      @NonNull TextView taxesTv, @NonNull TextView waitingCostLabel,
      @NonNull TextView waitingCostTv) {
    this.rootView = rootView;
    this.containerCl = containerCl;
    this.customerIdLabel = customerIdLabel;
    this.customerIdTv = customerIdTv;
    this.dateLabel = dateLabel;
    this.dateTv = dateTv;
    this.destTv = destTv;
    this.distanceLabelTv = distanceLabelTv;
    this.distanceTv = distanceTv;
    this.endLocImg = endLocImg;
    this.endTimeLabel = endTimeLabel;
    this.endTimeTv = endTimeTv;
    this.exactPriceLabel = exactPriceLabel;
    this.exactPriceTv = exactPriceTv;
    this.line1 = line1;
    this.line2 = line2;
    this.mainPriceLabel = mainPriceLabel;
    this.mainPriceTv = mainPriceTv;
    this.paymentDateLabelTv = paymentDateLabelTv;
    this.paymentDateTv = paymentDateTv;
    this.paymentMethodLabelTv = paymentMethodLabelTv;
    this.paymentMethodTv = paymentMethodTv;
    this.receiptLabel = receiptLabel;
    this.srcTv = srcTv;
    this.startLocImg = startLocImg;
    this.startTimeLabel = startTimeLabel;
    this.startTimeTv = startTimeTv;
    this.taxesLabel = taxesLabel;
    this.taxesTv = taxesTv;
    this.waitingCostLabel = waitingCostLabel;
    this.waitingCostTv = waitingCostTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object that was passed to bind, the same one stored in containerCl.
    return rootView;
  }

  @NonNull
  public static LayoutBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent. Without a parent, the layout parameters declared on
    // the layout's root are not applied, and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so the parent serves only for
    // layout parameters. Attaching happens through addView just below, which means attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // This cast runs before any child lookup. A root that is not a ConstraintLayout throws
      // ClassCastException at once, before any of the child ids is checked.
      ConstraintLayout containerCl = (ConstraintLayout) rootView;

      // The lookups below run in this fixed order, and the first null result leaves the block.
      // When several views are absent, only the earliest is reported: if both date_tv and taxes_tv
      // are missing, the block exits at date_tv and the message names date_tv.
      id = R.id.customer_id_label;
      // findChildViewById searches below rootView. Its result type follows the assignment target,
      // so a view of the wrong class under this id throws ClassCastException rather than the
      // missing-view exception.
      TextView customerIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (customerIdLabel == null) {
        break missingId;
      }

      id = R.id.customer_id_tv;
      TextView customerIdTv = ViewBindings.findChildViewById(rootView, id);
      if (customerIdTv == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.dest_tv;
      TextView destTv = ViewBindings.findChildViewById(rootView, id);
      if (destTv == null) {
        break missingId;
      }

      id = R.id.distance_label_tv;
      TextView distanceLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabelTv == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.end_loc_img;
      ImageView endLocImg = ViewBindings.findChildViewById(rootView, id);
      if (endLocImg == null) {
        break missingId;
      }

      id = R.id.end_time_label;
      TextView endTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLabel == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.exact_price_label;
      TextView exactPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (exactPriceLabel == null) {
        break missingId;
      }

      id = R.id.exact_price_tv;
      TextView exactPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (exactPriceTv == null) {
        break missingId;
      }

      id = R.id.line1;
      // Assigned to View, so any view found under line1 passes. Only its absence can stop the bind
      // here.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.main_price_label;
      TextView mainPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (mainPriceLabel == null) {
        break missingId;
      }

      id = R.id.main_price_tv;
      TextView mainPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (mainPriceTv == null) {
        break missingId;
      }

      id = R.id.payment_date_label_tv;
      TextView paymentDateLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentDateLabelTv == null) {
        break missingId;
      }

      id = R.id.payment_date_tv;
      TextView paymentDateTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentDateTv == null) {
        break missingId;
      }

      id = R.id.payment_method_label_tv;
      TextView paymentMethodLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLabelTv == null) {
        break missingId;
      }

      id = R.id.payment_method_tv;
      TextView paymentMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTv == null) {
        break missingId;
      }

      id = R.id.receipt_label;
      TextView receiptLabel = ViewBindings.findChildViewById(rootView, id);
      if (receiptLabel == null) {
        break missingId;
      }

      id = R.id.src_tv;
      TextView srcTv = ViewBindings.findChildViewById(rootView, id);
      if (srcTv == null) {
        break missingId;
      }

      id = R.id.start_loc_img;
      // startLocImg is the second ImageView lookup; like endLocImg it fails with
      // ClassCastException if the view found is not an ImageView.
      ImageView startLocImg = ViewBindings.findChildViewById(rootView, id);
      if (startLocImg == null) {
        break missingId;
      }

      id = R.id.start_time_label;
      TextView startTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLabel == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.taxes_label;
      TextView taxesLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxesLabel == null) {
        break missingId;
      }

      id = R.id.taxes_tv;
      TextView taxesTv = ViewBindings.findChildViewById(rootView, id);
      if (taxesTv == null) {
        break missingId;
      }

      id = R.id.waiting_cost_label;
      TextView waitingCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (waitingCostLabel == null) {
        break missingId;
      }

      id = R.id.waiting_cost_tv;
      TextView waitingCostTv = ViewBindings.findChildViewById(rootView, id);
      if (waitingCostTv == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null. The root is cast again here
      // and passed as rootView, while containerCl already holds the same reference.
      return new LayoutBillBinding((ConstraintLayout) rootView, containerCl, customerIdLabel,
          customerIdTv, dateLabel, dateTv, destTv, distanceLabelTv, distanceTv, endLocImg,
          endTimeLabel, endTimeTv, exactPriceLabel, exactPriceTv, line1, line2, mainPriceLabel,
          mainPriceTv, paymentDateLabelTv, paymentDateTv, paymentMethodLabelTv, paymentMethodTv,
          receiptLabel, srcTv, startLocImg, startTimeLabel, startTimeTv, taxesLabel, taxesTv,
          waitingCostLabel, waitingCostTv);
    }
    // id still holds the value set just before the failing lookup, and getResourceName converts it
    // to the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException rather than a checked exception. A caller
    // that wants to survive a layout without one of these ids has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
