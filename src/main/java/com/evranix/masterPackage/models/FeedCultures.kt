/*
 * Holds one feed's title, brief and details for a culture, and every field is nullable.
 */
package com.evranix.masterPackage.models

import androidx.annotation.Keep

@Keep
data class FeedCultures(
    val brief: String? = null,
    val feedId: Int? = null,
    val culture: String? = null,
    val feedDetails: String? = null,
    val feedTitle: String? = null
)
