/*
 * Carries subscription display copy plus an optional default interval and duration.
 */
package app.subscription.repository

import app.strings.StringLookup

/**
 * All three copy fields default to the same lookup key.
 */
data class SubscriptionDetail(val singleLineLabel:String=StringLookup.lookupStringFlagged("9104"),
                              val singleLineCopy:String=StringLookup.lookupStringFlagged("9104"),
                              val offerCopy:String=StringLookup.lookupStringFlagged("9104"),val defaultInterval:String?=null,
                              val defaultDuration:String?=null){
    override fun toString(): String {
        // The text between singleLineLabel and singleLineCopy comes from a lookup rather than a
        // literal.
        return "SubscriptionDetail(singleLineLabel=$singleLineLabel${StringLookup.lookupStringFlagged("9105")}$singleLineCopy, offerCopy=$offerCopy, defaultInterval=$defaultInterval, defaultDuration=$defaultDuration)"
    }
}
