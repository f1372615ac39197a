/*
 * Album title tied to a culture and album id, parcelable so an Album can carry it through
 * writeValue. Fields go out and come back in the order culture, id, title.
 */
package com.evranix.masterPackage.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AlbumTitle(

	val culture: String? = null,

	val albumId: Int? = null,

	val albumTitle: String? = null
) : Parcelable {
	/**
	 * The id uses readValue so that a null written by writeValue comes back as null rather than
	 * zero.
	 */
	@SuppressLint("ParcelClassLoader")
	constructor(parcel: Parcel) : this(parcel.readString(), parcel.readValue(Int::class.java.classLoader) as? Int, parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(culture)
		parcel.writeValue(albumId)
		parcel.writeString(albumTitle)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AlbumTitle> {
		override fun createFromParcel(parcel: Parcel): AlbumTitle {
			return AlbumTitle(parcel)
		}

		override fun newArray(size: Int): Array<AlbumTitle?> {
			return arrayOfNulls(size)
		}
	}
}
