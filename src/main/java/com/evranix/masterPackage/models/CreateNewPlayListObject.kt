/*
 * Groups the values needed to create a playlist that holds one track.
 */
package com.evranix.masterPackage.models

import androidx.annotation.Keep

@Keep
data class CreateNewPlayListObject(
    var appId: Int?,
    var languageId: Int?,
    var playListTitle: String?,
    var trackId: Int?,
    var userId: String?
)
