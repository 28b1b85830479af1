/*
 * Maps each element with the wrapped mapper; a null list becomes empty.
 */
package br.com.velrerix.mapper

class NullableListMapperImpl<I, O>(private val mapper: Mapper<I, O>) : NullableListMapper<I, O> {

    override fun map(input: List<I>?): List<O> = input?.map(mapper::map).orEmpty()
}
