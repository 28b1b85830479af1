/*
 * Covers the resume search screen: text search nearby or in another city, the distance filter, a
 * resume's detail and email intent, the banner that sends the user's resume, and a recreated
 * activity whose next page keeps its query. search types the text and taps the magnifier, then
 * found waits for the fragment's loadingMore flag to clear before reading the activity's
 * curriculums list, so each call reads a finished load. Tests that add resumes insert them in the
 * store before building the activity.
 */
package br.com.velrerix.presentation.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import br.com.velrerix.models.Curriculo;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.testing.StandIn;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class JobsActivityTest {

    @Rule public StandIn standIn = new StandIn();

    @Test
    public void searchesResumesNearbyOrInAnotherCityAndShowsOnesDetail() throws Exception {
        standIn.logIn();
        BusinessActivityTest.locatedAtTheChurch();
        JobsActivity activity = Robolectric.buildActivity(JobsActivity.class).setup().get();
        // The first tab's title view is checked for its text and for being laid out and visible.
        TextView tab = activity.tabHost.getTabWidget().getChildTabViewAt(0).findViewById(android.R.id.title);
        assertEquals("CURRÍCULO", tab.getText().toString());
        assertTrue(BusinessActivityTest.shown(tab));
        assertEquals(List.of("Carlos Mendes", "Maria Souza"), search(activity, "a"));
        // loadingMore is set by hand before loadNextPage, to check that asking for a next page
        // while a load is flagged as running leaves the two names unchanged.
        activity.jobsFragment.loadingMore = true;
        activity.jobsFragment.loadNextPage("a");
        assertEquals(List.of("Carlos Mendes", "Maria Souza"), found(activity));
        assertTrue(BusinessActivityTest.shown(activity.findViewById(R.id.tv1k)));
        activity.findViewById(R.id.tv1k).performClick();
        // The 1 km filter leaves only the nearer of the two resumes.
        assertEquals(List.of("Carlos Mendes"), found(activity));

        activity.jobsFragment.curriculumList.performItemClick(null, 0, 0);
        CurriculoFragment resume = activity.jobsFragment;
        assertEquals("Carlos Mendes", resume.nameView.getText().toString());
        assertEquals("Auxiliar administrativo, Recepcionista", resume.areaView.getText().toString());
        // The age comes from the birth date at run time, so the expected value is worked out with
        // Period.between and today instead of a fixed number.
        assertEquals(String.valueOf(Period.between(LocalDate.of(1995, 3, 10), LocalDate.now()).getYears()), resume.ageView.getText().toString());
        assertEquals("Rua Principal, 200 Rio de Janeiro", resume.addressView.getText() + " " + resume.cityView.getText());
        resume.sendEmailView.performClick();
        // The email goes through a chooser, and the wrapped intent's data is the resume's mailto
        // address.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:carlos@example.com", email.getDataString());

        otherCity(activity, "Niterói");
        assertEquals(List.of("Beatriz Rocha"), search(activity, "professora"));
        assertTrue(BusinessActivityTest.shown(activity.jobsFragment.curriculumList));
        // An empty city name clears the city filter, so the same text now finds all three resumes,
        // from both cities.
        otherCity(activity, "");
        assertEquals(List.of("Carlos Mendes", "Maria Souza", "Beatriz Rocha"), search(activity, "a"));
    }

    @Test
    public void theBannerSendsTheUsersResumeToTheChurchsAnnouncers() throws Exception {
        standIn.logIn();
        JobsActivity activity = Robolectric.buildActivity(JobsActivity.class).setup().get();
        // The banner asks for confirmation; after yes, a toast reports that the email was sent.
        activity.findViewById(R.id.banner_publique).performClick();
        BusinessActivityTest.yes(ShadowDialog.getLatestDialog());
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.apply_curriculum_text_email_sent_successfully), ShadowToast.getTextOfLatestToast());
        JsonObject sent = standIn.server().store().list("resume_email").get(0);
        // The stored email names resume 3 as the user's and lists five recipients.
        assertEquals("/api/v1/resume/3/ 5", sent.get("resume").getAsString() + " " + sent.getAsJsonArray("recipients").size());
    }

    @Test
    public void aRecreatedScreenSearchesAndItsNextPageKeepsTheQuery() throws Exception {
        standIn.logIn();
        BusinessActivityTest.locatedAtTheChurch();
        for (String name : List.of("Ana Lima", "Bruno Dias", "Clara Nunes", "Davi Reis")) {
            // Four copies of resume 1 with new names are inserted, giving enough matches for the
            // search to need a second page.
            JsonObject resume = standIn.server().store().get("resume", 1).deepCopy();
            resume.addProperty("full_name", name);
            standIn.server().store().insert("resume", "/api/v1/resume/", resume);
        }
        ActivityController<JobsActivity> screen = Robolectric.buildActivity(JobsActivity.class).setup();
        // recreate destroys and rebuilds the activity, so the searches below run on the rebuilt
        // instance.
        JobsActivity activity = screen.recreate().get();
        // The first page holds four names, and the fifth copy is left for the next page.
        assertEquals(List.of("Carlos Mendes", "Ana Lima", "Bruno Dias", "Clara Nunes"), search(activity, "recepcionista"));
        ListView list = activity.jobsFragment.curriculumList;
        list.smoothScrollToPosition(list.getCount() - 1); // to the list's end, where the next page loads
        // Idling two seconds of looper time lets the smooth scroll finish and the next-page load
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("Carlos Mendes", "Ana Lima", "Bruno Dias", "Clara Nunes", "Davi Reis"), found(activity));
        list.performItemClick(null, 5, 0); // the loading row under the list: nothing to open
        assertTrue(BusinessActivityTest.shown(list));
    }

    /** Types the city in the dialog of the distance row's "other city" choice. */
    private static void otherCity(JobsActivity activity, String name) {
        // The other-city choice must be laid out and visible before it is tapped.
        assertTrue(BusinessActivityTest.shown(activity.findViewById(R.id.tvOutro)));
        activity.findViewById(R.id.tvOutro).performClick();
        Dialog city = ShadowDialog.getLatestDialog();
        ((EditText) city.findViewById(R.id.edtOtherCity)).setText(name);
        BusinessActivityTest.yes(city);
    }

    private static List<String> search(JobsActivity activity, String text) {
        activity.searchField.setText(text);
        activity.findViewById(R.id.imgLupa).performClick();
        return found(activity);
    }

    /** The names found once the search (or next page) under way ends. */
    private static List<String> found(JobsActivity activity) {
        StandIn.await(() -> !activity.jobsFragment.loadingMore);
        List<String> names = new ArrayList<>();
        for (Curriculo resume : activity.curriculums) names.add(resume.getNome());
        return names;
    }
}
