package com.evranix.masterPackage.models

import androidx.annotation.Keep

/**
 * A group of drawer sections; groupRole.id 83 marks the groups of the side menu.
 */
@Keep
data class SectionGroupModel(
    val groupRole: GroupRole? = null,
    val groupCultures: GroupCultures? = null,
    val isVisible: Boolean? = null,
    val sections: List<SectionsItem>? = null
)
