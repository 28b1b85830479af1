/*
 * Exercises sign-up against the local API server, each time opened from a login screen. openSignUp
 * taps the sign-up area, builds the register screen from the intent that was started, and waits
 * for the church data and the form. One test picks a church through the filtering chooser, signs
 * up and hands the result back to the login, which must ask to validate the e-mail. Another covers
 * the form's own empty-name check and the server's refusal of a taken e-mail, and the last submits
 * the Facebook complement and gets the server's refusal. Refused sign-ups must leave the screen
 * open and add no user.
 */
package br.com.velrerix.presentation.user.register;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.tertiarygroup.ChooseTertiaryGroupActivity;
import br.com.velrerix.presentation.user.login.LoginActivity;
import br.com.velrerix.testing.StandIn;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Rule public StandIn standIn = new StandIn();

    /** Opens the sign-up from the login screen and waits for the church's data it loads first. */
    private RegisterActivity openSignUp(LoginActivity login) {
        login.findViewById(R.id.login_view_container_sign_up).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        // Both conditions are checked: the sub-group stored in preferences and the shown form
        // container together mark the screen's first load as done.
        StandIn.await(() -> PreferencesWrapper.getInstance().getSubGroup() != null
                && register.findViewById(R.id.register_scv_container).isShown());
        return register;
    }

    /**
     * Casts the found view to EditText, so id must name one.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void signingUpWithAChosenChurchAsksToValidateTheEmailBackOnLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegisterActivity register = openSignUp(login);
        type(register, R.id.register_edt_name, "Pedro Santos");
        type(register, R.id.register_edt_phone, "21988887777");
        type(register, R.id.register_edt_email, "pedro@example.com");
        type(register, R.id.register_edt_password, "segredo1");

        register.findViewById(R.id.register_layout_your_group).performClick();
        Intent choose = shadowOf(register).getNextStartedActivity();
        ChooseTertiaryGroupActivity churches = Robolectric.buildActivity(ChooseTertiaryGroupActivity.class, choose).setup().get();
        RecyclerView list = ((PowerfulRecyclerView) churches.findViewById(R.id.choose_tertiary_group_prv_churches)).getRecyclerView();
        // A holder at position 1 means at least two churches are bound before filtering, so the
        // filter has something to remove.
        StandIn.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        // The list filters as the text is typed, whatever its length.
        ((EditText) churches.findViewById(R.id.choose_tertiary_group_edt_search)).setText("Vil");
        // Three letters already narrow the list to a single church, whose row is then tapped.
        StandIn.await(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The chooser's result goes back to the register screen, which shows the chosen church's
        // name in its group field.
        shadowOf(register).receiveResult(choose, shadowOf(churches).getResultCode(), shadowOf(churches).getResultIntent());
        assertEquals("Congregação Vila Nova", ((TextView) register.findViewById(R.id.register_edt_your_group)).getText().toString());

        ((CheckBox) register.findViewById(R.id.register_ckb_i_agree_with_terms)).setChecked(true);
        register.findViewById(R.id.register_btn_make_register).performClick();
        StandIn.await(register::isFinishing);

        List<JsonObject> people = standIn.server().store().list("basic_user_person");
        // The new person is the last entry in the store and is linked to the chosen church through
        // its v2 tertiary_group URL.
        JsonObject person = people.get(people.size() - 1);
        assertEquals("Pedro Santos", person.get("full_name").getAsString());
        assertEquals("/api/v2/tertiary_group/2/", person.get("tertiarygroup").getAsString());

        // Handing the register result to the login shows a dialog asking to validate the e-mail,
        // and puts the new e-mail in the login field.
        shadowOf(login).receiveResult(register.getIntent(), shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.login_msg_validation_email),
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        assertEquals("pedro@example.com", ((EditText) login.findViewById(R.id.login_edt_email)).getText().toString());
    }

    @Test
    public void anEmptyNameIsRefusedByTheFormsOwnCheckAndATakenEmailByTheServer() {
        RegisterActivity register = openSignUp(Robolectric.buildActivity(LoginActivity.class).setup().get());
        // Tapping with an empty form fails the local name check, and the toast is there at once
        // without reaching the server.
        register.findViewById(R.id.register_btn_make_register).performClick();
        assertEquals(register.getString(R.string.register_warn_name_required), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes taps again

        type(register, R.id.register_edt_name, "Outra Maria");
        type(register, R.id.register_edt_phone, "21988887777");
        // The seeded user's e-mail is used on an otherwise complete form with the visitor switch
        // on, so only the server can refuse it.
        type(register, R.id.register_edt_email, StandIn.LOGIN);
        type(register, R.id.register_edt_password, "segredo1");
        ((android.widget.Switch) register.findViewById(R.id.register_swt_i_am_visitor)).setChecked(true);
        ((CheckBox) register.findViewById(R.id.register_ckb_i_agree_with_terms)).setChecked(true);
        register.findViewById(R.id.register_btn_make_register).performClick();
        StandIn.await(() -> "Já existe um cadastro com este e-mail.".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(register.isFinishing());
        // The store still lists 3 basic users, so the refused sign-up added none.
        assertEquals(3, standIn.server().store().list("basic_user").size());
    }

    @Test
    public void theFacebookComplementShowsTheServersAnswer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Starts the register screen in its Facebook-complement mode, passing the e-mail, name and
        // token, with 452 as the request code.
        RegisterActivity.startComplementFacebook(login, "pedro@example.com", "Pedro Santos", "fb-token", 452);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        StandIn.await(() -> register.findViewById(R.id.register_scv_container).isShown());
        type(register, R.id.register_edt_phone, "21988887777");
        ((android.widget.Switch) register.findViewById(R.id.register_swt_i_am_visitor)).setChecked(true);
        ((CheckBox) register.findViewById(R.id.register_ckb_i_agree_with_terms)).setChecked(true);
        register.findViewById(R.id.register_btn_make_register).performClick();
        // The server refuses the complement, and the toast shows its message word for word.
        StandIn.await(() -> "Entrar com o Facebook não está disponível.".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(register.isFinishing());
        // As in the previous test, the refused request leaves the screen open and the basic user
        // count at 3.
        assertEquals(3, standIn.server().store().list("basic_user").size());
    }
}
