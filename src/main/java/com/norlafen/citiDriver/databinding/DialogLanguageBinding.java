/*
 * Wraps the language dialog's root with its two radio buttons and their radio group. Both inflate
 * overloads end in bind, which finds en_rb, no_rb and rg in that order below the root. It builds
 * the object only if all three are present.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.citiDriver.R;

/**
 * Binding for dialog_language. en_rb, no_rb and rg must exist below a LinearLayout root.
 */
public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton enRb;

  @NonNull
  public final RadioButton noRb;

  @NonNull
  public final RadioGroup rg;

  /**
   * Private, so every instance has passed the checks in bind.
   */
  private DialogLanguageBinding(@NonNull LinearLayout rootView, @NonNull RadioButton enRb,
      @NonNull RadioButton noRb, @NonNull RadioGroup rg) {
    this.rootView = rootView;
    this.enRb = enRb;
    this.noRb = noRb;
    this.rg = rg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if en_rb and rg are both missing, en_rb is checked first, so the error names en_rb
    // and rg is never looked up.
    missingId: {
      id = R.id.en_rb;
      RadioButton enRb = ViewBindings.findChildViewById(rootView, id);
      if (enRb == null) {
        break missingId;
      }

      id = R.id.no_rb;
      RadioButton noRb = ViewBindings.findChildViewById(rootView, id);
      if (noRb == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogLanguageBinding((LinearLayout) rootView, enRb, noRb, rg);
    }
    // getResourceName turns the int id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
