/*
 * UI state carrying only the terms text; the parent receives null.
 */
package com.cyvavia.bean.subscription

data class SubscriptionTermsAndConditionState(
    val subscriptionTermsCondition: String,
) : SubscriptionUIState(null)
