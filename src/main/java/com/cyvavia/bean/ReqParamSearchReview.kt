/*
 * Describes one review search: a required domain key, plus optional free text and ordered
 * sortings.
 */
package com.cyvavia.bean

import java.util.ArrayList

data class ReqParamSearchReview(val domain_key: String,
                                val free_text_search: String?,
                                val sortings: ArrayList<SortBy>?) {

    data class SortBy(val sort_by: String, val ascending: Boolean)
}
