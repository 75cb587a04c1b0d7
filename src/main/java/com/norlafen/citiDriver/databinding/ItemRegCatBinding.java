/*
 * Binds the item_reg_cat row, whose FrameLayout root wraps a ConstraintLayout named container
 * along with car_img, name_tv and type_tv. inflate creates the layout without attaching it, adds
 * it to the parent on request, then hands the root to bind. bind resolves the four ids in order
 * and returns a binding only when every lookup found a view; otherwise it throws with the name of
 * the first one missing.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.citiDriver.R;

/**
 * Binding for item_reg_cat. car_img, container, name_tv and type_tv must exist below a FrameLayout
 * root.
 */
public final class ItemRegCatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView carImg;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView typeTv;

  private ItemRegCatBinding(@NonNull FrameLayout rootView, @NonNull ImageView carImg,
      @NonNull ConstraintLayout container, @NonNull TextView nameTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.carImg = carImg;
    this.container = container;
    this.nameTv = nameTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegCatBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root's layout_ attributes produce no LayoutParams until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the FrameLayout itself; if attachToParent is true
    // with a null parent, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_reg_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegCatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.car_img;
      ImageView carImg = ViewBindings.findChildViewById(rootView, id);
      if (carImg == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      return new ItemRegCatBinding((FrameLayout) rootView, carImg, container, nameTv, typeTv);
    }
    // Example: if car_img is found but container is missing, id holds R.id.container and the
    // message ends in id/container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
