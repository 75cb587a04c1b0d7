/*
 * Binds the fragment_vouchers layout: a ConstraintLayout root holding a MaterialButton add_btn, a
 * TextInputLayout coupon_container, a TextInputEditText coupon_et and a toolbar wrapped in
 * Toolbar2Binding. inflate passes the layout root to bind. bind finds the four children by id in
 * order and throws a NullPointerException naming the first one absent.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norlafen.citiDriver.R;

@SuppressWarnings("ALL")
public final class FragmentVouchersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addBtn;

  /**
   * The wrapper layout and the edit text are separate fields, each found by its own id.
   */
  @NonNull
  public final TextInputLayout couponContainer;

  @NonNull
  public final TextInputEditText couponEt;

  @NonNull
  public final Toolbar2Binding toolbar;

  /**
   * Private; instances are built only by bind.
   */
  private FragmentVouchersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addBtn, @NonNull TextInputLayout couponContainer,
      @NonNull TextInputEditText couponEt, @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.couponContainer = couponContainer;
    this.couponEt = couponEt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects;
    // the parent, if given, just supplies layout params.
    View root = inflater.inflate(R.layout.fragment_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVouchersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks to the throw after this block; with this order, a missing coupon_et
    // is reported only if add_btn and coupon_container were found.
    missingId: {
      id = R.id.add_btn;
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.coupon_container;
      TextInputLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.coupon_et;
      TextInputEditText couponEt = ViewBindings.findChildViewById(rootView, id);
      if (couponEt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Toolbar2Binding.bind may throw for a view missing inside the included toolbar.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      return new FragmentVouchersBinding((ConstraintLayout) rootView, addBtn, couponContainer,
          couponEt, binding_toolbar);
    }
    // id holds the failed lookup; getResourceName turns it into the resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
