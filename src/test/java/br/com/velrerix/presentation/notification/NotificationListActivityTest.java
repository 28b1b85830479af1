package br.com.velrerix.presentation.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.testing.StandIn;

@RunWith(RobolectricTestRunner.class)
public class NotificationListActivityTest {

    @Rule public StandIn standIn = new StandIn();

    private final List<Intent> unreadUpdates = new ArrayList<>();

    @Test
    public void tappingMarksOneReadAndExpandsItReadAllMarksTheRest() throws Exception {
        standIn.logIn();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                unreadUpdates.add(intent);
            }
        }, new IntentFilter("br.com.velrerix.pibmontenegro.UPDATE_UNREAD_NOTIFICATION"));
        NotificationListActivity activity = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        RecyclerView list = activity.mRcvNotifications.getRecyclerView();
        StandIn.await(() -> list.getChildCount() == 3);
        View newest = list.getChildAt(0);
        assertEquals("Culto de Santa Ceia", ((TextView) newest.findViewById(R.id.item_notification_txt_title)).getText().toString());
        assertEquals(View.GONE, newest.findViewById(R.id.item_notification_img_status).getVisibility());

        newest.performClick();
        assertEquals(1000, ((TextView) newest.findViewById(R.id.item_notification_txt_message)).getMaxLines());
        StandIn.await(() -> readOnServer().equals(List.of(true, false, true)));
        list.getChildAt(0).performClick();
        assertEquals(1, unreadUpdates.size());

        shadowOf(activity).getOptionsMenu().findItem(R.id.menu_notifications_read_all).getActionView().performClick();
        StandIn.await(() -> unreadUpdates.size() == 2);
        assertEquals(List.of(true, true, true), readOnServer());
        assertFalse(unreadUpdates.get(0).getBooleanExtra("PARAM_UPDATE_READ_ALL", false));
        assertEquals(true, unreadUpdates.get(1).getBooleanExtra("PARAM_UPDATE_READ_ALL", false));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.item_notification_img_status).getVisibility());
    }

    private List<Boolean> readOnServer() {
        List<Boolean> read = new ArrayList<>();
        for (JsonObject item : standIn.server().store().list("user_notification")) read.add(item.get("was_read").getAsBoolean());
        return read;
    }
}
