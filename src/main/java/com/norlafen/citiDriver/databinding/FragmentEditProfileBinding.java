/*
 * Connects the edit profile layout to typed fields: two images, the country code picker, four text
 * inputs, the save button and the included toolbar. inflate builds the tree from
 * R.layout.fragment_edit_profile and always calls bind. bind checks each id in a fixed order and
 * stops at the first one it cannot find. Only when all nine are present does it pass them, with
 * the toolbar wrapped as a Toolbar2Binding, to the private constructor.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.norlafen.citiDriver.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.fragment_edit_profile, the edit profile screen.
 * bind() checks every view, so no field is null.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraImg;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputEditText firstNameEt;

  @NonNull
  public final TextInputEditText lastNameEt;

  @NonNull
  public final TextInputEditText phoneEt;

  @NonNull
  public final CircleImageView profileImg;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final Toolbar2Binding toolbar;

  /**
   * Private, so an instance only comes out of bind, after every argument has been looked up and
   * found.
   */
  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraImg, @NonNull CountryCodePicker ccp,
      @NonNull TextInputEditText emailEt, @NonNull TextInputEditText firstNameEt,
      @NonNull TextInputEditText lastNameEt, @NonNull TextInputEditText phoneEt,
      @NonNull CircleImageView profileImg, @NonNull MaterialButton saveBtn,
      @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.cameraImg = cameraImg;
    this.ccp = ccp;
    this.emailEt = emailEt;
    this.firstNameEt = firstNameEt;
    this.lastNameEt = lastNameEt;
    this.phoneEt = phoneEt;
    this.profileImg = profileImg;
    this.saveBtn = saveBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.camera_img;
      // The first lookup. id is set before each findChildViewById call, so at any break it names
      // exactly the view that was not found.
      ImageView cameraImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg == null) {
        break missingId;
      }

      id = R.id.ccp;
      // findChildViewById is generic, so the cast to CountryCodePicker happens at this assignment.
      // A view of another type under R.id.ccp throws ClassCastException here instead of producing
      // the missing-view error.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.email_et;
      TextInputEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.first_name_et;
      TextInputEditText firstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEt == null) {
        break missingId;
      }

      id = R.id.last_name_et;
      TextInputEditText lastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEt == null) {
        break missingId;
      }

      id = R.id.phone_et;
      TextInputEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.profile_img;
      // If both profile_img and save_btn are absent, id still holds R.id.profile_img when the
      // block is left, so only profile_img appears in the message.
      CircleImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only once the toolbar view exists. The nested binding is built last, after every
      // plain view has been found.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      // The root is cast only after all lookups pass. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, cameraImg, ccp, emailEt,
          firstNameEt, lastNameEt, phoneEt, profileImg, saveBtn, binding_toolbar);
    }
    // The message names the view by its resource name, in the form package:id/entry, rather than
    // by the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
