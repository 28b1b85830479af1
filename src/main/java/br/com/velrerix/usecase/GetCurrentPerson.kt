package br.com.velrerix.usecase

import br.com.velrerix.user.User2
import br.com.velrerix.format.PreferencesWrapper

class GetCurrentPerson {

    suspend fun fetch(): User2? {
        val person = PreferencesWrapper.getInstance()
            .getPerson() ?: return null

        return User2(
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
