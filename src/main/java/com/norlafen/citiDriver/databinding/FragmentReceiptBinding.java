/*
 * Wraps an inflated fragment_receipt view tree and exposes its five required child views as typed
 * final fields, so callers avoid repeated lookups. An instance comes from inflate, which inflates
 * the layout and passes the root to bind, or from calling bind directly on an existing root. bind
 * finds each required child in a fixed order and either builds the object or throws, naming the
 * first id it could not find. After construction the instance only holds these references and
 * changes nothing.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlafen.citiDriver.R;

public final class FragmentReceiptBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LayoutBillBinding billLayout;

  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final MaterialButton payBtn;

  @NonNull
  public final MaterialButton printBillBtn;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentReceiptBinding(@NonNull ScrollView rootView, @NonNull LayoutBillBinding billLayout,
      @NonNull ConstraintLayout containerCl, @NonNull MaterialButton payBtn,
      @NonNull MaterialButton printBillBtn, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.billLayout = billLayout;
    this.containerCl = containerCl;
    this.payBtn = payBtn;
    this.printBillBtn = printBillBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout params
    // without adding the view. Attaching is done separately below, so bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.fragment_receipt, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id always holds the id looked up most recently, so after a break it names exactly the view
    // that was missing.
    missingId: {
      id = R.id.bill_layout;
      View billLayout = ViewBindings.findChildViewById(rootView, id);
      if (billLayout == null) {
        break missingId;
      }
      // The bill subtree gets its own binding, built from the found view before the remaining
      // lookups run.
      LayoutBillBinding binding_billLayout = LayoutBillBinding.bind(billLayout);

      id = R.id.container_cl;
      ConstraintLayout containerCl = ViewBindings.findChildViewById(rootView, id);
      if (containerCl == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      MaterialButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.print_bill_btn;
      MaterialButton printBillBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBillBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the root to be a ScrollView; any other root type throws
      // ClassCastException, but only after every lookup has succeeded.
      return new FragmentReceiptBinding((ScrollView) rootView, binding_billLayout, containerCl,
          payBtn, printBillBtn, binding_toolbar);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
