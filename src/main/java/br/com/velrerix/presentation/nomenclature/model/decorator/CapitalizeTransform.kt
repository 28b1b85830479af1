/*
 * Function object that uppercases a string's first character and leaves the rest unchanged.
 */
package br.com.velrerix.presentation.nomenclature.model.decorator

internal object CapitalizeTransform : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence = it.capitalize()
}
