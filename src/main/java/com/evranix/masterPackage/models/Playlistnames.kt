/*
 * The title part of a playlist, parcelled as a single nullable string so that Playlist can nest it
 * with writeParcelable.
 */
package com.evranix.masterPackage.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Playlistnames(
    val title: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up a static CREATOR field to rebuild the object, and naming the companion
     * CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<Playlistnames> {
        override fun createFromParcel(parcel: Parcel): Playlistnames = Playlistnames(parcel)

        override fun newArray(size: Int): Array<Playlistnames?> = arrayOfNulls(size)
    }
}
