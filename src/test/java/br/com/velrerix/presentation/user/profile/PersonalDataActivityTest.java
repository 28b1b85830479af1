/*
 * Edits the logged-in user's personal data end to end against the local API server. The profile
 * opens the edit screen, an address comes back from the place lookup activity, and a photo goes
 * through the gallery and the crop activity. Saving must then update both the stored preferences
 * and the server's record. Each outside screen is built from the intent the edit screen started,
 * and its result is handed back with receiveResult, as the system would. The second half makes
 * saves fail, first with a rejected token and then with the server stopped, and checks that
 * leaving still asks to save.
 */
package br.com.velrerix.presentation.user.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import br.com.velrerix.activities.SplashActivity;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.testing.StandIn;

import com.google.android.libraries.places.compat.ui.PlaceAutocompleteActivity;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static br.com.velrerix.presentation.donation.MoneyViews.dialog;
import static br.com.velrerix.presentation.donation.MoneyViews.dialogWith;
import static br.com.velrerix.presentation.donation.MoneyViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {

    @Rule public StandIn standIn = new StandIn();

    @Test
    public void editsTheStoredUserWithAnAddressLookedUpByPlaceAndACroppedPhoto() throws Exception {
        standIn.logIn();
        // Running the splash loads the sub-group into preferences, and the await holds until it is
        // there.
        Robolectric.buildActivity(SplashActivity.class).setup();
        StandIn.await(() -> PreferencesWrapper.getInstance().getSubGroup() != null);

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.profile_btn_edit_profile).performClick();
        PersonalDataActivity data = Robolectric.buildActivity(PersonalDataActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        EditText name = data.findViewById(R.id.personal_data_edt_full_name);
        assertEquals("Maria Souza", name.getText().toString());
        name.setText("Maria Souza Lima");

        data.findViewById(R.id.personal_data_edt_address).performClick();
        Intent lookUp = shadowOf(data).getNextStartedActivity();
        // The place lookup screen shows one EditText as its content. Typing a place id into it and
        // pressing Done makes it finish with a result.
        PlaceAutocompleteActivity places = Robolectric.buildActivity(PlaceAutocompleteActivity.class, lookUp).setup().get();
        EditText placeId = (EditText) ((FrameLayout) places.findViewById(android.R.id.content)).getChildAt(0);
        placeId.setText("centro-100");
        placeId.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The lookup's result code and intent go back to the edit screen. The address field fills
        // only after that, hence the await.
        shadowOf(data).receiveResult(lookUp, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        EditText address = data.findViewById(R.id.personal_data_edt_address);
        StandIn.await(() -> address.getText().length() > 0);
        assertEquals("Rua Principal", address.getText().toString());

        // Photo: gallery (after the storage permission is granted), then the square crop.
        data.findViewById(R.id.personal_data_img_photo).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 0);
        // Grants the permissions the screen asked for, then answers its request with a two-element
        // result of 0, PERMISSION_GRANTED, in each entry. Only then is the gallery intent taken.
        ShadowActivity.PermissionsRequest asked = shadowOf(data).getLastRequestedPermission();
        shadowOf(data.getApplication()).grantPermissions(asked.requestedPermissions);
        data.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, 0});
        Intent gallery = shadowOf(data).getNextStartedActivity();
        // An 80 by 40 PNG in the cache folder serves as the picked image and is returned as a file
        // URI.
        File picked = new File(data.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(data).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picked image opens the crop screen. Its result, handed back, gives the photo view a
        // bitmap.
        Intent cropping = shadowOf(data).getNextStartedActivity();
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropping).setup().get();
        shadowOf(data).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        ImageView photo = data.findViewById(R.id.personal_data_img_photo);
        StandIn.await(() -> photo.getDrawable() instanceof BitmapDrawable);

        data.findViewById(R.id.personal_data_btn_save).performClick();
        StandIn.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(data.getString(R.string.update_register_msg_updating_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Maria Souza Lima", PreferencesWrapper.getInstance().getBasicUserPerson().getFullName());
        JsonObject stored = standIn.server().store().get("basic_user_person", 1);
        assertEquals("Maria Souza Lima", stored.get("full_name").getAsString());
        assertEquals("/api/v1/city/1/", stored.getAsJsonObject("location").get("city").getAsString());
        // The photo is uploaded as a JPEG data URI even though the picked file was a PNG.
        assertTrue(stored.get("photo").getAsString().startsWith("data:image/jpeg;base64,"));
        // A Brazilian address keeps its postal code in the national field.
        assertEquals("20000000", stored.getAsJsonObject("location").get("zip_code").getAsString());
        assertFalse(stored.getAsJsonObject("location").has("international_zip_code"));

        // Saves that fail keep the edits: leaving (finish, as Back does) asks to save them again.
        name.setText("Maria Lima");
        String askToSave = data.getString(R.string.update_register_msg_warn_save);
        // Replacing the stored token makes the next save fail, while the edited name stays in the
        // field.
        PreferencesWrapper.getInstance().putString("PREFERENCES_AUTHORIZATION_KEY", "Token expirado");
        saveAndAwaitToast(data);
        // finish is held back while unsaved edits remain, so the screen stays open with the save
        // prompt.
        data.finish();
        assertFalse(data.isFinishing());
        // Clearing toasts first lets the await below see only the toast from the retried save.
        ShadowToast.reset();
        // Answering yes saves again, which fails with the same token. The screen still stays open
        // and the prompt is gone.
        tap(dialogWith(askToSave), data.getString(R.string.label_yes));
        StandIn.await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(data.isFinishing());
        assertNull(dialog());

        // With the server stopped, the save fails without any answer. Leaving still brings up the
        // prompt, which dialogWith is called to find again.
        standIn.server().stop();
        saveAndAwaitToast(data);
        data.finish();
        assertFalse(data.isFinishing());
        dialogWith(askToSave);
    }

    /**
     * Resets toasts before tapping save so the await cannot be met by a toast left over from an
     * earlier step.
     */
    private static void saveAndAwaitToast(PersonalDataActivity data) {
        ShadowToast.reset();
        data.findViewById(R.id.personal_data_btn_save).performClick();
        StandIn.await(() -> ShadowToast.getLatestToast() != null);
    }
}
