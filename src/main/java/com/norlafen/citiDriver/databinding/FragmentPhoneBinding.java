/*
 * Gives typed, final references to six views of R.layout.fragment_phone, among them a
 * CountryCodePicker and the phone input views, plus the toolbar include wrapped in
 * LoginToolbar2Binding. Inflation runs through inflate into bind. bind checks the seven ids in
 * alphabetical order and builds an instance through the private constructor only when none is
 * missing; otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.norlafen.citiDriver.R;

public final class FragmentPhoneBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final TextInputLayout phoneContainer;

  @NonNull
  public final TextInputEditText phoneEt;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View phoneLine;

  @NonNull
  public final LoginToolbar2Binding toolbar;

  private FragmentPhoneBinding(@NonNull ScrollView rootView, @NonNull CountryCodePicker ccp,
      @NonNull ImageView lock, @NonNull MaterialButton nextBtn,
      @NonNull TextInputLayout phoneContainer, @NonNull TextInputEditText phoneEt,
      @NonNull View phoneLine, @NonNull LoginToolbar2Binding toolbar) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.lock = lock;
    this.nextBtn = nextBtn;
    this.phoneContainer = phoneContainer;
    this.phoneEt = phoneEt;
    this.phoneLine = phoneLine;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build LayoutParams from, so the layout_ attributes on
    // the root are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because this call is made on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ccp;
      // findChildViewById is generic, so this assignment casts the found view. A view with this id
      // but of another type throws ClassCastException here instead of yielding null.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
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

      id = R.id.phone_container;
      TextInputLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phone_et;
      TextInputEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_line;
      View phoneLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include's inner views are bound by LoginToolbar2Binding.bind, which runs only after
      // the include's own root view has been found.
      LoginToolbar2Binding binding_toolbar = LoginToolbar2Binding.bind(toolbar);

      // The ScrollView cast fails with ClassCastException if fragment_phone has a different root
      // type.
      return new FragmentPhoneBinding((ScrollView) rootView, ccp, lock, nextBtn, phoneContainer,
          phoneEt, phoneLine, binding_toolbar);
    }
    // Example: if ccp and lock are found but next_btn is not, id holds R.id.next_btn, and the
    // message names that resource as package:id/next_btn. Ids checked after it are never looked
    // up, so a second missing view goes unreported until this one is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
