package br.com.velrerix.format

import java.text.Normalizer

object StringUtils2 {

/** Also treats whitespace-only text as empty. */
@JvmStatic fun isNullOrEmpty(text: String?): Boolean = text.isNullOrBlank()

@JvmStatic fun isNotNullOrEmpty(text: String?): Boolean = !isNullOrEmpty(text)

/** Strips diacritics and then every character that is not an ASCII letter or digit. */
@JvmStatic fun normalizeToAlphanumeric(text: String?): String? =
    if (isNullOrEmpty(text)) {
        ""
    } else {
        Normalizer.normalize(text, Normalizer.Form.NFD)
            .replace("[^\\p{ASCII}]".toRegex(), "")
            .replace("[^0-9A-Za-z]".toRegex(), "")
    }

/** Strips diacritics and any remaining non-ASCII character. */
@JvmStatic fun normalizeToAscii(text: String?): String =
    if (isNullOrEmpty(text)) {
        ""
    } else {
        Normalizer.normalize(text, Normalizer.Form.NFD)
            .replace("[^\\p{ASCII}]".toRegex(), "")
    }
}
