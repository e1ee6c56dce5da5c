/*
 * Holds a service response with four text fields and an optional nested wallet id, and lets
 * Android pass it between components as a Parcelable. Each type writes its fields in a fixed
 * order, and its Creator reads them back in that same order. The response writes four strings,
 * then an int presence flag, then the nested result. The result writes only the wallet's id
 * string.
 */
package app.account.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.ResourceStrings

@Keep
data class WalletResponse(
    val userAgent: String,
    val version: String,
    val statusCode: String,
    val serviceTime: String,
    val result: WalletResult?
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The field list sits between two text pieces fetched from ResourceStrings, so the exact
     * output depends on those lookups.
     */
    override fun toString(): String = ResourceStrings.lookupStringFlagged("7291") +
            "$userAgent, version=$version, statusCode=$statusCode, serviceTime=$serviceTime, result=$result" +
            ResourceStrings.lookupStringFlagged("7292")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userAgent)
        parcel.writeString(version)
        parcel.writeString(statusCode)
        parcel.writeString(serviceTime)
        // Presence flag for the optional result
        if (result == null) {
            // WalletResponseCreator reads this int and, when it is 0, sets result to null without
            // reading anything more.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The result writes no header of its own, so after a flag of 1 the parcel holds only
            // the walletId string.
            result.writeToParcel(parcel, flags)
        }
    }

    @Keep
    data class WalletResult(val wallet: Wallet) : Parcelable {
        override fun toString(): String = "Result(wallet=" + wallet + ResourceStrings.lookupStringFlagged("7269")

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            wallet.writeToParcel(parcel, flags)
        }

        class WalletResultCreator : Parcelable.Creator<WalletResult> {
            override fun createFromParcel(parcel: Parcel): WalletResult = WalletResult(
                wallet = Wallet.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<WalletResult?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR = WalletResultCreator()
        }
    }

    @Keep
    data class Wallet(val walletId: String) : Parcelable {
        override fun toString(): String = ResourceStrings.lookupStringFlagged("7274") + walletId + ")"

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(walletId)
        }

        class WalletCreator : Parcelable.Creator<Wallet> {
            /**
             * The !! throws if the next entry is a null string. writeToParcel never writes one,
             * because walletId is non-null.
             */
            override fun createFromParcel(parcel: Parcel): Wallet = Wallet(parcel.readString()!!)

            override fun newArray(size: Int): Array<Wallet?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR = WalletCreator()
        }
    }

    companion object {
        @JvmField
        val CREATOR = WalletResponseCreator()
    }

    class WalletResponseCreator : Parcelable.Creator<WalletResponse> {
        /**
         * This must mirror writeToParcel's order. For example, a response with a null result is
         * read as four strings and then an int 0.
         */
        override fun createFromParcel(parcel: Parcel): WalletResponse = WalletResponse(
            userAgent = parcel.readString()!!,
            version = parcel.readString()!!,
            statusCode = parcel.readString()!!,
            serviceTime = parcel.readString()!!,
            result = if (parcel.readInt() == 0) null else WalletResult.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<WalletResponse?> = arrayOfNulls(size)
    }
}
