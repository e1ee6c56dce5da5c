/*
 * Describes a request to publish metadata for an enterprise id and browser UUID. By default the
 * brand is "examplebrand", the event type is EventType.TYPE_ADD_META_DATA's value, and MetaData is
 * a fresh instance whose device type is "app". The class and its nested MetaData can both cross
 * Android Parcels. The outer writer embeds MetaData after a presence flag, and each
 * createFromParcel reads fields back in the same order they were written, so a change to one side
 * must be matched on the other.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.cart.model.enums.EventType

import app.strings.ResourceStrings

@Keep
data class PublishEnterpriseIdMetadataRequest(
    val enterpriseId: String?,
    val browserUUID: String?,
    val metaData: MetaData? = MetaData(),
    val brand: String? = "examplebrand",
    val eventType: String? = EventType.TYPE_ADD_META_DATA.value
) : Parcelable {

    /**
     * Client details attached to the request. All three fields are nullable strings, written and
     * read in the order clientAppName, deviceType, userAgent.
     */
    data class MetaData(
        val clientAppName: String? = null,
        val deviceType: String? = "app",
        val userAgent: String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(clientAppName)
            parcel.writeString(deviceType)
            parcel.writeString(userAgent)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "MetaData(clientAppName=" + clientAppName + ", deviceType=" + deviceType +
                    ResourceStrings.getString("8762") + userAgent + ")"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MetaData> = object : Parcelable.Creator<MetaData> {
                override fun createFromParcel(parcel: Parcel): MetaData {
                    // The positional arguments depend on reading the three strings in the same
                    // order writeToParcel wrote them.
                    return MetaData(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<MetaData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(enterpriseId)
        parcel.writeString(browserUUID)
        // A 0/1 flag tells whether a MetaData record follows
        if (metaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The MetaData strings are written inline in the same parcel, so they sit between
            // browserUUID and brand.
            metaData.writeToParcel(parcel, flags)
        }
        parcel.writeString(brand)
        parcel.writeString(eventType)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PublishEnterpriseIdMetadataRequest(enterpriseId=" + enterpriseId + ", browserUUID=" + browserUUID +
                ResourceStrings.getString("7723") + metaData + ", brand=" + brand + ", eventType=" + eventType + ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublishEnterpriseIdMetadataRequest> = object : Parcelable.Creator<PublishEnterpriseIdMetadataRequest> {
            override fun createFromParcel(parcel: Parcel): PublishEnterpriseIdMetadataRequest {
                // readInt consumes the presence flag; on a nonzero value the MetaData CREATOR
                // reads its three strings from the current position. A null metaData therefore
                // comes back as null rather than as the default MetaData().
                return PublishEnterpriseIdMetadataRequest(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else MetaData.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PublishEnterpriseIdMetadataRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
