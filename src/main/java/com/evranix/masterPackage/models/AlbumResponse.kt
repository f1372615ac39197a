/*
 * Pairs a list of albums, empty by default, with an optional count.
 */
package com.evranix.masterPackage.models

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class AlbumResponse(

    val album: ArrayList<Album> = ArrayList(),

    val count: Int? = null
)
