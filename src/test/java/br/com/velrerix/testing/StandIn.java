package br.com.velrerix.testing;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.format.AppConstants;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.models.LoginRequest;
import br.com.velrerix.models.LoginResponse;
import br.com.velrerix.network.client.RetrofitClient;

import butterknife.internal.DebouncingOnClickListener;

import de.greenrobot.event.EventBus;

import org.junit.rules.ExternalResource;
import org.koin.core.context.GlobalContext;

import retrofit2.Retrofit;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support shared by all areas: starts the API stand-in (stubs/server) in-process on a free
 * loopback port with a freshly seeded store and points the app's one host setting at it; after
 * the test it stops the server and resets the process-wide state that the app's start sets once
 * (Koin, the EventBus subscribers, the preferences singleton), so the next test starts clean.
 * Usage: {@code @Rule public StandIn standIn = new StandIn();} then {@code standIn.logIn()} to
 * store the seeded user's session as a login does, and {@code StandIn.await(() -> ...)} to let
 * background work and the main looper run until a condition holds.
 */
public class StandIn extends ExternalResource {

    public static final String LOGIN = "maria@example.com";
    public static final String PASSWORD = "senha123";

    private ApiServer server;

    public ApiServer server() {
        return server;
    }

    @Override
    protected void before() throws Throwable {
        server = ApiServer.start(0);
        AppConstants.baseUrl = server.url();
        // On a device Retrofit answers Call.enqueue on the main thread; under Robolectric it takes
        // its plain-Java platform, so the legacy client is given the main looper as a device has.
        Field builder = RetrofitClient.class.getDeclaredField("retrofitBuilder");
        builder.setAccessible(true);
        Handler main = new Handler(Looper.getMainLooper());
        ((Retrofit.Builder) builder.get(null)).callbackExecutor(main::post);
        // ButterKnife shuts all its click listeners until a posted message runs; a test that ends
        // right after a tap would leave them shut for the next tests of this JVM.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Override
    protected void after() {
        // The app's AsyncTasks run one after another on one thread that all tests share: a task
        // still talking to this server as it stops could wait on it for good and hold up the rest.
        FutureTask<Void> drained = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(drained);
        try {
            drained.get(30, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError("the test's background tasks did not end", e);
        }
        server.stop();
        // Paper's books outlive the test's files: the app's own logout empties the stored session.
        PreferencesWrapper.getInstance().clear();
        GlobalContext.INSTANCE.stop();
        reset(EventBus.class, "defaultInstance");
        // FileProvider keeps each authority's roots, resolved in the first test's folders.
        reset(FileProvider.class, "sCache");
        for (String field : new String[] {"instance", "bundleId", "basicUserPerson", "tertiaryGroup", "subGroup"}) {
            reset(PreferencesWrapper.class, field);
        }
    }

    /** Logs the seeded user in through the login endpoint and stores the session as LoginTask does. */
    public void logIn() throws Exception {
        PreferencesWrapper prefs = PreferencesWrapper.getInstance();
        LoginResponse response = RetrofitClient.create(VelreRixApi.class)
                .doLogin(new LoginRequest(LOGIN, PASSWORD, prefs.getDeviceId())).execute().body();
        prefs.saveUser(response.getUser());
        prefs.putString("PREFERENCES_AUTHORIZATION_KEY", response.getAuthorization());
        prefs.putBoolean("PREFERENCES_USER_ALREADY_MADE_REGISTER", true);
    }

    /**
     * Runs the main looper and waits for background threads until the condition holds (30 s at
     * most: the first network call under Robolectric loads and instruments the HTTP stack).
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 30 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void reset(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            if (!Modifier.isStatic(field.getModifiers())) return;
            if (field.get(null) instanceof Map) ((Map<?, ?>) field.get(null)).clear();
            else field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
