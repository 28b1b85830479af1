/*
 * Follows unread notifications from the profile screen into NotificationListActivity and back,
 * using the StandIn server's "user_notification" store as the record of what is read. The profile
 * opens with an unread count of 2, and its notifications entry is tapped. The intent that tap
 * starts opens the list. Tapping the first row expands its message and marks it read on the
 * server, and the "read all" action marks the rest. Between steps the profile is resumed so its
 * entry title shows the new count, then paused again before the list is used.
 */
package br.com.velrerix.presentation.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.user.profile.ProfileActivity;
import br.com.velrerix.testing.StandIn;

@RunWith(RobolectricTestRunner.class)
public class NotificationListActivityTest {

    @Rule public StandIn standIn = new StandIn();

    @Test
    public void tappingMarksOneReadAndExpandsItReadAllMarksTheRestAndTheProfilesBadgeFollows() throws Exception {
        standIn.logIn();
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("PARAM_TOTAL_UNREAD_NOTIFICATION", 2)).setup();
        // Waits for the entry's title to show the two unread notifications.
        StandIn.await(() -> badge(profile).equals("Notificações (2)"));
        notifications(profile).performClick();
        Intent opened = shadowOf(profile.get()).getNextStartedActivity();
        // Paused while the list is in front; it is resumed later only to read the badge again.
        profile.pause();
        NotificationListActivity activity = Robolectric.buildActivity(NotificationListActivity.class, opened).setup().get();
        RecyclerView list = activity.mRcvNotifications.getRecyclerView();
        // The list is filled once all three notification rows are laid out.
        StandIn.await(() -> list.getChildCount() == 3);
        View newest = list.getChildAt(0);
        assertEquals("Culto de Santa Ceia", ((TextView) newest.findViewById(R.id.item_notification_txt_title)).getText().toString());
        // The status icon stays hidden while a notification is unread and shows once it is read,
        // as the checks after read all expect.
        assertEquals(View.GONE, newest.findViewById(R.id.item_notification_img_status).getVisibility());

        newest.performClick();
        // A max of 1000 lines marks the tapped message as expanded.
        assertEquals(1000, ((TextView) newest.findViewById(R.id.item_notification_txt_message)).getMaxLines());
        // Two were unread and tapping marks one, so before the tap the store read true, false,
        // false; only the third entry, the newest row, changed.
        StandIn.await(() -> readOnServer().equals(List.of(true, false, true)));
        // A second tap on the same row, which is now read, leaves the badge at one rather than
        // lowering it further.
        list.getChildAt(0).performClick();
        // resume() returns the controller, so badge reads the profile after it is back in the
        // foreground.
        assertEquals("Notificações (1)", badge(profile.resume()));
        profile.pause();

        // The read-all item has an action view, so the click goes to that view rather than through
        // the options menu.
        shadowOf(activity).getOptionsMenu().findItem(R.id.menu_notifications_read_all).getActionView().performClick();
        // The server marks them before it answers: the list shows them read once the answer is back.
        StandIn.await(() -> readOnServer().equals(List.of(true, true, true))
                && list.getChildAt(1).findViewById(R.id.item_notification_img_status).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.item_notification_img_status).getVisibility());
        // With nothing unread left, the title drops its count in parentheses.
        assertEquals("Notificações", badge(profile.resume()));
    }

    /**
     * Returns an empty string while the entry row is not laid out yet, so await conditions keep
     * polling instead of throwing.
     */
    private static String badge(ActivityController<ProfileActivity> profile) {
        View item = notifications(profile);
        return item == null ? "" : ((TextView) item.findViewById(R.id.item_options_txt_title)).getText().toString();
    }

    /** The profile menu's notifications entry (after the cells entry of a leader). */
    private static View notifications(ActivityController<ProfileActivity> profile) {
        // Runs pending main-looper work first, so the RecyclerView has bound its rows before a
        // child is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt counts laid-out rows, so index 1 is the second row on screen.
        return ((RecyclerView) profile.get().findViewById(R.id.profile_rcv_items)).getChildAt(1);
    }

    /**
     * Collects was_read for each store entry in store order, to compare against fixed patterns
     * such as true, false, true.
     */
    private List<Boolean> readOnServer() {
        List<Boolean> read = new ArrayList<>();
        for (JsonObject item : standIn.server().store().list("user_notification")) read.add(item.get("was_read").getAsBoolean());
        return read;
    }
}
