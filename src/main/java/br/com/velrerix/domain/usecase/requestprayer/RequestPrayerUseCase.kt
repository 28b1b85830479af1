/*
 * Validates a prayer request, builds it for the stored user and submits it through the
 * form-validation repository. Checks run in order: empty description, then missing type, then
 * missing user. The first failure returns a GENERIC error carrying its message.
 */
package br.com.velrerix.domain.usecase.requestprayer

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.repository.FormValidationRepository
import br.com.velrerix.prayer.model.RequestPrayer
import br.com.velrerix.format.PreferencesWrapper
import br.com.velrerix.models.Message
import br.com.velrerix.models.MessageError

class RequestPrayerUseCase(private val requestPrayerRepository: FormValidationRepository) {
    class DescriptionNotFound : Message(MessageError("Nenhuma descrição fornecida."))
    class RequestTypeNotFound : Message(MessageError("Nenhuma categoria de pedido selecionada."))
    class UserNotFound : Message(MessageError("Usuário não encontrado."))

    suspend fun requestPrayer(description: String, requestType: Int?): Result<Boolean> {

        /**
         * isEmpty lets a description made only of spaces through.
         */
        if(description.isEmpty()) return Result.Error(Result.Error.Type.GENERIC, messageError = DescriptionNotFound())
        if(requestType == null) return Result.Error(Result.Error.Type.GENERIC, messageError = RequestTypeNotFound())

        val user = PreferencesWrapper.getInstance().getUser()
            ?: return Result.Error(Result.Error.Type.GENERIC, messageError = UserNotFound())

        // Indexed by the selected request type
        val requestTypeTable = arrayOf(
            "spiritual", "wedding", "family", "health", "job", "finantial", "ministry", "other")

        /**
         * requestType picks a label by position, so 3 gives "health". A value outside 0..7 throws
         * ArrayIndexOutOfBoundsException instead of returning an Error.
         */
        val requestPrayerBody = RequestPrayer(user.resourceUri, description, requestTypeTable[requestType])

        return requestPrayerRepository.validateForm(requestPrayerBody)
    }
}
