/*
 * Wraps card details in a Wallet inside a Parcelable request. The outer request writes no fields
 * of its own: writeToParcel delegates straight to the wallet, and the parcel constructor hands the
 * same parcel to Wallet's CREATOR, so both sides use the same twelve-string sequence. Wallet
 * writes its strings in declaration order and reads them back in exactly that order, so reordering
 * either side would shift every later field.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UpdateCreditCardRequest(val wallet: Wallet): Parcelable{
    companion object CREATOR : Parcelable.Creator<UpdateCreditCardRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateCreditCardRequest {
            return UpdateCreditCardRequest(parcel)
        }

        override fun newArray(size: Int): Array<UpdateCreditCardRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the wallet from the current parcel position with no header, mirroring writeToParcel
     * below.
     */
    constructor(parcel: Parcel) : this(
            wallet = Wallet.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        wallet.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }


    @Keep
    data class Wallet(val cardType: String,
                      val payType: String,
                      val cardHolderName: String,
                      val cardNumber: String?,
                      val firstTwoDigits: String,
                      val lastFourDigits: String,
                      val expiryDate: String,
                      val subsIndicator: String,
                      val tokenFlag: String,
                      val user: String,
                      val sourceID: String,
                      val walletId: String? = null) : Parcelable{

        /**
         * Only cardNumber and walletId may come back null; every other readString is forced with
         * !!, which throws if a null was written for that field.
         */
        constructor(parcel: Parcel) : this(
                cardType = parcel.readString()!!,
                payType = parcel.readString()!!,
                cardHolderName = parcel.readString()!!,
                cardNumber = parcel.readString(),
                firstTwoDigits = parcel.readString()!!,
                lastFourDigits = parcel.readString()!!,
                expiryDate = parcel.readString()!!,
                subsIndicator = parcel.readString()!!,
                tokenFlag = parcel.readString()!!,
                user = parcel.readString()!!,
                sourceID = parcel.readString()!!,
                walletId = parcel.readString()) {
        }

        /**
         * The order here must match the parcel constructor field by field; writeString accepts
         * null, so cardNumber and walletId come back as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cardType)
            parcel.writeString(payType)
            parcel.writeString(cardHolderName)
            parcel.writeString(cardNumber)
            parcel.writeString(firstTwoDigits)
            parcel.writeString(lastFourDigits)
            parcel.writeString(expiryDate)
            parcel.writeString(subsIndicator)
            parcel.writeString(tokenFlag)
            parcel.writeString(user)
            parcel.writeString(sourceID)
            parcel.writeString(walletId)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up a Parcelable's creator through a field named CREATOR, which is why the
         * companion carries that name; newArray returns an array of nulls of the requested size.
         */
        companion object CREATOR : Parcelable.Creator<Wallet> {
            override fun createFromParcel(parcel: Parcel): Wallet {
                return Wallet(parcel)
            }

            override fun newArray(size: Int): Array<Wallet?> {
                return arrayOfNulls(size)
            }
        }
    }

}
