/*
 * Copies a radio response's id, title, image and stream url into a HomeRadio in that order, with
 * no defaults or conversions.
 */
package br.com.velrerix.mapper.home

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.home.HomeRadioResponse
import br.com.velrerix.home.HomeRadio

class HomeRadioMapper : Mapper<HomeRadioResponse, HomeRadio> {

    override fun map(input: HomeRadioResponse): HomeRadio {
        return HomeRadio(
            input.id,
            input.title,
            input.image,
            input.streamUrl
        )
    }
}
