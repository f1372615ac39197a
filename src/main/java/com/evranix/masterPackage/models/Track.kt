/*
 * One track record. posterImage and trackPath are paths that MyApplication appends to the API root
 * for the picture and the stream, and slisten, isVideo and isUserLike can change after the object
 * is built.
 */
package com.evranix.masterPackage.models

import androidx.annotation.Keep

@Keep
data class Track(
    val trackUid: Int? = null,
    val tracknames: Tracknames? = null,
    val artistnames: List<Artist>? = null,
    val albumDetails: Album? = null,
    val posterImage: String? = null,
    val trackPath: String? = null,
    val duration: String? = null,
    var slisten: Int? = null,
    val fav: Int? = null,
    var isVideo: Boolean? = null,
    var isUserLike: Boolean? = null
)
