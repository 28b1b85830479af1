/*
 * Splash screen that fades the logo in and passes new SubGroupRequestEvent, UserRefreshEvent and
 * NotesSyncEvent objects to the EventBus instance. It also clears the Bible subgroup preferences and then, after
 * a two-second timer, moves on to either the home screen or login. The timer is created in
 * onCreate, started in every onResume and cancelled in onStop, so leaving and coming back restarts
 * the full two seconds. When a user is stored in preferences, navigation also opens a deep link
 * URI carried by the launching intent.
 */
package br.com.velrerix.presentation.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.velrerix.activities.SplashActivity;
import br.com.velrerix.audio.events.messages.NotesSyncEvent;
import br.com.velrerix.audio.events.messages.SubGroupRequestEvent;
import br.com.velrerix.audio.events.messages.UserRefreshEvent;
import br.com.velrerix.format.BibleNavigation;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.home.pro.HomeProActivity;
import br.com.velrerix.presentation.user.login.LoginActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

public class BaseSplashActivity extends AppCompatActivity {

    @BindView(R.id.splash_img_logo)
    protected ImageView mImgLogo;

    protected CountDownTimer countDownTimer;

    private void startLogoAnimation() {
        // The logo view is optional; without it no animation runs.
        if (mImgLogo != null) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.fade_in_logo);
            mImgLogo.startAnimation(anim);
        }
    }

    /**
     * Builds a task-clearing restart intent for SplashActivity, so the whole back stack is dropped
     * and the app starts over from the splash screen.
     */
    public static void restartApp(Activity activity) {
        Intent intent = (new Intent(activity, SplashActivity.class));
        Intent mainIntent = Intent.makeRestartActivityTask(intent.getComponent());
        activity.startActivity(mainIntent);
    }

    protected void handleDeepLink() {
        String deepLinkUri = getIntent().getStringExtra("DEEP_LINK_URI");
        // A null or empty extra means there is no deep link; otherwise the URI is opened as an
        // ACTION_VIEW intent.
        if (StringUtils2.isNotNullOrEmpty(deepLinkUri)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUri)));

            if (getIntent().getExtras() != null) {
                getIntent().getExtras().clear();
            }
        }
    }

    protected void createCountDownTimer() {
        // Two seconds in total with one-second ticks; the ticks do nothing, and only onFinish
        // acts.
        countDownTimer = new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                navigateNext();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(BaseSplashActivity.this);
        ScreenTracker.trackScreen(this, "Splash");

        initEvents();
        createCountDownTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startLogoAnimation();

        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    protected void navigateNext() {
        // A stored basic user person picks the branch: the home task is restarted and any deep
        // link is opened on top of it. Otherwise login starts and the splash screen finishes.
        if (PreferencesWrapper.getInstance().getBasicUserPerson() != null) {
            HomeProActivity.restartTask(this);
            handleDeepLink();
        } else {
            LoginActivity.start(this);
            finish();
        }
    }

    protected void initEvents() {
        // Runs once from onCreate, before the timer is created.
        EventBus.getDefault().post(new SubGroupRequestEvent());
        EventBus.getDefault().post(new UserRefreshEvent());
        EventBus.getDefault().post(new NotesSyncEvent());
        BibleNavigation.clearSubGroupPreferences(this);
    }
}
