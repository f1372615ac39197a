/*
 * Holds one optional role id; @Keep keeps its name through shrinking.
 */
package com.evranix.masterPackage.models

import androidx.annotation.Keep

@Keep
data class GroupRole(
    val id: Int? = null
)
