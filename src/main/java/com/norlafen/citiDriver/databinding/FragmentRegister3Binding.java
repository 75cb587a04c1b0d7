/*
 * Binds the fragment_register3 layout, a document list with a register button, whose root is a
 * NestedScrollView, to typed final fields. inflate creates the tree and passes the root to bind,
 * which checks each required child in turn. Either the full binding is returned or a
 * NullPointerException names the missing id. As in the other register screens, the root is stored
 * both privately for getRoot and publicly as nestedScroll.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlafen.citiDriver.R;

public final class FragmentRegister3Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView docsRv;

  /**
   * Same object as rootView, exposed publicly so callers can scroll the root directly.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final MaterialButton regBtn;

  @NonNull
  public final TextView registerLabelTv;

  @NonNull
  public final LoginToolbarBinding toolbar;

  @NonNull
  public final TextView welcomeTv;

  private FragmentRegister3Binding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView docsRv, @NonNull NestedScrollView nestedScroll,
      @NonNull MaterialButton regBtn, @NonNull TextView registerLabelTv,
      @NonNull LoginToolbarBinding toolbar, @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.docsRv = docsRv;
    this.nestedScroll = nestedScroll;
    this.regBtn = regBtn;
    this.registerLabelTv = registerLabelTv;
    this.toolbar = toolbar;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegister3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegister3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the layout root. Attaching, when
    // requested, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegister3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Every failed lookup breaks out to the error code after the block, with id still set to the
    // view that was missing.
    missingId: {
      id = R.id.docs_rv;
      RecyclerView docsRv = ViewBindings.findChildViewById(rootView, id);
      if (docsRv == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only its descendants, so it
      // is cast instead. A root of another type throws ClassCastException here, before reg_btn is
      // checked.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      id = R.id.reg_btn;
      MaterialButton regBtn = ViewBindings.findChildViewById(rootView, id);
      if (regBtn == null) {
        break missingId;
      }

      id = R.id.register_label_tv;
      TextView registerLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (registerLabelTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is given its own LoginToolbarBinding, built from the view found
      // above.
      LoginToolbarBinding binding_toolbar = LoginToolbarBinding.bind(toolbar);

      id = R.id.welcome_tv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // The root is cast a second time here. This is the same object as nestedScroll, so the two
      // fields are identical.
      return new FragmentRegister3Binding((NestedScrollView) rootView, docsRv, nestedScroll, regBtn,
          registerLabelTv, binding_toolbar, welcomeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
