/*
 * Robolectric tests of the event screens, run against the server that the StandIn rule provides:
 * the month agenda as an activity and as a fragment, an agenda fragment removed while its request
 * is out, the event detail opened by a deep link, the enrolment list filtered by category chips,
 * and the registrations report. Each test builds its screen, polls with StandIn.await until the
 * expected texts appear or vanish, and drives the views through the MoneyViews helpers text, id,
 * tap and dialogWith. It then checks started intents, dialogs, the clipboard or the records in the
 * server's store.
 */
package br.com.velrerix.presentation.event;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import br.com.velrerix.VelreRixApp;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.donation.MoneyViews;
import br.com.velrerix.testing.StandIn;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import static br.com.velrerix.presentation.donation.MoneyViews.dialogWith;
import static br.com.velrerix.presentation.donation.MoneyViews.id;
import static br.com.velrerix.presentation.donation.MoneyViews.next;
import static br.com.velrerix.presentation.donation.MoneyViews.tap;
import static br.com.velrerix.presentation.donation.MoneyViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /**
     * A new rule instance wraps each test; its server() store and logIn() are used by the report
     * test below.
     */
    @Rule public StandIn standIn = new StandIn();

    /**
     * Runs MoneyViews.forgetEarlierTests before every test here, the same hook SigningUpEventTest
     * uses.
     */
    @Before
    public void forgetEarlierTests() {
        MoneyViews.forgetEarlierTests();
    }

    /**
     * The decor view covers the whole activity window, toolbar included, so searches from it reach
     * every view the activity draws. Dialogs sit in windows of their own, which is why they are
     * reached through dialogWith.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Picks the month (and its year) of the day that lies the given days from today. */
    private static void pickMonth(View diary, int days) {
        // Year and month both come from this one date, so a step that crosses New Year also moves
        // the year spinner; for example, 60 days from a day in late November lands in January of
        // the next year.
        LocalDate day = LocalDate.now().plusDays(days);
        Spinner years = id(diary, "spinnerYear");
        for (int i = 0; i < years.getCount(); i++) {
            // Each item's text is compared with the year written as a string; if no item matches,
            // the year selection stays as it was.
            if (years.getItemAtPosition(i).toString().equals(String.valueOf(day.getYear()))) years.setSelection(i);
        }
        // The always-true condition makes this only a pause, in which work queued by the year
        // selection can run before the month is set. The month is then selected at position
        // getMonthValue(), which runs from 1 to 12, not from 0 to 11.
        StandIn.await(() -> true);
        ((Spinner) id(diary, "spinnerMonth")).setSelection(day.getMonthValue());
    }

    @Test
    public void agendaListsEventsByMonthAndFromTodayAndOpensOne() {
        // setup() takes the activity through create, start and resume, so its first request goes
        // out here.
        Activity activity = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        View diary = root(activity);
        // On opening, the conference is listed but neither the course nor the camp, which the test
        // takes as the list starting from today.
        StandIn.await(() -> text(diary, "Conferência de Famílias") != null);
        assertNull(text(diary, "Curso de Teologia"));
        assertNull(text(diary, "Acampamento de Jovens"));

        // Sixty days ahead, the month shows the empty-period message and no longer lists the
        // conference.
        pickMonth(diary, 60);
        StandIn.await(() -> text(diary, "Conferência de Famílias") == null && text(diary, "Nenhum evento neste período.") != null);
        // txtDairyNow brings the list back to today, where the youth meeting can be tapped.
        id(diary, "txtDairyNow").performClick();
        tap(diary, "Encontro de Jovens");

        // getNextStartedActivity consumes the recorded intent and returns null when nothing was
        // started, so a missing start ends the test with a NullPointerException.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void homeAgendaTabStartsFromToday() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment and builds its view synchronously, so the view tree
        // exists before the wait begins.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DiaryFragment()).commitNow();
        View diary = root(activity);
        StandIn.await(() -> text(diary, "Conferência de Famílias") != null);
        // The fragment alone must show the same from-today list as the activity.
        assertNull(text(diary, "Curso de Teologia"));
    }

    @Test
    public void anAgendaTabRemovedBeforeItsAnswerLetsTheAnswerPass() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DiaryFragment diary = new DiaryFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, diary).commitNow();
        // Removal cancels the call from the app's background executor; when that is busy the answer comes first.
        List<Runnable> busy = new ArrayList<>();
        // AsyncTask work is now added to this list instead of running, so the cancellation that
        // removal triggers stays queued.
        ShadowPausedAsyncTask.overrideExecutor(busy::add);
        try {
            activity.getSupportFragmentManager().beginTransaction().remove(diary).commitNow();
            // The app's Retrofit call factory is cast to OkHttpClient only to read its
            // dispatcher's running-call count.
            OkHttpClient http = (OkHttpClient) RetrofitClient.getRetrofit().callFactory();
            // Zero running calls means the answer has come back to a fragment that is already
            // gone.
            StandIn.await(() -> http.dispatcher().runningCallsCount() == 0);
            // Idling the main looper delivers that answer's callbacks; the test passes if nothing
            // throws.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restored in finally so that later tests get the normal executor even when this one
            // fails.
            ShadowPausedAsyncTask.overrideExecutor(null);
        }
        // The held tasks run last, so the late cancellation must also pass without error.
        busy.forEach(Runnable::run);
    }

    @Test
    public void detailByDeepLinkAddsToCalendarAndAsksForLoginBeforeEnrolling() {
        // The user is logged out on purpose, so enrolling must stop at the login dialog.
        VelreRixApp.logout();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://br.com.velrerix.pibmontenegro.event?id=1"));
        Activity activity = Robolectric.buildActivity(EventDetailActivity.class, link).setup().get();
        View detail = root(activity);
        // The address text shows that event 1 has loaded before the menu is used.
        StandIn.await(() -> text(detail, "Rua Principal, 100 - Centro, Rio de Janeiro - RJ") != null);

        shadowOf(activity).clickMenuItem(R.id.menu_event_detail_add_calendar);
        Intent calendar = shadowOf(activity).getNextStartedActivity();
        // Adding to the calendar must start an ACTION_INSERT intent that carries the event title.
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("Conferência de Famílias", calendar.getStringExtra(CalendarContract.Events.TITLE));

        tap(detail, "Inscrever-se");
        dialogWith(activity.getString(R.string.login_dialog_title_login_required));
        // After the login dialog, no activity may have been started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deepLinkToAMissingEventHidesAddToCalendarAndAMalformedIdCloses() {
        Intent missing = new Intent(Intent.ACTION_VIEW, Uri.parse("app://br.com.velrerix.pibmontenegro.event?id=999"));
        Activity activity = Robolectric.buildActivity(EventDetailActivity.class, missing).setup().get();
        String error = activity.getString(R.string.event_detail_error_message);
        // The error text and the options menu may arrive in either order, so both are awaited
        // before the menu item is checked.
        StandIn.await(() -> text(root(activity), error) != null && shadowOf(activity).getOptionsMenu() != null);
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_event_detail_add_calendar).isVisible());
        // Tap to try again: this time the error comes with the menu already built.
        tap(root(activity), error);
        StandIn.await(() -> text(root(activity), error) != null);
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_event_detail_add_calendar).isVisible());

        Intent malformed = new Intent(Intent.ACTION_VIEW, Uri.parse("app://br.com.velrerix.pibmontenegro.event?id=abc"));
        // An id that is not a number makes the activity finish during setup.
        assertTrue(Robolectric.buildActivity(EventDetailActivity.class, malformed).setup().get().isFinishing());
    }

    @Test
    public void enrolmentListFiltersByCategoryChip() {
        View list = root(Robolectric.buildActivity(EnrollmentEventListActivity.class).setup().get());
        StandIn.await(() -> text(list, "Conferência de Famílias") != null);
        assertNull(text(list, "Cursos"));

        // The Jovens chip hides the conference and shows the camp; Limpar filtro then brings the
        // full list back.
        tap(list, "Jovens");
        StandIn.await(() -> text(list, "Conferência de Famílias") == null && text(list, "Acampamento de Jovens") != null);
        tap(list, "Limpar filtro");
        StandIn.await(() -> text(list, "Conferência de Famílias") != null);
    }

    @Test
    public void registrationsCopyAPendingBilletAndShowAnApprovedTicketsQrCode() throws Exception {
        // The report is read for the logged-in user.
        standIn.logIn();
        Activity activity = Robolectric.buildActivity(SigningUpEventReportActivity.class).setup().get();
        View report = root(activity);

        tap(report, "Pendentes");
        tap(report, "Ana Souza");
        // The expected digits come from the transaction of the ticket record at index 2 in the
        // server store, not from a literal.
        String digits = standIn.server().store().get("ticket", 2).getAsJsonObject("transaction").get("digits").getAsString();
        tap(dialogWith(digits), activity.getString(R.string.label_yes));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying may finish after the tap, so the clip is awaited before it is read.
        StandIn.await(() -> clipboard.getPrimaryClip() != null);
        assertEquals(digits, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // On the confirmed tab, opening Maria Souza's ticket shows a QR code image.
        tap(report, "Confirmadas");
        tap(report, "Maria Souza");
        Bitmap qr = ((BitmapDrawable) ((ImageView) id(root(next(activity)), "report_signing_up_event_detail_img_ticket_qr_code")).getDrawable()).getBitmap();
        // getPixels writes the ARGB colours row by row with a stride equal to the width; for
        // example, a 200 by 200 bitmap fills 40000 ints.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // RGBLuminanceSource turns the colours into luminance, HybridBinarizer turns that into
        // black and white, and QRCodeReader decodes the text held in the image.
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded content must match the ticket's code exactly.
        assertEquals("5F2C9A1E-PIBM-0001", content);
    }
}
