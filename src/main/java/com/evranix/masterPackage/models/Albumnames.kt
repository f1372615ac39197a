/*
 * Plain culture, album id and title triple, not parcelable, with every field optional.
 */
package com.evranix.masterPackage.models

import androidx.annotation.Keep

@Keep
data class Albumnames(

	val culture: String? = null,

	val albumId: Int? = null,

	val albumTitle: String? = null
)
