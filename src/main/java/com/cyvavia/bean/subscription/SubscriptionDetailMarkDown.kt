/*
 * Styled versions of the label, copy and offer texts; each is nullable and defaults to null.
 */
package com.cyvavia.bean.subscription

import android.text.Spannable
import android.text.Spanned

data class SubscriptionDetailMarkDown(
    val singleLineLabel: Spannable?= null,
    val singleLineCopy : Spannable?= null,
    val offerCopy : Spanned?= null,
)
