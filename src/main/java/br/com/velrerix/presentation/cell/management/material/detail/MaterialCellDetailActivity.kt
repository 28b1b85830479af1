/*
 * Shows one cell material, opens its PDF if already saved on the device, and otherwise downloads
 * it with the system DownloadManager and opens it when done. The view model is built from intent
 * extras and drives the screen through a navigation LiveData that the activity observes. Asking to
 * download starts the permission flow only when the view state is SUCCESS. A broadcast receiver
 * registered in onCreate matches the finished download by its enqueued id, sets
 * MATERIAL_DOWNLOAD_PROCESSED so the loading dialog closes, and hands a FileProvider uri to a PDF
 * viewer chooser.
 */
package br.com.velrerix.presentation.cell.management.material.detail

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.widget.Toast
import androidx.core.content.FileProvider
import br.com.velrerix.databinding2.viewBinding
import br.com.velrerix.ui.dialog.LoadingDialog as VelreRixLoadingDialog
import br.com.velrerix.databinding.MaterialCellDetailActivityBinding
import br.com.velrerix.domain.model.cell.CellNomenclature
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellUI
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.utils.DialogFactory
import br.com.velrerix.presentation.utils.SnackbarUtils
import br.com.velrerix.presentation.utils.ToastUtils
import java.io.File
import permissions.dispatcher.PermissionRequest
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MaterialCellDetailActivity : BaseActivity() {

    private val binding: MaterialCellDetailActivityBinding by viewBinding(R.layout.material_cell_detail_activity)
    /**
     * The three extras go to the view model in this order: material data, resource uri, cell name;
     * any of them may be null when the sender did not put it.
     */
    private val viewModel by viewModel<MaterialCellDetailViewModel> {
        parametersOf(
            intent.getParcelableExtra<MaterialCellUI>(EXTRA_MATERIAL_CELL_DATA),
            intent.getStringExtra(EXTRA_MATERIAL_CELL_RESOURCE_URI),
            intent.getStringExtra(EXTRA_MATERIAL_CELL_NAME)
        )
    }

    /**
     * Holds a single %s for the file name, e.g. "guide.pdf" becomes
     * ".../Documents/Material_de_Célula/guide.pdf"; set in onCreate, so it must not be read before
     * that.
     */
    private lateinit var filePattern: String
    private lateinit var mDownloadingDialog: VelreRixLoadingDialog
    /**
     * Id returned by enqueue; completion broadcasts for other downloads carry other ids and are
     * ignored.
     */
    private var downloadId: Long = 0L
    /**
     * Written in downloadFile before enqueueing so the receiver knows which file to open.
     */
    private var downloadedFilePath: String = ""
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // -1 is the fallback when the broadcast has no id.
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)

            if (downloadId == id) {
                // The broadcast also comes for a failed download: only a successful one is opened
                if (!isDownloadSuccessful(id)) {
                    viewModel.navigate(MaterialCellDetailNavigationOption.MATERIAL_DOWNLOAD_ERROR)
                    SnackbarUtils.showMessage(applicationContext, binding.root, R.string.material_cell_detail_download_file_error)
                    return
                }

                SnackbarUtils.showMessage(
                    applicationContext,
                    binding.root,
                    R.string.material_cell_detail_download_file_success
                )

                val file = File(downloadedFilePath)
                val uri = FileProvider.getUriForFile(
                    applicationContext,
                    "br.com.velrerix.pibmontenegro.provider",
                    file
                )

                // Posting PROCESSED makes the navigation observer close the loading dialog.
                viewModel.navigate(MaterialCellDetailNavigationOption.MATERIAL_DOWNLOAD_PROCESSED)

                openPdf(uri)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        initToolbar()
        observeNavigation()
        createDownloadingDialog()
        bindNomenclatures()
        filePattern = "${applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath}/Material_de_Célula/" + "%s"

        // Paired with unregisterReceiver in onDestroy; a download that finishes after the activity
        // is destroyed is not handled here.
        registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(downloadReceiver)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Permission results are handed to the permission check of MaterialCellDetailPermissions.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private fun openPdf(uri: Uri) {
        try {
            val openIntent = Intent(Intent.ACTION_VIEW)
            openIntent.setDataAndType(uri, "application/pdf")
            // Lets the chosen viewer read the FileProvider uri, which it could not open otherwise.
            openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            startActivity(
                Intent.createChooser(
                    openIntent,
                    getString(R.string.material_cell_detail_download_file_complete_open_pdf)
                )
            )
        } catch (e: ActivityNotFoundException) {
            // Shown when no app on the device can open the chooser intent.
            Toast.makeText(
                applicationContext,
                getString(R.string.material_cell_detail_download_file_complete_no_pdf_reader),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun createDownloadingDialog() {
        mDownloadingDialog = VelreRixLoadingDialog.Builder(this).also {
            // Not cancelable, so it stays until ERROR or PROCESSED cancels it.
            it.setCancelable(false)
            it.setTitleAndMessageRes(
                R.string.material_cell_detail_download_file_loading_title,
                R.string.material_cell_detail_download_file_loading_subtitle
            )
        }.build()
    }

    private fun initToolbar() {
        val toolbar = binding.toolbarDefault.toolbar
        setupToolbar(toolbar)

        // Default title; bindNomenclatures replaces it once nomenclature groups arrive.
        title = getString(R.string.material_cell_detail_toolbar_title, viewModel.cellName)
    }

    private fun observeNavigation() {
        viewModel.navigationOption.observe(this) { option ->
            option?.let {
                when (option) {
                    MaterialCellDetailNavigationOption.BACK -> super.onBackPressed()
                    MaterialCellDetailNavigationOption.MATERIAL_DOWNLOAD_PROCESSING -> {
                        // A download request is ignored until the material has loaded
                        // successfully, because downloadFile reads the loaded data.
                        if (viewModel.viewState.value?.status == Status.SUCCESS) startDownloadWithPermissionCheck()
                    }
                    // Both error and completion only close the dialog; the success message and
                    // opening the file happen in the receiver or in tryOpenExistingFile.
                    MaterialCellDetailNavigationOption.MATERIAL_DOWNLOAD_ERROR -> mDownloadingDialog.cancel()
                    MaterialCellDetailNavigationOption.MATERIAL_DOWNLOAD_PROCESSED -> mDownloadingDialog.cancel()
                    else -> {}
                }
            }
        }
    }

    private fun bindNomenclatures() {
        viewModel.nomenclatureGroups.observe(this) { group ->
            val titleToolbarForm = group
                .buildForm({ MaterialCellDetailToolbarConfig(it) }, CellNomenclature.MATERIAL)
            // The cell name is added to the form's own parameters to fill the title string's
            // placeholders.
            val params = titleToolbarForm.concatParams(arrayOf(viewModel.cellName))
            title = getString(titleToolbarForm.resId, *params)
        }
    }

    private fun tryOpenExistingFile(): Boolean {
        // Precondition: the view state must hold a MaterialCellUI, otherwise this cast throws.
        val materialCell = viewModel.viewState.value?.data as MaterialCellUI
        val path = String.format(filePattern, materialCell.fileNameFromUri)
        val file = File(path)

        // A file already saved at the same path is reused, so a material downloaded before opens
        // without going back to the network.
        return if (file.exists()) {
            val uri = FileProvider.getUriForFile(
                applicationContext,
                "br.com.velrerix.pibmontenegro.provider",
                file
            )

            viewModel.navigate(MaterialCellDetailNavigationOption.MATERIAL_DOWNLOAD_PROCESSED)

            openPdf(uri)
            true
        } else false
    }

    private fun isDownloadSuccessful(id: Long): Boolean {
        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        return downloadManager.query(DownloadManager.Query().setFilterById(id)).use {
            it.moveToFirst() && it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
        }
    }

    fun startDownload() {
        // Returns early when the file is already on disk; the dialog and the download run only on
        // a miss.
        if (tryOpenExistingFile()) return

        val materialCell = viewModel.viewState.value?.data as MaterialCellUI

        mDownloadingDialog.show()

        downloadedFilePath = String.format(filePattern, materialCell.fileNameFromUri)
        val file = File(downloadedFilePath)

        // A null fileUri becomes an empty string before it is parsed.
        val request = DownloadManager.Request(Uri.parse(materialCell.fileUri ?: ""))
            .setTitle("Material de Célula")
            .setDescription("Download")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationUri(Uri.fromFile(file))
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)

        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Enqueue returns at once; the result arrives later through downloadReceiver.
        downloadId = downloadManager.enqueue(request)
    }

    fun onPermissionDenied() {
        ToastUtils.showToast(this, R.string.request_permission_read_external_storage_denied)
    }

    fun showPermissionPermanentlyDenied() {
        ToastUtils.showToast(this, R.string.request_permission_read_external_storage_never_ask)
    }

    /**
     * The first button dismisses and calls cancel on the request; the second dismisses and calls
     * proceed on it.
     */
    fun showPermissionRationale(request: PermissionRequest) {
        DialogFactory.createTwoButtonDialog(
            this,
            getString(R.string.label_confirm),
            getString(R.string.request_permission_read_external_storage_rationale),
            { dialog, _ ->
                dialog.dismiss()
                request.cancel()
            },
            getString(R.string.label_no),
            { dialog, _ ->
                dialog.dismiss()
                request.proceed()
            },
            getString(R.string.label_yes)
        ).show()
    }

    companion object Navigator {

        private const val EXTRA_MATERIAL_CELL_DATA =
            "br.com.velrerix.cell_material"

        private const val EXTRA_MATERIAL_CELL_RESOURCE_URI =
            "br.com.velrerix.cell_material_resource_uri"

        private const val EXTRA_MATERIAL_CELL_NAME =
            "br.com.velrerix.cell_material_cell_name"

        /**
         * Sends the full material plus its reference as the resource uri, so the view model gets
         * both.
         */
        fun start(activity: Activity, materialCellUI: MaterialCellUI, cellName: String) {
            Intent(activity, MaterialCellDetailActivity::class.java).apply {
                putExtra(EXTRA_MATERIAL_CELL_DATA, materialCellUI)
                putExtra(EXTRA_MATERIAL_CELL_RESOURCE_URI, materialCellUI.reference)
                putExtra(EXTRA_MATERIAL_CELL_NAME, cellName)
            }.also {
                activity.startActivity(it)
            }
        }

        /**
         * Sends only the resource uri and cell name; the material data extra is absent, so the
         * view model receives null for it.
         */
        fun startWithResourceUri(activity: Activity, materialResourceUri: String, cellName: String) {
            Intent(activity, MaterialCellDetailActivity::class.java).apply {
                putExtra(EXTRA_MATERIAL_CELL_RESOURCE_URI, materialResourceUri)
                putExtra(EXTRA_MATERIAL_CELL_RESOURCE_URI, materialResourceUri)
                putExtra(EXTRA_MATERIAL_CELL_NAME, cellName)
            }.also {
                activity.startActivity(it)
            }
        }
    }
}
