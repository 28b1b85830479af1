/*
 * Two home variants, STARTER and PRO, with ordinals 0 and 1.
 */
package br.com.velrerix.data.network.model.home

enum class HomeType {
    STARTER,
    PRO
}
