/*
 * Renders one ticket's attendee form in an event sign-up screen: it builds an input view for each
 * info field and collects their values into an EventTicket. The host must call setTicketInfo
 * before the view is attached, because onAttachedToWindow reads that data to fill the header and
 * inflate the fields. Every field view is tagged "type__id", and that tag is the only link back to
 * the field's type and id when validating, prefilling and reading values. Choosing a file is
 * handed to an OnChooseFileListener, and the host returns the result through setUploadedFile.
 */
package br.com.velrerix.presentation.base.components;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.velrerix.format.FieldValidator;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.event.EventTicket;
import br.com.velrerix.models.event.EventTicketAdditionalInfo;
import br.com.velrerix.models.event.EventTicketInfoField;
import br.com.velrerix.models.event.EventTicketTypePicked;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.utils.ToastUtils;
import br.com.velrerix.presentation.pagination.MaskTextWatcher;

import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SigningUpEventFormTicketView extends FrameLayout {
    /**
     * Ticket data supplied by setTicketInfo; it is read only when the view is attached, so it must
     * be set before then.
     */
    private EventTicketTypePicked ticketTypePicked;
    private List<EventTicketInfoField> ticketFields;
    /**
     * Zero-based index of this ticket, shown one-based in the header.
     */
    private int ticketIndex;
    /**
     * Identifies this form to the host: it is passed to onChooseFile, it decides whether the copy
     * button shows, and it numbers the uploaded-file caption.
     */
    private int position;
    /**
     * The view holds a single uploaded file; it is non-null only between setUploadedFile and
     * clearFile.
     */
    private String uploadedFile;
    /**
     * A null value here is what validateFields treats as no file chosen.
     */
    private String fileMimeType;

    private View layoutHeader;
    private TextView txtTitle;
    private TextView txtNumber;
    private LinearLayout layoutFields;
    private View layoutCopyData;

    /**
     * One shared params instance, applied to every text field and phone row.
     */
    private LinearLayout.LayoutParams layoutParams;

    /**
     * Implemented by the host to open a file chooser; it receives this form's position so the host
     * can return the file to the right form.
     */
    public interface OnChooseFileListener {
        void onChooseFile(int position);
    }

    private OnChooseFileListener ticketListener;

    private boolean fieldsAdded;

    public SigningUpEventFormTicketView(final Context context) {
        super(context);
        initView();
    }

    public SigningUpEventFormTicketView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SigningUpEventFormTicketView(final Context context, final AttributeSet attrs, final int defStyleArr) {
        super(context, attrs, defStyleArr);
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        bindTicketInfo();
        if (!fieldsAdded) {
            addFieldViews();
            fieldsAdded = true;
        }
        setupCopyButton();
    }

    /**
     * Must be set before the user taps an upload field, since onChooseFileClick calls the listener
     * without a null check.
     */
    public void setOnTicketListener(final OnChooseFileListener listener) {
        this.ticketListener = listener;
    }

    /**
     * Only stores the data; the fields are built later, in onAttachedToWindow.
     */
    public void setTicketInfo(final EventTicketTypePicked ticketTypePicked, final List<EventTicketInfoField> ticketFields, final int ticketIndex, final int position) {
        this.ticketTypePicked = ticketTypePicked;
        this.ticketFields = ticketFields;
        this.ticketIndex = ticketIndex;
        this.position = position;
        invalidate();
    }

    /**
     * Called by the host after onChooseFile completes; passing nulls resets the upload view to its
     * empty state.
     */
    public void setUploadedFile(final String fileMimeType, final String uploadedFile) {
        this.fileMimeType = fileMimeType;
        this.uploadedFile = uploadedFile;

        updateUploadView();
    }

    /**
     * Builds the ticket from the current child views, using the id after "__" in each tag; for
     * example, a tag of "email__12" yields info id 12. Call it only after validateFields passes,
     * because the upload branch reads fileMimeType without a null check.
     */
    public EventTicket getEventTicket() {
        List<EventTicketAdditionalInfo> additionalInfoList = new ArrayList<>();

        for (int i = 0; i < layoutFields.getChildCount(); i++) {
            View field = layoutFields.getChildAt(i);
            if (field instanceof EditText) {
                final String idAdditionalInfo = field.getTag().toString().split("__")[1];
                final EditText edtText = (EditText) field;

                EventTicketAdditionalInfo additionalInfo = new EventTicketAdditionalInfo(Integer.valueOf(idAdditionalInfo), edtText.getText().toString());
                additionalInfoList.add(additionalInfo);
            } else if (field.getId() == R.id.component_signing_up_event_upload_view_content) {
                final String idAdditionalInfo = field.getTag().toString().split("__")[1];

                EventTicketAdditionalInfo additionalInfo = new EventTicketAdditionalInfo(Integer.valueOf(idAdditionalInfo));

                // A MIME type containing "image" stores the file as an image; any other type
                // stores it as a plain file.
                if (fileMimeType.contains("image")) {
                    additionalInfo.setImage(uploadedFile);
                } else {
                    additionalInfo.setFile(uploadedFile);
                }

                additionalInfoList.add(additionalInfo);
            } else if (field instanceof LinearLayout) {
                CountryCodePicker countryCodePicker = field.findViewById(R.id.component_signing_up_event_ccp_cell_phone);
                EditText edtText = field.findViewById(R.id.component_signing_up_event_edt_cell_phone);
                if (countryCodePicker != null && edtText != null) {
                    String idAdditionalInfo = field.getTag().toString().split("__")[1];
                    // Sends the picker's full number with its "+" country prefix instead of the
                    // raw text typed in the field.
                    EventTicketAdditionalInfo additionalInfo = new EventTicketAdditionalInfo(Integer.valueOf(idAdditionalInfo), countryCodePicker.getFullNumberWithPlus());
                    additionalInfoList.add(additionalInfo);
                }
            }
        }

        return new EventTicket(ticketTypePicked.getTicket().getId(), null, additionalInfoList);
    }

    /**
     * Checks the fields in display order and stops at the first failure, showing a toast and
     * returning false; it returns true only when every field passes. The toasts cast the context
     * to Activity, so this view must be hosted directly by an Activity.
     */
    public boolean validateFields() {
        for (int i = 0; i < layoutFields.getChildCount(); i++) {
            View field = layoutFields.getChildAt(i);
            if (field instanceof EditText) {
                EditText editText = (EditText) field;
                if (StringUtils.isBlank(editText.getText().toString())) {
                    // The field's hint is lower-cased and placed in the generic "please fill"
                    // message.
                    final String warning = getContext().getString(
                            R.string.signing_up_event_fill_form_ticket_warn_generic, StringUtils.lowerCase(editText.getHint().toString())
                    );
                    ToastUtils.showMessage((Activity) getContext(), warning);
                    editText.requestFocus();
                    return false;
                }

                // The type is the part of the tag before "__", which addTextField wrote from the
                // field's type.
                String fieldType = editText.getTag().toString().split("__")[0];
                if ("mobile".equals(fieldType)) {
                    if (!FieldValidator.isValidPhone(editText.getText().toString())) {
                        ToastUtils.showMessage((Activity) getContext(), getContext().getString(R.string.signing_up_event_fill_form_ticket_warn_mobile_invalid));
                        editText.requestFocus();
                        return false;
                    }
                } else if ("email".equals(fieldType)) {
                    if (!FieldValidator.isValidEmail(editText.getText().toString())) {
                        ToastUtils.showMessage((Activity) getContext(), getContext().getString(R.string.signing_up_event_fill_form_ticket_warn_email_invalid));
                        editText.requestFocus();
                        return false;
                    }
                } else if ("cpf".equals(fieldType)) {
                    if (!FieldValidator.isValidCpf(editText.getText().toString())) {
                        ToastUtils.showMessage((Activity) getContext(), getContext().getString(R.string.signing_up_event_fill_form_ticket_warn_cpf_invalid));
                        editText.requestFocus();
                        return false;
                    }
                }
            } else if (field.getId() == R.id.component_signing_up_event_upload_view_content) {
                // Only the MIME type is checked; setUploadedFile always sets it together with the
                // file.
                if (fileMimeType == null) {
                    ToastUtils.showMessage((Activity) getContext(), getContext().getString(R.string.signing_up_event_fill_form_ticket_warn_upload_required));
                    return false;
                }
            } else if (field instanceof LinearLayout) {
                CountryCodePicker countryCodePicker = field.findViewById(R.id.component_signing_up_event_ccp_cell_phone);
                EditText edtText = field.findViewById(R.id.component_signing_up_event_edt_cell_phone);
                if (countryCodePicker != null && edtText != null) {
                    if (StringUtils.isBlank(edtText.getText().toString())) {
                        final String warning = getContext().getString(
                            R.string.signing_up_event_fill_form_ticket_warn_generic, StringUtils.lowerCase(edtText.getHint().toString())
                        );
                        ToastUtils.showMessage((Activity) getContext(), warning);
                        return false;
                    }
                    String fieldType = field.getTag().toString().split("__")[0];
                    // The picker's own result decides validity; the hint and type below only
                    // choose which message to show.
                    boolean isValid = countryCodePicker.isValidFullNumber();
                    // A hint of "telefone", matched ignoring case, takes precedence over the tag
                    // type when choosing the message.
                    if ("telefone".equalsIgnoreCase(edtText.getHint().toString())) {
                        if (!isValid) {
                            ToastUtils.showMessage((Activity) getContext(), getContext().getString(R.string.signing_up_event_fill_form_ticket_warn_phone_invalid));
                        }
                    } else if ("mobile".equals(fieldType)) {
                        if (!isValid) {
                            ToastUtils.showMessage((Activity) getContext(), getContext().getString(R.string.signing_up_event_fill_form_ticket_warn_mobile_invalid));
                        }
                    }
                    // Any other type still fails when the picker reports an invalid number, just
                    // without a toast.
                    if (!isValid) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Runs from every constructor: it inflates the layout into this FrameLayout, then caches the
     * child views and the field layout params.
     */
    private void initView() {
        inflate(getContext(), R.layout.item_signing_up_event_form_ticket, this);

        bindViews();
        createLayoutParams();
    }

    private void setupCopyButton() {
        layoutCopyData.setOnClickListener(v -> onCopyDataClick(v));
        // Only the first ticket (position 0) offers to copy the signed-in user's data.
        if (position != 0) {
            layoutCopyData.setVisibility(GONE);
        }
    }

    private void bindViews() {
        layoutHeader = findViewById(R.id.item_signing_up_event_form_ticket_layout_header);
        txtTitle = findViewById(R.id.item_signing_up_event_form_ticket_txt_title);
        txtNumber = findViewById(R.id.item_signing_up_event_form_ticket_txt_number);
        layoutFields = findViewById(R.id.item_signing_up_event_form_ticket_layout_fields);
        layoutCopyData = findViewById(R.id.item_signing_up_event_form_ticket_layout_copy_data);
    }

    private void createLayoutParams() {
        final float margins = getResources().getDimension(R.dimen.padding_or_margin_medium);
        final float height = getResources().getDimension(R.dimen.signing_up_event_form_height_edit_text);

        // Full width with a fixed height taken from resources, plus a medium bottom margin to
        // space the stacked fields.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) height);
        layoutParams.setMargins(0, 0, 0, (int) margins);
    }

    private void bindTicketInfo() {
        txtTitle.setText(ticketTypePicked.getTicket().getName());
        // For example, ticketIndex 0 is displayed as "1".
        txtNumber.setText(String.valueOf(ticketIndex + 1));

        // Tapping the header collapses or expands the field list.
        layoutHeader.setOnClickListener(v -> onHeaderClick(v));
    }

    /**
     * Inflates one view per field in list order; that order is the order used by validation,
     * prefill and getEventTicket.
     */
    private void addFieldViews() {
        for (EventTicketInfoField ticketField : ticketFields) {
            // Upload is checked first; phone and mobile fields get a country-code row, and every
            // other field becomes a plain text field.
            if (ticketField.isUpload()) {
                addUploadField(ticketField);
            } else if (ticketField.isPhone() || ticketField.isMobile()) {
                addPhoneField(ticketField);
            } else {
                addTextField(ticketField);
            }
        }
    }

    private void addTextField(EventTicketInfoField ticketField) {
        final EditText editText = (EditText) LayoutInflater.from(getContext())
                .inflate(R.layout.component_sigining_up_event_edit_text_form, null, false);

        // The tag holds the field type and id, separated by "__"
        editText.setTag(ticketField.getType() + "__" + ticketField.getId());
        editText.setHint(ticketField.getName());
        editText.setLayoutParams(layoutParams);

        // Masks give Brazilian formats: mobile numbers have nine digits after the area code,
        // landlines eight.
        if (ticketField.isMobile()) {
            final MaskTextWatcher phoneWatcher = new MaskTextWatcher("(##) #####-####", editText);
            editText.addTextChangedListener(phoneWatcher);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (ticketField.isEmail()) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (ticketField.isCpf()) {
            final MaskTextWatcher cpfWatcher = new MaskTextWatcher("###.###.###-##", editText);
            editText.addTextChangedListener(cpfWatcher);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (ticketField.isName()) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        } else if (ticketField.isPhone()) {
            final MaskTextWatcher phoneWatcher = new MaskTextWatcher("(##) ####-####", editText);
            editText.addTextChangedListener(phoneWatcher);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Re-evaluates the whole form whenever any text field gains or loses focus.
        editText.setOnFocusChangeListener((v, hasFocus) -> updateHeaderColor(v, hasFocus));

        layoutFields.addView(editText);
    }

    private void addPhoneField(EventTicketInfoField ticketField) {
        final LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext())
            .inflate(R.layout.component_sigining_up_event_cell_phone_edit_text, null, false);

        final CountryCodePicker ccp = layout.findViewById(R.id.component_signing_up_event_ccp_cell_phone);
        final EditText editText = layout.findViewById(R.id.component_signing_up_event_edt_cell_phone);

        layout.setLayoutParams(layoutParams);
        layout.setTag(ticketField.getType() + "__" + ticketField.getId());
        // Links the typed number to the picker so the picker can validate it and build the full
        // number.
        ccp.registerCarrierNumberEditText(editText);

        editText.setHint(ticketField.getName());

        layoutFields.addView(layout);
    }

    private void addUploadField(EventTicketInfoField ticketField) {
        final LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.component_sigining_up_event_upload_form, null, false);

        // Same "type__id" tag as the other fields, so getEventTicket can read the info id.
        layout.setTag(ticketField.getType() + "__" + ticketField.getId());
        ((TextView) layout.findViewById(R.id.component_signing_up_event_upload_txt_title)).setText(ticketField.getName());

        LinearLayout layoutContent = layout.findViewById(R.id.component_signing_up_event_upload_view_choose_file);
        // Tapping the choose area asks the host for a file only when none is loaded yet.
        layoutContent.setOnClickListener(v -> onChooseFileClick(v));

        View imgClose = layoutContent.findViewById(R.id.component_signing_up_event_upload_img_choose_close);
        imgClose.setOnClickListener(v -> onCloseFileClick(v));

        layoutFields.addView(layout);
    }

    /**
     * Both parameters are ignored; the colour depends only on whether every field is filled.
     */
    private void updateHeaderColor(View fieldView, boolean hasFocus) {
        if (areFieldsFilled()) {
            layoutHeader.setBackgroundColor(ContextCompat.getColor(getContext(),  R.color.background_event_form_ticket_header_finished));
        } else {
            layoutHeader.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary_variant));
        }
    }

    /**
     * Upload fields are not counted: their layout has no phone number field, so findViewById
     * returns null and the row is skipped.
     */
    private boolean areFieldsFilled() {
        for (int i = 0; i < layoutFields.getChildCount(); i++) {
            View field = layoutFields.getChildAt(i);
            if (field instanceof EditText) {
                EditText edtText = (EditText) field;
                if (StringUtils.isBlank(edtText.getText().toString())) {
                    return false;
                }
            } else if (field instanceof LinearLayout) {
                EditText edtText = field.findViewById(R.id.component_signing_up_event_edt_cell_phone);
                if (edtText != null && StringUtils.isBlank(edtText.getText().toString())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns the first child whose id matches the upload root, or null when the ticket has no
     * upload field.
     */
    private LinearLayout getUploadViewIfExist() {
        for (int i = 0; i < layoutFields.getChildCount(); i++) {
            View field = layoutFields.getChildAt(i);
            if (field.getId() == R.id.component_signing_up_event_upload_view_content) {
                return (LinearLayout) field;
            }
        }
        return null;
    }

    private void onHeaderClick(View view) {
        if (layoutFields.getVisibility() == VISIBLE) {
            layoutFields.setVisibility(GONE);
        } else {
            layoutFields.setVisibility(VISIBLE);
        }
    }

    /**
     * Once a file is loaded, taps are ignored until the close icon clears it.
     */
    private void onChooseFileClick(View view) {
        if (uploadedFile == null) {
            ticketListener.onChooseFile(position);
        }
    }

    private void onCloseFileClick(View view) {
        clearFile();
    }

    private void onCopyDataClick(View view) {
        fillUserData();
    }

    /**
     * Fills fields from the user stored in PreferencesWrapper, matching on the type in the tag,
     * with a hint of "telefone" as the fallback for landlines. Fields with other types are left
     * unchanged.
     */
    private void fillUserData() {
        final BasicUserPerson basicUserPerson = PreferencesWrapper.getInstance().getBasicUserPerson();

        for (int i = 0; i < layoutFields.getChildCount(); i++) {
            View field = layoutFields.getChildAt(i);
            if (field instanceof EditText) {
                EditText edtText = (EditText) field;
                String type = edtText.getTag().toString().split("__")[0];
                if ("name".equals(type)) {
                    edtText.setText(basicUserPerson.getFullName());
                } else if ("email".equals(type)) {
                    edtText.setText(basicUserPerson.getUser().getEmail());
                } else if ("mobile".equals(type)) {
                    edtText.setText(basicUserPerson.getMobilePhone());
                } else if ("cpf".equals(type)) {
                    edtText.setText(basicUserPerson.getCpf());
                } else if ("telefone".equalsIgnoreCase(edtText.getHint().toString())) {
                    edtText.setText(basicUserPerson.getPhone());
                }
            } else if (field instanceof LinearLayout) {
                CountryCodePicker countryCodePicker = field.findViewById(R.id.component_signing_up_event_ccp_cell_phone);
                EditText edtText = field.findViewById(R.id.component_signing_up_event_edt_cell_phone);
                if (countryCodePicker != null && edtText != null) {
                    String type = field.getTag().toString().split("__")[0];
                    if ("telefone".equalsIgnoreCase(edtText.getHint().toString())) {
                        // A number containing "+" goes to the picker so it can split off the
                        // country code; otherwise the digits go straight into the number field.
                        if (basicUserPerson.getPhone().contains("+")) {
                            countryCodePicker.setFullNumber(basicUserPerson.getPhone());
                        } else {
                            edtText.setText(basicUserPerson.getPhone());
                        }
                    } else if ("mobile".equals(type)) {
                        if (basicUserPerson.getMobilePhone().contains("+")) {
                            countryCodePicker.setFullNumber(basicUserPerson.getMobilePhone());
                        } else {
                            edtText.setText(basicUserPerson.getMobilePhone());
                        }
                    }
                }
            }
        }

        // Only turns the header to the finished colour; unlike updateHeaderColor, it never resets
        // it.
        if (areFieldsFilled()) {
            layoutHeader.setBackgroundColor(ContextCompat.getColor(getContext(),  R.color.background_event_form_ticket_header_finished));
        }

        // The copy action works once; afterwards the button is hidden.
        layoutCopyData.setVisibility(GONE);
    }

    private void updateUploadView() {
        final LinearLayout layout = getUploadViewIfExist();

        if (layout != null) {
            // True when no file is loaded: the attach icon and "choose file" hint show and the
            // close icon hides. When a file is loaded, the caption uses position + 1, so position
            // 2 reads as file 3.
            boolean isTicketPickedView = uploadedFile == null && fileMimeType == null;

            layout.findViewById(R.id.component_signing_up_event_upload_img_choose_attach).setVisibility(isTicketPickedView ? VISIBLE : GONE);
            String title = isTicketPickedView
                            ? getContext().getString(R.string.signing_up_event_upload_hint_choose_file)
                            : getContext().getString(R.string.signing_up_event_upload_hint_file_uploaded, position + 1);

            TextView txtTitle = layout.findViewById(R.id.component_signing_up_event_upload_txt_choose_title);
            txtTitle.setText(title);

            layout.findViewById(R.id.component_signing_up_event_upload_img_choose_close).setVisibility(isTicketPickedView ? GONE: VISIBLE);
        }
    }

    /**
     * Clears both values together, so validateFields again reports the upload as missing and a tap
     * on the choose area calls the listener again.
     */
    private void clearFile() {
        fileMimeType = null;
        uploadedFile = null;
        updateUploadView();
    }
}
