/*
 * Opens the membership card list for the logged-in user, taps the second card, and replays the
 * intent it started to build the detail screen. It then checks the detail screen's title, group,
 * name, and the CPF and birth date formatted for display.
 */
package br.com.velrerix.presentation.membershipcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.testing.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MembershipCardListActivityTest {

    @Rule public StandIn standIn = new StandIn();

    @Test
    public void aGroupWithCardsOpensTheUsersCardWithMaskedCpfAndBirthDate() throws Exception {
        standIn.logIn();
        // Set after logIn and before the list opens, so the card detail reads this CPF from the
        // stored user.
        PreferencesWrapper.getInstance().getUser().setCpf("12345678909");
        MembershipCardListActivity list = Robolectric.buildActivity(MembershipCardListActivity.class).setup().get();
        RecyclerView cards = list.mRcvCards.getRecyclerView();
        // Both the adapter count and the laid-out children are awaited, because the click goes to
        // a child view.
        StandIn.await(() -> cards.getAdapter().getItemCount() == 2 && cards.getChildCount() == 2);

        cards.getChildAt(1).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        // Robolectric only records started intents, so the detail activity is built from the
        // captured one.
        MembershipCardDetailActivity card = Robolectric.buildActivity(MembershipCardDetailActivity.class, opened).setup().get();

        assertEquals("Diaconia", card.getSupportActionBar().getTitle());
        assertEquals("Diaconia", card.mEdtGroup.getText().toString());
        assertEquals("Maria Souza", card.mEdtName.getText().toString());
        // The 11 digits show as three groups of three joined by dots, then a dash and the last
        // two.
        assertEquals("123.456.789-09", card.mEdtCpf.getText().toString());
        // The birth date shows as day/month/two-digit year.
        assertEquals("20/05/90", card.mEdtBirthDate.getText().toString());
    }
}
