package com.evranix.masterPackage.models

import androidx.annotation.Keep

/**
 * Body of playlist/modify: track ids to add and to remove, and the title the playlist keeps or
 * takes.
 */
@Keep
data class UpdatePlayListObject(
    val add: List<Int>? = null,
    val appId: Int? = null,
    val languageId: Int? = null,
    val title: String? = null,
    val remove: List<Int>? = null,
    val userId: String? = null
)
