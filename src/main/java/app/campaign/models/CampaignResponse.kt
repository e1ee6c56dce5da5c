/*
 * Maps a campaign JSON payload, with Jackson filling campaignDetails from the campaignResponses
 * key.
 */
package app.campaign.models

import androidx.annotation.Keep
import app.strings.ResourceStrings
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class CampaignResponse(
    @JsonProperty("id") val id: String,
    @JsonProperty("campaignResponses") val campaignDetails: List<CampaignDetail>,
) {
    /**
     * The closing text comes from ResourceStrings key 8396.
     */
    override fun toString(): String {
        return "Campaign(id=$id, campaignDetails=$campaignDetails" + ResourceStrings.get("8396")
    }
}
