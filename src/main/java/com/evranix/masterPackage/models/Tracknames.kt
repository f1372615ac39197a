/*
 * Holds a track's optional title, nested in Track.tracknames.
 */
package com.evranix.masterPackage.models

import androidx.annotation.Keep

@Keep
data class Tracknames(
    val trackTitle: String? = null
)
