/*
 * Binds the fragment_register2 layout, a vehicle details form with brand, type, plate and year
 * inputs, a colour picker, a list and a next button, to typed final fields. inflate builds the
 * view tree and sends its root to bind. bind resolves each child in order and constructs the
 * binding only when all are present. The root ScrollView appears twice: as the private root
 * returned by getRoot and as the public scrollView field. The toolbar is wrapped in its own
 * LoginToolbarBinding so its inner views can be reached.
 */
package com.norlafen.citiDriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norlafen.citiDriver.R;
import com.skydoves.colorpickerview.ColorPickerView;

public final class FragmentRegister2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout brandContainer;

  @NonNull
  public final TextInputEditText brandEt;

  @NonNull
  public final TextView carColorLabelTv;

  @NonNull
  public final TextInputLayout carTypeContainer;

  @NonNull
  public final TextInputEditText carTypeEt;

  @NonNull
  public final RecyclerView catsRv;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final TextInputLayout plateNumContainer;

  @NonNull
  public final TextInputEditText plateNumEt;

  @NonNull
  public final TextView registerLabelTv;

  /**
   * Refers to the same ScrollView object as rootView; bind stores the root in both fields.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LoginToolbarBinding toolbar;

  @NonNull
  public final TextView welcomeTv;

  @NonNull
  public final TextInputLayout yearContainer;

  @NonNull
  public final TextInputEditText yearEt;

  /**
   * Only bind calls this constructor, after checking that every argument is non-null, so all
   * public fields can be read without null checks.
   */
  private FragmentRegister2Binding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout brandContainer, @NonNull TextInputEditText brandEt,
      @NonNull TextView carColorLabelTv, @NonNull TextInputLayout carTypeContainer,
      @NonNull TextInputEditText carTypeEt, @NonNull RecyclerView catsRv,
      @NonNull ColorPickerView colorPicker, @NonNull MaterialButton nextBtn,
      @NonNull TextInputLayout plateNumContainer, @NonNull TextInputEditText plateNumEt,
      @NonNull TextView registerLabelTv, @NonNull ScrollView scrollView,
      @NonNull LoginToolbarBinding toolbar, @NonNull TextView welcomeTv,
      @NonNull TextInputLayout yearContainer, @NonNull TextInputEditText yearEt) {
    this.rootView = rootView;
    this.brandContainer = brandContainer;
    this.brandEt = brandEt;
    this.carColorLabelTv = carColorLabelTv;
    this.carTypeContainer = carTypeContainer;
    this.carTypeEt = carTypeEt;
    this.catsRv = catsRv;
    this.colorPicker = colorPicker;
    this.nextBtn = nextBtn;
    this.plateNumContainer = plateNumContainer;
    this.plateNumEt = plateNumEt;
    this.registerLabelTv = registerLabelTv;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.welcomeTv = welcomeTv;
    this.yearContainer = yearContainer;
    this.yearEt = yearEt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegister2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegister2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view manually below means root is always
    // the layout's own root, which bind and the casts require.
    View root = inflater.inflate(R.layout.fragment_register2, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegister2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Any null lookup leaves this block early, and the code after it throws; the return inside the
    // block is reached only when all views are found.
    missingId: {
      // id is set before each lookup, so when a lookup fails it still holds the failing id for the
      // error message.
      id = R.id.brand_container;
      TextInputLayout brandContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandContainer == null) {
        break missingId;
      }

      id = R.id.brand_et;
      TextInputEditText brandEt = ViewBindings.findChildViewById(rootView, id);
      if (brandEt == null) {
        break missingId;
      }

      id = R.id.car_color_label_tv;
      TextView carColorLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (carColorLabelTv == null) {
        break missingId;
      }

      id = R.id.car_type_container;
      TextInputLayout carTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (carTypeContainer == null) {
        break missingId;
      }

      id = R.id.car_type_et;
      TextInputEditText carTypeEt = ViewBindings.findChildViewById(rootView, id);
      if (carTypeEt == null) {
        break missingId;
      }

      id = R.id.cats_rv;
      // The RecyclerView is found like any other view. Its adapter and layout manager are not set
      // here and must be supplied by the caller.
      RecyclerView catsRv = ViewBindings.findChildViewById(rootView, id);
      if (catsRv == null) {
        break missingId;
      }

      id = R.id.color_picker;
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.next_btn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.plate_num_container;
      TextInputLayout plateNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (plateNumContainer == null) {
        break missingId;
      }

      id = R.id.plate_num_et;
      TextInputEditText plateNumEt = ViewBindings.findChildViewById(rootView, id);
      if (plateNumEt == null) {
        break missingId;
      }

      id = R.id.register_label_tv;
      TextView registerLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (registerLabelTv == null) {
        break missingId;
      }

      // The scroll view is the root itself. findChildViewById searches only below the root, so the
      // root is taken by casting instead of by lookup. A root that is not a ScrollView throws
      // ClassCastException at this step, before the toolbar and later views are checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar view in its own binding before welcome_tv, year_container and
      // year_et are checked.
      LoginToolbarBinding binding_toolbar = LoginToolbarBinding.bind(toolbar);

      id = R.id.welcome_tv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      id = R.id.year_container;
      TextInputLayout yearContainer = ViewBindings.findChildViewById(rootView, id);
      if (yearContainer == null) {
        break missingId;
      }

      id = R.id.year_et;
      TextInputEditText yearEt = ViewBindings.findChildViewById(rootView, id);
      if (yearEt == null) {
        break missingId;
      }

      // rootView and scrollView end up as the same object, so getRoot() and scrollView can be used
      // interchangeably.
      return new FragmentRegister2Binding((ScrollView) rootView, brandContainer, brandEt,
          carColorLabelTv, carTypeContainer, carTypeEt, catsRv, colorPicker, nextBtn,
          plateNumContainer, plateNumEt, registerLabelTv, scrollView, binding_toolbar, welcomeTv,
          yearContainer, yearEt);
    }
    // Converts the id of the first missing view into its resource name so the NullPointerException
    // message says which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
