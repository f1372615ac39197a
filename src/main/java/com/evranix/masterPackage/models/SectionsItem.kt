package com.evranix.masterPackage.models

import androidx.annotation.Keep

/**
 * One drawer entry; sectionTypeId picks the destination (1 main, 2 tracks, 3 albums, 6 playlists,
 * 9 artists, 10 the web page at url).
 */
@Keep
data class SectionsItem(
    val sectionCultures: SectionCultures = SectionCultures(),
    val sectionUid: Int? = null,
    val sectionTypeId: Int? = null,
    val url: String? = null,
    val sectionImages: List<SectionImage>? = null
)
