/*
 * Builds a CurrentFilter from an optional Nomenclature by handing it straight to the CurrentFilter
 * constructor.
 */
package br.com.velrerix.presentation.cell.management.material.list

import br.com.velrerix.domain.model.nomeclature.Nomenclature

internal object CurrentFilterFactory :
    Function1<Nomenclature?, CurrentFilter> by ::CurrentFilter
