/*
 * Holds one optional title; @Keep stops shrinking from renaming or dropping it.
 */
package com.evranix.masterPackage.models

import androidx.annotation.Keep

@Keep
data class GroupCultures(
    val title: String? = null
)
