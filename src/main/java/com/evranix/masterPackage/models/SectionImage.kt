/*
 * Holds one optional media path for a section image.
 */
package com.evranix.masterPackage.models

import androidx.annotation.Keep

@Keep
data class SectionImage(
    val mediaPath: String? = null
)
