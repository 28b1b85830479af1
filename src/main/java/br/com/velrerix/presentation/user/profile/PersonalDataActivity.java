/*
 * Lets the signed-in person edit their profile: name, photo, phone numbers, CPF, gender, dates,
 * group and address, and then sends one update request. populateFields fills the form from the
 * person cached in PreferencesWrapper, and updateUserRegister checks it with validateForm, builds
 * an UpdateBasicUserPersonRequest and stores the server's answer back in PreferencesWrapper.
 * Several flows return through onActivityResult: camera or gallery pick, then uCrop, then a Glide
 * preview that also sets photoBase64; a place autocomplete overlay followed by a place-details
 * call that fills the address; and the group chooser. The countryCode field is shared between
 * applyCountry, validateForm, fetchPlaceDetails and openPlaceAutocomplete to switch between
 * Brazilian and international address rules. The saveRequested, exitAfterSave and isUpdating flags
 * tie finish() and its confirm dialog to the save request.
 */
package br.com.velrerix.presentation.user.profile;

import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import br.com.velrerix.format.AppLogger;
import br.com.velrerix.format.DateUtils2;
import br.com.velrerix.format.FieldValidator;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.data.network.util.ResponseUtils;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.Location;
import br.com.velrerix.models.LocationUpdateRequest;
import br.com.velrerix.models.Message;
import br.com.velrerix.models.Photo;
import br.com.velrerix.models.PlaceGoogle;
import br.com.velrerix.models.RegisterBasicUser;
import br.com.velrerix.models.SubGroup;
import br.com.velrerix.models.TertiaryGroup;
import br.com.velrerix.models.UpdateBasicUserPersonRequest;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.base.adapters.HintSpinnerAdapter;
import br.com.velrerix.presentation.base.module.GlideRequestsProvider;
import br.com.velrerix.presentation.tertiarygroup.ChooseTertiaryGroupActivity;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.presentation.utils.ImageFileUtils;
import br.com.velrerix.presentation.utils.KeyboardUtils;
import br.com.velrerix.presentation.utils.ToastUtils;
import br.com.velrerix.presentation.pagination.MaskTextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.ui.PlaceAutocomplete;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hbb20.CountryCodePicker;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang.time.DateUtils;

import retrofit2.Call;
import permissions.dispatcher.PermissionRequest;

import retrofit2.Response;

import timber.log.Timber;

public class PersonalDataActivity extends BaseOldActivity implements View.OnClickListener {

    /**
     * Tag passed to AppLogger for the warnings and errors logged by this screen.
     */
    private static final String LOG_TAG = AppLogger.getTag(PersonalDataActivity.class);

    /**
     * Empty until applyCountry runs, so until then every check against "BR" is false and the
     * address is handled with international rules.
     */
    private String countryCode = "";
    private boolean phoneFieldsHidden = false;

    @BindView(R.id.personal_data_root_view) protected View mRootView;

    @BindView(R.id.personal_data_img_photo) protected CircleImageView mImgPhoto;
    @BindView(R.id.personal_data_edt_full_name) protected EditText mEdtName;
    @BindView(R.id.personal_data_edt_email) protected EditText mEdtEmail;
    @BindView(R.id.personal_data_edt_phone) protected EditText mEdtPhone;
    @BindView(R.id.personal_data_edt_cpf) protected EditText mEdtCpf;
    @BindView(R.id.personal_data_edt_birthday) protected EditText mEdtBirthday;
    @BindView(R.id.personal_data_edt_wedding_date) protected EditText mEdtWeddingDate;
    @BindView(R.id.personal_data_edt_baptism_date) protected EditText mEdtBaptismDate;
    @BindView(R.id.personal_data_spn_gender) protected AutoCompleteTextView mSpnGenre;
    /**
     * Index into both gender_options (shown text) and gender_options_send (value sent); the two
     * arrays are read as parallel, and -1 means no gender chosen yet, which validateForm rejects.
     */
    int genderIndex = -1;
    @BindView(R.id.personal_data_edt_your_group) protected EditText mEdtYourGroup;
    @BindView(R.id.personal_data_edt_cell_phone) protected EditText mEdtMobilePhone;
    @BindView(R.id.personal_data_ccp_phone) protected CountryCodePicker phoneCountryCodePicker;
    @BindView(R.id.personal_data_ccp_cell_phone) protected CountryCodePicker cellPhoneCountryCodePicker;
    @BindView(R.id.personal_data_edt_address) protected EditText mEdtAddress;
    @BindView(R.id.personal_data_edt_address_number) protected EditText mEdtAddressNumber;
    @BindView(R.id.personal_data_edt_address_complement) protected EditText mEdtAddressComplement;
    @BindView(R.id.personal_data_edt_address_neighborhood) protected EditText mEdtAddressNeighborhood;
    @BindView(R.id.personal_data_edt_address_city) protected EditText mEdtAddressCity;
    @BindView(R.id.personal_data_edt_address_uf) protected EditText mEdtAddressUf;
    @BindView(R.id.personal_data_edt_address_uf_international) protected EditText mEdtAddressUfInternational;
    @BindView(R.id.personal_data_edt_address_uf_til) protected TextInputLayout mEdtAddressUfTil;
    @BindView(R.id.personal_data_edt_address_uf_international_til) protected TextInputLayout mEdtAddressUfInternationalTil;
    @BindView(R.id.personal_data_edt_address_zip_code) protected EditText mEdtAddressZipCode;
    @BindView(R.id.personal_data_edt_address_zip_code_til) protected TextInputLayout mEdtAddressZipCodeTil;
    @BindView(R.id.personal_data_country_code_picker) protected CountryCodePicker countryCodePicker;

    /**
     * Created in setupInputs and only attached to the zip field while the country is BR, so it
     * must exist before applyCountry first runs.
     */
    private MaskTextWatcher zipCodeMaskWatcher;

    /**
     * Resource URI and name of the chosen group; they come from saved state, the cached person or
     * the group chooser, and the URI is required by validateForm and sent in the update.
     */
    String tertiaryGroupUri;
    String tertiaryGroupName;
    /**
     * Guards updateUserRegister against a second call while a request is running; cleared on
     * validation failure and in both callbacks.
     */
    private boolean isUpdating;
    /**
     * Set just before the update is sent so that finish() skips its confirm dialog; cleared again
     * when the request fails.
     */
    private boolean saveRequested;
    /**
     * Set only by the confirm dialog's save choice, so a successful save closes the screen from
     * the success callback.
     */
    private boolean exitAfterSave;

    /**
     * Content URI handed to the camera as output; kept in a field and saved with the instance
     * state because the result comes back after the camera app returns.
     */
    public Uri cameraPhotoUri;
    /**
     * Output file of uCrop; saved with the instance state and reloaded on restore, which also
     * rebuilds photoBase64.
     */
    private Uri croppedPhotoUri;

    /**
     * Kept so onDestroy can cancel a pending update.
     */
    private Call<BasicUserPerson> updateUserCall;
    /**
     * Kept so onDestroy can cancel a pending place-details lookup.
     */
    private Call<PlaceGoogle> placeCall;

    /**
     * Place returned by the details lookup; when set, updateUserRegister builds the location from
     * it instead of the cached person's location.
     */
    private PlaceGoogle selectedPlace;
    /**
     * JPEG of the preview bitmap as Base64, filled by encodePhotoBase64; when blank no photo is
     * sent.
     */
    private String photoBase64;

    @Override protected int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    /**
     * Desbloqueia os campos de endereço.
     */
    private void enableAddressFields() {
        // City and UF are left out here; applyCountry decides whether the city field is editable.
        mEdtAddressNumber.setEnabled(true);
        mEdtAddressComplement.setEnabled(true);
        mEdtAddressNeighborhood.setEnabled(true);
        mEdtAddressZipCode.setEnabled(true);
    }

    /**
     * Trata erros na escolha da imagem.
     *
     * @param data Intent da imagem.
     */
    private void handlePickImageError(Intent data) {
        // A cancelled crop that returns no data shows nothing; only a result carrying data gets
        // the error toast.
        if (data != null) {
            ToastUtils.showError(this, R.string.update_register_msg_pick_image_error);
        }
    }

    /**
     * Trata o resultado do Crop da imagem.
     *
     * @param data Intent da imagem.
     */
    private void handleCropResult(Intent data) {
        if (data != null) {
            // A non-null URI is the cropped file in the cache dir named in startPhotoCrop; showing
            // it via loadPhotoPreview is also what encodes it for upload.
            croppedPhotoUri = UCrop.getOutput(data);
            if (croppedPhotoUri != null) {
                loadPhotoPreview(croppedPhotoUri);
            } else {
                FirebaseCrashlytics.getInstance().log("URL da imagem n\u00e3o encontrada no tratamento do Crop.");
                ToastUtils.showError(this, R.string.update_register_msg_pick_image_error);
            }
        }
    }

    /**
     * Valida os campos do formulário.
     *
     * @return True caso o formulário esteja válido e false caso contrário.
     */
    private boolean validateForm() {
        // Checks run in a fixed order and stop at the first failure, so the user sees one warning
        // at a time; the name must be non-blank and pass FieldValidator.isValidName.
        if (StringUtils.isBlank(mEdtName.getText().toString()) || !FieldValidator.isValidName(mEdtName.getText().toString())) {
            ToastUtils.showWarning(this, getString(R.string.update_register_warn_name_required));
            return false;
        }

        // CPF is optional: a blank field passes, and only a filled one is checked.
        if (StringUtils.isNotBlank(mEdtCpf.getText().toString()) && !FieldValidator.isValidCpf(mEdtCpf.getText().toString())) {
            ToastUtils.showWarning(this, getString(R.string.update_register_warn_cpf_invalid));
            return false;
        }

        if (genderIndex == -1) {
            ToastUtils.showWarning(this, getString(R.string.update_register_warn_genre_required));
            return false;
        }

        // The group URI can be set from saved state, the cached person or the chooser; blank here
        // means none of those gave one.
        if (StringUtils.isBlank(tertiaryGroupUri)) {
            ToastUtils.showWarning(this, getString(R.string.update_register_warn_tertiary_group_required));
            return false;
        }

        // The home phone is optional, but when typed it must form a valid full number together
        // with the country chosen in its picker.
        if (StringUtils.isNotBlank(mEdtPhone.getText().toString()) && !phoneCountryCodePicker.isValidFullNumber()) {
            ToastUtils.showWarning(this, getString(R.string.update_register_warn_phone_invalid));
            return false;
        }

        // The mobile phone is required and is also checked as a full number through its own
        // picker.
        if (StringUtils.isBlank(mEdtMobilePhone.getText().toString())) {
            ToastUtils.showWarning(this, getString(R.string.update_register_warn_mobile_phone_required));
            return false;
        }

        if (!cellPhoneCountryCodePicker.isValidFullNumber()) {
            ToastUtils.showWarning(this, getString(R.string.update_register_warn_mobile_phone_invalid));
            return false;
        }

        // Birthday is required and, like the other dates, is typed through the dd/MM/yyyy mask set
        // in setupInputs.
        String birthday = mEdtBirthday.getText().toString();

        if (StringUtils.isBlank(birthday)) {
            ToastUtils.showWarning(this, getString(R.string.update_register_warn_birthdate_required));
            return false;
        }

        if (!FieldValidator.isValidDate(birthday)) {
            ToastUtils.showWarning(this, getString(R.string.update_register_warn_birthdate_invalid));
            return false;
        }

        String weddingDate = mEdtWeddingDate.getText().toString();

        if (StringUtils.isNotBlank(weddingDate) && !FieldValidator.isValidDate(weddingDate)) {
            ToastUtils.showWarning(this, getString(R.string.update_register_warn_wedding_date_invalid));
            return false;
        }

        String baptism = mEdtBaptismDate.getText().toString();

        if (StringUtils.isNotBlank(baptism) && !FieldValidator.isValidDate(baptism)) {
            ToastUtils.showWarning(this, getString(R.string.update_register_warn_baptism_date_invalid));
            return false;
        }

        // An address is required; once present, number, neighborhood and zip code are required
        // too.
        if (StringUtils.isNotBlank(mEdtAddress.getText().toString())) {
            if (StringUtils.isBlank(mEdtAddressNumber.getText().toString())) {
                ToastUtils.showWarning(this, getString(R.string.update_register_warn_address_number_required));
                return false;
            }

            if (StringUtils.isBlank(mEdtAddressNeighborhood.getText().toString())) {
                ToastUtils.showWarning(this, getString(R.string.update_register_warn_address_neighborhood_required));
                return false;
            }

            String zipCode = mEdtAddressZipCode.getText().toString();

            if (StringUtils.isBlank(zipCode)) {
                ToastUtils.showWarning(this, getString(R.string.update_register_warn_address_zip_code_required));
                return false;
            }

            // The zip format check applies only when the country is BR; other countries accept any
            // non-blank postal code.
            if (!FieldValidator.isValidZipCode(zipCode) && countryCode.equals("BR")) {
                ToastUtils.showWarning(this, getString(R.string.update_register_warn_address_zip_code_invalid));
                return false;
            }
        } else {
            ToastUtils.showWarning(this, getString(R.string.update_register_warn_address_required));
            return false;
        }

        return true;
    }

    /**
     * Ação de confirmação para sair da activity sem salvar.
     *
     * @param dialog A página de diálogo que originou o evento.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Calls super.finish() directly because this class's finish() would show the same dialog
        // again.
        super.finish();
    }

    /**
     * Ação de confirmação para salvar.
     *
     * @param dialog A página de diálogo que originou o evento.
     */
    private void onSaveConfirmed(DialogInterface dialog, int which) {
        // Set before the update so the success callback closes the screen; updateUserRegister may
        // still stop at validation, leaving the screen open with its warning.
        exitAfterSave = true;
        updateUserRegister();
        dialog.dismiss();
    }

    /**
     * Ação de tratamento para seleção da imagem.
     *
     * @param dialog A página de diálogo que originou o evento.
     * @param which Opção selecionada.
     */
    private void onPickImageOptionSelected(DialogInterface dialog, int which) {
        // Index 0 of update_register_dialog_pick_image_options takes the camera path, which also
        // needs storage; any other index takes the gallery path, which only needs storage.
        if (which == 0) {
            // Câmera
            ProfilePermissions.requestCameraAndStoragePermissions(this);
        } else {
            // Galeria
            ProfilePermissions.requestStoragePermissions(this);
        }
    }

    /**
     * Abre o place autocomplete ao clicar no campo de endereço.
     *
     * @param view View clicada.
     */
    private void onAddressClicked(View view) {
        openPlaceAutocomplete();
    }

    /**
     * Abre o place autocomplete ao focar o campo de endereço.
     *
     * @param view View clicada.
     * @param hasFocus Flag informando se a view recebeu foco.
     */
    private void onAddressFocusChanged(View view, boolean hasFocus) {
        // Focus alone opens the overlay, so moving into the field from the keyboard has the same
        // effect as a tap.
        if (hasFocus) {
            // Clears focus first so the field does not stay focused behind the overlay, and a
            // later focus gain opens it again.
            mEdtAddress.clearFocus();
            openPlaceAutocomplete();
        }
    }

    /**
     * Muda o país do endereço ao alterar o seletor de países.
     */
    private void onCountryChanged() {
        // Acts only on a real change; if the picker reports the code applyCountry already stored,
        // the typed address is not cleared.
        if (!countryCodePicker.getSelectedCountryNameCode().equals(countryCode)) {
            // Passing true clears all address fields, since an address for one country does not
            // fit another's fields and rules.
            applyCountry(countryCodePicker.getSelectedCountryNameCode(), true);
        }
    }

    /**
     * Carrega o preview da imagem selecionada.
     *
     * @param uri A URI da imagem a ser mostrada.
     */
    private void loadPhotoPreview(Uri uri) {
        // Loads as a Bitmap so the listener gets raw pixels to encode; the same load fills
        // mImgPhoto.
        GlideRequestsProvider.withActivity(this)
                .asBitmap()
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .listener(new RequestListener<Bitmap>() {
                    @Override public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Every successful preview load replaces photoBase64, so the uploaded
                        // photo is always the last image shown here.
                        encodePhotoBase64(resource);

                        // Returning false lets Glide go on and set the bitmap on mImgPhoto;
                        // returning true would mean the listener handled the target itself.
                        return false;
                    }

                    @Override public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // On failure photoBase64 keeps its earlier value and Glide shows its usual
                        // error handling.
                        return false;
                    }
                }).into(mImgPhoto);
    }

    /**
     * Restaura o estado inicial da activity.
     *
     * @param savedInstanceState Estado salvo.
     */
    private void restoreSavedState(Bundle savedInstanceState) {
        // Keys match those written in onSaveInstanceState; a group restored here is kept by
        // populateFields, which only reads the cached group when both values are empty.
        tertiaryGroupUri = savedInstanceState.getString("ARG_TERTIARY_GROUP_URI_SELECTED", null);
        tertiaryGroupName = savedInstanceState.getString("ARG_TERTIARY_GROUP_NAME_SELECTED", null);

        String cameraPhotoUrl = savedInstanceState.getString("ARG_CAMERA_PHOTO_URL", null);
        if (cameraPhotoUrl != null) {
            cameraPhotoUri = Uri.parse(cameraPhotoUrl);
        }

        // photoBase64 is not saved, so it is rebuilt by loading the cropped file again.
        String photoUrl = savedInstanceState.getString("ARG_PHOTO_URL", null);
        if (photoUrl != null) {
            croppedPhotoUri = Uri.parse(photoUrl);
            loadPhotoPreview(croppedPhotoUri);
        }
    }

    /**
     * Busca os detalhes do local selecionado pelo PlaceAutocomplete.
     *
     * @param placeId Id do local selecionado.
     */
    private void fetchPlaceDetails(String placeId) {
        // The dialog is hidden in both callbacks, on success and on failure.
        showProgressDialog(getString(R.string.update_register_text_searching_address));

        placeCall = RetrofitClient.create(VelreRixApi.class).getPlace(placeId);
        // CallbackWrapper takes the listener and this activity; the listener checks
        // response.isSuccessful() itself, so an HTTP error arrives in onSuccess and takes the else
        // branch.
        placeCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<PlaceGoogle>() {
            @Override public void onSuccess(Call<PlaceGoogle> call, Response<PlaceGoogle> response) {
                hideProgressDialog();

                PlaceGoogle place = response.body();

                if (response.isSuccessful() && place != null) {
                    // Stored so updateUserRegister uses this place, with its own city and state
                    // values, as the base of the location it sends.
                    selectedPlace = place;

                    mEdtAddress.setText(place.getAddress());
                    mEdtAddressNumber.setText(place.getAddressNumber());
                    mEdtAddressComplement.setText(place.getAddressComplement());
                    mEdtAddressNeighborhood.setText(place.getNeighborhood());
                    mEdtAddressCity.setText(place.getCity());

                    // For BR the state is written as a UF into the visible UF field; for other
                    // countries as a free-text state into the international field, matching what
                    // applyCountry shows.
                    if (countryCode.equals("BR")) {
                        mEdtAddressUf.setText(place.getUf());
                    } else {
                        mEdtAddressUfInternational.setText(place.getState());
                    }

                    mEdtAddressZipCode.setText(place.getZipCode());

                    // The fields stay editable so the user can fix a number or complement the
                    // place lookup left out.
                    enableAddressFields();
                } else {
                    ToastUtils.showMessage(PersonalDataActivity.this, R.string.update_register_error_setting_up_address);
                }
            }

            @Override public void onFailure(Call<PlaceGoogle> call, Throwable t) {
                hideProgressDialog();
                ToastUtils.showMessage(PersonalDataActivity.this, R.string.update_register_error_setting_up_address);
            }
        }, this));
    }

    /**
     * Aplica as configurações para os países.
     *
     * @param countryCode    Código do país em que se está trabalhando.
     * @param fieldsReset    Indica se o formulário deverá ser resetado para evitar inconsistências em diferentes i18n.
     */
    private void applyCountry(String countryCode, boolean fieldsReset) {
        // Stored first because validateForm, fetchPlaceDetails and openPlaceAutocomplete read this
        // field, not the picker.
        this.countryCode = countryCode;

        if (countryCode.equals("BR")) {
            // For BR the zip takes the #####-### mask and numeric input, the UF field is shown,
            // and the city is locked since it comes from the place lookup.
            mEdtAddressZipCode.addTextChangedListener(zipCodeMaskWatcher);

            mEdtAddressZipCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEdtAddressUfTil.setVisibility(View.VISIBLE);
            mEdtAddressUfInternationalTil.setVisibility(View.GONE);
            mEdtAddressZipCodeTil.setHint(getString(R.string.update_register_hint_address_cep));
            mEdtAddressCity.setEnabled(false);
        } else {
            // For other countries the mask comes off so postal codes of any shape fit, the
            // international state field is shown and the city can be typed.
            mEdtAddressZipCode.removeTextChangedListener(zipCodeMaskWatcher);

            mEdtAddressZipCode.setInputType(InputType.TYPE_CLASS_TEXT);
            mEdtAddressUfTil.setVisibility(View.GONE);
            mEdtAddressUfInternationalTil.setVisibility(View.VISIBLE);
            mEdtAddressZipCodeTil.setHint(getString(R.string.update_register_hint_address_postal_code));
            mEdtAddressCity.setEnabled(true);
        }

        // populateFields passes false so the address it is loading survives; onCountryChanged
        // passes true.
        if (fieldsReset) {
            mEdtAddress.getText().clear();
            mEdtAddressNumber.getText().clear();
            mEdtAddressComplement.getText().clear();
            mEdtAddressNeighborhood.getText().clear();
            mEdtAddressCity.getText().clear();

            mEdtAddressUf.getText().clear();
            mEdtAddressUfInternational.getText().clear();

            mEdtAddressZipCode.getText().clear();
        }
    }

    private void setupInputs() {
        // Birthday, wedding and baptism masks match the dd/MM/yyyy format that populateFields
        // writes and updateUserRegister parses.
        zipCodeMaskWatcher = new MaskTextWatcher("#####-###", mEdtAddressZipCode);
        mEdtBirthday.addTextChangedListener(new MaskTextWatcher("##/##/####", mEdtBirthday));
        mEdtWeddingDate.addTextChangedListener(new MaskTextWatcher("##/##/####", mEdtWeddingDate));
        mEdtBaptismDate.addTextChangedListener(new MaskTextWatcher("##/##/####", mEdtBaptismDate));
        mEdtCpf.addTextChangedListener(new MaskTextWatcher("###.###.###-##", mEdtCpf));

        mImgPhoto.setOnClickListener(this);
        // Removing the key listener stops typing in the group field, so its value only comes from
        // the chooser.
        mEdtYourGroup.setKeyListener(null);
        mEdtYourGroup.setOnKeyListener(null);

        // Both click and focus open the place overlay; the address is filled from the lookup, not
        // typed.
        mEdtAddress.setOnClickListener(this::onAddressClicked);
        mEdtAddress.setOnFocusChangeListener(this::onAddressFocusChanged);
        countryCodePicker.setOnCountryChangeListener(this::onCountryChanged);

        // Linking each picker to its text field lets isValidFullNumber and getFullNumberWithPlus
        // combine the chosen country code with the typed number.
        cellPhoneCountryCodePicker.registerCarrierNumberEditText(mEdtMobilePhone);
        phoneCountryCodePicker.registerCarrierNumberEditText(mEdtPhone);
    }

    /**
     * Popula os campos com a informação salva no armazenamento local.
     */
    private void populateFields() {
        final PreferencesWrapper prefs = PreferencesWrapper.getInstance();
        // The cached person is read without a null check, so this screen requires a person to be
        // cached before it opens.
        BasicUserPerson basicUserPerson = prefs.getBasicUserPerson();

        if (StringUtils2.isNotNullOrEmpty(basicUserPerson.getPhoto())) {
            GlideRequestsProvider.withActivity(this)
                    .load(basicUserPerson.getPhoto())
                    .placeholder(R.drawable.placeholder_photo_register)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .into(mImgPhoto);
        }

        if (StringUtils2.isNotNullOrEmpty(basicUserPerson.getFullName())) {
            mEdtName.setText(basicUserPerson.getFullName());
        }

        if (StringUtils2.isNotNullOrEmpty(basicUserPerson.getUser().getEmail())) {
            mEdtEmail.setText(basicUserPerson.getUser().getEmail());
        }

        // E-mail is shown read-only and is not part of the update request.
        mEdtEmail.setKeyListener(null);

        if (StringUtils2.isNotNullOrEmpty(basicUserPerson.getBirthday())) {
            try {
                // Server dates come either as "yyyy-MM-dd" or with time; "1990-05-17" or
                // "1990-05-17T00:00:00" both become "17/05/1990" in the field, and an unparsable
                // value leaves the field empty with a warning log.
                Date date = DateUtils.parseDate(basicUserPerson.getBirthday(), new String[] { "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss" });
                mEdtBirthday.setText(DateFormatUtils.format(date, "dd/MM/yyyy"));
            } catch (ParseException ex) {
                AppLogger.warn(LOG_TAG, "Erro no parse da data de nascimento");
            }
        }

        if (StringUtils2.isNotNullOrEmpty(basicUserPerson.getBaptism())) {
            try {
                Date dateBaptism = DateUtils.parseDate(basicUserPerson.getBaptism(), new String[] { "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss" });
                mEdtBaptismDate.setText(DateFormatUtils.format(dateBaptism, "dd/MM/yyyy"));
            } catch (ParseException ex) {
                AppLogger.warn(LOG_TAG, "Erro no parse da data de batismo");
            }
        }

        if (StringUtils2.isNotNullOrEmpty(basicUserPerson.getWedding())) {
            try {
                Date dateWedding = DateUtils.parseDate(basicUserPerson.getWedding(), new String[] { "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss" });
                mEdtWeddingDate.setText(DateFormatUtils.format(dateWedding, "dd/MM/yyyy"));
            } catch (ParseException ex) {
                AppLogger.warn(LOG_TAG, "Erro no parse da data de casamento");
            }
        }

        if (StringUtils2.isNotNullOrEmpty(basicUserPerson.getPhone())) {
            // A stored number with "+" is handed to the picker so it can split off the country
            // code; without it the digits go into the field under the picker's current country.
            if (basicUserPerson.getPhone().contains("+")) {
                phoneCountryCodePicker.setFullNumber(basicUserPerson.getPhone());
            } else {
                mEdtPhone.setText(basicUserPerson.getPhone());
            }
        }

        if (StringUtils2.isNotNullOrEmpty(basicUserPerson.getMobilePhone())) {
            if (basicUserPerson.getMobilePhone().contains("+")) {
                cellPhoneCountryCodePicker.setFullNumber(basicUserPerson.getMobilePhone());
            } else {
                mEdtMobilePhone.setText(basicUserPerson.getMobilePhone());
            }
        }

        if (StringUtils.isNotBlank(basicUserPerson.getCpf())) {
            mEdtCpf.setText(basicUserPerson.getCpf());
        }

        String[] genreOptions = getResources().getStringArray(R.array.gender_options);
        ArrayAdapter<String> genreAdapter = new ArrayAdapter<String>(this, R.layout.component_spinner, genreOptions);
        genreAdapter.setDropDownViewResource(R.layout.component_spinner_custom_drop_down_item);

        new HintSpinnerAdapter(
                genreAdapter,
                R.string.update_register_hint_your_gender,
                R.layout.component_spinner_hint_profile,
                this);

        String[] genreOptionsSend = getResources().getStringArray(R.array.gender_options_send);
        // Maps the stored gender value to its index in gender_options_send; if the person's value
        // is entry 1 there, genderIndex becomes 1 and the field shows gender_options[1]; a value
        // not in the array leaves genderIndex at -1.
        int gender = ArrayUtils.indexOf(genreOptionsSend, basicUserPerson.getGender());
        if (gender >= 0) {
            genderIndex = gender;
            mSpnGenre.setText(genreOptions[gender]);
        } else {
            mSpnGenre.setSelection(0);
        }

        mSpnGenre.setAdapter(genreAdapter);
        mSpnGenre.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selected = (String) parent.getItemAtPosition(position);

                // Matches the picked text back to its index, since the adapter position is not
                // used directly.
                for (int i = 0; i < genreOptions.length; i++) {
                    if (genreOptions[i].equals(selected)) {
                        genderIndex = i;
                        break;
                    }
                }
            }
        });

        SubGroup subGroup = prefs.getSubGroup();
        // The group field shows when the subgroup has more than one tertiary group, or when its
        // visitors group URI ends with "/" + the person's group id + "/", e.g. "/42/" for id 42.
        boolean hasVisitorsGroup = subGroup.getTotalTertiaryGroups() > 1 || StringUtils.endsWith(subGroup.getVisitorsGroup(), "/" + basicUserPerson.getTertiaryGroup().getId() + "/");

        mEdtYourGroup.setVisibility(hasVisitorsGroup ? View.VISIBLE : View.GONE);

        // Only fills from the cached person when nothing was restored, so a group chosen before
        // the activity was recreated is kept.
        if (StringUtils2.isNullOrEmpty(tertiaryGroupUri) && StringUtils2.isNullOrEmpty(tertiaryGroupName)) {
            TertiaryGroup tertiaryGroup = basicUserPerson.getTertiaryGroup();
            tertiaryGroupUri = tertiaryGroup.getResourceUri();
            tertiaryGroupName = tertiaryGroup.getName();
        }

        mEdtYourGroup.setText(tertiaryGroupName);

        Location location = basicUserPerson.getLocation();
        if (location != null) {
            if (location.getCountry() != null) {
                // Sets countryCode before moving the picker, so if the picker reports the change,
                // onCountryChanged finds equal codes and does not wipe the address loaded below.
                applyCountry(location.getCountry().getSlug(), false);
                countryCodePicker.setCountryForNameCode(location.getCountry().getSlug());
            }

            mEdtAddress.setText(location.getAddress());

            if (location.getAddressNumber() != null) {
                mEdtAddressNumber.setText(String.valueOf(location.getAddressNumber()));
            }

            mEdtAddressComplement.setText(location.getAddressComplement());
            mEdtAddressNeighborhood.setText(location.getNeighborhood());

            // Brazilian locations carry city and state objects and international ones plain
            // strings; each field takes whichever is present.
            if (location.getCity() != null) {
                mEdtAddressCity.setText(location.getCity().getName());
            } else if (location.getInternationalCity() != null) {
                mEdtAddressCity.setText(location.getInternationalCity());
            }

            if (location.getState() != null) {
                mEdtAddressUf.setText(location.getState().getSlug());
            } else if (location.getInternationalState() != null) {
                mEdtAddressUfInternational.setText(location.getInternationalState());
            }

            if (location.getZipCode() != null) {
                mEdtAddressZipCode.setText(location.getZipCode());
            } else if (location.getInternationalZipCode() != null) {
                mEdtAddressZipCode.setText(location.getInternationalZipCode());
            }

            enableAddressFields();
        }

        if (phoneFieldsHidden) {
            mEdtPhone.setVisibility(View.GONE);
            mEdtMobilePhone.setVisibility(View.GONE);
        }
    }

    /**
     * Abre o fluxo do Google Autocomplete para completar o endereço do usuário.
     */
    private void openPlaceAutocomplete() {
        // Filtered to addresses in the current countryCode; if Play services are missing or need
        // repair, nothing opens.
        try {
            AutocompleteFilter typeFilter = new AutocompleteFilter.Builder()
                    .setTypeFilter(AutocompleteFilter.TYPE_FILTER_ADDRESS)
                    .setCountry(countryCode)
                    .build();

            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY)
                    .setFilter(typeFilter)
                    .build(this);

            // The result returns to onActivityResult under request code 123.
            startActivityForResult(intent, 123);
        } catch (GooglePlayServicesRepairableException ex) {
            // Erro ignorado.
        } catch (GooglePlayServicesNotAvailableException ex) {
            // Erro ignorado.
        }
    }

    /**
     * Faz o Crop da imagem selecionada pelo usuário.
     *
     * @param inputUri Uri da imagem selecionada pelo usuário.
     */
    public void startPhotoCrop(Uri inputUri) {
        // The timestamp gives each crop its own cache file, so a new crop does not overwrite the
        // file a previous preview was loaded from.
        String fileName = "profile-image" + System.currentTimeMillis() + ".jpg";

        UCrop.Options options = new UCrop.Options();

        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.NONE);
        options.setCircleDimmedLayer(true);
        options.setToolbarColor(ContextCompat.getColor(getApplicationContext(), R.color.primary));
        options.setToolbarTitleGravity(Gravity.LEFT);
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.on_primary));
        options.setToolbarTitleFontSize(19);
        options.setToolbarTypeface(getString(R.string.showcase_font_circular_book));
        options.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), android.R.color.black));
        options.setToolbarTitle(getString(R.string.update_register_edit_photo_title));

        UCrop.Options uCropOptions = options;

        // The 1:1 ratio forces a square crop, shown with a circular dim layer to match the round
        // CircleImageView; the result returns to onActivityResult.
        UCrop.of(inputUri, Uri.fromFile(new File(getApplicationContext().getCacheDir(), fileName)))
                .withAspectRatio(1, 1)
                .withOptions(uCropOptions)
                .start(this);
    }

    /**
     * Transforma a imagem em uma string base64.
     *
     * @param imageBitmap Um bitmap da imagem.
     */
    public void encodePhotoBase64(Bitmap imageBitmap) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();

        // Quality 100 keeps the full JPEG size; Base64.DEFAULT also wraps the output into lines,
        // and this string is later prefixed with a data-URI header in updateUserRegister.
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

        byte[] imageBytes = outStream.toByteArray();
        photoBase64 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    @Override public void finish() {
        // Any exit before a save was sent asks first; once saveRequested is true, finish() closes
        // directly, which the success callback relies on when exitAfterSave is set.
        if (!saveRequested) {
            DialogFactory.createTwoButtonDialog(this,
                            getString(R.string.label_confirm),
                            getString(R.string.update_register_msg_warn_save),
                            (dialogInterface, i) -> onExitConfirmed(dialogInterface, i),
                            getString(R.string.label_no),
                            (dialogInterface, i) -> onSaveConfirmed(dialogInterface, i),
                            getString(R.string.label_yes))
                    .show();
        } else {
            super.finish();
        }
    }

    @OnClick
    public void onChooseYourChurchPressed() {
        // The chosen group comes back in onActivityResult with the extras GROUP_URI_SELECTED and
        // GROUP_NAME_SELECTED.
        ChooseTertiaryGroupActivity.launch(this);
    }

    /**
     * Abre a câmera.
     */
    void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                // Create the File where the photo should go
                File photoFile = ImageFileUtils.createImageFile(this);
                // The content URI is kept in cameraPhotoUri because the camera result carries no
                // data; onActivityResult reads this field instead.
                cameraPhotoUri = FileProvider.getUriForFile(this, "br.com.velrerix.pibmontenegro.provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoUri);

                // On these older versions the output URI is also attached as ClipData with a write
                // grant so the camera app is able to write to it.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    ClipData clip = ClipData.newRawUri("", cameraPhotoUri);

                    takePictureIntent.setClipData(clip);
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }

                // Request code 501 leads to startPhotoCrop with cameraPhotoUri.
                startActivityForResult(takePictureIntent, 501);
            } catch (IOException ex) {
                // An IOException when creating the file only prints a stack trace, and the camera
                // is not opened.
                ex.printStackTrace();
            }
        }
    }

    /**
     * Avisa que a permissão para acesso a câmera foi negada pelo usuário.
     */
    void onCameraPermissionDenied() {
        ToastUtils.showMessage(this, R.string.request_permission_camera_denied);
    }

    /**
     * Avisa que a permissão para acesso a galeria de imagens foi negada pelo usuário.
     */
    void onStoragePermissionDenied() {
        ToastUtils.showMessage(this, R.string.request_permission_read_external_storage_denied);
    }

    /**
     * Abre a galeria de imagens.
     */
    public void openGallery() {
        // ACTION_OPEN_DOCUMENT returns a document URI whose read grant can be made persistent,
        // which onActivityResult does for request code 500.
        Intent openGalleryIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

        openGalleryIntent.addCategory(Intent.CATEGORY_OPENABLE);

        openGalleryIntent.setType("image/*");
        openGalleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        openGalleryIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        openGalleryIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

        startActivityForResult(openGalleryIntent, 500);
    }

    /**
     * Exibe a mensagem de aviso caso a permissão da câmera tenha sido negada
     * e o checkbox "Never Ask Again" tenha sido marcado.
     */
    void onCameraPermissionNeverAskAgain() {
        ToastUtils.showMessage(this, R.string.request_permission_camera_never_ask);
    }

    /**
     * Exibe a mensagem de aviso caso a permissão da leitura do armazenamento externo tenha sido negada
     * e o checkbox "Never Ask Again" tenha sido marcado.
     */
    void onStoragePermissionNeverAskAgain() {
        ToastUtils.showMessage(this, R.string.request_permission_read_external_storage_never_ask);
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.profile_edit_profile_label);
    }

    /**
     * Exibe a mensagem para permitir o uso da câmera.
     * Permite que o aplicativo informe o motivo da permissão para a câmera.
     *
     * @param callback Callback para o aplicativo.
     */
    void showCameraRationale(PermissionRequest callback) {
        DialogFactory.createTwoButtonDialog(
                this,
                getString(R.string.label_confirm),
                getString(R.string.request_permission_camera_rationale),
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // The negative button cancels the pending permission request and the positive
                    // one proceeds to the system prompt.
                    callback.cancel();
                },
                getString(R.string.label_no),
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    callback.proceed();
                },
                getString(R.string.label_yes)).show();
    }

    /**
     * Exibe a mensagem para permitir a leitura do armazenamento externo.
     * Permite que o aplicativo informe o motivo da permissão da galeria de imagens.
     *
     * @param callback Callback para o aplicativo.
     */
    void showStorageRationale(PermissionRequest callback) {
        DialogFactory.createTwoButtonDialog(
                this,
                getString(R.string.label_confirm),
                getString(R.string.request_permission_read_external_storage_rationale),
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // Same pattern as the camera rationale: No cancels and Yes proceeds with the
                    // storage request.
                    callback.cancel();
                },
                getString(R.string.label_no),
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    callback.proceed();
                },
                getString(R.string.label_yes)).show();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch below is keyed by request code; results with other codes or a failed
        // resultCode are ignored, except for the crop and place branches, which handle failures
        // too.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 501 && resultCode == RESULT_OK) {
            if (cameraPhotoUri != null) {
                startPhotoCrop(cameraPhotoUri);
            }
        } else if (requestCode == 500 && resultCode == RESULT_OK) {
            // With RESULT_OK, data is expected to be non-null with a URI.
            Uri imageUri = data.getData();

            // Only the read bit of the returned flags is kept before making the grant persistent,
            // so the picked image stays readable after a restart.
            final int takeFlags = data.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION;
            getContentResolver().takePersistableUriPermission(imageUri, takeFlags);

            startPhotoCrop(imageUri);
        } else if (requestCode == 69) {
            if (resultCode == RESULT_OK) {
                handleCropResult(data);
            } else {
                handlePickImageError(data);
            }
        } else if (requestCode == 10900 && resultCode == RESULT_OK) {
            tertiaryGroupUri = data.getStringExtra("GROUP_URI_SELECTED");
            tertiaryGroupName = data.getStringExtra("GROUP_NAME_SELECTED");

            mEdtYourGroup.setText(tertiaryGroupName);

            PreferencesWrapper prefs = PreferencesWrapper.getInstance();
            BasicUserPerson basicUserPerson = prefs.getBasicUserPerson();

            // The warning only shows when the new group differs from the cached one; the checks
            // run local admin, then region admin, then team member, so a person with several roles
            // gets the first matching message.
            if (basicUserPerson != null && !StringUtils.equals(basicUserPerson.getTertiaryGroup().getResourceUri(), tertiaryGroupUri)) {
                String msg = null;

                if (basicUserPerson.isLocalAdmin()) {
                    msg = getString(R.string.update_register_warn_change_church_velrerix_team_admin);
                } else if (basicUserPerson.isRegionAdmin()) {
                    msg = getString(R.string.update_register_warn_change_church_velrerix_region);
                } else if (basicUserPerson.isTeamMember()) {
                    msg = getString(R.string.update_register_warn_change_church_velrerix_team_member);
                }

                if (msg != null) {
                    DialogFactory.createTitleMessageDialog(
                            this,
                            getString(R.string.label_attention),
                            msg,
                            (dialog, which) -> dialog.dismiss(),
                            getString(R.string.label_ok))
                            .show();
                }
            }
        } else if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                // The overlay only gives a place id; the full address is then fetched from the
                // backend through fetchPlaceDetails.
                Place place = PlaceAutocomplete.getPlace(this, data);
                fetchPlaceDetails(place.getId());
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status pStatus = PlaceAutocomplete.getStatus(this, data);

                Timber.i(pStatus.getStatusMessage());
            } else if (resultCode == RESULT_CANCELED) {
                // On cancel, focus moves to the root view so the address field does not take focus
                // back and the keyboard stays closed.
                mRootView.requestFocus();
                KeyboardUtils.hideKeyboard(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the photo view registers this listener, in setupInputs.
        if (view.getId() == R.id.personal_data_img_photo) {
            DialogFactory.createItemsDialog(
                    this,
                    getString(R.string.update_register_dialog_pick_image_title),
                    (dialog, which) -> dialog.dismiss(),
                    getString(R.string.label_cancel),
                    R.array.update_register_dialog_pick_image_options,
                    (dialog, which) -> onPickImageOptionSelected(dialog, which)).show();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Screen tracking is called with a fixed name on every creation.
        ScreenTracker.trackScreen(this, "Dados de Cadastro");

        if (savedInstanceState != null) {
            // Restoring before populateFields lets the restored group and photo win over the
            // cached person.
            restoreSavedState(savedInstanceState);
        }

        // setupInputs must run before populateFields, since applyCountry inside it attaches
        // zipCodeMaskWatcher, which would otherwise be null.
        setupInputs();
        populateFields();
        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Either call may still be null if its request was never started.
        CallCanceller.cancelCalls(updateUserCall, placeCall);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the result to ProfilePermissions, which is where the camera and storage
        // requests started.
        ProfilePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        // Keys must match those read in restoreSavedState.
        outState.putString("ARG_TERTIARY_GROUP_URI_SELECTED", tertiaryGroupUri);
        outState.putString("ARG_TERTIARY_GROUP_NAME_SELECTED", tertiaryGroupName);

        if (croppedPhotoUri != null) {
            outState.putString("ARG_PHOTO_URL", croppedPhotoUri.toString());
        }

        if (cameraPhotoUri != null) {
            outState.putString("ARG_CAMERA_PHOTO_URL", cameraPhotoUri.toString());
        }

        super.onSaveInstanceState(outState);
    }

    @OnClick
    public void updateUserRegister() {
        // A second tap while a request runs is dropped.
        if (isUpdating) {
            return;
        }

        isUpdating = true;

        if (!validateForm()) {
            isUpdating = false;
            return;
        }

        KeyboardUtils.hideKeyboard(this);
        showProgressDialog(getString(R.string.update_register_text_updating));

        BasicUserPerson basicUserPerson = PreferencesWrapper.getInstance().getBasicUserPerson();

        Long basicUserId = basicUserPerson.getId();
        Long userId = basicUserPerson.getUser().getId();
        // Both numbers are built by the pickers with a leading "+" and country code, the form
        // populateFields recognises when it reloads them.
        String phone = cellPhoneCountryCodePicker.getFullNumberWithPlus();
        String homePhone = phoneCountryCodePicker.getFullNumberWithPlus();

        String birthday;
        if (StringUtils2.isNotNullOrEmpty(mEdtBirthday.getText().toString())) {
            // Converts the masked field back to the server format, e.g. "17/05/1990" becomes
            // "1990-05-17"; empty optional dates are sent as null.
            Calendar birthdayDate = DateUtils2.parseDate(mEdtBirthday.getText().toString(), "dd/MM/yyyy");
            birthday = DateUtils2.format(birthdayDate.getTime(), "yyyy-MM-dd");
        } else {
            birthday = null;
        }

        String weddingDate;
        if (StringUtils2.isNotNullOrEmpty(mEdtWeddingDate.getText().toString())) {
            Calendar weddingDateSave = DateUtils2.parseDate(mEdtWeddingDate.getText().toString(), "dd/MM/yyyy");
            weddingDate = DateUtils2.format(weddingDateSave.getTime(), "yyyy-MM-dd");
        } else {
            weddingDate = null;
        }

        String baptismDate;
        if (StringUtils2.isNotNullOrEmpty(mEdtBaptismDate.getText().toString())) {
            Calendar baptismDateSave = DateUtils2.parseDate(mEdtBaptismDate.getText().toString(), "dd/MM/yyyy");
            baptismDate = DateUtils2.format(baptismDateSave.getTime(), "yyyy-MM-dd");
        } else {
            baptismDate = null;
        }

        String[] genderSendOptions = getResources().getStringArray(R.array.gender_options_send);
        // validateForm has already required genderIndex >= 0, so the send value matches the shown
        // option at the same index.
        String gender = genderIndex >= 0 ? genderSendOptions[genderIndex] : "";

        // Splits at the first space: "Ana Maria Souza" gives first name "Ana" and last name "Maria
        // Souza", and a single word "Ana" gives an empty last name.
        String firstName = StringUtils.substringBefore(mEdtName.getText().toString(), " ").trim();
        String lastName = StringUtils.substringAfter(mEdtName.getText().toString(), " ").trim();

        // A blank CPF is sent as null; a filled one goes through
        // StringUtils2.normalizeToAlphanumeric before sending.
        String cpf = StringUtils.isNotBlank(mEdtCpf.getText().toString()) ? StringUtils2.normalizeToAlphanumeric(mEdtCpf.getText().toString()) : null;

        RegisterBasicUser userBasicRequest = new RegisterBasicUser(userId, firstName, lastName);

        Photo photo = null;
        if (StringUtils.isNotBlank(photoBase64)) {
            // The Base64 JPEG is wrapped as a data URI; without a new preview in this session no
            // photo is sent.
            photo = new Photo("photo", "image/png", "data:image/jpeg;base64," + photoBase64);
        }

        LocationUpdateRequest locationRequest = null;
        // A place looked up in this session wins over the cached location; when neither exists the
        // request carries no location.
        if (selectedPlace != null) {
            locationRequest = new LocationUpdateRequest(selectedPlace);
        } else {
            Location location = basicUserPerson.getLocation();
            if (location != null) {
                locationRequest = new LocationUpdateRequest(location);
            }
        }

        if (locationRequest != null) {
            // The number field holds digits only when Integer.valueOf can read it; a blank field
            // leaves the base value unchanged.
            if (StringUtils.isNotBlank(mEdtAddressNumber.getText().toString().trim())) {
                locationRequest.setAddressNumber(Integer.valueOf(mEdtAddressNumber.getText().toString().trim()));
            }

            locationRequest.setAddressComplement(mEdtAddressComplement.getText().toString());
            locationRequest.setNeighborhood(mEdtAddressNeighborhood.getText().toString());
            // This check reads the picker, not the countryCode field; Brazilian zips go in zipCode
            // and all others in internationalZipCode.
            if ("BR".equals(countryCodePicker.getSelectedCountryNameCode())) {
                locationRequest.setZipCode(mEdtAddressZipCode.getText().toString());
            } else {
                locationRequest.setInternationalZipCode(mEdtAddressZipCode.getText().toString());
            }

            // When the base has no city, state or zip object, the typed values fill the
            // international fields; e.g. a foreign place without a city sends whatever is in the
            // city field as internationalCity.
            if (locationRequest.getCity() == null) {
                locationRequest.setInternationalCity(mEdtAddressCity.getText().toString());
            }

            if (locationRequest.getState() == null) {
                locationRequest.setInternationalState(mEdtAddressUfInternational.getText().toString());
            }

            if (locationRequest.getZipCode() == null) {
                locationRequest.setInternationalZipCode(mEdtAddressZipCode.getText().toString());
            }
        }

        UpdateBasicUserPersonRequest request = new UpdateBasicUserPersonRequest(
                phone,
                homePhone,
                birthday,
                gender,
                tertiaryGroupUri,
                photo,
                userBasicRequest,
                basicUserPerson.getUserType(),
                cpf,
                weddingDate,
                baptismDate,
                locationRequest);

        // Set before sending so that finish(), called from the success callback, does not show the
        // confirm dialog.
        saveRequested = true;

        updateUserCall = RetrofitClient.create(VelreRixApi.class).updateUser(basicUserId, request);
        updateUserCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<BasicUserPerson>() {
            @Override
            public void onSuccess(Call<BasicUserPerson> call, Response<BasicUserPerson> response) {
                isUpdating = false;

                hideProgressDialog();

                final Message errorMessage;

                // On success the returned person replaces the cached one, so populateFields and
                // other screens read the new data, and RESULT_OK tells the caller something
                // changed.
                if (response.isSuccessful()) {
                    PreferencesWrapper.getInstance().setBasicUserPerson(response.body());
                    ToastUtils.showMessage(PersonalDataActivity.this, R.string.update_register_msg_updating_success);

                    setResult(RESULT_OK);
                } else {
                    AppLogger.error(LOG_TAG, "Ocorreu um erro na atualizacao.");

                    // ResponseUtils builds the error message from the response, with the given
                    // string as default; its error text is shown to the user.
                    errorMessage = ResponseUtils.getErrorMessage(
                            response,
                            getString(R.string.update_register_msg_updating_error));

                    ToastUtils.showErrorMessage(PersonalDataActivity.this, errorMessage.getError().getMessage());

                    // Resetting both flags makes a later back press ask again and keeps the screen
                    // open after a failed save.
                    saveRequested = false;
                    exitAfterSave = false;
                }

                // Reached after success, or after an error that has just cleared the flag; since
                // saveRequested is still true after success, finish() closes without the dialog.
                if (exitAfterSave) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BasicUserPerson> call, Throwable t) {
                isUpdating = false;

                // A network failure clears saveRequested, so leaving afterwards asks for
                // confirmation again.
                saveRequested = false;

                hideProgressDialog();
                AppLogger.error(LOG_TAG, "Ocorreu um erro na atualizacao :(");
                ToastUtils.showMessage(PersonalDataActivity.this, R.string.update_register_msg_updating_error);
            }
        }, this));
    }
}
