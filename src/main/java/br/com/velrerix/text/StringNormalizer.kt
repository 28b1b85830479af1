@file:JvmName("StringNormalizer")

package br.com.velrerix.text

import java.text.Normalizer

/** Strips diacritics and then every character that is not an ASCII letter or digit. */
fun String.normalize(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace("[^\\p{ASCII}]".toRegex(), "")
        .replace("[^0-9A-Za-z]".toRegex(), "")
