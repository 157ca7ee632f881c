/*
 * Parcelable holder of one image url: writeToParcel writes only the url, and CREATOR reads it back
 * as a single string.
 */
package phone.political.game.entity

import android.os.Parcel
import android.os.Parcelable

class Bzmodel(val url: String) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(url)

    companion object CREATOR : Parcelable.Creator<Bzmodel> {
        // The !! throws if the parcel holds a null string.
        override fun createFromParcel(source: Parcel) = Bzmodel(source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<Bzmodel>(size)
    }
}
