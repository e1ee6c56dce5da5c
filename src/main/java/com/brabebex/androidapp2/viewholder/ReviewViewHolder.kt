package com.brabebex.androidapp2.viewholder

import com.brabebex.androidapp2.adapter.BaseViewHolder
import com.brabebex.androidapp2.s2.ReviewItemBinding
import com.cyvavia.bean.yotpo.ReviewResponse

class ReviewViewHolder (private val binding: ReviewItemBinding) : BaseViewHolder(binding.root) {
    override fun bindTo(item: Any?, position: Int) {
        // Throws if item is null or is anything other than ReviewResponse.ReviewData.
        binding.review = item as ReviewResponse.ReviewData
        binding.position = position
        // Binds immediately instead of on the next frame, so a recycled row shows this review at
        // once.
        binding.executePendingBindings()
    }

    override fun getBinding(): ReviewItemBinding {
        return binding
    }

}
