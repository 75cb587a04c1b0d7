/*
 * Gives typed access to the wallet layout: an apply button, a balance input and text, a coupons
 * RecyclerView with its label, two separate shimmer placeholders and a nested Toolbar2Binding.
 * inflate builds the tree from R.layout.fragment_wallet and passes its root to bind. bind resolves
 * all eight children once, in a fixed order, before the constructor stores them in final fields,
 * and callers then read those fields with no further lookups.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.norlafen.citiDriver.R;

/**
 * Holds the views of R.layout.fragment_wallet, the wallet screen.
 * bind() checks every view, so no field is null.
 */
public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton applyBtn;

  @NonNull
  public final TextInputEditText balanceEt;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final RecyclerView couponsRv;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final Toolbar2Binding toolbar;

  @NonNull
  public final ShimmerFrameLayout walletShimmer;

  private FragmentWalletBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton applyBtn,
      @NonNull TextInputEditText balanceEt, @NonNull TextView balanceTv,
      @NonNull RecyclerView couponsRv, @NonNull TextView couponTv,
      @NonNull ShimmerFrameLayout shimmer, @NonNull Toolbar2Binding toolbar,
      @NonNull ShimmerFrameLayout walletShimmer) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.balanceEt = balanceEt;
    this.balanceTv = balanceTv;
    this.couponsRv = couponsRv;
    this.couponTv = couponTv;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
    this.walletShimmer = walletShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no layout params from a container and is not attached;
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.apply_btn;
      MaterialButton applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.balance_et;
      // The generic lookup casts on assignment, so a view with this id that is not a
      // TextInputEditText throws ClassCastException rather than breaking out.
      TextInputEditText balanceEt = ViewBindings.findChildViewById(rootView, id);
      if (balanceEt == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.coupons_rv;
      RecyclerView couponsRv = ViewBindings.findChildViewById(rootView, id);
      if (couponsRv == null) {
        break missingId;
      }

      id = R.id.coupon_tv;
      TextView couponTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped by Toolbar2Binding.bind before wallet_shimmer is searched, so
      // the nested binding is built even when a later lookup then fails.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      // Checked last: if shimmer and wallet_shimmer are both missing, only shimmer is reported,
      // because the first break ends the search.
      id = R.id.wallet_shimmer;
      ShimmerFrameLayout walletShimmer = ViewBindings.findChildViewById(rootView, id);
      if (walletShimmer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentWalletBinding((LinearLayout) rootView, applyBtn, balanceEt, balanceTv,
          couponsRv, couponTv, shimmer, binding_toolbar, walletShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
