package br.com.velrerix.mapper

interface Mapper<I, O> {
    fun map(input: I): O
}
