/*
 * Logs a user in on a background thread with a synchronous Retrofit call and reports the outcome
 * to a ResultView on the main thread. The request sends the credentials together with the device
 * id taken from PreferencesWrapper. On success the returned user, the authorization and a
 * registered flag are saved, and a LoginSuccessEvent is posted before onPostExecute runs. Each
 * failure sets errorMessage and returns false, which becomes listener.onResult, while success
 * calls listener.onEmpty.
 */
package br.com.velrerix.task;

import android.os.AsyncTask;
import android.util.Log;

import br.com.velrerix.audio.events.messages.LoginSuccessEvent;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.ResponseUtils;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.models.LoginRequest;
import br.com.velrerix.models.LoginResponse;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.presentation.pagination.ResultView;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import retrofit2.Response;

public class LoginTask extends AsyncTask<Void, Void, Boolean> {

	/**
	 * This class never assigns it, so onResult always receives its default of 0.
	 */
	private int resultCode;

    private String errorMessage;

    private ResultView listener;

    private String login;
    private String password;

    public LoginTask(final ResultView listener, final String login, final String password) {
        this.listener = listener;
        this.login = login;
        this.password = password;
    }

    @Override protected Boolean doInBackground(Void... params) {
        Response<LoginResponse> response;
        final PreferencesWrapper preferencesWrapper = PreferencesWrapper.getInstance();

        try {
            final VelreRixApi velreRixApi = RetrofitClient.create(VelreRixApi.class);

            response = velreRixApi.doLogin(new LoginRequest(this.login, this.password, preferencesWrapper.getDeviceId())).execute();

            // On an HTTP error status, the message comes from the error body, with the given text
            // as fallback.
            if (!response.isSuccessful()) {
                errorMessage = ResponseUtils.getErrorMessage(response, "Ocorreu um erro. Tente novamente mais tarde.").getError().getMessage();
                return false;
            } else {
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        final LoginResponse loginResponse = response.body();

                        preferencesWrapper.saveUser(loginResponse.getUser());
                        preferencesWrapper.putString("PREFERENCES_AUTHORIZATION_KEY", loginResponse.getAuthorization());
                        preferencesWrapper.putBoolean("PREFERENCES_USER_ALREADY_MADE_REGISTER", true);

                        EventBus.getDefault().post(new LoginSuccessEvent());

                        return true;
                    } else {
                        // A body that reports failure is thrown here so it is handled by the catch
                        // that gives the check-your-details message.
                        throw new IllegalArgumentException("Usuario nao autorizado a logar.");
                    }
                } else {
                    // A missing body becomes an IOException, so it takes the network branch, which
                    // also clears the preferences.
                    throw new IOException("Response null. Falha nao identificada no login.");
                }
            }
        } catch (IllegalArgumentException e) {
            Log.d("DEBUG", "Ocorreu um erro no login.", e);
            errorMessage = "Ocorreu um erro. Verifique as informa\u00e7\u00f5es e tente novamente.";
            return false;
        } catch (IOException|RuntimeException e) {
            Log.d("DEBUG", "Ocorreu um erro no login.", e);

            errorMessage = "Ocorreu um erro. Verifique sua internet e tente novamente.";

            // Network and other runtime failures clear the stored preferences through
            // preferencesWrapper.clear().
            preferencesWrapper.clear();
            return false;
        }
    }

    @Override protected void onPostExecute(Boolean result) {
        // doInBackground returns only true or false, so unboxing here sees no null.
        if (!result) {
            listener.onResult(resultCode, errorMessage);
        } else {
            listener.onEmpty();
        }
    }
}
