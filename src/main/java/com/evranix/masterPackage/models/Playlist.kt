/*
 * A playlist summary that can be written to a Parcel and rebuilt from one. The Parcel constructor
 * must read the fields in exactly the order, and with the matching calls, that writeToParcel uses,
 * because a Parcel carries no field names.
 */
package com.evranix.masterPackage.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Playlist(
    val playlistUid: Int? = null,
    val playlistnames: Playlistnames? = null,
    val trackno: Int? = null,
    val totalDuration: String? = null,
    val squareimage: String? = null,
    val trackImages: List<String>? = null,
    val tracks: List<Int>? = null
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(Playlistnames::class.java.classLoader),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readValue(Int::class.java.classLoader) as? List<Int>
    )

    /**
     * Changing this order or a write call without the same change in the Parcel constructor shifts
     * every later field when the parcel is read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue is used rather than writeInt so that a null id survives the round trip.
        parcel.writeValue(playlistUid)
        parcel.writeParcelable(playlistnames, flags)
        parcel.writeValue(trackno)
        parcel.writeString(totalDuration)
        parcel.writeString(squareimage)
        parcel.writeStringList(trackImages)
        parcel.writeValue(tracks)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Playlist> {
        override fun createFromParcel(parcel: Parcel): Playlist = Playlist(parcel)

        override fun newArray(size: Int): Array<Playlist?> = arrayOfNulls(size)
    }
}
