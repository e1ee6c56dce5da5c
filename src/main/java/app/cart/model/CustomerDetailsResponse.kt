package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.ResourceStrings
import java.time.LocalDate

/**
 * Every field is nullable, and the Parcel code below keeps that null apart from zero, false or an
 * empty list across a round trip.
 */
@Keep
data class CustomerDetailsResponse(
    val totalSpendCents: Int?,
    val totalPurchases: Int?,
    val perksRedeemed: Int?,
    val lastPurchaseAt: String?,
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val email: String?,
    val pointsBalance: Int?,
    val pointsEarned: Int?,
    val lastSeenAt: String?,
    val thirtyPartyId: String?,
    val thirdPartyId: String?,
    val posAccountId: String?,
    val hasStoreAccount: Boolean?,
    val creditBalance: String?,
    val creditBalanceInCustomerCurrency: String?,
    val optIn: Boolean?,
    val optedInAt: LocalDate?,
    val pointsExpireAt: Any?,
    val vipTierName: String?,
    val vipTierEntryDate: String?,
    val vipTierExpiration: String?,
    val vipTierActionsCompleted: ThresholdDetails?,
    val vipTierMaintenanceRequirements: ThresholdDetails?,
    val vipTierUpgradeRequirements: ThresholdDetails?,
    val referralCode: ReferralCode?,
    val historyItems: List<HistoryItem?>? = emptyList(),
    val birthdayMonth: Int?,
    val birthDay: Int?,
    val birthdayYear: Int?,
) : Parcelable {
    /**
     * Reads must follow writeToParcel field for field and in the same order. The reads are
     * positional, so adding, removing or reordering one side only shifts every later value onto
     * the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
        parcel.readSerializable() as LocalDate?,
        parcel.readValue(CustomerDetailsResponse::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { ThresholdDetails.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.run { ThresholdDetails.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.run { ThresholdDetails.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.run { ReferralCode.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.run {
            // A present but empty list reads back as an empty list, not null. When the flag is 0
            // this yields null, because the CollectionUtils default only applies to direct
            // constructor calls.
            val count = parcel.readInt()
            ArrayList<HistoryItem?>(count).apply {
                repeat(count) {
                    // Each element carries its own flag, so null entries keep their position. For
                    // example [a, null] is stored as 1, 2, 1, <a>, 0.
                    add(parcel.readInt().takeIf { it != 0 }?.run { HistoryItem.CREATOR.createFromParcel(parcel) })
                }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() }
    )

    /**
     * Write order defines the wire layout that the Parcel constructor reads back, so both must
     * change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        totalSpendCents?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
        totalPurchases?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
        perksRedeemed?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
        parcel.writeString(lastPurchaseAt)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        pointsBalance?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
        pointsEarned?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
        parcel.writeString(lastSeenAt)
        parcel.writeString(thirtyPartyId)
        parcel.writeString(thirdPartyId)
        parcel.writeString(posAccountId)
        hasStoreAccount?.run { parcel.writeInt(1); parcel.writeInt(if (this) 1 else 0) } ?: parcel.writeInt(0)
        parcel.writeString(creditBalance)
        parcel.writeString(creditBalanceInCustomerCurrency)
        optIn?.run { parcel.writeInt(1); parcel.writeInt(if (this) 1 else 0) } ?: parcel.writeInt(0)
        parcel.writeSerializable(optedInAt)
        parcel.writeValue(pointsExpireAt)
        parcel.writeString(vipTierName)
        parcel.writeString(vipTierEntryDate)
        parcel.writeString(vipTierExpiration)
        // Inside run, writeToParcel resolves to the nested object's own method. The flag goes
        // first so the reader knows whether to call CREATOR.
        vipTierActionsCompleted?.run { parcel.writeInt(1); writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        vipTierMaintenanceRequirements?.run { parcel.writeInt(1); writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        vipTierUpgradeRequirements?.run { parcel.writeInt(1); writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        referralCode?.run { parcel.writeInt(1); writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        // Layout: flag 1, element count, then one flag per element followed by that item's fields.
        // A null list writes only 0.
        historyItems?.run {
            parcel.writeInt(1)
            parcel.writeInt(size)
            this.forEach {
                it?.run { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
            }
        } ?: parcel.writeInt(0)
        birthdayMonth?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
        birthDay?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
        birthdayYear?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
    }

    /**
     * 0 means none of these objects carry file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    @Keep
    data class HistoryItem(
        val createdAt: String?,
        val date: LocalDate?,
        val completedAt: String?,
        val action: String?,
        val points: Int?,
        val status: String?,
        val actionName: Any?,
        val orderIds: List<String>?,
    ) : Parcelable {
        /**
         * Order must match HistoryItem.writeToParcel exactly.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readSerializable() as LocalDate?,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readString(),
            parcel.readValue(HistoryItem::class.java.classLoader),
            parcel.createStringArrayList()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(createdAt)
            parcel.writeSerializable(date)
            parcel.writeString(completedAt)
            parcel.writeString(action)
            points?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
            parcel.writeString(status)
            // actionName is untyped, so it must hold a value Parcel can encode, or writeValue
            // throws.
            parcel.writeValue(actionName)
            parcel.writeStringList(orderIds)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Some separators come from ResourceStrings by key rather than literals, so the text
         * depends on those entries.
         */
        override fun toString(): String {
            return "HistoryItem(createdAt=$createdAt, date=$date${ResourceStrings.get("7760")}$completedAt" +
                ", action=$action, points=$points, status=$status, actionName=$actionName" +
                "${ResourceStrings.get("7761")}$orderIds)"
        }

        /**
         * Naming the companion CREATOR makes it the static CREATOR field that Android looks up to
         * rebuild Parcelables.
         */
        companion object CREATOR : Parcelable.Creator<HistoryItem> {
            override fun createFromParcel(parcel: Parcel): HistoryItem {
                return HistoryItem(parcel)
            }

            /**
             * Returns an array of nulls with the requested size, for the framework to fill.
             */
            override fun newArray(size: Int): Array<HistoryItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class ReferralCode(
        val code: String?,
        val shares: Int?,
        val facebookShares: Int?,
        val twitterShares: Int?,
        val emailShares: Int?,
        val emailsSent: Int?,
        val emailsViewed: Int?,
        val linksClickedFromEmail: Int?,
        val linksClickedFromTwitter: Int?,
        val linksClickedFromFacebook: Int?,
        val orders: Int?,
        val amountCents: Int?,
        val averageAmountCents: Int?,
        val expiresAt: Any?,
        val expired: Boolean?,
        val completedReferralCustomers: List<Any?>?,
        val email: String?,
        val uniqueClicks: Int?,
        val totalClicks: Int?,
    ) : Parcelable {
        /**
         * Order must match ReferralCode.writeToParcel exactly. The nullable Ints here use the same
         * flag-then-value layout.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readValue(ReferralCode::class.java.classLoader),
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
            parcel.readInt().takeIf { it != 0 }?.run {
                // The count comes from the parcel. A count of 0 gives an empty list, distinct from
                // the null that a 0 flag gives.
                val count = parcel.readInt()
                ArrayList<Any?>(count).apply {
                    repeat(count) {
                        // Elements are untyped, so each is read with readValue. Nulls have their
                        // own encoding there, so no per-element flag is needed.
                        add(parcel.readValue(ReferralCode::class.java.classLoader))
                    }
                }
            },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            shares?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
            facebookShares?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
            twitterShares?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
            emailShares?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
            emailsSent?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
            emailsViewed?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
            linksClickedFromEmail?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
            linksClickedFromTwitter?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
            linksClickedFromFacebook?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
            orders?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
            amountCents?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
            averageAmountCents?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
            parcel.writeValue(expiresAt)
            expired?.run { parcel.writeInt(1); parcel.writeInt(if (this) 1 else 0) } ?: parcel.writeInt(0)
            // Layout: flag 1, size, then one writeValue per element. A null list writes only 0.
            completedReferralCustomers?.run {
                parcel.writeInt(1)
                parcel.writeInt(size)
                this.forEach {
                    // Every element must be a type Parcel can encode, or writeValue throws partway
                    // through the write.
                    parcel.writeValue(it)
                }
            } ?: parcel.writeInt(0)
            parcel.writeString(email)
            uniqueClicks?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
            totalClicks?.run { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parts of the text come from ResourceStrings keys, so the output depends on those
         * entries.
         */
        override fun toString(): String {
            return "ReferralCode(code=$code, shares=$shares${ResourceStrings.get("7838")}$facebookShares" +
                ", twitterShares=$twitterShares, emailShares=$emailShares, emailsSent=$emailsSent" +
                ", emailsViewed=$emailsViewed${ResourceStrings.get("7839")}$linksClickedFromEmail" +
                ", linksClickedFromTwitter=$linksClickedFromTwitter, linksClickedFromFacebook=$linksClickedFromFacebook" +
                ", orders=$orders, amountCents=$amountCents${ResourceStrings.get("7840")}$averageAmountCents" +
                ", expiresAt=$expiresAt, expired=$expired, completedReferralCustomers=$completedReferralCustomers" +
                ", email=$email${ResourceStrings.get("7841")}$uniqueClicks, totalClicks=$totalClicks)"
        }

        companion object CREATOR : Parcelable.Creator<ReferralCode> {
            override fun createFromParcel(parcel: Parcel): ReferralCode {
                return ReferralCode(parcel)
            }

            override fun newArray(size: Int): Array<ReferralCode?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Overrides the data-class default, so parts of the text come from ResourceStrings keys. A
     * field added to the constructor only appears here when it is added by hand.
     */
    override fun toString(): String {
        return "CustomerDetailsResponse(totalSpendCents=$totalSpendCents${ResourceStrings.get("7925")}$totalPurchases" +
            ", perksRedeemed=$perksRedeemed, lastPurchaseAt=$lastPurchaseAt, firstName=$firstName" +
            ", lastName=$lastName${ResourceStrings.get("7926")}$phoneNumber, email=$email, pointsBalance=$pointsBalance" +
            ", pointsEarned=$pointsEarned, lastSeenAt=$lastSeenAt${ResourceStrings.get("7927")}$thirtyPartyId" +
            ", thirdPartyId=$thirdPartyId, posAccountId=$posAccountId, hasStoreAccount=$hasStoreAccount" +
            ", creditBalance=$creditBalance${ResourceStrings.get("7928")}$creditBalanceInCustomerCurrency" +
            ", optIn=$optIn, optedInAt=$optedInAt, pointsExpireAt=$pointsExpireAt" +
            ", vipTierName=$vipTierName${ResourceStrings.get("7929")}$vipTierEntryDate" +
            ", vipTierExpiration=$vipTierExpiration, vipTierActionsCompleted=$vipTierActionsCompleted" +
            ", vipTierMaintenanceRequirements=$vipTierMaintenanceRequirements" +
            ", vipTierUpgradeRequirements=$vipTierUpgradeRequirements${ResourceStrings.get("7930")}$referralCode" +
            ", historyItems=$historyItems, birthdayMonth=$birthdayMonth, birthDay=$birthDay" +
            ", birthdayYear=$birthdayYear${ResourceStrings.get("7931")}"
    }

    /**
     * Android finds this through the static CREATOR field. Nested types are rebuilt through their
     * own CREATORs.
     */
    companion object CREATOR : Parcelable.Creator<CustomerDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): CustomerDetailsResponse {
            return CustomerDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<CustomerDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
