/*
 * Sends one GET through each of the two API clients to a StandIn server route that echoes four
 * request headers back as JSON. The headers are checked for a logged-in user and for a guest with
 * a church group id stored.
 */
package br.com.velrerix.network;

import br.com.velrerix.data.network.service.ApiClient;
import br.com.velrerix.format.AppConstants;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.testing.StandIn;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.http.GET;
import stubs.server.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The headers both API clients send: the app and channel, then the user's token or else the church group. */
@RunWith(RobolectricTestRunner.class)
public class ClientHeadersTest {

    @Rule public StandIn standIn = new StandIn();

    /**
     * A one-call Retrofit interface; both clients build their services from it, so the same
     * request goes out through each.
     */
    interface Echo {
        @GET("/echo/")
        Call<JsonObject> headers();
    }

    @Before
    public void echoHeaders() {
        // Gson's addProperty stores JsonNull for a null value, so a header the client did not send
        // reads back as JSON null instead of being missing.
        standIn.server().get("/echo/", request -> {
            JsonObject headers = new JsonObject();
            for (String name : new String[] {"Channel", "AppId", "Authorization", "TertiaryGroup"}) {
                headers.addProperty(name, request.header(name));
            }
            return Reply.ok(headers);
        });
    }

    /**
     * Both clients run the call synchronously with execute(). Their echoed headers are returned
     * together so each test applies the same checks to both.
     */
    private static JsonObject[] sent() throws Exception {
        return new JsonObject[] {
                RetrofitClient.create(Echo.class).headers().execute().body(),
                new ApiClient(AppConstants.baseUrl).createService(Echo.class).headers().execute().body()};
    }

    @Test
    public void aLoggedInUserSendsItsToken() throws Exception {
        standIn.logIn();
        // The expected token is read back from preferences after logIn, so the test follows
        // whatever value the login stored.
        String token = PreferencesWrapper.getInstance().getString("PREFERENCES_AUTHORIZATION_KEY");
        for (JsonObject headers : sent()) {
            assertEquals("android", headers.get("Channel").getAsString());
            assertEquals("com.example.congregation", headers.get("AppId").getAsString());
            assertEquals(token, headers.get("Authorization").getAsString());
            assertTrue(headers.get("TertiaryGroup").isJsonNull());
        }
    }

    @Test
    public void withoutATokenTheChurchGroupIsSent() throws Exception {
        // Only the group id is stored and there is no logIn call; the group header must carry "2"
        // while Authorization is absent.
        PreferencesWrapper.getInstance().putString("PREFERENCES_TERTIARY_GROUP_ID", "2");
        for (JsonObject headers : sent()) {
            assertEquals("2", headers.get("TertiaryGroup").getAsString());
            assertTrue(headers.get("Authorization").isJsonNull());
        }
    }
}
