/*
 * Models a nested content response for JSON binding with Jackson: the root wraps data, then
 * findContent, then content, then a list of entries. Each Entry holds page text, colour strings
 * and two optional nested blocks, health-safety measures and a holiday shipping alert, and the
 * alert can carry an image. @JsonProperty maps snake_case JSON keys to camelCase properties. @Keep
 * stops code shrinking from removing or renaming these classes, which reflective binding depends
 * on.
 */
package app.cart.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The wrapper levels down to entries are non-null types with no defaults, unlike Entry and the
 * nested blocks, whose fields all default to null or an empty list.
 */
@Keep
data class ContentResponse(
    val data: FindContentData
) {

    @Keep
    data class FindContentData(
        var findContent: FindContent
    )

    @Keep
    data class FindContent (
        var content: Content
    )

    @Keep
    data class Content(
        var entries: ArrayList<Entry>
    )
        @Keep
        data class Entry (
            val uid: String? = null,
            @JsonProperty("health_safety_measures")var healthSafetyMeasures: HealthSafetyMeasures? = null,
            @JsonProperty("holiday_season_shipping_partners_alert")var holidaySeasonShippingPartnersAlert: HolidaySeasonShippingPartnersAlert? = null,
            @JsonProperty("locale")val locale: String? = null,
            @JsonProperty("main_background_color")val mainBackgroundColor: String? = null,
            @JsonProperty("main_header")var mainHeader: String? = null,
            @JsonProperty("main_markdown")val mainMarkdown: String? = null,
            @JsonProperty("main_text_color")val mainTextColor: String? = null,
            @JsonProperty("title")val title: String? = null,
            var bulletItems: List<String>? = emptyList()
        )

        /**
         * parentUid is typed Any?, so a value of any JSON type binds there; fileSize is a string,
         * not a number.
         */
        @Keep
        data class AlertImage (
            @JsonProperty("uid") val uid: String? = null,
            @JsonProperty("content_type") val contentType: String? = null,
            @JsonProperty("file_size") val fileSize: String? = null,
            @JsonProperty("filename") val filename: String? = null,
            @JsonProperty("is_dir") val isDir: Boolean? = null,
            @JsonProperty("parent_uid") val parentUid: Any? = null,
            @JsonProperty("title") val title: String? = null,
            @JsonProperty("url") val url: String? = null
        )

        @Keep
        data class HealthSafetyMeasures (
            @JsonProperty("health_safety_header") var healthSafetyHeader: String? = null,
            @JsonProperty("health_safety_markdown")var healthSafetyMarkdown: String? = null,
            @JsonProperty("health_safety_text_color") val healthSafetyTextColor: String? = null,
            @JsonProperty("health_safety_background_color") val healthSafetyBackgroundColor: String? = null
        )

        /**
         * alertImage nests a full AlertImage, so an alert's image is reached through the entry,
         * then this alert, then the image.
         */
        @Keep
        data class HolidaySeasonShippingPartnersAlert (
            @JsonProperty("alert_image") val alertImage: AlertImage? = null,
            @JsonProperty("alert_markdown") var alertMarkdown: String? = null,
            @JsonProperty("alert_text_color") val alertTextColor: String? = null,
            @JsonProperty("alert_background_color") val alertBackgroundColor: String? = null
        )
}
