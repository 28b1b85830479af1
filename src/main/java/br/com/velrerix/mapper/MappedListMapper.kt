/*
 * Lifts a single-item mapper to lists, mapping each element in order.
 */
package br.com.velrerix.mapper

class MappedListMapper<I, O>(private val mapper: Mapper<I, O>) : ListMapper<I, O> {

    override fun map(input: List<I>): List<O> = input.map(mapper::map)
}
