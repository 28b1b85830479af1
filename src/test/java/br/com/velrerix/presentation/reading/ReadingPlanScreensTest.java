/*
 * Drives the reading plan list, a plan's days and a single day against the StandIn server. In the
 * first test, results are passed back by hand: the day's result intent goes to the plan through
 * receiveResult, and the plan's result goes to the list. The day's intent and results are
 * parcelled first, so extras arrive as copies. Marking a day read adds a "daily_reading_read"
 * entry and raises the plan's count, and marking it unread removes one entry and lowers the count.
 * Other tests cover an empty plan list and a later page that fails while the loaded plans stay on
 * screen.
 */
package br.com.velrerix.presentation.reading;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.models.ReadingPlan;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.testing.StandIn;
import stubs.server.Store;

import static br.com.velrerix.presentation.preach.PreachScreensTest.clickable;
import static br.com.velrerix.presentation.preach.PreachScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading plans: plans with progress, a plan's days, a day marked read or unread and the plan's count following. */
@RunWith(RobolectricTestRunner.class)
public class ReadingPlanScreensTest {
    @Rule public StandIn standIn = new StandIn();

    @Test
    public void aDayMarkedReadRaisesThePlansCountAndUnreadLowersIt() throws Exception {
        standIn.logIn();
        Activity list = Robolectric.buildActivity(ReadingPlanListActivity.class).setup().get();
        StandIn.await(() -> text(list, "Evangelho de João") != null);
        assertNull(text(list, "Plano em preparo"));
        clickable(text(list, "Evangelho de João")).performClick();
        // The list starts the plan for a result, which the test answers later.
        ShadowActivity.IntentForResult planIntent = shadowOf(list).getNextStartedActivityForResult();

        Activity plan = Robolectric.buildActivity(ReadingPlanDetailsActivity.class, planIntent.intent).setup().get();
        StandIn.await(() -> text(plan, "João 5 a 8") != null);
        clickable(text(plan, "João 5 a 8")).performClick();
        ShadowActivity.IntentForResult dayIntent = shadowOf(plan).getNextStartedActivityForResult();

        // The day opens from a parcelled copy of the intent, so changes it makes to its plan
        // object reach the plan screen only through the result.
        Activity day = Robolectric.buildActivity(ReadingPlanDayActivity.class, parceled(dayIntent.intent)).setup().get();
        Button mark = day.findViewById(R.id.reading_plan_mark_as_read_btn);
        mark.performClick();
        StandIn.await(() -> mark.getText().toString().equals(day.getString(R.string.reading_plan_mark_as_unread)));
        // Two stored reads: the count was one before this mark, as the unread step below shows by
        // going back to one.
        assertEquals(2, standIn.server().store().list("daily_reading_read").size());

        // The plan receives the day's result as a fresh copy, as it would from another activity.
        shadowOf(plan).receiveResult(dayIntent.intent, Activity.RESULT_OK, parceled(shadowOf(day).getResultIntent()));
        Intent planResult = shadowOf(plan).getResultIntent();
        // The plan returns its updated ReadingPlan, now counting two read days, as its own result.
        assertEquals(2, ((ReadingPlan) planResult.getSerializableExtra("READING_PLAN_DAY_RESULT_INTENT")).getTotalRead());
        shadowOf(list).receiveResult(planIntent.intent, Activity.RESULT_OK, planResult);
        // Runs main-looper work so the list rebinds the row with the new count before the progress
        // bar is read.
        shadowOf(list.getMainLooper()).idle();
        assertEquals(40, ((ProgressBar) list.findViewById(R.id.item_reading_plan_progress)).getProgress());

        // Marked unread again: the server forgets the mark and the plan counts one less.
        mark.performClick();
        StandIn.await(() -> mark.getText().toString().equals(day.getString(R.string.reading_plan_mark_as_read)));
        assertEquals(1, standIn.server().store().list("daily_reading_read").size());
        // The day stays open, so its newer result is parcelled and delivered to the plan again.
        shadowOf(plan).receiveResult(dayIntent.intent, Activity.RESULT_OK, parceled(shadowOf(day).getResultIntent()));
        assertEquals(1, ((ReadingPlan) shadowOf(plan).getResultIntent().getSerializableExtra("READING_PLAN_DAY_RESULT_INTENT")).getTotalRead());
    }

    @Test
    public void noPlanShowsTheListsOwnEmptyText() {
        // Emptying the store before the list opens leaves the server with no plans.
        standIn.server().store().list("reading_plan").clear();
        Activity list = Robolectric.buildActivity(ReadingPlanListActivity.class).setup().get();
        StandIn.await(() -> text(list, list.getString(R.string.reading_plan_list_empty)) != null);
    }

    @Test
    public void aLaterPageThatFailsLeavesTheLoadedPlansShown() throws Exception {
        Store store = standIn.server().store();
        // Adds nine one-day plans, each day linked to its plan through the resource_uri returned
        // by insert; with the plan already stored that makes ten, which fill the first page.
        for (int i = 1; i <= 9; i++) {
            JsonObject plan = new JsonObject();
            plan.addProperty("name", "Plano " + i);
            plan.addProperty("description", "Um dia de leitura.");
            JsonObject day = new JsonObject();
            day.addProperty("plan", store.insert("reading_plan", "/api/v1/reading_plan/", plan).get("resource_uri").getAsString());
            day.addProperty("day", 1);
            day.addProperty("name", "Salmo " + i);
            day.addProperty("verse", "Salmos " + i);
            store.insert("daily_reading", "/api/v1/daily_reading/", day);
        }
        standIn.logIn();
        Activity list = Robolectric.buildActivity(ReadingPlanListActivity.class).setup().get();
        StandIn.await(() -> text(list, "Evangelho de João") != null);
        RecyclerView plans = ((PowerfulRecyclerView) list.findViewById(R.id.readingplan_list_rcv_readingplans)).getRecyclerView();
        assertEquals(10, plans.getAdapter().getItemCount());

        // the connection is gone when the second page is asked for
        standIn.server().stop();
        // Scrolling to the last row makes the list ask for the next page.
        plans.scrollToPosition(9);
        String pageError = list.getString(R.string.news_msg_fetching_page_error);
        String listError = list.getString(R.string.reading_plan_msg_fetching_error);
        // Waits for either error, so the check below reports which one appeared instead of the
        // wait timing out.
        StandIn.await(() -> text(list, pageError) != null || text(list, listError) != null);
        // Only the page error shows: the whole-list error stays hidden and the ten loaded plans
        // remain.
        assertNull(text(list, listError));
        assertTrue(plans.isShown());
        assertEquals(10, plans.getAdapter().getItemCount());
    }

    /** The intent as another activity receives it on a device: its extras are copies. */
    private static Intent parceled(Intent intent) {
        // Writes the intent into a parcel and reads it back; setDataPosition(0) rewinds, since
        // reading would otherwise start after the written data.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }
}
