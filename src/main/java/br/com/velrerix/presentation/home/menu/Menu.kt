/*
 * Serializable menu entry whose args map may be null.
 */
package br.com.velrerix.presentation.home.menu

import java.io.Serializable

data class Menu(
    val action: String,
    val title: String,
    val image: String,
    val args: Map<String, String>?,
) : Serializable
