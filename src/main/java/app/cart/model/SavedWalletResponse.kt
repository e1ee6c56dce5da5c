/*
 * Models a saved-wallet payload as nested Parcelable data classes so it can be passed between
 * Android components. The outer response holds request metadata and an optional result, the result
 * holds an optional list of card entries, and each entry carries string card fields plus computed
 * display properties. Each reader must consume values in exactly the order its writer emits them.
 * A nullable nested object or list is preceded by an int presence flag (0 absent, 1 present), and
 * the list is also preceded by its size.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.StringLookup
import app.support.capitalize
import java.util.Locale

/**
 * Saved wallet response model.
 */
@Keep
data class SavedWalletResponse(
        val userAgent: String,
        val version: String,
        val statusCode: Int,
        val serviceTime: Int,
        val result: WalletResult?
): Parcelable {

    /**
     * Reads in the same order writeToParcel writes. The !! on the first two strings throws
     * NullPointerException if the parcel holds null in either slot.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            if (source.readInt() == 0) null else WalletResult.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userAgent)
        dest.writeString(version)
        dest.writeInt(statusCode)
        dest.writeInt(serviceTime)
        // The 0/1 flag tells the reader whether a WalletResult block follows; without it the
        // reader could not tell a null result from a present one.
        if(result === null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            result.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedWalletResponse> = object : Parcelable.Creator<SavedWalletResponse> {
            override fun createFromParcel(source: Parcel): SavedWalletResponse {
                return SavedWalletResponse(source)
            }

            override fun newArray(size: Int): Array<SavedWalletResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
    @Keep
    data class WalletResult(
            val wallet: List<WalletDetails>?
    ): Parcelable {

        override fun describeContents() = 0

        /**
         * A present list is written as 1, then its size, then each entry in order. Two wallets
         * give 1, 2, then two WalletDetails blocks.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if(wallet === null){
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(wallet.size)
                wallet.forEach { walletDetails ->
                    walletDetails.writeToParcel(dest, flags)
                }
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WalletResult> = object : Parcelable.Creator<WalletResult> {
                override fun createFromParcel(source: Parcel): WalletResult {
                    // Mirrors writeToParcel: read the flag, then the size, then that many entries.
                    // An empty list comes back as an empty list, not null, because it was written
                    // as 1, 0.
                    val wallets = if(source.readInt() == 0){
                        null
                    } else {
                        val walletListSize = source.readInt()
                        val walletList = ArrayList<WalletDetails>(walletListSize)
                        for (index in 0 until walletListSize){
                            walletList.add(WalletDetails.CREATOR.createFromParcel(source))
                        }
                        walletList
                    }
                    return WalletResult(wallets)
                }
                override fun newArray(size: Int): Array<WalletResult?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    data class WalletDetails(
            val walletId: String?,
            val cardType: String?,
            val payType: String?,
            val cardHolderName: String?,
            val cardNumber: String?,
            val lastFourDigits: String?,
            val expiryDate: String?,
            val status: String?,
            val subsIndicator: String?,
            val tokenFlag: String?,
            val hideFlag: String?
    ): Parcelable {
        /**
         * Recomputed on every access; null cardType or payType is passed as an empty string, and
         * CardType decides the resulting type.
         */
        val cardTypeEnum: CardType
            get() = CardType.getCardTypeByWalletBrand(cardType ?: "", payType ?: "")
        val cardBrandName: String
            get() = cardTypeEnum.toBrandName()
        /**
         * For AMEX the enum's value is lowercased with the default locale and then capitalized,
         * instead of using toBrandName as other types do.
         */
        val cardBrandNameForDropDown: String
            get() =
                when(cardTypeEnum){
                    CardType.AMEX -> {
                        CardType.AMEX.value.lowercase(Locale.getDefault()).capitalize()
                    }
                    else -> {
                        cardTypeEnum.toBrandName()
                    }
                }
        /**
         * Only the exact string "1" makes a card default; null or any other value gives false.
         */
        val isDefault: Boolean
            get() = subsIndicator == "1"
        /**
         * AMEX uses a different grouping from other types. A null lastFourDigits leaves only the
         * dots, with nothing appended.
         */
        val maskedCardNumber: String
            get() =
                when(cardTypeEnum) {
                    CardType.AMEX -> {
                         "•••• •••••• •" + (lastFourDigits ?: "")
                    }
                    else -> {
                         "•••• •••• •••• " + (lastFourDigits ?: "")
                    }
                }
        /**
         * Unlike maskedCardNumber, a null lastFourDigits is replaced by the result of
         * StringLookup.lookupStringFlagged, so the suffix is never simply dropped.
         */
        val maskedCardNumberNoSpaces: String
            get() =
                when (cardTypeEnum) {
                    CardType.AMEX -> {
                        "•••••••••••" + (lastFourDigits ?: StringLookup.lookupStringFlagged("8492"))
                    }
                    else -> {
                        "••••••••••••" + (lastFourDigits ?: StringLookup.lookupStringFlagged("8492"))
                    }
                }

        /**
         * Eleven nullable readString calls match the eleven writes in writeToParcel one for one,
         * so null fields survive the round trip; adding or reordering a field requires changing
         * both in step.
         */
        constructor(source: Parcel) : this(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(walletId)
            dest.writeString(cardType)
            dest.writeString(payType)
            dest.writeString(cardHolderName)
            dest.writeString(cardNumber)
            dest.writeString(lastFourDigits)
            dest.writeString(expiryDate)
            dest.writeString(status)
            dest.writeString(subsIndicator)
            dest.writeString(tokenFlag)
            dest.writeString(hideFlag)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WalletDetails> = object : Parcelable.Creator<WalletDetails> {
                override fun createFromParcel(source: Parcel): WalletDetails {
                    return WalletDetails(source)
                }

                override fun newArray(size: Int): Array<WalletDetails?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
