/*
 * Album record that can be passed between Android components as a Parcelable. writeToParcel
 * flattens the fields in a fixed order, the Parcel constructor reads them back in that same order,
 * and CREATOR rebuilds instances through that constructor.
 */
package com.evranix.masterPackage.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Album(
    val albumUid: Int? = null,

    val coverPath: String? = null,

    val classifyIds: List<Int?>? = null,

    val appId: Int? = null,

    val albumTitle: AlbumTitle? = null,

    val trackcount: Int? = null,

    val releaseYear: Int? = null,

    val artistIds: List<Any?>? = null,

    val totalDuration: String? = null,

    val artistName: List<ArtistCultures?>? = null
) : Parcelable {
    /**
     * Reads follow the write order, not the declaration order, so a field added or moved on one
     * side must be mirrored on the other; each as? cast turns a mismatched value into null instead
     * of throwing.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        albumUid = parcel.readValue(Int::class.java.classLoader) as? Int,
        coverPath = parcel.readString(),
        appId = parcel.readValue(Int::class.java.classLoader) as? Int,
        trackcount = parcel.readValue(Int::class.java.classLoader) as? Int,
        releaseYear = parcel.readValue(Int::class.java.classLoader) as? Int,
        albumTitle = parcel.readValue(AlbumTitle::class.java.classLoader) as? AlbumTitle,
        totalDuration = parcel.readValue(String::class.java.classLoader) as? String,
        artistName = parcel.readValue(ArtistCultures::class.java.classLoader) as? List<ArtistCultures?>,
        classifyIds = parcel.readValue(Int::class.java.classLoader) as? List<Int?>,
        artistIds = parcel.readValue(Int::class.java.classLoader) as? List<Any?>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each value with its type and also handles null, so the nullable ints,
        // the AlbumTitle and the lists all round-trip.
        parcel.writeValue(albumUid)
        parcel.writeString(coverPath)
        parcel.writeValue(appId)
        parcel.writeValue(trackcount)
        parcel.writeValue(releaseYear)
        parcel.writeValue(albumTitle)
        parcel.writeValue(totalDuration)
        parcel.writeValue(artistName)
        parcel.writeValue(classifyIds)
        parcel.writeValue(artistIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Album> {
        override fun createFromParcel(source: Parcel): Album {
            return Album(source)
        }

        override fun newArray(size: Int): Array<Album?> {
            return arrayOfNulls(size)
        }
    }
}
