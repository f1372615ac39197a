/*
 * Holds one optional section title; @Keep keeps it through shrinking.
 */
package com.evranix.masterPackage.models

import androidx.annotation.Keep

@Keep
data class SectionCultures(
    val sectionTitle: String? = null
)
