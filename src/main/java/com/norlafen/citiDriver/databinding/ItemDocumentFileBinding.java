/*
 * Gives typed access to a document file tile: the root under a second name, an icon, an image, an
 * image-name text, an overlay view and a title. inflate builds the tree from
 * R.layout.item_document_file and passes its root to bind. bind casts the root, finds the five
 * children once in a fixed order and stores them in final fields for reuse.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.citiDriver.R;

/**
 * Holds the views of R.layout.item_document_file, a document tile.
 * bind() checks every view, so no field is null.
 */
public final class ItemDocumentFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView imgName;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView titleTv;

  private ItemDocumentFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCl, @NonNull ImageView iconImg, @NonNull ImageView image,
      @NonNull TextView imgName, @NonNull View overlay, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.containerCl = containerCl;
    this.iconImg = iconImg;
    this.image = image;
    this.imgName = imgName;
    this.overlay = overlay;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; items placed in a container
    // should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_document_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentFileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // containerCl is the root itself, so it needs no lookup.
      ConstraintLayout containerCl = (ConstraintLayout) rootView;

      id = R.id.icon_img;
      // The generic lookup casts on assignment, so a view of another type under icon_img throws
      // ClassCastException rather than breaking out.
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_name;
      TextView imgName = ViewBindings.findChildViewById(rootView, id);
      if (imgName == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This is a second cast of the same root and cannot fail once the earlier cast has
      // succeeded.
      return new ItemDocumentFileBinding((ConstraintLayout) rootView, containerCl, iconImg, image,
          imgName, overlay, titleTv);
    }
    // Example: if icon_img, image and img_name are found but overlay is not, id holds R.id.overlay
    // and title_tv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
