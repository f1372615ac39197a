/*
 * Holds an artist's brief and name for one culture, and is Parcelable so it can be written inside
 * Artist. The Parcel constructor reads by position. Its four reads must follow the writeToParcel
 * order: brief, culture, artistId, artistName.
 */
package com.evranix.masterPackage.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ArtistCultures(
    val brief: String? = null,
    val culture: String? = null,
    val artistId: Int? = null,
    val artistName: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brief)
        parcel.writeString(culture)
        // Strings use writeString, but the nullable artistId goes through writeValue. Its type tag
        // lets readValue return null.
        parcel.writeValue(artistId)
        parcel.writeString(artistName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArtistCultures> {
        override fun createFromParcel(parcel: Parcel): ArtistCultures {
            return ArtistCultures(parcel)
        }

        override fun newArray(size: Int): Array<ArtistCultures?> {
            return arrayOfNulls(size)
        }
    }
}
