/*
 * Pairs an id with a flag that says whether it shows on home.
 */
package com.evranix.masterPackage.models

import androidx.annotation.Keep

@Keep
data class ArtistsItem(
    val showOnHome: Boolean? = null,
    val id: Int? = null
)
