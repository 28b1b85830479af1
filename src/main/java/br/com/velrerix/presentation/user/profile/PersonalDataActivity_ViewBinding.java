/*
 * Binds PersonalDataActivity's profile form to its layout. The constructor looks up each required
 * view by id, casts it to the declared type and writes it into the activity's fields. It also
 * attaches debounced click listeners that call onChooseYourChurchPressed and updateUserRegister,
 * and keeps the two clickable views in this object so unbind can detach their listeners later.
 * unbind nulls every field it filled, detaches the listeners, then calls the base unbind; it may
 * run only once, and afterwards all of the activity's view fields are null.
 */
package br.com.velrerix.presentation.user.profile;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalDataActivity_ViewBinding extends BaseOldActivity_ViewBinding {
  private PersonalDataActivity target;

  private View chooseChurchView;

  private View saveButton;

  /**
   * The base constructor runs first and binds the views BaseOldActivity declares, before this
   * class binds its own.
   */
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity activity, View source) {
    super(activity, source);

    this.target = activity;

    View view;
    // Each Utils.findRequired lookup throws if the id is absent from the layout, so a layout
    // missing any of these views fails at bind time rather than later through a null field.
    activity.mRootView = Utils.findRequiredView(source, R.id.personal_data_root_view, "field 'mRootView'");
    // The group field is both a bound field and a click target. It is looked up once and then
    // cast, and the same view is kept as chooseChurchView for unbind.
    view = Utils.findRequiredView(source, R.id.personal_data_edt_your_group, "field 'mEdtYourGroup' and method 'onChooseYourChurchPressed'");
    activity.mEdtYourGroup = Utils.castView(view, R.id.personal_data_edt_your_group, "field 'mEdtYourGroup'", EditText.class);
    this.chooseChurchView = view;
    // Clicks on the group field call onChooseYourChurchPressed; the debouncing listener drops
    // repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onChooseYourChurchPressed();
      }
    });
    activity.mEdtName = Utils.findRequiredViewAsType(source, R.id.personal_data_edt_full_name, "field 'mEdtName'", EditText.class);
    activity.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.personal_data_edt_email, "field 'mEdtEmail'", EditText.class);
    activity.mEdtCpf = Utils.findRequiredViewAsType(source, R.id.personal_data_edt_cpf, "field 'mEdtCpf'", EditText.class);
    // mSpnGenre is bound as an AutoCompleteTextView, so the activity must use text-view methods on
    // it whatever its prefix suggests.
    activity.mSpnGenre = Utils.findRequiredViewAsType(source, R.id.personal_data_spn_gender, "field 'mSpnGenre'", AutoCompleteTextView.class);
    activity.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.personal_data_edt_phone, "field 'mEdtPhone'", EditText.class);
    activity.mEdtMobilePhone = Utils.findRequiredViewAsType(source, R.id.personal_data_edt_cell_phone, "field 'mEdtMobilePhone'", EditText.class);
    activity.mEdtBirthday = Utils.findRequiredViewAsType(source, R.id.personal_data_edt_birthday, "field 'mEdtBirthday'", EditText.class);
    activity.mEdtBaptismDate = Utils.findRequiredViewAsType(source, R.id.personal_data_edt_baptism_date, "field 'mEdtBaptismDate'", EditText.class);
    activity.mEdtWeddingDate = Utils.findRequiredViewAsType(source, R.id.personal_data_edt_wedding_date, "field 'mEdtWeddingDate'", EditText.class);
    activity.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.personal_data_edt_address, "field 'mEdtAddress'", EditText.class);
    activity.mEdtAddressNumber = Utils.findRequiredViewAsType(source, R.id.personal_data_edt_address_number, "field 'mEdtAddressNumber'", EditText.class);
    activity.mEdtAddressComplement = Utils.findRequiredViewAsType(source, R.id.personal_data_edt_address_complement, "field 'mEdtAddressComplement'", EditText.class);
    activity.mEdtAddressNeighborhood = Utils.findRequiredViewAsType(source, R.id.personal_data_edt_address_neighborhood, "field 'mEdtAddressNeighborhood'", EditText.class);
    activity.mEdtAddressCity = Utils.findRequiredViewAsType(source, R.id.personal_data_edt_address_city, "field 'mEdtAddressCity'", EditText.class);
    activity.mEdtAddressUf = Utils.findRequiredViewAsType(source, R.id.personal_data_edt_address_uf, "field 'mEdtAddressUf'", EditText.class);
    // The UF, international UF and zip-code fields each also have their TextInputLayout bound, so
    // the activity holds both the wrapper and the inner EditText for each of them.
    activity.mEdtAddressUfTil = Utils.findRequiredViewAsType(source, R.id.personal_data_edt_address_uf_til, "field 'mEdtAddressUfTil'", TextInputLayout.class);
    activity.mEdtAddressUfInternational = Utils.findRequiredViewAsType(source, R.id.personal_data_edt_address_uf_international, "field 'mEdtAddressUfInternational'", EditText.class);
    activity.mEdtAddressUfInternationalTil = Utils.findRequiredViewAsType(source, R.id.personal_data_edt_address_uf_international_til, "field 'mEdtAddressUfInternationalTil'", TextInputLayout.class);
    activity.mEdtAddressZipCode = Utils.findRequiredViewAsType(source, R.id.personal_data_edt_address_zip_code, "field 'mEdtAddressZipCode'", EditText.class);
    activity.mEdtAddressZipCodeTil = Utils.findRequiredViewAsType(source, R.id.personal_data_edt_address_zip_code_til, "field 'mEdtAddressZipCodeTil'", TextInputLayout.class);
    activity.mImgPhoto = Utils.findRequiredViewAsType(source, R.id.personal_data_img_photo, "field 'mImgPhoto'", CircleImageView.class);
    // Three separate CountryCodePicker views are bound: a general one, plus one each for the
    // cell-phone and phone fields.
    activity.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.personal_data_country_code_picker, "field 'countryCodePicker'", CountryCodePicker.class);
    activity.cellPhoneCountryCodePicker = Utils.findRequiredViewAsType(source, R.id.personal_data_ccp_cell_phone, "field 'cellPhoneCountryCodePicker'", CountryCodePicker.class);
    activity.phoneCountryCodePicker = Utils.findRequiredViewAsType(source, R.id.personal_data_ccp_phone, "field 'phoneCountryCodePicker'", CountryCodePicker.class);
    // The save button is only a click target; no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.personal_data_btn_save, "method 'updateUserRegister'");
    this.saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.updateUserRegister();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Clearing every field drops the activity's view references; any activity code that runs after
    // unbind will see null here.
    target.mRootView = null;
    target.mEdtYourGroup = null;
    target.mEdtName = null;
    target.mEdtEmail = null;
    target.mEdtCpf = null;
    target.mSpnGenre = null;
    target.mEdtPhone = null;
    target.mEdtMobilePhone = null;
    target.mEdtBirthday = null;
    target.mEdtBaptismDate = null;
    target.mEdtWeddingDate = null;
    target.mEdtAddress = null;
    target.mEdtAddressNumber = null;
    target.mEdtAddressComplement = null;
    target.mEdtAddressNeighborhood = null;
    target.mEdtAddressCity = null;
    target.mEdtAddressUf = null;
    target.mEdtAddressUfTil = null;
    target.mEdtAddressUfInternational = null;
    target.mEdtAddressUfInternationalTil = null;
    target.mEdtAddressZipCode = null;
    target.mEdtAddressZipCodeTil = null;
    target.mImgPhoto = null;
    target.countryCodePicker = null;
    target.cellPhoneCountryCodePicker = null;
    target.phoneCountryCodePicker = null;

    // Listeners are detached through the views kept in this object, since the activity holds no
    // reference to the save button.
    this.chooseChurchView.setOnClickListener(null);
    this.chooseChurchView = null;
    this.saveButton.setOnClickListener(null);
    this.saveButton = null;


    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
