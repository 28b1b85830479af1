/*
 * Nothing is asserted: the test passes unless a step throws, for instance when the launcher starts
 * no activity within three seconds and next is null. launcherClass finds the first activity
 * through the package manager, start builds each screen from the intent that led to it, and
 * printTexts walks the final view tree depth first.
 */
package br.com.velrerix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.velrerix.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, against the API stand-in: creates the Application from
 * the manifest, launches the launcher activity, lets the main looper run past the splash timer,
 * opens the screen the splash starts, prints it (activity class and texts) and saves a PNG of its
 * window to target/start-screen.png. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Rule public StandIn standIn = new StandIn();

    @Test
    public void start() throws Exception {
        // setup() runs create, start, postCreate, resume and visible, so the launcher is resumed
        // before the clock moves.
        Activity launcher = Robolectric.buildActivity(launcherClass()).setup().get();
        // In Robolectric's paused looper, delayed messages run only when the clock advances; three
        // seconds lets any delay up to that length fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Robolectric records startActivity calls instead of launching, so the next screen is
        // built by hand from this intent, extras included.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        StandIn.await(() -> true);

        View window = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(window);

        // createBitmap throws if the decor view has zero width or height; with GraphicsMode
        // NATIVE, draw writes real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window saved to target/start-screen.png");
    }

    private static Class<? extends Activity> launcherClass() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(org.robolectric.RuntimeEnvironment.getApplication().getPackageName());
        String name = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0).activityInfo.name;
        return Class.forName(name).asSubclass(Activity.class);
    }

    private static void printTexts(View view) {
        // A parent that is not visible hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
