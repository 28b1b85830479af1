package br.com.velrerix.converters

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.presentation.utils.removeMask
import org.apache.commons.lang.StringUtils

class CurrencyConverter : Mapper<String, Double> {
  override fun map(input: String): Double {
    return StringUtils.remove(
      removeMask(input), "R"
    )
      .toDoubleOrNull()?.div(100)
      ?: 0.0
  }
}
