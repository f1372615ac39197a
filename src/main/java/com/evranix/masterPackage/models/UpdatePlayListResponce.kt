/*
 * Wraps the optional RequestStatus returned for a playlist update.
 */
package com.evranix.masterPackage.models

import androidx.annotation.Keep

@Keep
data class UpdatePlayListResponce(
    val requestStatus: RequestStatus? = null
)
