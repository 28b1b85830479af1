/*
 * Registers a new member for a cell meeting report and hands that member back to the caller as an
 * activity result. The member is either typed in with an optional photo or picked through a member
 * search screen. The view model drives the screen through a navigation LiveData: each option shows
 * or cancels the loading dialog, opens the photo picker or launches the search. A photo goes from
 * the camera or the document picker through a square uCrop step into Glide, and ends as a Base64
 * JPEG on the view model's model. Request codes 97, 98 and 99 route the search, gallery and camera
 * results in onActivityResult, and every exit goes through finishWith.
 */
package br.com.velrerix.presentation.cell.management.report.register.addmember

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Base64
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import br.com.velrerix.databinding2.viewBinding
import br.com.velrerix.ui.dialog.LoadingDialog as VelreRixLoadingDialog
import br.com.velrerix.databinding.ReportCellMeetingRegisterAddMemberActivityBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.base.module.GlideRequestsProvider
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberActivity
import br.com.velrerix.presentation.utils.DialogFactory
import br.com.velrerix.presentation.utils.KeyboardUtils
import br.com.velrerix.presentation.utils.ImageFileUtils
import br.com.velrerix.presentation.utils.ToastUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.constructPermissionsRequest
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/**
 * Must be opened through start so both parcelable extras exist. The view model factory, the
 * toolbar title and the search launch all read and cast them directly, which fails if either is
 * missing.
 */
class ReportCellMeetingRegisterAddMemberActivity : BaseActivity() {

    private val binding: ReportCellMeetingRegisterAddMemberActivityBinding by viewBinding(R.layout.report_cell_meeting_register_add_member_activity)

    private val viewModel: ReportCellMeetingRegisterAddMemberViewModel by viewModel {
        parametersOf(
            intent.getParcelableExtra<Parcelable>("br.com.velrerix.member_status") as ReportCellMeetingRegisterMemberStatus,
            intent.getParcelableExtra<Parcelable>("br.com.velrerix.cell_meeting") as ReportCellMeetingUI
        )
    }

    /**
     * Content URI of the file the camera writes into. It is set in showCamera just before capture
     * and read back when request 99 returns, because the image goes to this URI rather than into
     * the result intent.
     */
    private var photoUri: Uri? = null

    /**
     * Assigned in setupLoadingDialog during onCreate. LiveData only delivers to an observer once
     * the activity is started, so the dialog exists before any navigation event can show or cancel
     * it.
     */
    private lateinit var mLoadingDialog: VelreRixLoadingDialog

    companion object {
        fun start(
            activity: Activity,
            requestCode: Int,
            status: ReportCellMeetingRegisterMemberStatus,
            cellMeetingUI: ReportCellMeetingUI
        ) {
            Intent(activity, ReportCellMeetingRegisterAddMemberActivity::class.java).apply {
                // The cast selects the Parcelable overload of putExtra, so the value can be read
                // back with getParcelableExtra like the meeting extra.
                putExtra("br.com.velrerix.member_status", status as Parcelable)
                putExtra("br.com.velrerix.cell_meeting", cellMeetingUI)
                // If an instance of this screen is already in the task, the activities above it
                // are cleared instead of stacking a second copy.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }.also {
                // The caller's onActivityResult gets requestCode back. It carries the member
                // extras set in finishWith, or no data when the screen closes without a member.
                activity.startActivityForResult(it, requestCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoUri = savedInstanceState?.getParcelable("ARG_CAMERA_PHOTO_URI")

        binding.executePendingBindings()
        // With a lifecycle owner set, LiveData fields bound in the layout refresh the views while
        // the activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        initToolbar()
        setupFocusListener()
        if (savedInstanceState != null && viewModel.navigation.value == ReportCellMeetingRegisterAddMemberNavigationOption.SEARCH_MEMBER)
            viewModel.navigation.value = ReportCellMeetingRegisterAddMemberNavigationOption.IDLE
        observeNavigation()
        setupLoadingDialog()
    }

    private fun observeNavigation() {
        // Null navigation values are ignored; each non-null option maps to exactly one UI action.
        viewModel.navigation.observe(this, Observer { navigation ->

            navigation?.let {
                when (it) {
                    ReportCellMeetingRegisterAddMemberNavigationOption.ADD_REQUEST_PROCESSING -> {
                        mLoadingDialog.show()
                    }
                    ReportCellMeetingRegisterAddMemberNavigationOption.ADD_REQUEST_PROCESSED -> {
                        mLoadingDialog.cancel()
                        // The view model's realName travels as the status string that callers read
                        // alongside the member, the same extra the search screen fills.
                        finishWith(viewModel.buildCellMemberUI(), viewModel.getRealName())
                    }
                    ReportCellMeetingRegisterAddMemberNavigationOption.ADD_REQUEST_ERROR -> {
                        mLoadingDialog.cancel()
                        ToastUtils.showText(this, "Error")
                    }
                    ReportCellMeetingRegisterAddMemberNavigationOption.ADD_PHOTO -> {
                        showPickImageDialog()
                    }
                    ReportCellMeetingRegisterAddMemberNavigationOption.IDLE, ReportCellMeetingRegisterAddMemberNavigationOption.BACK -> Unit
                    ReportCellMeetingRegisterAddMemberNavigationOption.SEARCH_MEMBER -> {
                        // Uses request code 97. The search screen gets the same status and meeting
                        // extras, and the member it returns is forwarded unchanged in
                        // onActivityResult.
                        ReportCellMeetingRegisterSearchMemberActivity.start(
                            this,
                            97,
                            intent.getParcelableExtra<Parcelable>("br.com.velrerix.member_status") as ReportCellMeetingRegisterMemberStatus,
                            intent.getParcelableExtra<Parcelable>("br.com.velrerix.cell_meeting") as ReportCellMeetingUI
                        )
                    }
                }
            }
        })
    }

    private fun showPickImageError(data: Intent?) {
        // An error is reported only when the crop screen returned an intent, so a crop left with
        // no data stays silent.
        if (data != null) {
            ToastUtils.showError(this, R.string.update_register_msg_pick_image_error)
        }
    }

    private fun handleCropResult(data: Intent?) {
        if (data != null) {
            // A crop result without an output URI is logged and reported as a pick error; with a
            // URI the image goes on to Glide.
            val resultUri = UCrop.getOutput(data)
            if (resultUri != null) {
                loadPhoto(resultUri)
            } else {
                FirebaseCrashlytics.getInstance()
                    .log("URL da imagem não encontrada no tratamento do Crop.")
                ToastUtils.showError(this, R.string.update_register_msg_pick_image_error)
            }
        }
    }

    /**
     * Decodes the cropped file into a bitmap and shows it in photoImage. The listener returns
     * false, so Glide still sets the bitmap on the view after setPhoto has copied it into the
     * model. A failed load leaves the model's photo as it was.
     */
    private fun loadPhoto(photoUri: Uri?) {
        GlideRequestsProvider.withActivity(this)
            .asBitmap()
            .load(photoUri)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .listener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    setPhoto(resource)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    /* no-op */
                    return false
                }
            })
            .into(binding.photoImage)
    }

    fun setPhoto(bitmap: Bitmap?) {
        // JPEG at quality 100 is re-encoded with Base64.DEFAULT, which wraps output lines every 76
        // characters. A null bitmap writes nothing, so the encoded bytes come from an empty
        // stream.
        val stream = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        viewModel.model.setPhoto(Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT))
    }

    private fun startCrop(uri: Uri?) {
        // The timestamp keeps crop outputs distinct. A time of 42 ms gives crop-image42.jpg in the
        // cache directory.
        val local = System.currentTimeMillis()
        val destinationFileName = "crop-image" + local + ".jpg"

        val options = UCrop.Options()
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.NONE)
        options.setCircleDimmedLayer(true)
        options.setToolbarColor(ContextCompat.getColor(applicationContext, R.color.primary))
        options.setToolbarTitleGravity(Gravity.LEFT)
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.on_primary))
        options.setToolbarTitleFontSize(19.0f)
        options.setToolbarTypeface(getString(R.string.showcase_font_circular_book))
        options.setStatusBarColor(
            ContextCompat.getColor(
                applicationContext,
                android.R.color.black
            )
        )
        options.setToolbarTitle(getString(R.string.update_register_edit_photo_title))

        // Requires a non-null source URI, because the !! throws on null. The result is a 1:1
        // image, and uCrop answers under UCrop.REQUEST_CROP.
        UCrop.of(uri!!, Uri.fromFile(File(applicationContext.cacheDir, destinationFileName)))
            .withAspectRatio(1f, 1f)
            .withOptions(options)
            .start(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("ARG_CAMERA_PHOTO_URI", photoUri)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Camera capture succeeded: the full image sits at photoUri, so it is cropped from there.
        // If photoUri is null, nothing happens.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            photoUri?.let {
                startCrop(it)
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // A failed or cancelled crop only shows an error when the crop screen returned data.
            if (resultCode == Activity.RESULT_OK) {
                handleCropResult(data)
            } else {
                showPickImageError(data)
            }
        } else if (requestCode == 98 && resultCode == Activity.RESULT_OK) {
            // Document picker result: the picked URI is kept readable, then sent to the crop step.
            if (data != null) {
                val uri = data.data

                // Keep read access to the picked document across restarts
                val takeFlags: Int = (data.flags
                        and Intent.FLAG_GRANT_READ_URI_PERMISSION)

                uri?.let {
                    contentResolver.takePersistableUriPermission(it, takeFlags)
                }

                startCrop(uri)
            }
        } else if (requestCode == 97 && resultCode == Activity.RESULT_OK) {
            // Member picked on the search screen. It is returned as is, with its status string,
            // and a missing member keeps this screen open.
            val member = data?.getParcelableExtra<ReportCellMeetingRegisterCellMemberUI>("br.com.velrerix.new_member")
            if (member != null) {
                finishWith(member, data?.getStringExtra("br.com.velrerix.new_member_status").orEmpty())
            }
        }
    }

    /**
     * Camera and both storage permissions are requested together. The capture block runs only once
     * all are granted; otherwise the rationale, denied or never-ask handler runs.
     */
    private fun showCamera() = constructPermissionsRequest(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        onShowRationale = ::onCameraShowRationale,
        onPermissionDenied = ::onCameraDenied,
        onNeverAskAgain = ::onCameraNeverAskAgain
    ) {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            // When no app can handle the capture intent, nothing is launched and no message is
            // shown.
            resolveActivity(packageManager)?.also {
                try {
                    // A new image file is created per capture and exposed through the FileProvider
                    // authority so the camera app can write to it.
                    photoUri =
                        FileProvider.getUriForFile(
                            this@ReportCellMeetingRegisterAddMemberActivity,
                            "br.com.velrerix.pibmontenegro.provider",
                            ImageFileUtils.createImageFile(this@ReportCellMeetingRegisterAddMemberActivity)
                        )
                    putExtra(MediaStore.EXTRA_OUTPUT, photoUri)

                    // Older platforms only grant write access to the output through ClipData
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                        clipData = ClipData.newRawUri("", photoUri)
                        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    }

                    // Request code 99, handled in onActivityResult by cropping photoUri.
                    startActivityForResult(this, 99)
                } catch (e: IOException) {
                    // If the image file can't be created, only the stack trace is printed: no
                    // capture starts and photoUri keeps its earlier value.
                    e.printStackTrace()
                }
            }
        }
    }

    private fun showGallery() = constructPermissionsRequest(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        onShowRationale = ::onExternalStorageShowRationale,
        onPermissionDenied = ::onExternalStorageDenied,
        onNeverAskAgain = ::onExternalStorageNeverAskAgain
    ) {
        // The picker is limited to openable image documents, and its result returns under request
        // code 98.
        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // The persistable flag lets onActivityResult call takePersistableUriPermission on the
            // returned URI.
            addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        }.also {
            startActivityForResult(it, 98)
        }
    }

    private fun onCameraShowRationale(request: PermissionRequest) {
        // Explains why the camera is needed. The no button cancels the pending permission request
        // and the yes button resumes it.
        DialogFactory.createTwoButtonDialog(
            this,
            getString(R.string.label_confirm),
            getString(R.string.request_permission_camera_rationale),
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                request.cancel()
            },
            getString(R.string.label_no),
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                request.proceed()
            },
            getString(R.string.label_yes)
        ).show()
    }

    private fun onCameraDenied() {
        ToastUtils.showWarning(this, R.string.request_permission_camera_denied)
    }

    private fun onCameraNeverAskAgain() {
        ToastUtils.showWarning(this, R.string.request_permission_camera_never_ask)
    }

    private fun onExternalStorageShowRationale(request: PermissionRequest) {
        // Same yes and no handling as the camera rationale, for storage access before the gallery
        // opens.
        DialogFactory.createTwoButtonDialog(
            this,
            getString(R.string.label_confirm),
            getString(R.string.request_permission_read_external_storage_rationale),
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                request.cancel()
            },
            getString(R.string.label_no),
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                request.proceed()
            },
            getString(R.string.label_yes)
        ).show()
    }

    private fun onExternalStorageDenied() {
        ToastUtils.showWarning(this, R.string.request_permission_read_external_storage_denied)
    }

    private fun onExternalStorageNeverAskAgain() {
        ToastUtils.showWarning(this, R.string.request_permission_read_external_storage_never_ask)
    }

    private fun showPickImageDialog() {
        // Option index 0 opens the camera; any other index opens the gallery. Cancel only
        // dismisses the dialog.
        val dialog = DialogFactory.createItemsDialog(
            this,
            getString(R.string.update_register_dialog_pick_image_title),
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
            getString(R.string.label_cancel),
            R.array.update_register_dialog_pick_image_options,
            DialogInterface.OnClickListener { _, which ->
                if (which == 0) {
                    showCamera().launch()
                } else {
                    showGallery().launch()
                }
            }
        )
        dialog.show()
    }

    private fun setupFocusListener() {
        // When the name field loses focus, the keyboard is hidden as well, so it doesn't stay open
        // over the rest of the form.
        binding.nameInput.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                v.clearFocus()
                KeyboardUtils.hideKeyboard(this)
            }
        }
    }

    private fun initToolbar() {
        val toolbar = binding.toolbarInclude.toolbar
        setupToolbar(toolbar)
        // The title is the string resource carried by the member status extra, so it follows the
        // mode the caller chose.
        title = getString((intent.getParcelableExtra<Parcelable>("br.com.velrerix.member_status") as ReportCellMeetingRegisterMemberStatus).toolbar_title)
    }

    private fun setupLoadingDialog() {
        // Not cancelable, so the user can't dismiss it while the add request runs. Only the
        // processed or error navigation events close it.
        mLoadingDialog =
            VelreRixLoadingDialog
                .Builder(this)
                .setCancelable(false)
                .setTitleAndMessageRes(
                    R.string.report_cell_meeting_register_add_member_title_request,
                    R.string.report_cell_meeting_register_add_member_subtitle_request
                )
                .build()
    }

    /**
     * Sets RESULT_OK with the member and its status string, but only for a non-null member, for
     * example when buildCellMemberUI yields null.
     */
    private fun finishWith(member: ReportCellMeetingRegisterCellMemberUI?, token: String) {
        if (member != null) {
            Intent().apply {
                putExtra("br.com.velrerix.new_member", member)
                putExtra("br.com.velrerix.new_member_status", token)
            }.also {
                setResult(Activity.RESULT_OK, it)
            }
        }

        // Closes the screen through the back path. With no member, no result is set, so the caller
        // sees the default cancelled result.
        super.onBackPressed()
    }
}
