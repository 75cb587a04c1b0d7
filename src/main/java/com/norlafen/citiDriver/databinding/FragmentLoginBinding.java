/*
 * Connects the login layout to typed fields. Its root is a ScrollView, and the included toolbar is
 * a LoginToolbarBinding rather than the Toolbar2Binding used on other screens. inflate builds from
 * R.layout.fragment_login and always hands the root to bind. bind looks up the country picker, the
 * forgot text, both buttons and both inputs, then wraps the toolbar. Only with all of them found
 * does it call the private constructor.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.norlafen.citiDriver.R;

/**
 * Binding for fragment_login. Its root is a ScrollView and toolbar is a LoginToolbarBinding.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Typed as ScrollView, and getRoot returns that type too, so callers get the scroll container
   * without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextView forgotTv;

  @NonNull
  public final MaterialButton newBtn;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputEditText phoneEt;

  @NonNull
  public final MaterialButton startBtn;

  @NonNull
  public final LoginToolbarBinding toolbar;

  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull CountryCodePicker ccp,
      @NonNull TextView forgotTv, @NonNull MaterialButton newBtn,
      @NonNull TextInputEditText passwordEt, @NonNull TextInputEditText phoneEt,
      @NonNull MaterialButton startBtn, @NonNull LoginToolbarBinding toolbar) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.forgotTv = forgotTv;
    this.newBtn = newBtn;
    this.passwordEt = passwordEt;
    this.phoneEt = phoneEt;
    this.startBtn = startBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment is done by addView below. Calling
    // this with a null parent and attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ccp;
      // findChildViewById is generic, so the cast to CountryCodePicker happens at this assignment.
      // A view of another type under R.id.ccp throws ClassCastException instead of the
      // missing-view error.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.forgot_tv;
      TextView forgotTv = ViewBindings.findChildViewById(rootView, id);
      if (forgotTv == null) {
        break missingId;
      }

      id = R.id.new_btn;
      MaterialButton newBtn = ViewBindings.findChildViewById(rootView, id);
      if (newBtn == null) {
        break missingId;
      }

      id = R.id.password_et;
      TextInputEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.phone_et;
      TextInputEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.start_btn;
      MaterialButton startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The view found under R.id.toolbar becomes the root of the nested LoginToolbarBinding.
      LoginToolbarBinding binding_toolbar = LoginToolbarBinding.bind(toolbar);

      // The cast to ScrollView comes after every lookup. A root of another type passes all the
      // checks and then throws ClassCastException.
      return new FragmentLoginBinding((ScrollView) rootView, ccp, forgotTv, newBtn, passwordEt,
          phoneEt, startBtn, binding_toolbar);
    }
    // If forgot_tv is missing, ccp was already found and the message ends with the resource name
    // of forgot_tv, in the form package:id/forgot_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
