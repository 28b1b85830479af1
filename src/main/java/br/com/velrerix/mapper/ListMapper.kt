/*
 * A Mapper whose input and output are both non-null lists.
 */
package br.com.velrerix.mapper

interface ListMapper<I, O> : Mapper<List<I>, List<O>>
