/*
 * Builds one form view for each ticket unit picked, checks them, and returns one EventTicket per
 * form to the host activity through FormListener. A file attached to a form takes this route: the
 * form's choose-file callback goes through FillFormPermissionHelper, pickFile records which form
 * asked and opens a chooser, onActivityResult passes the chosen Uri to filePicker, and f uploads a
 * received path as a base64 data URI. The token that comes back is stored in the form at
 * pendingTicketIndex. A single index is kept, so only one attachment can be in progress at a time.
 */
package br.com.velrerix.presentation.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.data.network.util.ResponseUtils;
import br.com.velrerix.models.Message;
import br.com.velrerix.models.event.EventTicket;
import br.com.velrerix.models.event.EventTicketTypePicked;
import br.com.velrerix.models.event.SigningUpEventFileRequest;
import br.com.velrerix.models.event.SigningUpEventFileResponse;
import br.com.velrerix.models.event.SigningUpEventWizard;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.SigningUpEventFormTicketView;
import br.com.velrerix.presentation.utils.ImageFileUtils;
import br.com.velrerix.presentation.utils.KeyboardUtils;
import br.com.velrerix.presentation.utils.ToastUtils;
import br.com.velrerix.ui.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import com.hbisoft.pickit.PickiT;
import com.hbisoft.pickit.PickiTCallbacks;

import retrofit2.Call;
import retrofit2.Response;

public class SigningUpEventFillFormTicketFragment extends BaseFragment implements PickiTCallbacks {

    static public final String TAG = SigningUpEventFillFormTicketFragment.class.getCanonicalName();

    private static final String ARG_SIGNING_UP_EVENT_WIZARD = "ARG_SIGNING_UP_EVENT_WIZARD";
    private static final String ARG_SIGNING_UP_EVENT_IS_FREE = "ARG_SIGNING_UP_EVENT_IS_FREE";
    private static final String ARG_SIGNING_UP_EVENT_RESOURCE_URI = "ARG_SIGNING_UP_EVENT_RESOURCE_URI";
    private static final String STATE_PENDING_TICKET_INDEX = "STATE_PENDING_TICKET_INDEX";

    /**
     * Matched in onActivityResult to recognise the chooser's result.
     */
    private static final int REQUEST_PICK_FILE = 325;

    @BindView(R.id.signing_up_event_fill_form_layout_forms) protected LinearLayout mLayoutForms;
    @BindView(R.id.signing_up_event_fill_form_btn_continue) protected Button mBtnContinue;

    private SigningUpEventWizard wizard;
    private FormListener formListener;
    private boolean isFree;
    private String resourceUri;

    /**
     * Position of the form view in mLayoutForms that is waiting for a file. It is set in pickFile
     * and cleared once the token is stored.
     */
    private Integer pendingTicketIndex;
    private PickiT filePicker;
    /**
     * Kept so onDestroyView can cancel an upload that is still running.
     */
    private Call<SigningUpEventFileResponse> uploadCall;

    /**
     * The MIME type comes from the file extension. For example, "doc.pdf" gives "application/pdf"
     * with typeName "file", and "photo.jpg" gives "image/jpg" with typeName "image". Any extension
     * other than "pdf" is treated as an image.
     */
    private void uploadFile(String filename) {
        showProgressDialog(getString(R.string.signing_up_event_fill_form_ticket_msg_sending));

        String extension = StringUtils.substringAfterLast(filename, ".");
        // The comparison ignores case, so "scan.PDF" becomes "application/pdf".
        final String type = extension.equalsIgnoreCase("pdf") ? "application/pdf" : "image/" + extension;
        // The file is sent as a base64 data URI
        String data = String.format("data:%s;base64,", type) + ImageFileUtils.encodeFileToBase64(new File(filename));
        String typeName = type.contains("image") ? "image" : "file";

        SigningUpEventFileRequest body = new SigningUpEventFileRequest(typeName, type, data, resourceUri);
        uploadCall = RetrofitClient.create2(VelreRixApi.class).sendSigningUpEventFile(body);
        uploadCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<SigningUpEventFileResponse>() {
            @Override
            public void onSuccess(Call<SigningUpEventFileResponse> call, Response<SigningUpEventFileResponse> response) {
                dismissProgressDialog();

                // A response counts as a success only when it has a body. Its token is written
                // into the form waiting at pendingTicketIndex.
                if (response.isSuccessful() && response.body() != null) {
                    setUploadedToken(type, response.body().getToken());

                } else {
                    Message message = ResponseUtils.getErrorMessage(response, getString(R.string.signing_up_event_fill_form_ticket_error_send_upload));
                    showError(message.getError().getMessage());
                }
            }

            @Override
            public void onFailure(Call<SigningUpEventFileResponse> call, Throwable t) {
                dismissProgressDialog();
                showError(getString(R.string.signing_up_event_fill_form_ticket_error_send_upload));
            }
        }, this));
    }

    /**
     * Stops at the first form that fails. The cast holds because buildTicketForms adds only
     * SigningUpEventFormTicketView children.
     */
    private boolean validateForms() {
        for (int index = 0; index < mLayoutForms.getChildCount(); index++) {
            if (!((SigningUpEventFormTicketView) mLayoutForms.getChildAt(index)).validateFields()) {
                return false;
            }
        }

        return true;
    }

    /**
     * The three values are read back in onCreate under the same keys.
     */
    public static SigningUpEventFillFormTicketFragment newInstance(SigningUpEventWizard wizard, String resourceUri, boolean isFree) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_SIGNING_UP_EVENT_WIZARD, wizard);
        args.putBoolean(ARG_SIGNING_UP_EVENT_IS_FREE, isFree);
        args.putString(ARG_SIGNING_UP_EVENT_RESOURCE_URI, resourceUri);

        SigningUpEventFillFormTicketFragment fragment = new SigningUpEventFillFormTicketFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Changes the label only for free sign-ups; otherwise the layout's own text stays.
     */
    private void updateContinueButton() {
        if (isFree) {
            mBtnContinue.setText(R.string.label_finish);
        }
    }

    /**
     * index counts across all types and equals the child's position in mLayoutForms, which lets
     * the index from onChooseFile and pendingTicketIndex address the right view. forwarding counts
     * only within one type. For example, amounts 2 and 1 give (forwarding, index) pairs (0,0),
     * (1,1), (0,2).
     */
    private void buildTicketForms() {
        int index = 0;

        for (EventTicketTypePicked ticket : wizard.getTicketTypesPicked()) {
            for (int forwarding = 0; forwarding < ticket.getAmount(); forwarding++) {
                SigningUpEventFormTicketView view = new SigningUpEventFormTicketView(requireContext());
                view.setTicketInfo(ticket, wizard.getTicketInfoFields(), forwarding, index);
                view.setOnTicketListener(new SigningUpEventFormTicketView.OnChooseFileListener() {
                    @Override
                    public void onChooseFile(int index) {
                        // Storage permission is requested for the form at this index before any
                        // file is picked.
                        FillFormPermissionHelper.requestStoragePermission(SigningUpEventFillFormTicketFragment.this, index);
                    }
                });
                mLayoutForms.addView(view);

                index++;
            }
        }
    }

    private void showError(String message) {
        ToastUtils.showMessage(getActivity(), message);
    }

    /**
     * type is the MIME string built in uploadFile. The pending index is cleared so a later pick
     * starts fresh.
     */
    private void setUploadedToken(String type, String token) {
        ((SigningUpEventFormTicketView) mLayoutForms.getChildAt(pendingTicketIndex)).setUploadedFile(type, token);

        pendingTicketIndex = null;
    }

    @Override
    public void PickiTonCompleteListener(String path, boolean fromDrive, boolean fromUnknownSource, boolean success, String reason) {
        if (success) {
            uploadFile(path);

        } else {
            ToastUtils.showMessage(requireActivity(), getString(R.string.signing_up_event_fill_form_ticket_error_downloading_file));
        }

        if (filePicker != null) {
            filePicker.deleteTemporaryFile();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_PICK_FILE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (filePicker == null) {
                    filePicker = new PickiT(requireContext(), this, requireActivity());
                }
                filePicker.getPath(data.getData(), Build.VERSION.SDK_INT);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            formListener = (FormListener) context;

        } catch (Exception error) {
            throw new IllegalStateException("Activity must implement OnFinishListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenTracker.trackScreen(requireActivity(), "Inscricao - Formulario");

        wizard = (SigningUpEventWizard) getArguments().getSerializable(ARG_SIGNING_UP_EVENT_WIZARD);
        isFree = getArguments().getBoolean(ARG_SIGNING_UP_EVENT_IS_FREE, false);
        resourceUri = getArguments().getString(ARG_SIGNING_UP_EVENT_RESOURCE_URI);

        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_PENDING_TICKET_INDEX)) {
            pendingTicketIndex = savedInstanceState.getInt(STATE_PENDING_TICKET_INDEX);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (pendingTicketIndex != null) {
            outState.putInt(STATE_PENDING_TICKET_INDEX, pendingTicketIndex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.createContentView(inflater, container, savedInstanceState, R.layout.fragment_signing_up_event_fill_form_ticket);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        CallCanceller.cancelCalls(uploadCall);
    }

    @OnClick
    void onPressedContinue() {
        if (!validateForms()) {
            return;
        }

        KeyboardUtils.hideKeyboard(requireActivity(), getView());

        List<EventTicket> ticketList = new ArrayList<>();

        for (int index = 0; index < mLayoutForms.getChildCount(); index++) {
            ticketList.add(((SigningUpEventFormTicketView) mLayoutForms.getChildAt(index)).getEventTicket());
        }

        formListener.onFormCompleted(ticketList);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        FillFormPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateContinueButton();
        buildTicketForms();
    }

    public void pickFile(int index) {
        pendingTicketIndex = index;
        filePicker = new PickiT(requireContext(), this, requireActivity());

        Intent fileChooserIntent;
        String state = Environment.getExternalStorageState();

        if (state.equals(Environment.MEDIA_MOUNTED)) {
            fileChooserIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

        } else {
            fileChooserIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.INTERNAL_CONTENT_URI);
        }

        final String fileExtensions[] = {"image/png", "image/jpeg", "application/pdf"};

        fileChooserIntent.setType("*/*");
        fileChooserIntent.setAction(Intent.ACTION_GET_CONTENT);
        fileChooserIntent.putExtra(Intent.EXTRA_MIME_TYPES, fileExtensions);
        fileChooserIntent.putExtra("return-data", true);
        fileChooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // If no app can handle the intent, nothing is launched and pendingTicketIndex stays set.
        if (fileChooserIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivityForResult(fileChooserIntent, REQUEST_PICK_FILE);
        }
    }

    /**
     * These three interface callbacks (progress, start and uri returned) are left empty.
     */
    @Override
    public void PickiTonProgressUpdate(int progress) {
    }

    @Override
    public void PickiTonStartListener() {
    }

    @Override
    public void PickiTonUriReturned() {
    }

    /**
     * The host activity implements this; onAttach enforces it.
     */
    public interface FormListener {
        void onFormCompleted(List<EventTicket> eventTicketList);
    }
}
