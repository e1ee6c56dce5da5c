/*
 * Bundles the eleven values of one question request into a single immutable object with
 * value-based equality.
 */
package com.cyvavia.bean

/**
 * Every parameter is a non-null String, so callers must supply all eleven, including
 * prevent_duplicate_review as text.
 */
data class ReqParamAskQuestion(val appkey: String,
                               val utoken: String,
                               val display_name: String,
                               val email: String,
                               val review_content: String,
                               val sku: String,
                               val product_title: String,
                               val product_description: String,
                               val product_url: String,
                               val product_image_url: String,
                               val prevent_duplicate_review: String)
