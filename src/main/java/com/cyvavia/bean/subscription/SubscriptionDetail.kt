/*
 * Plain-text subscription copy; every field has a default, so callers may pass only some.
 */
package com.cyvavia.bean.subscription

data class SubscriptionDetail(
    val singleLineLabel: String = "",
    val singleLineCopy : String = "",
    val offerCopy : String = "",
    val subscriptionTermsAndCondition : String = ""
)
