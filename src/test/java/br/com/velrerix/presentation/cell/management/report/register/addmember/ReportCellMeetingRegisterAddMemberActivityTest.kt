/*
 * Tests adding a new member from the register screen's search bar. The photo is picked through the
 * document picker, cropped square by the uCrop activity and shown. The form is then sent, and the
 * server store must hold a new profile and a participant membership linked to it. Activity results
 * are passed back by hand at each step. A second test checks the add-member model's validation
 * alone, with no screen.
 */
package br.com.velrerix.presentation.cell.management.report.register.addmember

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.cell.management.fromDashboard
import br.com.velrerix.presentation.cell.management.idle
import br.com.velrerix.presentation.cell.management.next
import br.com.velrerix.presentation.cell.management.open
import br.com.velrerix.presentation.cell.management.tap
import br.com.velrerix.presentation.cell.management.views
import br.com.velrerix.presentation.cell.management.waitFor
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterActivity
import br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberModel.FieldType
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import br.com.velrerix.testing.StandIn
import com.google.android.material.textfield.TextInputEditText
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ReportCellMeetingRegisterAddMemberActivityTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun aNewMemberWithAGalleryPhotoCroppedSquareJoinsTheCell() {
        standIn.logIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val register = fromDashboard(R.id.btnCellReportAction, ReportCellMeetingRegisterActivity::class.java)
        register.waitFor("João Pereira")
        // views() lists the layout itself first, so index 1 is its first child, whose click starts
        // the add-member screen.
        register.findViewById<View>(R.id.report_cell_meeting_register_participants_fragment_search_layout)!!.let { views(it)[1].performClick() }
        idle()
        val request = register.next()
        val addMember = open(ReportCellMeetingRegisterAddMemberActivity::class.java, request)

        // photo: gallery, then the square crop
        val photo = views(addMember.window.decorView).first { it is de.hdodenhof.circleimageview.CircleImageView } as android.widget.ImageView
        photo.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 0)
        idle()
        val picker = addMember.next()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        // The picked image is 80 by 40, wider than tall, so a square crop changes its shape.
        val picked = File(addMember.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(addMember).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val cropRequest = addMember.next()
        // X divided by Y must be 1, meaning the crop is asked to be square.
        assertEquals(1f, cropRequest.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0f) / cropRequest.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0f))
        // The uCrop activity itself runs here, and its result code and intent are handed back to
        // the add-member screen.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropRequest).setup().get()
        shadowOf(addMember).receiveResult(cropRequest, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // The photo counts as shown once the cropped file has been decoded into a bitmap drawable.
        StandIn.await { photo.drawable is android.graphics.drawable.BitmapDrawable }

        // The fields in layout order are name, email and cellphone.
        val fields = views(addMember.window.decorView).filterIsInstance<TextInputEditText>()
        fields[0].setText("Paulo Nunes")
        fields[1].setText("paulo@example.com")
        fields[2].setText("21988887766")
        addMember.tap("Adicionar participante")
        StandIn.await { addMember.isFinishing }

        val profile = standIn.server().store().list("member_profile").last()
        assertEquals("Paulo Nunes", profile.get("full_name").asString)
        // The photo is sent as a base64 JPEG data URI.
        assertTrue(profile.get("photo").asString.startsWith("data:image/jpeg;base64,"))
        val membership = standIn.server().store().list("cell_membership").last()
        // The membership links to the new profile by the profile's resource URI.
        assertEquals(profile.get("resource_uri"), membership.get("member"))
        assertEquals("participant", membership.get("status").asString)
        shadowOf(register).receiveResult(request, Activity.RESULT_OK, shadowOf(addMember).resultIntent)
        register.waitFor("Paulo Nunes")
    }

    @Test
    fun nameAndCellphoneAreRequiredAndEmailIsOptionalButChecked() {
        val model = ReportCellMeetingRegisterAddMemberModel(ReportCellMeetingRegisterMemberStatus.VISITOR)

        // An empty name, an email without a domain and a four-digit cellphone give three errors.
        // The cellphone's error is the invalid message, not the missing one.
        model.email.set("paulo@")
        model.cellphone.set("2198")
        model.validate()
        // The errors are read only after the main looper is drained, so any value set through it
        // has arrived.
        idle()
        assertEquals(setOf(FieldType.NAME, FieldType.EMAIL, FieldType.CELLPHONE), model.errors.value!!.keys)
        assertEquals(R.string.report_cell_meeting_register_add_member_cellphone_invalid, model.errors.value!![FieldType.CELLPHONE])

        model.name.set("Paulo Nunes")
        // An empty email passes, and the cellphone passes when written with brackets, a space and
        // a dash.
        model.email.set("")
        model.cellphone.set("(21) 98888-7766")
        assertTrue(model.validate())
    }
}
