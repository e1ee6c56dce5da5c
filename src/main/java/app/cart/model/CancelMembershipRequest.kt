/*
 * Holds the email and contact ids for a membership cancellation, and passes them through a Parcel
 * so they can travel between Android components.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.StringLookup

@Keep
data class CancelMembershipRequest(val emailId: String, val contactId: String): Parcelable
{
   override fun describeContents(): Int = 0

	override fun toString(): String = "CancelMembershipRequest(emailId=$emailId, contactId=$contactId${ StringLookup.lookupStringFlagged("7817") }"

	// Writes emailId and then contactId; createFromParcel must read them back in this same order.
	override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run { writeString(emailId); writeString(contactId) }

	class Creator : Parcelable.Creator<CancelMembershipRequest>
	{
		/**
		 * Each readString result is forced non-null, so a Parcel missing either string throws
		 * here.
		 */
		override fun createFromParcel(parcel: Parcel): CancelMembershipRequest =
			CancelMembershipRequest(parcel.readString()!!, parcel.readString()!!)

		override fun newArray(size: Int): Array<CancelMembershipRequest?> = arrayOfNulls(size)
	}

	// @JvmField exposes CREATOR as a static field, which is where Android looks for it when
	// unparceling.
	companion object { @JvmField val CREATOR: Parcelable.Creator<CancelMembershipRequest> = Creator() }
}
