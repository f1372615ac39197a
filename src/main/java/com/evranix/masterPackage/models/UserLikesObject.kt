package com.evranix.masterPackage.models

import androidx.annotation.Keep

/**
 * userTypeId 1 likes the track pageObjectId, 3 follows the artist pageObjectId.
 */
@Keep
data class UserLikesObject(
    val pageId: Int? = null,
    val like: Boolean? = null,
    val pageObjectId: Int? = null,
    val userTypeId: Int? = null,
    val uuid: String? = null
)
