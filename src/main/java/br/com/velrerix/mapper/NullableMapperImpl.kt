/*
 * Returns null for null input, otherwise delegates to the wrapped non-null mapper.
 */
package br.com.velrerix.mapper

class NullableMapperImpl<I, O>(private val mapper: Mapper<I, O>) : NullableMapper<I, O> {

    override fun map(input: I?): O? = input?.let(mapper::map)
}
