/*
 * Checks the current material's PDF download. A shared helper opens the detail screen from the
 * dashboard and taps download. It then plays DownloadManager's part by writing the file, setting
 * the request's status and sending the completion broadcast. The two tests check what the screen
 * does after a successful and after a failed download.
 */
package br.com.velrerix.presentation.cell.management.material.detail

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.cell.management.fromDashboard
import br.com.velrerix.presentation.cell.management.idle
import br.com.velrerix.presentation.cell.management.next
import br.com.velrerix.presentation.cell.management.tap
import br.com.velrerix.presentation.cell.management.waitFor
import br.com.velrerix.testing.StandIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class MaterialCellDetailActivityTest {
    @get:Rule val standIn = StandIn()

    /** Opens the current material, taps download with the storage permission granted, and lets DownloadManager finish with the status. */
    private fun download(status: Int): Pair<MaterialCellDetailActivity, File> {
        standIn.logIn()
        // Granting both storage permissions before the tap lets the download proceed without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val detail = fromDashboard(R.id.btnCellMaterialAction, MaterialCellDetailActivity::class.java)
        detail.waitFor("O amor ao próximo")
        detail.waitFor("Leitura: Lucas 10.25-37. Quem é o meu próximo?")
        // FileProvider's external-path is the storage root that holds the app's files
        ShadowEnvironment.setExternalStorageDirectory(detail.getExternalFilesDir(null)!!.parentFile!!.parentFile!!.parentFile!!.parentFile!!.toPath())
        detail.tap("Baixar PDF")

        val downloads = shadowOf(detail.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Index 0 is the first request enqueued during this test.
        val request = shadowOf(downloads.getRequest(0))
        val file = File(request.destination.path!!)
        // Only a successful run gets a file, filled with the bytes read from the request's URI, so
        // the success test can check the PDF header. A failed run leaves no file.
        if (status == DownloadManager.STATUS_SUCCESSFUL) file.apply { parentFile!!.mkdirs() }.writeBytes(URL(request.uri.toString()).readBytes())
        request.status = status
        // The broadcast carries id 0, the same id the request was read back by, so the screen
        // matches it to its own download.
        detail.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        idle()
        return detail to file
    }

    @Test
    fun downloadsThePdfAndOpensIt() {
        val (detail, file) = download(DownloadManager.STATUS_SUCCESSFUL)

        assertEquals("estudo-amor-ao-proximo.pdf", file.name)
        // The first four bytes must be the PDF signature.
        assertArrayEquals("%PDF".toByteArray(), file.readBytes().copyOf(4))
        // The started intent wraps the viewer intent in EXTRA_INTENT, so the viewer is unwrapped
        // before its type is checked.
        val viewer = detail.next().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", viewer.type)
        // The file is shared through the app's FileProvider authority, so only the part of the URI
        // before the external path is compared.
        assertEquals("content://br.com.velrerix.pibmontenegro.provider", viewer.data.toString().substringBefore("/external"))
        detail.waitFor("Download concluído.")
    }

    @Test
    fun aFailedDownloadIsReportedAndNothingOpens() {
        val (detail, _) = download(DownloadManager.STATUS_FAILED)

        detail.waitFor("Não foi possível baixar o arquivo.")
        // Null means no activity was started after the failure.
        assertNull(shadowOf(detail).nextStartedActivity)
    }
}
