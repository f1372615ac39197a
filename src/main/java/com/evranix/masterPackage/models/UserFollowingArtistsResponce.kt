/*
 * Wraps the optional list of artists a user follows.
 */
package com.evranix.masterPackage.models

import androidx.annotation.Keep

@Keep
data class UserFollowingArtistsResponce(
    val artists: List<Artist>? = null
)
