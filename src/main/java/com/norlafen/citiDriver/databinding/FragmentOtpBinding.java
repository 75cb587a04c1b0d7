/*
 * Gives typed, final references to five views of R.layout.fragment_otp, plus its toolbar include
 * wrapped in a LoginToolbar2Binding. Both inflate overloads inflate the layout and hand its root
 * to bind. bind looks up each id in a fixed order and calls the private constructor only when
 * every lookup succeeds, so a held instance never has a null field. A missing id ends bind with a
 * NullPointerException that names that id's resource.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.norlafen.citiDriver.R;

public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backImg2;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final MaterialButton nextBtn;

  /**
   * This is the included toolbar layout as its own binding, built by LoginToolbar2Binding.bind
   * from the view found under R.id.toolbar; its inner views are reached through this object.
   */
  @NonNull
  public final LoginToolbar2Binding toolbar;

  @NonNull
  public final VerificationCodeEditText verCodeEt;

  private FragmentOtpBinding(@NonNull ScrollView rootView, @NonNull ImageView backImg2,
      @NonNull CardView cardView, @NonNull ImageView lock, @NonNull MaterialButton nextBtn,
      @NonNull LoginToolbar2Binding toolbar, @NonNull VerificationCodeEditText verCodeEt) {
    this.rootView = rootView;
    this.backImg2 = backImg2;
    this.cardView = cardView;
    this.lock = lock;
    this.nextBtn = nextBtn;
    this.toolbar = toolbar;
    this.verCodeEt = verCodeEt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be built from it. attachToRoot false makes
    // inflate return the inflated root rather than parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    // Attaching is done here instead, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed.
    // Falling out of the block therefore always reaches the throw below, and the return inside
    // runs only when all six lookups succeed.
    missingId: {
      id = R.id.back_img2;
      ImageView backImg2 = ViewBindings.findChildViewById(rootView, id);
      if (backImg2 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.next_btn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LoginToolbar2Binding binding_toolbar = LoginToolbar2Binding.bind(toolbar);

      id = R.id.ver_code_et;
      VerificationCodeEditText verCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (verCodeEt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new FragmentOtpBinding((ScrollView) rootView, backImg2, cardView, lock, nextBtn,
          binding_toolbar, verCodeEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
