/*
 * Shows product reviews in a RecyclerView, rendering each review's HTML content in a shortened
 * form with a clickable "more" link. The link hands the full content to the moreContent callback.
 * addProductReviews replaces the list, recomputes a shared image flag, then redraws every row.
 * onBindViewHolder reads that flag when it binds a row, so the flag must be refreshed before
 * notifying.
 */
package app.ui.review

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import app.support.setClickableText
import app.ui.binding.ProductReviewItemBinding as ItemProductReviewBinding
import app.cart.model.ReviewResponse.ReviewData

class ReviewAdapter(private  val moreContent:(String) -> Unit): RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder>() {

    private val reviewList: MutableList<ReviewData> = mutableListOf()
    private val isReviewContainsImage: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        val item = reviewList[position]
        holder.binding.item = item
        holder.binding.textReviewDesc.text=
            Html.fromHtml(item.content, Html.FROM_HTML_MODE_LEGACY)

        // When some review has images, reviews without images get more lines
        val maxLines=if(isReviewContainsImage.value!=false){
            // For example, with the flag set, a review with 2 images gets 4 lines and one without
            // images gets 8; with the flag clear, every review gets 4.
            if((item.imagesData?.size?:0)>0)4
            else 8
        }else 4
        // The view allows one line beyond the chosen limit, so an image-free review under the flag
        // gets 9.
        holder.binding.textReviewDesc.maxLines=maxLines+1
        // A null content is forwarded as an empty string.
        holder.binding.textReviewDesc.setClickableText(trimLines = 4, text=holder.binding.textReviewDesc.resources.getString(R.string.text_more), onClick = {
            moreContent.invoke(item.content.orEmpty())
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val itemReviewImageBinding: ItemProductReviewBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_product_review, parent, false
            )
        return ReviewViewHolder(itemReviewImageBinding)
    }

    // Sets the flag when at least one review carries images
    private fun refreshImageFlag(){
        // Reset first so that new data without images clears a flag left over from the previous
        // list.
        isReviewContainsImage.value=false
        reviewList.forEach { item->
            if ((item.imagesData?.size?:0)>0){
                isReviewContainsImage.value=true
            }
        }
    }

    inner class ReviewViewHolder(val binding: ItemProductReviewBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun addProductReviews(data : List<ReviewData>) {
        /**
         * Clearing before adding makes each call a full replacement rather than an append.
         */
        reviewList.clear()
        reviewList.addAll(data)
        refreshImageFlag()
        /**
         * Every row is redrawn because a changed flag can alter the line limit of rows whose data
         * did not change.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return reviewList.size
    }
}
