/*
 * Makes a cache key out of a string and a map of string extras, and lets it be written to and read
 * from a Parcel. writeToParcel writes the key, then the number of extras, then each pair in map
 * order. CREATOR reads them back in exactly that order, so the two sides must change together.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable

internal data class Key(val key: String, val extras: Map<String, String>): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(extras.size)
        for ((extraKey, extraValue) in extras) {
            parcel.writeString(extraKey)
            parcel.writeString(extraValue)
        }
    }

    companion object {
        @Suppress("DEPRECATION")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Key> {
            override fun createFromParcel(parcel: Parcel) = Key(
                key = parcel.readString()!!,
                extras = buildMap {
                    // The count written first sets how many pairs are read. An empty map writes 0
                    // and reads nothing back.
                    repeat(parcel.readInt()) {
                        put(parcel.readString()!!, parcel.readString()!!)
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<Key>(size)
        }
    }
}
