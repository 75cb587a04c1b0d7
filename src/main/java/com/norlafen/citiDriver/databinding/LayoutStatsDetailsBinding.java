/*
 * Gives typed access to the fourteen TextViews of the layout_stats_details layout. inflate
 * inflates the layout and passes its root to bind, and bind can also be called directly on a view
 * that is already inflated. bind resolves each required id beneath the root in a fixed order. It
 * returns a binding only when all of them exist, and otherwise throws with the name of the first
 * one it could not find. The root must be a MaterialCardView, and getRoot returns it.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlafen.citiDriver.R;

public final class LayoutStatsDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Each value field here has a twin whose name adds Label, and the two are found by separate ids.
   */
  @NonNull
  public final TextView appFeeLabelTv;

  @NonNull
  public final TextView appFeeTv;

  @NonNull
  public final TextView companyLabelTv;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final TextView driverNameLabelTv;

  @NonNull
  public final TextView driverNameTv;

  @NonNull
  public final TextView taxRecordLabelTv;

  @NonNull
  public final TextView taxRecordTv;

  @NonNull
  public final TextView totalDistanceLabelTv;

  @NonNull
  public final TextView totalDistanceTv;

  @NonNull
  public final TextView totalIncomeLabelTv;

  @NonNull
  public final TextView totalIncomeTv;

  @NonNull
  public final TextView vatLabelTv;

  @NonNull
  public final TextView vatTv;

  /**
   * Private, so every instance comes from bind with all fourteen views already checked non-null.
   */
  private LayoutStatsDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView appFeeLabelTv, @NonNull TextView appFeeTv,
      @NonNull TextView companyLabelTv, @NonNull TextView companyTv,
      @NonNull TextView driverNameLabelTv, @NonNull TextView driverNameTv,
      @NonNull TextView taxRecordLabelTv, @NonNull TextView taxRecordTv,
      @NonNull TextView totalDistanceLabelTv, @NonNull TextView totalDistanceTv,
      @NonNull TextView totalIncomeLabelTv, @NonNull TextView totalIncomeTv,
      @NonNull TextView vatLabelTv, @NonNull TextView vatTv) {
    this.rootView = rootView;
    this.appFeeLabelTv = appFeeLabelTv;
    this.appFeeTv = appFeeTv;
    this.companyLabelTv = companyLabelTv;
    this.companyTv = companyTv;
    this.driverNameLabelTv = driverNameLabelTv;
    this.driverNameTv = driverNameTv;
    this.taxRecordLabelTv = taxRecordLabelTv;
    this.taxRecordTv = taxRecordTv;
    this.totalDistanceLabelTv = totalDistanceLabelTv;
    this.totalDistanceTv = totalDistanceTv;
    this.totalIncomeLabelTv = totalIncomeLabelTv;
    this.totalIncomeTv = totalIncomeTv;
    this.vatLabelTv = vatLabelTv;
    this.vatTv = vatTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater build layout params from the
    // parent without adding the view. The optional attach is done afterwards, so callers who pass
    // true must also pass a parent.
    View root = inflater.inflate(R.layout.layout_stats_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, without
    // nesting fourteen ifs.
    missingId: {
      // id is set before each search so that, on a break, it names the view that was not found.
      // Lookups run in the order written, so when several views are missing, only the first one in
      // this sequence is reported.
      id = R.id.app_fee_label_tv;
      TextView appFeeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (appFeeLabelTv == null) {
        break missingId;
      }

      id = R.id.app_fee_tv;
      TextView appFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (appFeeTv == null) {
        break missingId;
      }

      id = R.id.company_label_tv;
      TextView companyLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (companyLabelTv == null) {
        break missingId;
      }

      id = R.id.company_tv;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.driver_name_label_tv;
      TextView driverNameLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (driverNameLabelTv == null) {
        break missingId;
      }

      id = R.id.driver_name_tv;
      TextView driverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (driverNameTv == null) {
        break missingId;
      }

      id = R.id.tax_record_label_tv;
      TextView taxRecordLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (taxRecordLabelTv == null) {
        break missingId;
      }

      id = R.id.tax_record_tv;
      TextView taxRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (taxRecordTv == null) {
        break missingId;
      }

      id = R.id.total_distance_label_tv;
      TextView totalDistanceLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (totalDistanceLabelTv == null) {
        break missingId;
      }

      id = R.id.total_distance_tv;
      TextView totalDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalDistanceTv == null) {
        break missingId;
      }

      id = R.id.total_income_label_tv;
      TextView totalIncomeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (totalIncomeLabelTv == null) {
        break missingId;
      }

      id = R.id.total_income_tv;
      TextView totalIncomeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalIncomeTv == null) {
        break missingId;
      }

      id = R.id.vat_label_tv;
      TextView vatLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (vatLabelTv == null) {
        break missingId;
      }

      id = R.id.vat_tv;
      TextView vatTv = ViewBindings.findChildViewById(rootView, id);
      if (vatTv == null) {
        break missingId;
      }

      // The cast to MaterialCardView runs only after all fourteen lookups have passed.
      return new LayoutStatsDetailsBinding((MaterialCardView) rootView, appFeeLabelTv, appFeeTv,
          companyLabelTv, companyTv, driverNameLabelTv, driverNameTv, taxRecordLabelTv, taxRecordTv,
          totalDistanceLabelTv, totalDistanceTv, totalIncomeLabelTv, totalIncomeTv, vatLabelTv,
          vatTv);
    }
    // Resolves the numeric id to its resource name, so the message identifies the view rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
