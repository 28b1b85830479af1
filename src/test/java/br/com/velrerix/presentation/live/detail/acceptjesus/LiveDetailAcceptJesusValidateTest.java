/*
 * Checks the form validator's result: a list of field-type and message-resource pairs, empty when
 * all three fields pass, with "required" messages for blank fields and "invalid" messages for
 * malformed ones.
 */
package br.com.velrerix.presentation.live.detail.acceptjesus;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import br.com.velrerix.pibmontenegro.R;
import kotlin.Pair;

import static br.com.velrerix.presentation.live.detail.acceptjesus.LiveDetailAcceptJesusValidate.FieldType.CELLPHONE;
import static br.com.velrerix.presentation.live.detail.acceptjesus.LiveDetailAcceptJesusValidate.FieldType.EMAIL;
import static br.com.velrerix.presentation.live.detail.acceptjesus.LiveDetailAcceptJesusValidate.FieldType.NAME;
import static org.junit.Assert.assertEquals;

/**
 * Runs under Robolectric with the plain platform Application, so R.string ids resolve without
 * starting the app's own application class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveDetailAcceptJesusValidateTest {

    private final LiveDetailAcceptJesusValidate validate = new LiveDetailAcceptJesusValidate();

    @Test
    public void refusesEachBadFieldWithItsMessage() {
        // The comparison is by list equality, so any empty List passes, but null would not.
        assertEquals(Collections.emptyList(), validate.validate("Maria Souza", "+5521999990000", "maria@example.com", true));
        // Equality is order-sensitive, so the validator must report NAME, CELLPHONE, EMAIL in that
        // order. A lone space counts as a missing name, not a malformed one.
        assertEquals(Arrays.asList(new Pair<>(NAME, R.string.live_detail_accept_jesus_msg_name_required),
                        new Pair<>(CELLPHONE, R.string.live_detail_accept_jesus_msg_cellphone_required),
                        new Pair<>(EMAIL, R.string.live_detail_accept_jesus_msg_email_required)),
                validate.validate(" ", "", "", false));
        // Each value here is present but malformed: a one-word name, a short number, and an email
        // with nothing after the @. Each gives the "invalid" message rather than "required".
        assertEquals(Arrays.asList(new Pair<>(NAME, R.string.live_detail_accept_jesus_msg_name_invalid),
                        new Pair<>(CELLPHONE, R.string.live_detail_accept_jesus_msg_cellphone_invalid),
                        new Pair<>(EMAIL, R.string.live_detail_accept_jesus_msg_email_invalid)),
                validate.validate("Maria", "+55219", "maria@", false));
    }
}
