/*
 * Binds the fragment_settings layout, a ConstraintLayout root with a language button and an
 * included toolbar, to typed fields. inflate builds the tree and passes its root to bind. bind
 * looks up the button and then the toolbar, wrapping the toolbar in a Toolbar2Binding, and builds
 * the instance only if both are present. Otherwise it throws with the resource name of the missing
 * id.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlafen.citiDriver.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton langBtn;

  @NonNull
  public final Toolbar2Binding toolbar;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton langBtn, @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.langBtn = langBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout root; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Each null lookup breaks out of the block with id still set to the missing view's id, and the
    // code after the block reports it.
    missingId: {
      id = R.id.lang_btn;
      MaterialButton langBtn = ViewBindings.findChildViewById(rootView, id);
      if (langBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is accessed through its own Toolbar2Binding, built from the view
      // found above.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      // The root is cast to ConstraintLayout only after both lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, langBtn, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
