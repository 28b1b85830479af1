/*
 * Removes every "R" from the normalized text, parses it, and divides by 100; unparsable input
 * yields 0.0.
 */
package br.com.velrerix.converters

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.text.normalize
import org.apache.commons.lang.StringUtils

class CurrencyConverter : Mapper<String, Double> {
  override fun map(input: String): Double {
    return StringUtils.remove(
      input.normalize(), "R"
    )
      .toDoubleOrNull()?.div(100)
      ?: 0.0
  }
}
