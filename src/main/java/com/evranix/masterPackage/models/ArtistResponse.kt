/*
 * Wraps a list of artists and a count, which default to empty and zero.
 */
package com.evranix.masterPackage.models

import androidx.annotation.Keep

@Keep
data class ArtistResponse(
    val artists: List<Artist>? = mutableListOf(),
    val count: Int? = 0
)
