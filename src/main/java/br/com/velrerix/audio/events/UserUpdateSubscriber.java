/*
 * Keeps the BasicUserPerson stored in preferences in line with the server. After login it pushes
 * the id stored under ONE_SIGNAL_USER_ID when the stored person has a blank or different one. On a
 * refresh request it reloads the person's details with a blocking call. In both cases a successful
 * response overwrites the stored BasicUserPerson, and any failure leaves it unchanged.
 */
package br.com.velrerix.audio.events;

import br.com.velrerix.audio.events.messages.LoginSuccessEvent;
import br.com.velrerix.audio.events.messages.UserRefreshEvent;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.format.AppLogger;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.RegisterBasicUser;
import br.com.velrerix.models.UpdateBasicUserPersonRequest;
import br.com.velrerix.models.User;
import br.com.velrerix.network.client.RetrofitClient;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserUpdateSubscriber {
    private final static String LOG_TAG = AppLogger.getTag(UserUpdateSubscriber.class);

    @SuppressWarnings("unused")
    public void onEventAsync(LoginSuccessEvent event) {
        final PreferencesWrapper preferences = PreferencesWrapper.getInstance();

        BasicUserPerson basicUserPerson = preferences.getBasicUserPerson();

        String oldId = preferences.getString("ONE_SIGNAL_USER_ID");

        // The update runs only when all three hold: a non-blank stored id, a stored person, and a
        // person id that is blank or different. Example: stored "a1" against the person's "b2"
        // triggers it, while equal ids or a blank stored id go to the log line in the else branch.
        if (StringUtils.isNotBlank(oldId) && basicUserPerson != null && (StringUtils.isBlank(basicUserPerson.getOneSignalId()) || !StringUtils.equals(oldId, basicUserPerson.getOneSignalId()))) {
            AppLogger.debug(LOG_TAG, "Atualizando o ONE_SIGNAL_ID " + oldId);

            final VelreRixApi api = RetrofitClient.create(VelreRixApi.class);

            User user = basicUserPerson.getUser();

            // The user's id, first and last name and the current user type are sent again
            // unchanged alongside the new id.
            RegisterBasicUser registerBasicUser = new RegisterBasicUser(user.getId(), user.getFirstName(), user.getLastName());

            UpdateBasicUserPersonRequest basicUserPersonRequest = new UpdateBasicUserPersonRequest(oldId, registerBasicUser, basicUserPerson.getUserType());

            // The call is queued and the handler returns at once; a failure is dropped silently,
            // and because the stored person still mismatches, the next LoginSuccessEvent tries the
            // same update again.
            api.updateUser(basicUserPerson.getId(), basicUserPersonRequest).enqueue(new Callback<BasicUserPerson>() {
                @Override
                public void onResponse(Call<BasicUserPerson> call, Response<BasicUserPerson> response) {
                    if (response.isSuccessful()) {
                        PreferencesWrapper.getInstance().setBasicUserPerson(response.body());
                    }
                }

                @Override
                public void onFailure(Call<BasicUserPerson> call, Throwable t) {

                }
            });
        } else {
            AppLogger.debug(LOG_TAG, "ONE_SIGNAL_ID ja esta atualizado!");
        }
    }

    @SuppressWarnings("unused")
    public void onEventAsync(UserRefreshEvent event) {
        try {
            PreferencesWrapper preferencesWrapper = PreferencesWrapper.getInstance();

            BasicUserPerson basicUserPerson = preferencesWrapper.getBasicUserPerson();

            if (basicUserPerson != null) {
                AppLogger.debug(LOG_TAG, "---------- ATUALIZADO O USUARIO ----------");

                // This blocking call runs on the EventBus background thread, and any exception it
                // throws, network errors included, is caught and logged below.
                Response<BasicUserPerson> response = RetrofitClient.create(VelreRixApi.class).getBasicUserPersonDetail(basicUserPerson.getId()).execute();

                if (response != null && response.isSuccessful()) {
                    PreferencesWrapper.getInstance().setBasicUserPerson(response.body());
                }
            }
        } catch (Exception e) {
            AppLogger.error(LOG_TAG, "Erro ao atualizar o usuario.", e);
        }
    }
}
