/*
 * Wraps the change-password sheet's root with its two password fields, change button and close
 * image. Both inflate overloads end in bind, which looks each view up below the root in a fixed
 * order. It returns an object only when all four exist, and otherwise throws with the first
 * missing id's resource name.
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
import com.norlafen.citiDriver.R;

/**
 * Holds the views of R.layout.fragment_change_pass_sheet, the change password sheet.
 * bind() checks every view, so no field is null.
 */
public final class FragmentChangePassSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton changeBtn;

  @NonNull
  public final ImageView closeImg;

  /**
   * Like passwordEt, this is a TextInputEditText. A layout with a plain EditText under this id
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextInputEditText cPasswordEt;

  @NonNull
  public final TextInputEditText passwordEt;

  /**
   * Private, so only bind creates instances, after all four views were found.
   */
  private FragmentChangePassSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton changeBtn, @NonNull ImageView closeImg,
      @NonNull TextInputEditText cPasswordEt, @NonNull TextInputEditText passwordEt) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.closeImg = closeImg;
    this.cPasswordEt = cPasswordEt;
    this.passwordEt = passwordEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePassSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without layout params from outside.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePassSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_change_pass_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePassSheetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Lookup order decides the error: with change_btn and password_et both missing, the message
      // names change_btn.
      id = R.id.change_btn;
      MaterialButton changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      // Checked before password_et, so a layout lacking both reports c_password_et.
      id = R.id.c_password_et;
      TextInputEditText cPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (cPasswordEt == null) {
        break missingId;
      }

      id = R.id.password_et;
      TextInputEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentChangePassSheetBinding((ConstraintLayout) rootView, changeBtn, closeImg,
          cPasswordEt, passwordEt);
    }
    // getResourceName throws Resources.NotFoundException if id belongs to no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
