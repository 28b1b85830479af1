/*
 * Authenticates with a subgroup code. On success it stores the returned appId and announces the
 * selection on the default EventBus.
 */
package br.com.velrerix.domain.usecase.subgroup

import br.com.velrerix.app.events.messages.SubgroupSelected
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.repository.SessionRepository
import br.com.velrerix.format.PreferencesWrapper
import br.com.velrerix.group.model.Subgroup
import de.greenrobot.event.EventBus

class GetSubgroupByCodeUseCase(private val repository: SessionRepository) {

    suspend operator fun invoke(code: String) : Result<Subgroup> {
        val result = repository.authenticate(code)

        if (result is Result.Success) {
            // The appId is saved before the post, so a subscriber that reads preferences on the
            // event sees the new value. On failure, neither step happens.
            PreferencesWrapper.getInstance().setAppId(result.data.appId)

            EventBus.getDefault().post(SubgroupSelected())
        }

        return result
    }
}
