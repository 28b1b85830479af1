/*
 * Defines one suspend entry point that yields a Home wrapped in Result.
 */
package br.com.velrerix.group.usecase

import br.com.velrerix.common.model.Result
import br.com.velrerix.home.Home

interface Loader {
    suspend fun load(): Result<Home>
}
