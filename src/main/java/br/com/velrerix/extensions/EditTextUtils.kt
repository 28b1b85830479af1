/*
 * Empties an EditText by setting its text to an empty string.
 */
package br.com.velrerix.extensions

import android.widget.EditText

fun EditText.clear() = setText("")
