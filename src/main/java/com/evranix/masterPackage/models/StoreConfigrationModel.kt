package com.evranix.masterPackage.models

import androidx.annotation.Keep

/**
 * apiURL is the root that relative image and stream paths are appended to.
 */
@Keep
data class StoreConfigrationModel(
    val apiURL: String? = null,
    val appculture: List<appculture>? = null
)
