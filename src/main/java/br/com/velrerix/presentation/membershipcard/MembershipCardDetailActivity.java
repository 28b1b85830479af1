/*
 * Shows a membership card for one small group. The card combines the group name given to start
 * with the photo, full name, CPF and birth date of the user held by PreferencesWrapper. onCreate
 * takes the group name from the saved state if one exists, otherwise from the launching intent,
 * then fills the form after the base setup. onSaveInstanceState writes the name back under the
 * same key, so a recreated activity finds it again. The close image finishes the activity.
 */
package br.com.velrerix.presentation.membershipcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import br.com.velrerix.format.AppLogger;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.base.module.GlideRequestsProvider;
import br.com.velrerix.presentation.utils.TextTemplate;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.Date;

import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang.time.DateUtils;

public class MembershipCardDetailActivity extends BaseOldActivity {

    private static final String TAG = MembershipCardDetailActivity.class.getCanonicalName();

    /**
     * One key serves both as the intent extra and as the saved-state entry, so readArguments
     * handles either bundle.
     */
    private static final String ARG_GROUP_NAME = "ARG_GROUP_NAME";

    @BindView(R.id.membership_card_detail_img_user_photo)
    protected CircleImageView mImgUserPhoto;

    @BindView(R.id.membership_card_detail_edt_name)
    protected EditText mEdtName;

    @BindView(R.id.membership_card_detail_edt_group)
    protected EditText mEdtGroup;

    @BindView(R.id.membership_card_detail_edt_cpf)
    protected EditText mEdtCpf;

    @BindView(R.id.membership_card_detail_birth_date)
    protected EditText mEdtBirthDate;

    private String groupName;

    /**
     * The group name is the only data passed in; every other field on the card comes from the
     * stored user.
     */
    public static void start(Activity activity, String groupName) {

        final Intent intent = new Intent(activity, MembershipCardDetailActivity.class);
        intent.putExtra(ARG_GROUP_NAME, groupName);

        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_membership_card_detail;
    }

    @Override
    protected String getToolbarTitle() {

        // This is null if neither bundle carried ARG_GROUP_NAME.
        return groupName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Read before the base onCreate, which sets the toolbar title from groupName
        if (savedInstanceState != null) {
            readArguments(savedInstanceState);
        } else {
            readArguments(getIntent().getExtras());
        }

        super.onCreate(savedInstanceState);

        populateForm();

    }

    private void readArguments(Bundle arguments) {

        groupName = arguments.getString(ARG_GROUP_NAME);
    }

    private void populateForm() {

        mEdtGroup.setText(groupName);

        // If no user is stored, only the group field is filled and the other fields stay empty.
        final BasicUserPerson user = PreferencesWrapper.getInstance().getBasicUserPerson();
        if (user != null) {
            // The photo loads only when a URL is present. The placeholder drawable shows until it
            // arrives.
            if (StringUtils2.isNotNullOrEmpty(user.getPhoto())) {
                GlideRequestsProvider.withActivity(this).load(user.getPhoto())
                        .placeholder(R.drawable.placeholder_photo_register)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .dontAnimate()

                        .into(mImgUserPhoto);
            }

            mEdtName.setText(user.getFullName());

            // If the CPF is empty, this step is skipped and the field stays blank.
            if (StringUtils2.isNotNullOrEmpty(user.getCpf())) {
                // CPF mask
                mEdtCpf.setText(TextTemplate.formatTemplate("###.###.###-##", user.getCpf()));
            }

            if (StringUtils2.isNotNullOrEmpty(user.getBirthday())) {
                try {
                    // The date-only pattern is tried first, then the pattern with a time. For
                    // example, "1990-05-17" and "1990-05-17T08:30:00" both parse and are shown as
                    // "17/05/90", with a two-digit year.
                    final Date date = DateUtils.parseDate(user.getBirthday(), new String[]{"yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss"});
                    mEdtBirthDate.setText(DateFormatUtils.format(date, "dd/MM/yy"));
                } catch (ParseException e) {
                    // A birthday that matches neither pattern leaves the field blank; the error is
                    // only logged.
                    AppLogger.logError(TAG, "Erro no parse da data de nascimento");
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        // The name goes into the same bundle that onCreate reads when the activity is recreated.
        outState.putString(ARG_GROUP_NAME, groupName);
    }

    @OnClick(R.id.membership_card_detail_img_close)
    protected void onPressedClose() {

        finish();
    }
}
