/*
 * Holds an optional default interval and duration as nullable strings.
 */
package app.subscription.repository

data class SubscriptionDefaultIntervalDuration(val defaultInterval:String?=null,
                                               val defaultDuration:String?=null)
