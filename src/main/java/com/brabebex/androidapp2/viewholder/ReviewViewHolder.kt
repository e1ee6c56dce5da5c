/*
 * Fills a review row by putting a ReviewResponse.ReviewData and its list position into the
 * generated binding.
 */
package com.brabebex.androidapp2.viewholder

import com.brabebex.androidapp2.adapters.BaseViewHolder
import com.brabebex.androidapp2.databinding.AdapterReviewBinding
import com.cyvavia.bean.yotpo.ReviewResponse

class ReviewViewHolder (private val binding: AdapterReviewBinding) : BaseViewHolder(binding.root) {
    override fun bindTo(item: Any?, position: Int) {
        // The unchecked cast throws ClassCastException when the item is null or of another type.
        binding.review = item as ReviewResponse.ReviewData
        binding.position = position
        // Applies the bindings at once, so a recycled row shows this item rather than the previous
        // one.
        binding.executePendingBindings()
    }

    override fun getBinding(): AdapterReviewBinding {
        return binding
    }

}
