/*
 * Completes a basic user's registration with two synchronous Retrofit calls on a background
 * thread. The first reads the current person detail; the second sends an update built from that
 * detail together with the entered name, phone and user type. The OneSignal user id and the sub
 * group come from PreferencesWrapper, and the phone is passed through TextTemplate.normalizeText.
 * On success the returned person and the authorization are saved. The result reaches the
 * LoadingView on the main thread as onDismiss or as showMessage.
 */
package br.com.velrerix.task;

import android.os.AsyncTask;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.ResponseUtils;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.RegisterBasicUser;
import br.com.velrerix.models.SubGroup;
import br.com.velrerix.models.UpdateBasicUserPersonRequest;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.presentation.pagination.LoadingView;
import br.com.velrerix.presentation.utils.TextTemplate;

import org.apache.commons.lang.StringUtils;

import retrofit2.Response;

public class UpdateBasicUserTask extends AsyncTask<Void, Void, Boolean> {

	private String errorMessage;

	private final LoadingView listener;

	private final Long userId;

	private final String fullName;
	private final String phone;
	private final String userType;
	private final String authorization;

	public UpdateBasicUserTask(final LoadingView listener, final Long userId, final String fullName, final String phone, final String userType, final String authorization) {
		this.listener = listener;
		this.userId = userId;
		this.fullName = fullName;
		this.phone = phone;
		this.userType = userType;
		this.authorization = authorization;
	}

	@Override protected Boolean doInBackground(Void... params) {
		Response<BasicUserPerson> response;

		try {
			final VelreRixApi velreRixApi = RetrofitClient.create(VelreRixApi.class);

			response = velreRixApi.getBasicUserPersonDetail(authorization, userId).execute();

			// A failed detail request stops the task before the update is sent.
			if (response == null || !response.isSuccessful()) {
				errorMessage = "Ocorreu um erro no complemento do seu cadastro. Tente novamente mais tarde.";
				return false;
			} else {
				final PreferencesWrapper preferencesWrapper = PreferencesWrapper.getInstance();

				final String oneSignalUserId = preferencesWrapper.getString("ONE_SIGNAL_USER_ID");
				final BasicUserPerson basicUserPerson = response.body();
				final SubGroup subGroup = preferencesWrapper.getSubGroup();
				// The name is split at the first space: a three-word name gives the first word and
				// the other two words as the last name, and a one-word name gives that word with
				// an empty last name.
				final String username = StringUtils.substringBefore(this.fullName, " ").trim();
				final String lastName = StringUtils.substringAfter(this.fullName, " ").trim();

				// The user id and email come from the server's detail, not from the input; the
				// detail's existing user type is sent along with the new userType.
				final UpdateBasicUserPersonRequest updateBasicUserPersonRequest = new UpdateBasicUserPersonRequest(oneSignalUserId, TextTemplate.normalizeText(this.phone), subGroup.getResourceUri(), this.userType, new RegisterBasicUser(basicUserPerson.getUser().getId(), basicUserPerson.getUser().getEmail(), username, lastName), basicUserPerson.getUserType());

				// The update targets the person id from the detail response.
				response = velreRixApi.updateUser(authorization, response.body().getId(), updateBasicUserPersonRequest).execute();

				// The error text comes from the error body, with the generic message as fallback.
				if (!response.isSuccessful()) {
					errorMessage = ResponseUtils.getErrorMessage(response, "Ocorreu um erro no complemento do seu cadastro. Tente novamente mais tarde.").getError().getMessage();
					return false;
				}

				// Only reached after a successful update, so the saved user is the server's
				// updated record.
				preferencesWrapper.saveUser(response.body());
				preferencesWrapper.putString("PREFERENCES_AUTHORIZATION_KEY", authorization);
			}

		} catch (Exception e) {
			// Any exception, such as a null body or a null sub group, ends in the generic message.
			e.printStackTrace();
			errorMessage = "Ocorreu um erro no complemento do seu cadastro. Tente novamente mais tarde.";
			return false;
		}

		return true;
	}

	@Override protected void onPostExecute(Boolean result) {
		if (result) {
			listener.onDismiss();
		} else {
			listener.showMessage(errorMessage);
		}
	}
}
