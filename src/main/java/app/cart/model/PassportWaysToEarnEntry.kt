/*
 * Parcelable record for one way to earn points, holding its display text, icon, value and action
 * details, with earned flags defaulting to false and url to empty.
 */
package app.cart.model

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class PassportWaysToEarnEntry(
    val isEarned: Boolean = false,
    val pointsText: String,
    val iconLink: Uri,
    val action: String,
    val pointValue: Int,
    val canBeEarned: Boolean = false,
    val actionType: ActionType = ActionType.NONE,
    val url: String = ""
) : Parcelable
