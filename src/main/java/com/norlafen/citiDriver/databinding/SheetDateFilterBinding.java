/*
 * Binds the sheet_date_filter layout, which holds start and end date inputs, a label, a divider
 * and a confirm button, to final fields. Each date input is held twice: as its TextInputLayout
 * container and as the TextInputEditText inside it, found separately by their own ids. Callers get
 * a binding through inflate or bind. bind checks every id in turn and throws NullPointerException
 * naming the first absent one, so a returned binding never has null fields.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norlafen.citiDriver.R;

public final class SheetDateFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmBtn;

  /**
   * The container and its edit text are separate lookups. A layout that has end_date_et but not
   * end_date_container still fails, at end_date_container, which is checked first.
   */
  @NonNull
  public final TextInputLayout endDateContainer;

  @NonNull
  public final TextInputEditText endDateEt;

  @NonNull
  public final TextView filterLabel;

  @NonNull
  public final View line;

  @NonNull
  public final TextInputLayout startDateContainer;

  @NonNull
  public final TextInputEditText startDateEt;

  private SheetDateFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmBtn, @NonNull TextInputLayout endDateContainer,
      @NonNull TextInputEditText endDateEt, @NonNull TextView filterLabel, @NonNull View line,
      @NonNull TextInputLayout startDateContainer, @NonNull TextInputEditText startDateEt) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.endDateContainer = endDateContainer;
    this.endDateEt = endDateEt;
    this.filterLabel = filterLabel;
    this.line = line;
    this.startDateContainer = startDateContainer;
    this.startDateEt = startDateEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. addView below attaches the view when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sheet_date_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDateFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in alphabetical field order, confirm_btn first and start_date_et last. So if
    // both date edit texts are missing, the error names end_date_et.
    missingId: {
      id = R.id.confirm_btn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.end_date_container;
      TextInputLayout endDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (endDateContainer == null) {
        break missingId;
      }

      id = R.id.end_date_et;
      TextInputEditText endDateEt = ViewBindings.findChildViewById(rootView, id);
      if (endDateEt == null) {
        break missingId;
      }

      id = R.id.filter_label;
      TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      id = R.id.line;
      // findChildViewById searches only under this root, so a view with the id line elsewhere in
      // the window cannot be picked up.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.start_date_container;
      TextInputLayout startDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateContainer == null) {
        break missingId;
      }

      id = R.id.start_date_et;
      TextInputEditText startDateEt = ViewBindings.findChildViewById(rootView, id);
      if (startDateEt == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the descendant search never matches the
      // root view itself.
      return new SheetDateFilterBinding((ConstraintLayout) rootView, confirmBtn, endDateContainer,
          endDateEt, filterLabel, line, startDateContainer, startDateEt);
    }
    // The numeric id is turned into its resource name so the exception names the missing view's id
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
