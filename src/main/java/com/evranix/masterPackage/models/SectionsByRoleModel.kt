package com.evranix.masterPackage.models

import androidx.annotation.Keep

import java.util.ArrayList

/**
 * One home-screen section; sectionTypeId says which list is filled (2 tracks, 3 albums,
 * 6 playlists, 9 artists).
 */
@Keep
data class SectionsByRoleModel(
    val sectionCultures: SectionCultures? = null,
    val sectionUid: Int? = null,
    val sectionTypeId: Int? = null,
    val sectionTrackslist: ArrayList<Track>? = null,
    val sectionAlbums: List<Album>? = null,
    val sectionArtisits: List<Artist>? = null,
    val sectionPlaylist: List<Playlist>? = null
)
