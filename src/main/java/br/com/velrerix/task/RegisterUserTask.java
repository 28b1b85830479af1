/*
 * Registers a basic user through the Retrofit API in the background and reports the outcome to an
 * ErrorView: onRetry on success, showError with a message on failure. The request combines the
 * typed name, e-mail and password with the subgroup and player id stored in PreferencesWrapper and
 * the invite code.
 */
package br.com.velrerix.task;

import android.os.AsyncTask;

import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.ResponseUtils;
import br.com.velrerix.presentation.pagination.ErrorView;
import br.com.velrerix.models.RegisterBasicUser;
import br.com.velrerix.models.RegisterBasicUserRequest;
import br.com.velrerix.models.SubGroup;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;

import retrofit2.Response;

public class RegisterUserTask extends AsyncTask<Void, Void, Boolean> {

	/**
	 * Set only on failure paths in doInBackground and read in onPostExecute.
	 */
	private String errorMessage;
	private ErrorView listener;

	private final String name;
	private final String email;
	private final String fullName;
	private final String password;
	private String inviteCode;

	public RegisterUserTask(ErrorView listener, String entityRef, String authorMail, String firstLastName, String authorPassword, String authorCode) {
		this.listener = listener;

		this.name = entityRef;
		this.email = authorMail;
		this.fullName = firstLastName;
		this.password = authorPassword;
		this.inviteCode = authorCode;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		Boolean resultado = Boolean.FALSE;

		try {
			// Parsear nome e sobrenome
			String firstName = StringUtils.substringBefore(fullName, " ").trim();
			String lastName = StringUtils.substringAfter(fullName, " ").trim();

			PreferencesWrapper preferences = PreferencesWrapper.getInstance();
			SubGroup userSubgroup = preferences.getSubGroup();

			RegisterBasicUser user = new RegisterBasicUser(name, firstName, lastName, email);

			String playerId = preferences.getString("ONE_SIGNAL_USER_ID");

			RegisterBasicUserRequest requestObj = new RegisterBasicUserRequest(playerId, password, userSubgroup.getResourceUri(), inviteCode, user, true);

			// execute() runs the call synchronously, which blocks only the worker thread
			// doInBackground already runs on.
			Response<String> responseRequest = RetrofitClient
					.create(VelreRixApi.class)
					.makeRegisterBasicUser(requestObj)
					.execute();

			if (responseRequest.isSuccessful()) {
				resultado = Boolean.TRUE;
			} else {
				// This generic text is the default passed to ResponseUtils when it extracts the
				// error message from the failed response.
				errorMessage = "Ocorreu um erro ao cadastrar o usuário. Tente novamente mais tarde.";

				errorMessage = ResponseUtils.getErrorMessage(responseRequest, errorMessage).getError().getMessage();
			}
		} catch (IOException ioException) {
			ioException.printStackTrace();

			errorMessage = "Ocorreu um erro ao cadastrar o usuário.";
		} catch (Exception e) {
			// Any other failure, such as a missing subgroup in preferences, gets the same generic
			// message.
			e.printStackTrace();
			errorMessage = "Ocorreu um erro ao cadastrar o usuário.";
		}

		return resultado;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if(!result){
			listener.showError(errorMessage);
		} else
			listener.onRetry();
	}
}
