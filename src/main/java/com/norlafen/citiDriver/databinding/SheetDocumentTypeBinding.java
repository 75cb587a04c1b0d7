/*
 * Binds the sheet_document_type layout, whose root is a LinearLayout, to two LinearLayout fields,
 * fileLl and imageLl. Both inflate overloads end in bind. bind checks file_ll and then image_ll,
 * and throws NullPointerException naming the first one that is missing.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.citiDriver.R;

public final class SheetDocumentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fileLl;

  @NonNull
  public final LinearLayout imageLl;

  private SheetDocumentTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fileLl,
      @NonNull LinearLayout imageLl) {
    this.rootView = rootView;
    this.fileLl = fileLl;
    this.imageLl = imageLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot is narrowed to LinearLayout here, matching the root cast in bind.
    return rootView;
  }

  @NonNull
  public static SheetDocumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDocumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to the addView call below, so the root is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_document_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDocumentTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // file_ll is checked before image_ll, so a layout lacking both reports file_ll.
    missingId: {
      id = R.id.file_ll;
      LinearLayout fileLl = ViewBindings.findChildViewById(rootView, id);
      if (fileLl == null) {
        break missingId;
      }

      id = R.id.image_ll;
      LinearLayout imageLl = ViewBindings.findChildViewById(rootView, id);
      if (imageLl == null) {
        break missingId;
      }

      // The root must be a LinearLayout. fileLl and imageLl must be descendants of it, because the
      // search skips the root itself.
      return new SheetDocumentTypeBinding((LinearLayout) rootView, fileLl, imageLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
