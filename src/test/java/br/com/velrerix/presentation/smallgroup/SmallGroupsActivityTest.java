/*
 * Drives the small-groups screen under Robolectric against the local API server that the StandIn
 * rule seeds, and checks how tags move between the approved, pending and available TagGroupView
 * lists. Each test builds the activity and waits until mMainContent is visible, then acts on tags
 * through two helpers: tags reads the visible tag texts after letting the main looper run for a
 * second, and tap clicks a tag by its text. The first test also reads the server's membership
 * store back. The second and third tests work on one TagGroupView directly, and the last runs
 * without a login.
 */
package br.com.velrerix.presentation.smallgroup;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import br.com.velrerix.models.smallgroup.SmallGroupTag;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.TagGroupView;
import br.com.velrerix.testing.StandIn;

@RunWith(RobolectricTestRunner.class)
public class SmallGroupsActivityTest {

    @Rule public StandIn standIn = new StandIn();

    @Test
    public void eachTagMovesOnlyAfterTheServerAnswers() throws Exception {
        standIn.logIn();
        SmallGroupsActivity activity = Robolectric.buildActivity(SmallGroupsActivity.class).setup().get();
        StandIn.await(() -> activity.mMainContent.getVisibility() == View.VISIBLE);
        // The starting lists come from the seeded data: one approved group, one pending group and
        // two available groups.
        assertEquals(List.of("Louvor"), tags(activity.mTgvApprovedGroups));
        assertEquals(List.of("Jovens"), tags(activity.mTgvPendingGroups));
        assertEquals(List.of("Intercessão", "Casais"), tags(activity.mTgvGroupAvailableGroups));

        // Intercessão joins the approved list at once, while Casais lands in pending, so the
        // server can answer a join with either state.
        tap(activity.mTgvGroupAvailableGroups, "Intercessão");
        StandIn.await(() -> tags(activity.mTgvApprovedGroups).contains("Intercessão"));
        tap(activity.mTgvGroupAvailableGroups, "Casais");
        StandIn.await(() -> tags(activity.mTgvPendingGroups).contains("Casais"));
        // Tapping a pending or an approved tag leaves that group and returns its tag to the
        // available list.
        tap(activity.mTgvPendingGroups, "Jovens");
        StandIn.await(() -> tags(activity.mTgvGroupAvailableGroups).contains("Jovens"));
        tap(activity.mTgvApprovedGroups, "Louvor");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_POSITIVE).performClick();
        StandIn.await(() -> tags(activity.mTgvGroupAvailableGroups).contains("Louvor"));

        // In the end state the two joined groups stay where they landed, and the two groups that
        // were left are gone from both member lists.
        assertEquals(List.of("Intercessão"), tags(activity.mTgvApprovedGroups));
        assertEquals(List.of("Casais"), tags(activity.mTgvPendingGroups));
        // Memberships are read back in the store's list order as "group-url approved" strings. The
        // assertion checks which rows remain and their flags: the group 4 row first, group 2
        // approved and group 5 pending.
        List<String> stored = new ArrayList<>();
        for (JsonObject membership : standIn.server().store().list("small_group_membership")) {
            stored.add(membership.get("small_group").getAsString() + " " + membership.get("approved").getAsBoolean());
        }
        assertEquals(List.of("/api/v1/small_group/4/ true", "/api/v1/small_group/2/ true", "/api/v1/small_group/5/ false"), stored);
    }

    @Test
    public void twoTagsRemovedWhileTheFirstStillFadesLeaveTheRestInPlace() throws Exception {
        // The extra group is a deep copy of group 2 renamed Visitação. It is inserted before login
        // so the screen loads three available tags.
        JsonObject third = standIn.server().store().get("small_group", 2).deepCopy();
        third.addProperty("name", "Visitação");
        standIn.server().store().insert("small_group", "/api/v1/small_group/", third);
        standIn.logIn();
        SmallGroupsActivity activity = Robolectric.buildActivity(SmallGroupsActivity.class).setup().get();
        StandIn.await(() -> activity.mMainContent.getVisibility() == View.VISIBLE);
        TagGroupView group = activity.mTgvGroupAvailableGroups;
        assertEquals(List.of("Intercessão", "Casais", "Visitação"), tags(group));

        // as the screen does once the server has taken each group, with no frame run in between
        group.removeTag(new SmallGroupTag(2L, "Intercessão", null, SmallGroupTag.Status.UNKNOWN, "/api/v1/small_group/2/"));
        group.removeTag(new SmallGroupTag(5L, "Casais", null, SmallGroupTag.Status.UNKNOWN, "/api/v1/small_group/5/"));

        // tags idles for a second, so the fades have ended by now and only Visitação may still be
        // visible. A child count of 1 shows that both removed views were detached, not just
        // hidden.
        assertEquals(List.of("Visitação"), tags(group));
        assertEquals(1, group.getChildCount());
    }

    @Test
    public void measuringWrapsInsideThePaddingAsLayoutDoes() throws Exception {
        standIn.logIn();
        SmallGroupsActivity activity = Robolectric.buildActivity(SmallGroupsActivity.class).setup().get();
        StandIn.await(() -> activity.mMainContent.getVisibility() == View.VISIBLE);
        TagGroupView group = activity.mTgvGroupAvailableGroups;
        assertEquals(List.of("Intercessão", "Casais"), tags(group));
        // first and last are the two tags, already laid out by the activity with no padding.
        View first = group.getChildAt(0), last = group.getChildAt(1);
        // just wide enough for both tags on one row, until the padding takes 40 px of it
        int width = last.getRight() - first.getLeft();
        group.setPadding(20, 10, 20, 10);
        // Measuring at exactly that width leaves the content 40 px short of the row once the
        // padding is taken, so the second tag must wrap. measure and layout have to work out the
        // same rows.
        group.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        group.layout(0, 0, width, group.getMeasuredHeight());

        // The second tag sits on a lower row, and the measured height ends exactly at its bottom
        // plus the 10 px bottom padding.
        assertTrue(last.getTop() > first.getTop());
        assertEquals(last.getBottom() + group.getPaddingBottom(), group.getMeasuredHeight());
    }

    @Test
    public void loggedOutTheGroupsCannotLoadAndARetryIsOffered() {
        // There is no logIn here, so loading the user's groups fails and the test waits for the
        // Snackbar's text view to appear.
        SmallGroupsActivity activity = Robolectric.buildActivity(SmallGroupsActivity.class).setup().get();
        StandIn.await(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(activity.getString(R.string.small_groups_retrieving_my_groups_error),
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // No available tags are shown when loading fails.
        assertTrue(tags(activity.mTgvGroupAvailableGroups).isEmpty());
    }

    /**
     * Idling the main looper for one simulated second first lets pending callbacks and tag
     * animations finish, so callers can compare the result right after an action. Only VISIBLE
     * children count, so a tag that is hidden but still attached is left out.
     */
    static List<String> tags(TagGroupView group) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getVisibility() == View.VISIBLE) texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /**
     * Clicks every child whose text equals name, and every child must be a TextView. With no match
     * it does nothing, so a misspelt name shows up only as a later await running out of time.
     */
    static void tap(TagGroupView group, String name) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (((TextView) group.getChildAt(i)).getText().toString().equals(name)) group.getChildAt(i).performClick();
        }
    }
}
