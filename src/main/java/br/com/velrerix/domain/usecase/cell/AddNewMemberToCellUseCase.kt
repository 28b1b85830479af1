/*
 * Adds a person to a cell by reading the stored user from PreferencesWrapper, taking the resource
 * URI of that user's tertiaryGroup, wrapping the optional photo and posting a CellMembership
 * through the repository, whose Result is returned unchanged. A break anywhere in the user,
 * tertiaryGroup, URI chain returns a GENERIC Result.Error before the repository is called.
 */
package br.com.velrerix.domain.usecase.cell

import br.com.velrerix.common.model.Result
import br.com.velrerix.format.PreferencesWrapper
import br.com.velrerix.domain.model.cell.CellMember
import br.com.velrerix.domain.model.cell.CellMembership
import br.com.velrerix.domain.model.cell.CellMembershipPhoto
import br.com.velrerix.domain.repository.CellManagementRepository
import br.com.velrerix.models.Message
import br.com.velrerix.models.MessageError

class AddNewMemberToCellUseCase(
    private val repository: CellManagementRepository,
) {
    suspend operator fun invoke(
        cellId: String,
        cellUri: String,
        name: String,
        email: String,
        cellphone: String,
        photo: String?,
    ): Result<CellMember> {
        // Each elvis returns from invoke itself, not from the lambda: a null user gives
        // UserNotFound, and a null tertiaryGroup gives TertiaryGroupNotFound.
        val tertiaryGroup =
            PreferencesWrapper.getInstance()
                .getBasicUserPerson()
                .let { it ?: return Result.Error(Result.Error.Type.GENERIC, messageError = UserNotFound()) }
                .tertiaryGroup
                .let { it ?: return Result.Error(Result.Error.Type.GENERIC, messageError = TertiaryGroupNotFound()) }
        val tertiaryGroupUri =
            tertiaryGroup.resourceUri
                .let { it ?: return Result.Error(Result.Error.Type.GENERIC, messageError = TertiaryGroupNotFound()) }

        // A null photo sends no photo part; otherwise the part is always named photo and typed
        // image/jpeg whatever the file holds.
        val photoModel =
            photo?.let {
                CellMembershipPhoto(
                    name = "photo",
                    file = it,
                    contentType = "image/jpeg",
                )
            }

        val cellMembership =
            CellMembership(
                name = name,
                email = email,
                cellphone = cellphone,
                tertiaryGroup = tertiaryGroupUri,
                cellMembershipPhoto = photoModel,
            )

        return repository.postMeetingMembership(cellId, cellUri, cellMembership)
    }

    class UserNotFound : Message(MessageError("Usuário não encontrado."))

    class TertiaryGroupNotFound : Message(MessageError("TertiaryGroup não encontrado."))
}
