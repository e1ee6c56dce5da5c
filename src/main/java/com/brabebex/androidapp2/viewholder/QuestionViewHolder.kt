/*
 * Puts one QuestionResponse.Question and its list position into the generated row binding and
 * applies them straight away.
 */
package com.brabebex.androidapp2.viewholder

import com.brabebex.androidapp2.adapters.BaseViewHolder
import com.brabebex.androidapp2.databinding.AdapterQuestionBinding
import com.cyvavia.bean.yotpo.QuestionResponse

class QuestionViewHolder  (private val binding: AdapterQuestionBinding) : BaseViewHolder(binding.root) {
    override fun bindTo(item: Any?, position: Int) {
       // The unchecked cast throws ClassCastException for any other item type, including null.
       binding.question = item as QuestionResponse.Question
        binding.position = position

        // Applies the new values now instead of on the next frame.
        binding.executePendingBindings()
    }

    override fun getBinding() = binding
}
