/*
 * Binds the item_voucher layout, whose root is a CardView holding four required children. Both
 * inflate overloads build the view tree from the layout and pass its root to bind. bind looks up
 * each child by id and constructs the binding only when all four are found; otherwise it throws an
 * exception naming the first id that is absent. Callers reach the children through the public
 * final fields and the card through getRoot.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.citiDriver.R;

public final class ItemVoucherBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView applyTv;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final ConstraintLayout top;

  private ItemVoucherBinding(@NonNull CardView rootView, @NonNull TextView applyTv,
      @NonNull TextView codeTv, @NonNull TextView discountTv, @NonNull ConstraintLayout top) {
    this.rootView = rootView;
    this.applyTv = applyTv;
    this.codeTv = codeTv;
    this.discountTv = discountTv;
    this.top = top;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; the parent only supplies layout
    // parameters. Attaching is done by addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.apply_tv;
      TextView applyTv = ViewBindings.findChildViewById(rootView, id);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.code_tv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.discount_tv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a CardView
      // therefore raises ClassCastException, not the missing-view error.
      return new ItemVoucherBinding((CardView) rootView, applyTv, codeTv, discountTv, top);
    }
    // getResourceName turns the numeric id left in id into its full resource name. If code_tv is
    // absent, id still holds R.id.code_tv when the block is left, so the message names code_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
