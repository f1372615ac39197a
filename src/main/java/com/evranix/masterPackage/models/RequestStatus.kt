/*
 * Holds a reply's optional message and optional boolean status.
 */
package com.evranix.masterPackage.models

import androidx.annotation.Keep

@Keep
data class RequestStatus(
    val message: String? = null,
    val statusAction: Boolean? = null
)
