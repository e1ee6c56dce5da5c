/*
 * UI state carrying one SubscriptionDetail, passing null to the SubscriptionUIState constructor.
 */
package com.cyvavia.bean.subscription

data class SubscriptionDetailState(
    val subscriptionDetail: SubscriptionDetail
) : SubscriptionUIState(null)
