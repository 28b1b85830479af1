/*
 * A list mapper that accepts a null list but never returns null.
 */
package br.com.velrerix.mapper

interface NullableListMapper<I, O> : Mapper<List<I>?, List<O>>
