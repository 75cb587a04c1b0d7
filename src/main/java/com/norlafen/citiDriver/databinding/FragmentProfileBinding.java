/*
 * Maps R.layout.fragment_profile onto typed fields in three steps. inflate turns the layout
 * resource into a view tree, bind walks that tree id by id, and the private constructor stores
 * what bind found. Two ids, car_cat_layout and toolbar, are not kept as views. Their found roots
 * are passed to ItemRegCatBinding.bind and Toolbar2Binding.bind, and those child bindings are
 * stored instead. Callers hold the returned object for as long as they use the views, and all of
 * it is fixed at construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.norlafen.citiDriver.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed references to the thirty-nine views of R.layout.fragment_profile, plus two included layouts
 * wrapped in their own bindings. The constructor is private and bind checks every id, so a held
 * instance never has a null field. Unlike the OTP and phone screens, the root here is a
 * ConstraintLayout, and the toolbar uses Toolbar2Binding rather than LoginToolbar2Binding.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The same object passed to bind, exposed through getRoot with its narrower ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextInputEditText brandEt;

  @NonNull
  public final TextInputLayout brandsSp;

  @NonNull
  public final TextView carCatLabel;

  /**
   * A binding rather than a View: the view under R.id.car_cat_layout is passed to
   * ItemRegCatBinding.bind, and its views are reached through this object.
   */
  @NonNull
  public final ItemRegCatBinding carCatLayout;

  @NonNull
  public final TextView catDetailsLabel;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final MaterialButton changePassBtn;

  @NonNull
  public final MaterialCardView colorCard;

  @NonNull
  public final TextView colorTv;

  /**
   * Declared as a plain View, so it offers only View methods; any narrower use needs a cast by the
   * caller.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final TextView deleteAccountTv;

  @NonNull
  public final RecyclerView docsRv;

  @NonNull
  public final MaterialButton editBtn;

  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextView filesLabel;

  @NonNull
  public final TextInputLayout firstNameContainer;

  @NonNull
  public final TextInputEditText firstNameEt;

  @NonNull
  public final TextInputLayout idContainer;

  @NonNull
  public final TextInputEditText idEt;

  @NonNull
  public final TextInputLayout lastNameContainer;

  @NonNull
  public final TextInputEditText lastNameEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextInputLayout phoneContainer;

  @NonNull
  public final TextInputEditText phoneEt;

  /**
   * Also a plain View, looked up like the others but with no narrower type.
   */
  @NonNull
  public final View phoneLine;

  @NonNull
  public final TextInputLayout plateNumContainer;

  @NonNull
  public final TextInputEditText plateNumEt;

  @NonNull
  public final MaterialCardView rateCard;

  @NonNull
  public final TextView rateTv;

  /**
   * Built from the view under R.id.toolbar by Toolbar2Binding.bind, not LoginToolbar2Binding as on
   * the OTP and phone screens.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  @NonNull
  public final TextInputEditText typesEt;

  @NonNull
  public final TextInputLayout typesSp;

  @NonNull
  public final FrameLayout userFrame;

  @NonNull
  public final CircleImageView userImg;

  @NonNull
  public final ConstraintLayout walletCl;

  @NonNull
  public final ImageView walletImg;

  @NonNull
  public final TextInputEditText yearsEt;

  @NonNull
  public final TextInputLayout yearsSp;

  /**
   * Stores each argument without checking it. The non-null guarantee on the fields rests on bind
   * being the only caller, which the private modifier enforces.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balanceTv,
      @NonNull TextInputEditText brandEt, @NonNull TextInputLayout brandsSp,
      @NonNull TextView carCatLabel, @NonNull ItemRegCatBinding carCatLayout,
      @NonNull TextView catDetailsLabel, @NonNull CountryCodePicker ccp,
      @NonNull MaterialButton changePassBtn, @NonNull MaterialCardView colorCard,
      @NonNull TextView colorTv, @NonNull View colorView, @NonNull TextView deleteAccountTv,
      @NonNull RecyclerView docsRv, @NonNull MaterialButton editBtn,
      @NonNull TextInputLayout emailContainer, @NonNull TextInputEditText emailEt,
      @NonNull TextView filesLabel, @NonNull TextInputLayout firstNameContainer,
      @NonNull TextInputEditText firstNameEt, @NonNull TextInputLayout idContainer,
      @NonNull TextInputEditText idEt, @NonNull TextInputLayout lastNameContainer,
      @NonNull TextInputEditText lastNameEt, @NonNull TextView nameTv,
      @NonNull NestedScrollView nestedScroll, @NonNull TextInputLayout phoneContainer,
      @NonNull TextInputEditText phoneEt, @NonNull View phoneLine,
      @NonNull TextInputLayout plateNumContainer, @NonNull TextInputEditText plateNumEt,
      @NonNull MaterialCardView rateCard, @NonNull TextView rateTv,
      @NonNull Toolbar2Binding toolbar, @NonNull TextInputEditText typesEt,
      @NonNull TextInputLayout typesSp, @NonNull FrameLayout userFrame,
      @NonNull CircleImageView userImg, @NonNull ConstraintLayout walletCl,
      @NonNull ImageView walletImg, @NonNull TextInputEditText yearsEt,
      @NonNull TextInputLayout yearsSp) {
    this.rootView = rootView;
    this.balanceTv = balanceTv;
    this.brandEt = brandEt;
    this.brandsSp = brandsSp;
    this.carCatLabel = carCatLabel;
    this.carCatLayout = carCatLayout;
    this.catDetailsLabel = catDetailsLabel;
    this.ccp = ccp;
    this.changePassBtn = changePassBtn;
    this.colorCard = colorCard;
    this.colorTv = colorTv;
    this.colorView = colorView;
    this.deleteAccountTv = deleteAccountTv;
    this.docsRv = docsRv;
    this.editBtn = editBtn;
    this.emailContainer = emailContainer;
    this.emailEt = emailEt;
    this.filesLabel = filesLabel;
    this.firstNameContainer = firstNameContainer;
    this.firstNameEt = firstNameEt;
    this.idContainer = idContainer;
    this.idEt = idEt;
    this.lastNameContainer = lastNameContainer;
    this.lastNameEt = lastNameEt;
    this.nameTv = nameTv;
    this.nestedScroll = nestedScroll;
    this.phoneContainer = phoneContainer;
    this.phoneEt = phoneEt;
    this.phoneLine = phoneLine;
    this.plateNumContainer = plateNumContainer;
    this.plateNumEt = plateNumEt;
    this.rateCard = rateCard;
    this.rateTv = rateTv;
    this.toolbar = toolbar;
    this.typesEt = typesEt;
    this.typesSp = typesSp;
    this.userFrame = userFrame;
    this.userImg = userImg;
    this.walletCl = walletCl;
    this.walletImg = walletImg;
    this.yearsEt = yearsEt;
    this.yearsSp = yearsSp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root's layout_ attributes unapplied, because LayoutInflater has no
   * parent to build LayoutParams from. The view is also left unattached, so the caller must add
   * getRoot to a container itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated ConstraintLayout rather than
    // parent, which bind and the root cast require. parent is still passed so that LayoutParams
    // are built against it.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching here keeps the returned root the inflated view. A caller passing true must give a
    // non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the forty-one ids one at a time in alphabetical order and stops at the first one that
   * is absent. Lookups stay within rootView's subtree, so passing a view whose tree lacks any of
   * these ids ends in the exception below rather than a partly filled object.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves this block with id set to the id just tried, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.balance_tv;
      // findChildViewById is generic, so this assignment casts the result. A view with this id but
      // of a type other than TextView throws ClassCastException here rather than yielding null.
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.brand_et;
      TextInputEditText brandEt = ViewBindings.findChildViewById(rootView, id);
      if (brandEt == null) {
        break missingId;
      }

      id = R.id.brands_sp;
      TextInputLayout brandsSp = ViewBindings.findChildViewById(rootView, id);
      if (brandsSp == null) {
        break missingId;
      }

      id = R.id.car_cat_label;
      TextView carCatLabel = ViewBindings.findChildViewById(rootView, id);
      if (carCatLabel == null) {
        break missingId;
      }

      id = R.id.car_cat_layout;
      // Looked up as a plain View because only its root is needed here; the typed inner views come
      // from ItemRegCatBinding.bind below.
      View carCatLayout = ViewBindings.findChildViewById(rootView, id);
      if (carCatLayout == null) {
        break missingId;
      }
      // Runs only after the include root has been found, so the child binding is never built from
      // null.
      ItemRegCatBinding binding_carCatLayout = ItemRegCatBinding.bind(carCatLayout);

      id = R.id.cat_details_label;
      TextView catDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (catDetailsLabel == null) {
        break missingId;
      }

      // Uses the same id name as ccp on the phone screen, but the lookup is confined to this
      // rootView, so the two layouts do not clash.
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.change_pass_btn;
      MaterialButton changePassBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePassBtn == null) {
        break missingId;
      }

      id = R.id.color_card;
      MaterialCardView colorCard = ViewBindings.findChildViewById(rootView, id);
      if (colorCard == null) {
        break missingId;
      }

      id = R.id.color_tv;
      TextView colorTv = ViewBindings.findChildViewById(rootView, id);
      if (colorTv == null) {
        break missingId;
      }

      id = R.id.color_view;
      // The only requirement on this view is that it exists; any View subclass passes the check.
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.delete_account_tv;
      TextView deleteAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTv == null) {
        break missingId;
      }

      id = R.id.docs_rv;
      RecyclerView docsRv = ViewBindings.findChildViewById(rootView, id);
      if (docsRv == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      MaterialButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.email_container;
      TextInputLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.email_et;
      TextInputEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.files_label;
      TextView filesLabel = ViewBindings.findChildViewById(rootView, id);
      if (filesLabel == null) {
        break missingId;
      }

      id = R.id.first_name_container;
      TextInputLayout firstNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstNameContainer == null) {
        break missingId;
      }

      id = R.id.first_name_et;
      TextInputEditText firstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEt == null) {
        break missingId;
      }

      id = R.id.id_container;
      TextInputLayout idContainer = ViewBindings.findChildViewById(rootView, id);
      if (idContainer == null) {
        break missingId;
      }

      id = R.id.id_et;
      TextInputEditText idEt = ViewBindings.findChildViewById(rootView, id);
      if (idEt == null) {
        break missingId;
      }

      id = R.id.last_name_container;
      TextInputLayout lastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastNameContainer == null) {
        break missingId;
      }

      id = R.id.last_name_et;
      TextInputEditText lastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEt == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      // Found under rootView like every other view here, so views inside this scroll container are
      // reached through their own fields rather than through it.
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.phone_container;
      TextInputLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phone_et;
      TextInputEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_line;
      View phoneLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneLine == null) {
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

      id = R.id.rate_card;
      MaterialCardView rateCard = ViewBindings.findChildViewById(rootView, id);
      if (rateCard == null) {
        break missingId;
      }

      id = R.id.rate_tv;
      TextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // As with car_cat_layout, only the include root is found here and checked for null before
      // Toolbar2Binding.bind runs on it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      id = R.id.types_et;
      TextInputEditText typesEt = ViewBindings.findChildViewById(rootView, id);
      if (typesEt == null) {
        break missingId;
      }

      id = R.id.types_sp;
      TextInputLayout typesSp = ViewBindings.findChildViewById(rootView, id);
      if (typesSp == null) {
        break missingId;
      }

      id = R.id.user_frame;
      FrameLayout userFrame = ViewBindings.findChildViewById(rootView, id);
      if (userFrame == null) {
        break missingId;
      }

      id = R.id.user_img;
      CircleImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.wallet_cl;
      // A ConstraintLayout nested inside the root, distinct from rootView, which getRoot returns.
      ConstraintLayout walletCl = ViewBindings.findChildViewById(rootView, id);
      if (walletCl == null) {
        break missingId;
      }

      id = R.id.wallet_img;
      ImageView walletImg = ViewBindings.findChildViewById(rootView, id);
      if (walletImg == null) {
        break missingId;
      }

      id = R.id.years_et;
      TextInputEditText yearsEt = ViewBindings.findChildViewById(rootView, id);
      if (yearsEt == null) {
        break missingId;
      }

      id = R.id.years_sp;
      // The last check; if it passes, the return below runs with every local assigned and
      // non-null.
      TextInputLayout yearsSp = ViewBindings.findChildViewById(rootView, id);
      if (yearsSp == null) {
        break missingId;
      }

      // Reached only when all forty-one lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentProfileBinding((ConstraintLayout) rootView, balanceTv, brandEt, brandsSp,
          carCatLabel, binding_carCatLayout, catDetailsLabel, ccp, changePassBtn, colorCard,
          colorTv, colorView, deleteAccountTv, docsRv, editBtn, emailContainer, emailEt, filesLabel,
          firstNameContainer, firstNameEt, idContainer, idEt, lastNameContainer, lastNameEt, nameTv,
          nestedScroll, phoneContainer, phoneEt, phoneLine, plateNumContainer, plateNumEt, rateCard,
          rateTv, binding_toolbar, typesEt, typesSp, userFrame, userImg, walletCl, walletImg,
          yearsEt, yearsSp);
    }
    // Example: if balance_tv and brand_et exist but brands_sp does not, id holds R.id.brands_sp
    // here. getResourceName turns it into package:id/brands_sp, and the remaining thirty-eight ids
    // are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a null field, so failures
    // show up at bind time instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
