/*
 * Robolectric tests of signing up for an event against the StandIn server. They cover picking
 * ticket types and counts, filling a form per ticket, uploading a form file, paying by billet or
 * by saved credit card, and registering a free ticket at once. signingUp logs in, fetches the
 * event through the app's own Retrofit API and hands it to SigningUpEventActivity as the
 * ARG_EVENT_ITEM extra; pick, fields and payConfirmed then drive the steps. Outcomes are checked
 * through started activities, dialogs, toasts and the ticket records in the server's store, which
 * holds two tickets before a sign-up here, so a test's new tickets start at index 2.
 */
package br.com.velrerix.presentation.event;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import br.com.velrerix.cache.CreditCardCache;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.format.CurrencyFormatter;
import br.com.velrerix.models.CreditCard;
import br.com.velrerix.models.CreditCardFlag;
import br.com.velrerix.models.event.Event;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.presentation.payment.PaymentBilletSuccessActivity;
import br.com.velrerix.presentation.donation.MoneyViews;
import br.com.velrerix.testing.StandIn;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.server.MoneyArea;

import static br.com.velrerix.presentation.donation.MoneyViews.dialogWith;
import static br.com.velrerix.presentation.donation.MoneyViews.id;
import static br.com.velrerix.presentation.donation.MoneyViews.tap;
import static br.com.velrerix.presentation.donation.MoneyViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SigningUpEventTest {

    @Rule public StandIn standIn = new StandIn();

    @Before
    public void forgetEarlierTests() {
        MoneyViews.forgetEarlierTests();
    }

    /**
     * MoneyArea.cardsPaid is static and is set to true by the card test; resetting it after every
     * test keeps card payments declined for the next test.
     */
    @After
    public void declineCards() {
        MoneyArea.cardsPaid = false;
    }

    private Activity signUp(long eventId) throws Exception {
        // For tests that need no controller; only the activity is returned.
        return signingUp(eventId).get();
    }

    private ActivityController<SigningUpEventActivity> signingUp(long eventId) throws Exception {
        // The user is logged in before the event is fetched and the screen is built.
        standIn.logIn();
        // execute() runs the request on the test thread and waits for it; body() is the parsed
        // event, or null when the server answers with an error.
        Event event = RetrofitClient.create(VelreRixApi.class).getEvent(eventId).execute().body();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SigningUpEventActivity.class).putExtra("ARG_EVENT_ITEM", event);
        // The controller is returned so that a test can recreate the activity later.
        return Robolectric.buildActivity(SigningUpEventActivity.class, intent).setup();
    }

    /** Taps "+" on the ticket type's row the given times. */
    private static void pick(View root, String type, int times) {
        // Waits until the type's label is shown, then climbs from the label to the nearest
        // ancestor in which id finds a plus button, which is that type's row.
        StandIn.await(() -> text(root, type) != null);
        View row = text(root, type);
        while (id(row, "component_pick_amount_imb_plus") == null) row = (View) row.getParent();
        // Each click asks for one more ticket; the screen may refuse clicks past what is
        // available, as the free-ticket test checks.
        for (int i = 0; i < times; i++) id(row, "component_pick_amount_imb_plus").performClick();
    }

    private static List<EditText> fields(View root) {
        List<EditText> fields = new ArrayList<>();
        // getTouchables lists views in tree order, so the form's fields come back in screen order:
        // a name, then a CPF, for each ticket.
        for (View view : root.getTouchables()) if (view instanceof EditText) fields.add((EditText) view);
        return fields;
    }

    private static void payConfirmed(View root) {
        // Finishing asks for confirmation in a dialog, which is accepted with Confirmar.
        id(root, "payment_btn_finish").performClick();
        tap(dialogWith("Deseja confirmar o pagamento?"), "Confirmar");
    }

    private List<JsonObject> tickets() {
        return standIn.server().store().list("ticket");
    }

    @Test
    public void paidTicketsWithFormsEndInABilletWithItsDigits() throws Exception {
        // Event 1 has two paid ticket types and a two-field form for each ticket.
        ActivityController<SigningUpEventActivity> controller = signingUp(1);
        View picker = controller.get().getWindow().getDecorView();
        pick(picker, "Inteira", 2);
        pick(picker, "Meia", 1);
        // Two Inteira tickets and one Meia ticket must add up to the shown total of
        // CurrencyFormatter.format(200.0).
        assertEquals(CurrencyFormatter.format(200.0), ((TextView) id(picker, "signing_up_event_pick_type_ticket_txt_total")).getText().toString());
        id(picker, "signing_up_event_pick_type_ticket_btn_continue").performClick();

        // A rotation at the form step keeps the total: the forms still lead to payment.
        StandIn.await(() -> fields(picker).size() == 6);
        // recreate() destroys and rebuilds the activity as a configuration change does; the
        // rebuilt window must show the six fields again.
        Activity activity = controller.recreate().get();
        View root = activity.getWindow().getDecorView();
        StandIn.await(() -> fields(root).size() == 6);
        String[] names = {"Maria Souza", "João Souza", "Ana Souza"};
        // Three tickets with two fields each: field 2i takes a name and field 2i+1 takes the CPF
        // digits, so Ana Souza fills fields 4 and 5.
        for (int i = 0; i < 3; i++) {
            fields(root).get(2 * i).setText(names[i]);
            fields(root).get(2 * i + 1).setText("52998224725");
        }
        id(root, "signing_up_event_fill_form_btn_continue").performClick();
        tap(root, "Boleto bancário");
        // The CPF field exists only after the billet option is chosen, so it is awaited.
        StandIn.await(() -> id(root, "payment_edt_cpf") != null);
        ((TextView) id(root, "payment_edt_cpf")).setText("52998224725");
        payConfirmed(root);

        // peekNextStartedActivity lets the wait see the intent without consuming it;
        // getNextStartedActivity then takes it.
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentBilletSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The two records already present plus three new tickets make five.
        assertEquals(5, tickets().size());
        JsonObject transaction = tickets().get(2).getAsJsonObject("transaction");
        // The first new ticket carries the transaction, whose value is the order total of 200.0,
        // not one ticket's price.
        assertEquals(200.0, transaction.get("value").getAsDouble(), 0);
        // The success screen must get the same digits as the stored transaction.
        assertEquals(transaction.get("digits").getAsString(), success.getStringExtra("DIGITS"));
        // The third new ticket, at index 4, holds the third name under the form field's label.
        assertEquals("Ana Souza", tickets().get(4).get("Nome Completo").getAsString());

        // The success screen is built from the intent that was started, and its copy button must
        // put those digits on the clipboard.
        Activity billet = Robolectric.buildActivity(PaymentBilletSuccessActivity.class, success).setup().get();
        id(billet.getWindow().getDecorView(), "payment_billet_success_btn_copy").performClick();
        ClipboardManager clipboard = (ClipboardManager) billet.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(success.getStringExtra("DIGITS"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void freeTicketWithoutFormRegistersAtOnce() throws Exception {
        // A type with no set quantity may still be picked only as often as it is available.
        JsonObject free = standIn.server().store().get("velrerix_event", 2).getAsJsonArray("ticket_types").get(0).getAsJsonObject();
        // These are set in the store before the screen is built, so the fetched event already has
        // no quantity and two tickets available.
        free.add("quantity", JsonNull.INSTANCE);
        free.addProperty("available", 2);
        View root = signUp(2).getWindow().getDecorView();
        pick(root, "Gratuito", 3);
        // Three taps stop at the two tickets that are available.
        assertEquals("2", ((TextView) id(root, "component_pick_amount_txt_amount")).getText().toString());
        id(root, "signing_up_event_pick_type_ticket_btn_continue").performClick();

        // A free type with no form skips the form and payment steps and ends in the success
        // dialog.
        dialogWith("Sucesso");
        // The two earlier records plus two new tickets make four, and a free ticket has no
        // transaction.
        assertEquals(4, tickets().size());
        assertFalse(tickets().get(2).has("transaction"));
    }

    @Test
    public void paidTicketWithoutFormGoesToPaymentAndTheCardIsDeclinedUntilPaid() throws Exception {
        View root = signUp(2).getWindow().getDecorView();
        // Two saved cards for user 1 are added after the screen is up but before the payment step
        // lists them.
        CreditCardCache.addCard(1L, new CreditCard("4111 1111 1111 1111", "12/30", "123", "Maria Souza", CreditCardFlag.VISA));
        CreditCardCache.addCard(1L, new CreditCard("5555 5555 5555 4444", "11/29", "321", "João Souza", CreditCardFlag.MASTERCARD));
        pick(root, "Entrada com camiseta", 1);
        id(root, "signing_up_event_pick_type_ticket_btn_continue").performClick();
        tap(root, "Cartão de crédito");

        // Two saved cards: none is chosen until one is tapped in the list.
        tap(root, "João Souza");
        // The card list must be laid out with a real height, not collapsed.
        assertTrue(id(root, "payment_rcv_cards").getHeight() > 0);
        payConfirmed(root);
        // With cardsPaid false, the payment is declined with this toast and no ticket is stored,
        // so the count stays at two.
        StandIn.await(() -> "Pagamento recusado pela operadora do cartão.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, tickets().size());

        // Paying again with cardsPaid set to true must succeed on the same screen.
        MoneyArea.cardsPaid = true;
        payConfirmed(root);
        dialogWith(root.getContext().getString(br.com.velrerix.pibmontenegro.R.string.signing_up_event_msg_sent_successfully));
        JsonObject transaction = tickets().get(2).getAsJsonObject("transaction");
        // The new ticket's transaction must be marked payed, for 25.0, in a single instalment.
        assertEquals("payed", transaction.get("status").getAsString());
        assertEquals(25.0, transaction.get("value").getAsDouble(), 0);
        assertEquals(1, transaction.get("installments").getAsInt());
    }

    @Test
    public void formFileIsUploadedAfterTheStoragePermissionAndItsTokenGoesWithTheTicket() throws Exception {
        // Event 3 asks for a file in its form; the activity is cast to FragmentActivity so that
        // its fragments can be reached.
        FragmentActivity activity = (FragmentActivity) signUp(3);
        View root = activity.getWindow().getDecorView();
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the pick, so the storage request needs no answer.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "files";
        picker.activityInfo.name = "Picker";
        // Registers one activity that answers ACTION_GET_CONTENT for any type, so the app's
        // file-picker intent resolves.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), picker);
        pick(root, "Campista", 1);
        id(root, "signing_up_event_pick_type_ticket_btn_continue").performClick();

        StandIn.await(() -> id(root, "component_signing_up_event_upload_view_choose_file") != null);
        // Field 0 is the camper's name.
        fields(root).get(0).setText("Lucas Souza");
        id(root, "component_signing_up_event_upload_view_choose_file").performClick();
        File file = new File(app.getCacheDir(), "autorizacao.pdf");
        // A small file that starts with a PDF header is written into the cache directory to be
        // picked.
        Files.write(file.toPath(), "%PDF-1.4".getBytes());
        // The picker's result is delivered straight to the form fragment found by its tag, with
        // request code 325 and a file URI.
        activity.getSupportFragmentManager().findFragmentByTag(SigningUpEventFillFormTicketFragment.TAG)
                .onActivityResult(325, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The records in this store collection are the uploaded files.
        List<JsonObject> files = standIn.server().store().list("event_subscription_map");
        // The server stores the file before it answers: the form takes it once the answer is back.
        StandIn.await(() -> files.size() == 1
                && id(root, "component_signing_up_event_upload_img_choose_close").getVisibility() == View.VISIBLE);

        id(root, "signing_up_event_fill_form_btn_continue").performClick();
        tap(root, "Boleto bancário");
        StandIn.await(() -> id(root, "payment_edt_cpf") != null);
        ((TextView) id(root, "payment_edt_cpf")).setText("52998224725");
        payConfirmed(root);
        // The two earlier records plus this ticket make three.
        StandIn.await(() -> tickets().size() == 3);
        // The ticket's second additional info names the uploaded file by the uuid the server gave
        // it.
        assertEquals(files.get(0).get("uuid").getAsString(),
                tickets().get(2).getAsJsonArray("additional_infos").get(1).getAsJsonObject().get("file").getAsString());
    }
}
