/*
 * Conversion contract where both the input and the result may be null.
 */
package br.com.velrerix.mapper

interface NullableMapper<I, O> {
    fun map(input: I?): O?
}
