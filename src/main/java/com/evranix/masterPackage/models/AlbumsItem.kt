/*
 * Pairs an optional id with an optional flag for showing on home.
 */
package com.evranix.masterPackage.models

import androidx.annotation.Keep

@Keep
data class AlbumsItem(
    val showOnHome: Boolean? = null,

    val id: Int? = null
)
