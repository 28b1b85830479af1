/*
 * Builds a core User from the person stored in the PreferencesWrapper singleton, returning null
 * when no person is stored.
 */
package br.com.velrerix.usecase

import br.com.velrerix.core.model.user.User
import br.com.velrerix.format.PreferencesWrapper

class GetCurrentPerson {

    suspend fun fetch(): User? {
        val person = PreferencesWrapper.getInstance()
            .getUser() ?: return null

        // Email is read from the nested user, so it is null when that nested user is absent. All
        // other fields are copied directly, in constructor order.
        return User(
            person.id,
            person.user?.email,
            person.fullName,
            person.cpf,
            person.photo,
            person.phone,
            person.mobilePhone,
            person.birthday,
            person.userType,
            person.resourceUri
        )
    }

}
