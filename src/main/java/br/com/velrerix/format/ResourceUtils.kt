/*
 * Looks up a resource ID by name and type in the app's own package; a null name throws
 * Resources.NotFoundException, while an unmatched name returns 0 from getIdentifier.
 */
@file:JvmName("ResourceUtils")

package br.com.velrerix.format

import android.content.Context
import android.content.res.Resources

fun Context.resIdByName(name: String?, resType: String): Int =
    name?.let { resources.getIdentifier(it, resType, packageName) }
        ?: throw Resources.NotFoundException()
