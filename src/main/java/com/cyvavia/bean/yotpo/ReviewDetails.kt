/*
 * Pairs a list of review entries with a total count.
 */
package com.cyvavia.bean.yotpo

import java.util.ArrayList

data class ReviewDetails(val reviewList: ArrayList<ReviewResponse.ReviewData>, val totalCount: Int)
