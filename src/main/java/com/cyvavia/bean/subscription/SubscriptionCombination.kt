/*
 * Groups a subscription's type, duration and interval, all as plain strings.
 */
package com.cyvavia.bean.subscription

data class SubscriptionCombination(
    val subscriptionType: String,
    val subscriptionDuration: String,
    val subscriptionInterval: String
)
