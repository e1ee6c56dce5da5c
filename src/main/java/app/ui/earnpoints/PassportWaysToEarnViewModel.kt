/*
 * Builds the rows of a loyalty "ways to earn" list from the campaigns flow of the injected
 * LoyaltyApi. loadData collects that flow, and on each emission it rebuilds a fixed list of eight
 * entries into _items. Some rows are marked earned by matching campaign ids and checking
 * completion counts, and some also check expiry dates. The UI reads items, collapsed and isMember
 * as StateFlows, and expand only flips collapsed to false. Dependencies come from Koin through
 * inject(), which resolves them lazily on first use.
 */
package app.ui.earnpoints

import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.loyalty.api.LoyaltyApi
import app.cart.model.ActionType
import app.cart.model.GetCampaignResponse
import app.cart.model.PassportWaysToEarnEntry
import com.example.app.core.domain.login.LoginRepository
import app.support.getPassportMemberStateFlow
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.strings.StringLookup

class PassportWaysToEarnViewModel: ViewModel(), KoinComponent {

    private val resources: Resources by inject()

    private val timeZone: ZoneId by inject()

    private val customerRepository: LoyaltyApi by inject()

    private val loginRepository: LoginRepository by inject()

    /**
     * isCampaignWithMultipleIdsEarned checks these ids in list order, and the first one that is
     * completed and not yet expired marks the row earned.
     */
    private val shopInNewMobileCampaignIds: List<String> = listOf(
        "1071467", "1080269", StringLookup.lookupStringFlagged("10220"), "1080271"
    )

    /**
     * Compared by string equality with campaign ids, and only the review row uses it.
     */
    private val writeReviewCampaignId: String = "1043946"

    /**
     * Kept so loadData can cancel an earlier collector before it starts a new one, which keeps two
     * collectors from writing _items at once.
     */
    private var loadJob: Job? = null

    private val _items = MutableStateFlow<List<PassportWaysToEarnEntry>>(emptyList())
    /**
     * Starts collapsed, and nothing here sets it back to true after expand.
     */
    private val _collapsed = MutableStateFlow(true)
    /**
     * Built during construction with viewModelScope, so loginRepository is resolved as soon as the
     * ViewModel is created, not on first use.
     */
    val isMember = loginRepository.getPassportMemberStateFlow(viewModelScope)

    /**
     * Each getter returns the mutable flow itself typed as read-only, so callers can observe it
     * but cannot assign to it.
     */
    val items: StateFlow<List<PassportWaysToEarnEntry>> get() = _items
    val collapsed: StateFlow<Boolean> get() = _collapsed

    /**
     * These getters read resources again on every access, so every emission in loadData repeats
     * the lookups.
     */
    private val birthdayBonusCampaignId: String
        get() = resources.getString(R.string.campaign_id_birthday_bonus)

    /**
     * Indexed by month value minus one, so January reads index 0 and March reads index 2; each
     * array needs at least twelve entries or a later month throws ArrayIndexOutOfBoundsException.
     */
    private val monthlyBonusFrontEndCampaignIds: Array<String>
        get() = resources.getStringArray(R.array.monthly_bonus_front_end_campaign_ids)

    private val monthlyBonusBackEndCampaignIds: Array<String>
        get() = resources.getStringArray(R.array.monthly_bonus_back_end_campaign_ids)

    private val checkOutOurBlogCampaignId: String
        get() = resources.getString(R.string.campaign_id_blog_read)

    fun expand() {
        _collapsed.value = false
    }

    fun loadData() {
        // Each call replaces the previous collector in viewModelScope; it stops when the ViewModel is
        // cleared.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            (customerRepository.campaigns).collect { campaigns ->
                val monthlyBonusFrontEndCampaignId = monthlyBonusFrontEndCampaignIds[LocalDate.now().monthValue - 1]
                val monthlyBonusBackEndCampaignId = monthlyBonusBackEndCampaignIds[LocalDate.now().monthValue - 1]
                // A missing campaign gives null here, which lets the details and url values fall
                // through to the other campaign or to null.
                val monthlyBonusFrontEndCampaign = campaigns.firstOrNull { it.id == monthlyBonusFrontEndCampaignId }
                val monthlyBonusBackEndCampaign = campaigns.firstOrNull { it.id == monthlyBonusBackEndCampaignId }
                // Front-end campaign values take precedence, each falling back to the back-end campaign separately
                val monthlyBonusDetails = monthlyBonusFrontEndCampaign?.details ?: monthlyBonusBackEndCampaign?.details
                val monthlyBonusUrl = monthlyBonusFrontEndCampaign?.url ?: monthlyBonusBackEndCampaign?.url
                // Each emission replaces the whole list. In the monthly row, canBeEarned is true
                // only when the chosen url is non-empty: if the front-end url is null and the
                // back-end url is "x", the row uses "x" and can be earned. If neither campaign has
                // details, the action falls back to the generic label string.
                _items.value = listOf(
                    PassportWaysToEarnEntry(
                        pointsText = StringLookup.lookupStringFlagged("10194"),
                        iconLink = getLocalUri(R.drawable.ic_passport_points_per_dollar),
                        action = "Make a Purchase",
                        pointValue = 1,
                        canBeEarned = false
                    ),
                    PassportWaysToEarnEntry(
                        pointsText = "50 Points",
                        iconLink = getLocalUri(R.drawable.ic_passport_points_per_dollar),
                        action = "Make 3 Purchases",
                        pointValue = 50,
                        canBeEarned = false
                    ),
                    PassportWaysToEarnEntry(
                        isEarned = isCampaignWithMultipleIdsEarned(campaigns, shopInNewMobileCampaignIds),
                        pointsText = "30 Points",
                        iconLink = getLocalUri(R.drawable.ic_passport_celebrations_app),
                        action = StringLookup.lookupStringFlagged("10195"),
                        pointValue = 30,
                        canBeEarned = false
                    ),
                    PassportWaysToEarnEntry(
                        isEarned = isMonthlyBonusEarned(
                            monthlyBonusFrontEndCampaignId,
                            monthlyBonusBackEndCampaignId,
                            campaigns
                        ),
                        pointsText = "30 Points",
                        iconLink = getLocalUri(R.drawable.ic_passport_review),
                        canBeEarned = !monthlyBonusUrl.isNullOrEmpty(),
                        action = monthlyBonusDetails ?: resources.getString(R.string.label_view_all_ways_to_earn),
                        actionType = ActionType.MONTHLY_BONUS,
                        pointValue = 30,
                        url = monthlyBonusUrl ?: ""
                    ),
                    PassportWaysToEarnEntry(
                        isEarned = isCampaignCompleted(campaigns, birthdayBonusCampaignId),
                        pointsText = "50 Points",
                        iconLink = getLocalUri(R.drawable.ic_passport_birthday),
                        canBeEarned = true,
                        action = StringLookup.lookupStringFlagged("10196"),
                        actionType = ActionType.BIRTHDAY,
                        pointValue = 50
                    ),
                    PassportWaysToEarnEntry(
                        isEarned = isCampaignCompleted(campaigns, writeReviewCampaignId),
                        action = "Write a Review",
                        pointValue = 0,
                        pointsText = "15 Points",
                        canBeEarned = false,
                        iconLink = getLocalUri(R.drawable.ic_passport_review)
                    ),
                    PassportWaysToEarnEntry(
                        pointsText = "5 Points",
                        iconLink = getLocalUri(R.drawable.ic_passport_celebrations_app),
                        canBeEarned = true,
                        action = "Follow Us",
                        actionType = ActionType.FOLLOW_US,
                        pointValue = 5
                    ),
                    PassportWaysToEarnEntry(
                        isEarned = isCampaignCompleted(campaigns, checkOutOurBlogCampaignId),
                        action = "Check Out Our Blog",
                        pointValue = 5,
                        actionType = ActionType.BLOG,
                        pointsText = StringLookup.lookupStringFlagged("10197"),
                        canBeEarned = true,
                        iconLink = getLocalUri(R.drawable.ic_passport_celebrations_app)
                    )
                )
            }
        }
    }

    /**
     * Keeps the campaigns that match ids in ids order and returns the last one, so ids [a, b, c]
     * with campaigns only for a and b returns b's campaign; it returns null when nothing matches.
     */
    private fun getCampaignDetailsById(
        ids: List<String>,
        campaigns: List<GetCampaignResponse>
    ) = ids.mapNotNull { id -> campaigns.firstOrNull { campaign -> campaign.id == id } }.lastOrNull()


    private fun getLocalUri(resId: Int) = Uri.Builder()
        .scheme("android.resource")
        .authority(resources.getResourcePackageName(resId))
        .appendPath(resources.getResourceTypeName(resId))
        .appendPath(resources.getResourceEntryName(resId))
        .build()

    private fun isCampaignCompleted(
        campaigns: List<GetCampaignResponse>,
        id: String
    ): Boolean {
        // True only when a campaign with the id exists and customerTimesCompleted is above zero. A
        // missing campaign, a null status or a null count all give false, and endsAt is not
        // checked here.
        return (campaigns.firstOrNull { campaign -> campaign.id.toString() == id })?.status?.customerTimesCompleted?.run { this > 0 } ?: false
    }

    private fun isCampaignWithMultipleIdsEarned(
        campaigns: List<GetCampaignResponse>,
        ids: List<String>
    ): Boolean {
        // A campaign with a null endsAt, status or count is skipped rather than counted. The
        // non-local return ends the whole search at the first match.
        ids.forEach { id ->
            campaigns.firstOrNull { it.id == id }?.let { campaign ->
                campaign.endsAt?.atZone(timeZone)?.toLocalDate()?.let { campaignExpiryDate ->
                    campaign.status?.customerTimesCompleted?.run {
                        // isBefore is strict, so a campaign whose end date, taken in timeZone, is
                        // today no longer counts as earned.
                        if (this > 0 && LocalDate.now().isBefore(campaignExpiryDate)) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    private fun isMonthlyBonusEarned(
        frontEndCampaignId: String,
        backEndCampaignId: String,
        campaigns: List<GetCampaignResponse>
    ): Boolean {
        // Either the front-end or the back-end campaign for the month can mark the bonus earned.
        // Every campaign carrying either id is checked, including duplicates, under the same
        // completion and end-date rules as the multi-id check.
        campaigns.filter { it.id == frontEndCampaignId || it.id == backEndCampaignId }.forEach { campaign ->
            campaign.endsAt?.atZone(timeZone)?.toLocalDate()?.let { campaignExpiryDate ->
                campaign.status?.customerTimesCompleted?.run {
                    if (this > 0 && LocalDate.now().isBefore(campaignExpiryDate)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * True if any campaign has the id, and false for an empty list.
     */
    private fun isCampaignExists(
        id: String,
        campaigns: List<GetCampaignResponse>
    ) = campaigns.any { campaign ->
        campaign.id == id
    }
}
