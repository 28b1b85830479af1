/*
 * Reads PageMeta to decide whether a next page exists and where it starts.
 */
package br.com.velrerix.data.state

/**
 * A next value that is null, empty or only whitespace means there is no further page.
 */
fun PageMeta.hasNextPage() = !next.isNullOrBlank()

/**
 * Example: limit 20 at offset 40 gives 60.
 */
fun PageMeta.nextOffset() = limit + offset
