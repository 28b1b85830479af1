/*
 * Opens the simple web view screen from an intent made by its own factory, and checks the toolbar
 * title and the URL its WebView loaded. A second test inflates the shared loading layout through
 * data binding.
 */
package br.com.velrerix.presentation.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import br.com.velrerix.databinding.ViewLoadBinding;
import br.com.velrerix.pibmontenegro.R;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleWebViewActivityTest {
    @Test
    public void opensThePageUnderTheToolbarTitle() {
        // A plain started Activity serves as the context that newIntent needs.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<SimpleWebViewActivity> controller = Robolectric.buildActivity(SimpleWebViewActivity.class,
                SimpleWebViewActivity.newIntent(launcher, "https://www.igreja.example/agenda", "Agenda", "Agenda site"));
        // setup() runs the activity through create, start and resume, so the toolbar and WebView
        // are set up before the asserts.
        SimpleWebViewActivity activity = controller.setup().get();

        assertEquals("Agenda", activity.getSupportActionBar().getTitle());
        // Robolectric's WebView shadow records the last URL given to loadUrl without fetching it,
        // so the load can be checked with no network.
        assertEquals("https://www.igreja.example/agenda", shadowOf(activity.mWebViewContent).getLastLoadedUrl());
    }

    @Test
    public void sharedLayoutsInflateIntoTheirBindings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With a null parent and attachToRoot false, the layout is inflated on its own. The
        // generated fields are non-null only if the layout holds views with those ids.
        ViewLoadBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.view_load, null, false);

        assertNotNull(binding.viewContainerLoad);
        assertNotNull(binding.pgbLoad);
    }
}
