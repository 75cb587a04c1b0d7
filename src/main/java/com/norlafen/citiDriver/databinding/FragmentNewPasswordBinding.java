/*
 * Connects the new password layout to typed fields: two password inputs, the next button and the
 * included toolbar. Its root is a ScrollView, and the toolbar is a LoginToolbar2Binding. inflate
 * builds from R.layout.fragment_new_password and always finishes in bind. bind resolves each id in
 * turn and builds the instance only when all four are present.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.norlafen.citiDriver.R;

/**
 * Binding for fragment_new_password. Its root is a ScrollView; toolbar is a LoginToolbar2Binding.
 */
public final class FragmentNewPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText cPasswordEt;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final LoginToolbar2Binding toolbar;

  private FragmentNewPasswordBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText cPasswordEt, @NonNull MaterialButton nextBtn,
      @NonNull TextInputEditText passwordEt, @NonNull LoginToolbar2Binding toolbar) {
    this.rootView = rootView;
    this.cPasswordEt = cPasswordEt;
    this.nextBtn = nextBtn;
    this.passwordEt = passwordEt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching is left to the addView below.
    // A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.c_password_et;
      // The first lookup. The generic call casts to TextInputEditText at this assignment, and a
      // null result leaves the block with id set to R.id.c_password_et.
      TextInputEditText cPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (cPasswordEt == null) {
        break missingId;
      }

      id = R.id.next_btn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.password_et;
      TextInputEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view becomes the root of the nested LoginToolbar2Binding, built only after the
      // other three views were found.
      LoginToolbar2Binding binding_toolbar = LoginToolbar2Binding.bind(toolbar);

      // The ScrollView cast runs after every lookup, so a root of another type throws
      // ClassCastException only once all the views have been found.
      return new FragmentNewPasswordBinding((ScrollView) rootView, cPasswordEt, nextBtn,
          passwordEt, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
