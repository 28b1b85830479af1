/*
 * Converts UI preach data into the Preach model; the arguments are positional, so their order must
 * match its constructor.
 */
package br.com.velrerix.presentation.preach

import br.com.velrerix.models.preach.Preach

fun PreachUI.toPreach(): Preach {
    return Preach(
        id,
        urlVideo,
        urlAudio,
        urlAudioStream,
        text,
        title,
        author,
        image,
        description,
        canShare
    )
}
