/*
 * Holds one artist record and makes it Parcelable so Android components can pass it along. Every
 * field is nullable and defaults to null. writeToParcel and the Parcel constructor handle the
 * fields in one shared order, which differs from the declaration order. CREATOR rebuilds instances
 * through that constructor.
 */
package com.evranix.masterPackage.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Artist(
    val artistImage: String? = null,
    val classifyIds: List<Int?>? = null,
    val prefix: String? = null,
    val artistCultures: ArtistCultures? = null,
    val artistId: Int? = null,
    val artistName: String? = null,
    val trackNo: Int? = null,
    var followersNo: Int? = null,
    var isUserLike: Boolean? = null
) : Parcelable {
    /**
     * Named arguments are evaluated in the order written, so the reads follow the writeToParcel
     * sequence. Moving a line in either place makes every later field read the wrong data.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        artistImage = parcel.readString(),
        prefix = parcel.readString(),
        artistCultures = parcel.readParcelable(ArtistCultures::class.java.classLoader),
        artistId = parcel.readValue(Int::class.java.classLoader) as? Int,
        artistName = parcel.readString(),
        trackNo = parcel.readValue(Int::class.java.classLoader) as? Int,
        followersNo = parcel.readValue(Int::class.java.classLoader) as? Int,
        isUserLike = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        classifyIds = parcel.readValue(Int::class.java.classLoader) as? List<Int?>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(artistImage)
        parcel.writeString(prefix)
        parcel.writeParcelable(artistCultures, flags)
        // writeValue stores a type tag with the value, so a null Int reads back as null.
        parcel.writeValue(artistId)
        parcel.writeString(artistName)
        parcel.writeValue(trackNo)
        parcel.writeValue(followersNo)
        parcel.writeValue(isUserLike)
        parcel.writeValue(classifyIds)
    }

    /**
     * Returns zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Artist> {
        override fun createFromParcel(parcel: Parcel): Artist {
            return Artist(parcel)
        }

        override fun newArray(size: Int): Array<Artist?> {
            return arrayOfNulls(size)
        }
    }
}
