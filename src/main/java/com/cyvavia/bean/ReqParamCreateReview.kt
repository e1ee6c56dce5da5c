/*
 * Holds the twelve values of one review-creation request as an immutable object with generated
 * equals, hashCode and copy.
 */
package com.cyvavia.bean

/**
 * review_score is the only Int; the other eleven parameters are non-null Strings, so none may be
 * left out.
 */
data class ReqParamCreateReview(val appkey: String,
                                val review_score: Int,
                                val display_name: String,
                                val email: String,
                                val review_title: String,
                                val review_content: String,
                                val domain: String,
                                val sku: String,
                                val product_title: String,
                                val product_description: String,
                                val product_url: String,
                                val product_image_url: String)
