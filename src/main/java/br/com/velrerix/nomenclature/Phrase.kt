/*
 * Holds an id and arguments; concatParams returns a new array, params followed by elements.
 */
package br.com.velrerix.nomenclature

open class Phrase(val resId: Int, open val params: Array<String>) {
  fun concatParams(elements: Array<String>): Array<String> = params + elements
}
