/*
 * Holds typed references to every required view of the fragment_register1 layout, a form with
 * name, email, password and phone inputs, a country code picker and two buttons. inflate creates
 * the view tree from the layout and passes its root to bind. bind resolves all nineteen child
 * references one by one, then hands them to the private constructor. The constructor only stores
 * them, so an instance is fully populated from the moment it exists. If any view is absent, no
 * instance is created and the error names the first missing id, checked in the order the lookups
 * appear in bind.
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
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.norlafen.citiDriver.R;

public final class FragmentRegister1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout firstNameContainer;

  @NonNull
  public final TextInputEditText firstNameEt;

  @NonNull
  public final TextInputLayout lastNameContainer;

  @NonNull
  public final TextInputEditText lastNameEt;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputLayout phoneContainer;

  @NonNull
  public final TextInputEditText phoneEt;

  @NonNull
  public final View phoneLine;

  @NonNull
  public final TextView registerLabelTv;

  @NonNull
  public final TextView termsTv;

  @NonNull
  public final LoginToolbarBinding toolbar;

  @NonNull
  public final TextView welcomeTv;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that every
   * argument has been found and is non-null.
   */
  private FragmentRegister1Binding(@NonNull ScrollView rootView, @NonNull CountryCodePicker ccp,
      @NonNull TextInputLayout emailContainer, @NonNull TextInputEditText emailEt,
      @NonNull TextInputLayout firstNameContainer, @NonNull TextInputEditText firstNameEt,
      @NonNull TextInputLayout lastNameContainer, @NonNull TextInputEditText lastNameEt,
      @NonNull MaterialButton loginBtn, @NonNull MaterialButton nextBtn,
      @NonNull TextInputLayout passwordContainer, @NonNull TextInputEditText passwordEt,
      @NonNull TextInputLayout phoneContainer, @NonNull TextInputEditText phoneEt,
      @NonNull View phoneLine, @NonNull TextView registerLabelTv, @NonNull TextView termsTv,
      @NonNull LoginToolbarBinding toolbar, @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.emailContainer = emailContainer;
    this.emailEt = emailEt;
    this.firstNameContainer = firstNameContainer;
    this.firstNameEt = firstNameEt;
    this.lastNameContainer = lastNameContainer;
    this.lastNameEt = lastNameEt;
    this.loginBtn = loginBtn;
    this.nextBtn = nextBtn;
    this.passwordContainer = passwordContainer;
    this.passwordEt = passwordEt;
    this.phoneContainer = phoneContainer;
    this.phoneEt = phoneEt;
    this.phoneLine = phoneLine;
    this.registerLabelTv = registerLabelTv;
    this.termsTv = termsTv;
    this.toolbar = toolbar;
    this.welcomeTv = welcomeTv;
  }

  /**
   * Returns the ScrollView that bind was given, so it is the same object the layout inflated.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the view is inflated without parent layout params and is never
   * attached; the caller adds getRoot() to a container later.
   */
  @NonNull
  public static FragmentRegister1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegister1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is deliberate even when attachToParent is true: inflating without attaching
    // keeps the return value as the layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_register1, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException before
    // bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegister1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // The labeled block acts as a single exit for failures: each null lookup breaks out to the
    // error code after the block, and only a complete pass reaches the return inside it.
    missingId: {
      // Lookups run in a fixed order, and id is updated before each one. For example, if email_et
      // is absent, the first two lookups succeed, the third returns null, and id is still email_et
      // when the exception is built.
      id = R.id.ccp;
      // findChildViewById searches the root's descendants and returns the result typed to the
      // declared variable. A view whose class does not match would fail its cast here rather than
      // return null.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.email_container;
      TextInputLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.email_et;
      TextInputEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.first_name_container;
      TextInputLayout firstNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstNameContainer == null) {
        break missingId;
      }

      id = R.id.first_name_et;
      TextInputEditText firstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEt == null) {
        break missingId;
      }

      id = R.id.last_name_container;
      TextInputLayout lastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastNameContainer == null) {
        break missingId;
      }

      id = R.id.last_name_et;
      TextInputEditText lastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEt == null) {
        break missingId;
      }

      id = R.id.login_btn;
      MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.next_btn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.password_container;
      TextInputLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.password_et;
      TextInputEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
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
      // phone_line is kept as a plain View, since only View behaviour is needed from it.
      View phoneLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneLine == null) {
        break missingId;
      }

      id = R.id.register_label_tv;
      TextView registerLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (registerLabelTv == null) {
        break missingId;
      }

      id = R.id.terms_tv;
      TextView termsTv = ViewBindings.findChildViewById(rootView, id);
      if (termsTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is included from another layout, so its found view is wrapped in a
      // LoginToolbarBinding to reach its own children. Its bind runs before welcome_tv is checked,
      // so it sees the toolbar view only.
      LoginToolbarBinding binding_toolbar = LoginToolbarBinding.bind(toolbar);

      id = R.id.welcome_tv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after all lookups have succeeded, so a root of
      // another type fails with ClassCastException rather than the missing-view error.
      return new FragmentRegister1Binding((ScrollView) rootView, ccp, emailContainer, emailEt,
          firstNameContainer, firstNameEt, lastNameContainer, lastNameEt, loginBtn, nextBtn,
          passwordContainer, passwordEt, phoneContainer, phoneEt, phoneLine, registerLabelTv,
          termsTv, binding_toolbar, welcomeTv);
    }
    // The message uses the full resource name of the id that failed, for example a string ending
    // in email_et, instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
