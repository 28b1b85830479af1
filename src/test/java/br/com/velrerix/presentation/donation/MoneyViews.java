package br.com.velrerix.presentation.donation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.velrerix.cache.CreditCardCache;
import br.com.velrerix.models.CreditCard;
import br.com.velrerix.testing.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Finds and taps views of the money screens by the text or id name a user sees. */
public final class MoneyViews {

    /**
     * Undoes what earlier tests leave behind in this process (StandIn reopens ButterKnife's clicks):
     * Paper keeps its stores, so the cards other tests saved for the seeded user are removed.
     */
    public static void forgetEarlierTests() {
        for (CreditCard card : CreditCardCache.getCards(1L)) CreditCardCache.removeCard(1L, card.getId());
    }

    public static View text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for the text to show, then taps it (or the item that holds it). */
    public static void tap(View root, String text) {
        StandIn.await(() -> text(root, text) != null);
        View view = text(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    public static <T extends View> T id(View root, String name) {
        return root.findViewById(root.getResources().getIdentifier(name, "id", "br.com.velrerix.pibmontenegro"));
    }

    public static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    /** Waits for a shown dialog that holds the text. */
    public static View dialogWith(String text) {
        StandIn.await(() -> dialog() != null && text(dialog(), text) != null);
        return dialog();
    }

    /** Starts (as the system would) the activity that the given one started last. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
