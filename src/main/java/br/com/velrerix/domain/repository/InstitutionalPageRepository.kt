/*
 * Fetches the institutional page menus as a list of InstitutionalPageGroupMenu groups inside a
 * Result.
 */
package br.com.velrerix.domain.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu

interface InstitutionalPageRepository {

    suspend fun getInstitutionalPageMenus(): Result<List<InstitutionalPageGroupMenu>>

}
