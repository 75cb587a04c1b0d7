/*
 * Binds the fragment_trip_details layout, whose root is a ConstraintLayout. Its children are an
 * all_content group, text views for date, time, price, status, rate, user name and going_comeback,
 * and a map container. It also holds rate and user frames, a circular user image and two included
 * layouts wrapped by LayoutBillBinding and ToolbarBinding. inflate hands the layout root to bind,
 * which looks up all fourteen children in a fixed order and throws on the first absent one, so a
 * returned binding has every field set.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.citiDriver.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public final class FragmentTripDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allContent;

  /**
   * The included bill layout, reached through its own binding rather than as a plain view.
   */
  @NonNull
  public final LayoutBillBinding billLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView goingComebackTv;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final FrameLayout rateFrame;

  @NonNull
  public final TextView rateTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Uses ToolbarBinding, unlike the Toolbar2Binding and TripsToolbarBinding wrappers used for the
   * same toolbar id in the tech support, vouchers and trips layouts.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final FrameLayout userFrame;

  @NonNull
  public final CircleImageView userImg;

  @NonNull
  public final TextView userNameTv;

  /**
   * Private; reached only from bind after all fourteen lookups succeed.
   */
  private FragmentTripDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allContent, @NonNull LayoutBillBinding billLayout,
      @NonNull TextView dateTv, @NonNull TextView goingComebackTv,
      @NonNull FragmentContainerView map, @NonNull TextView priceTv,
      @NonNull FrameLayout rateFrame, @NonNull TextView rateTv, @NonNull TextView statusTv,
      @NonNull TextView timeTv, @NonNull ToolbarBinding toolbar, @NonNull FrameLayout userFrame,
      @NonNull CircleImageView userImg, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.allContent = allContent;
    this.billLayout = billLayout;
    this.dateTv = dateTv;
    this.goingComebackTv = goingComebackTv;
    this.map = map;
    this.priceTv = priceTv;
    this.rateFrame = rateFrame;
    this.rateTv = rateTv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.toolbar = toolbar;
    this.userFrame = userFrame;
    this.userImg = userImg;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout root; when attachToParent is true,
    // the root is added to parent just after.
    View root = inflater.inflate(R.layout.fragment_trip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null result breaks to the throw after the block, so views later in the order are never
    // looked up; after a missing map, for example, user_name_tv is skipped.
    missingId: {
      id = R.id.all_content;
      ConstraintLayout allContent = ViewBindings.findChildViewById(rootView, id);
      if (allContent == null) {
        break missingId;
      }

      id = R.id.bill_layout;
      View billLayout = ViewBindings.findChildViewById(rootView, id);
      if (billLayout == null) {
        break missingId;
      }
      // LayoutBillBinding.bind may itself throw, naming an id inside the bill layout rather than
      // bill_layout.
      LayoutBillBinding binding_billLayout = LayoutBillBinding.bind(billLayout);

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.going_comeback_tv;
      TextView goingComebackTv = ViewBindings.findChildViewById(rootView, id);
      if (goingComebackTv == null) {
        break missingId;
      }

      // The id map is also used in fragment_trip; lookups here are confined to this root's
      // children, so the two do not clash.
      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.rate_frame;
      FrameLayout rateFrame = ViewBindings.findChildViewById(rootView, id);
      if (rateFrame == null) {
        break missingId;
      }

      id = R.id.rate_tv;
      TextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.user_frame;
      FrameLayout userFrame = ViewBindings.findChildViewById(rootView, id);
      if (userFrame == null) {
        break missingId;
      }

      id = R.id.user_img;
      // The generic lookup casts to the declared type, so a view of another type at user_img would
      // throw ClassCastException at this assignment.
      CircleImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      return new FragmentTripDetailsBinding((ConstraintLayout) rootView, allContent,
          binding_billLayout, dateTv, goingComebackTv, map, priceTv, rateFrame, rateTv, statusTv,
          timeTv, binding_toolbar, userFrame, userImg, userNameTv);
    }
    // Converts the numeric id of the failed lookup to its resource name, for example the entry for
    // status_tv, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
