/*
 * Models a review-service JSON reply, which Gson fills through the SerializedName keys: a status,
 * plus a response holding reviews, products, a filtered-results flag and pagination. ReviewData
 * can be written to and read from a Parcel. Its companion is both the Parcelable creator and the
 * home of two data-binding adapters, one loading a review image with Glide and one showing a
 * formatted creation date.
 */
package com.cyvavia.bean.yotpo

import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cyvavia.util.DateUtils
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ReviewResponse(
    val status: ReviewResponse.Status,
    val response: ReviewResponse.Response
) {
    data class Response(
        var reviews: ArrayList<ReviewData>,
        var products: ArrayList<Product>,
        @SerializedName("found_filtered_reviews")
        var foundFilteredReviews: Boolean,
        var pagination: Pagination
    )

    data class Product(
        var id: Int,
        var name: String,
    )

    data class Pagination(
        var page: Int,
        @SerializedName("per_page") var perPage: Int,
        var total: Int
    )

    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys missing
     * from a review's JSON keep these defaults.
     */
    data class ReviewData(
        var id: Int = 0,
        val title: String? = null,
        val content: String? = null,
        val score: Int = 0,
        @SerializedName("votes_up")
        var votesUp: Int = 0,
        @SerializedName("votes_down")
        var votesDown: Int = 0,
        @SerializedName("created_at")
        val createdAt: String? = null,
        @SerializedName("verified_buyer")
        val verifiedBuyer: Boolean = false,
        @SerializedName("product_id")
        val productId: Int = 0,
        @SerializedName("images_data")
        val imagesData: ArrayList<ImageData>? = null,
        val user: User? = null
    ) : Parcelable {

        /**
         * Reads values in exactly the order writeToParcel writes them, nine in all, so the two
         * methods must change together. After a round trip, imagesData and user hold their null
         * defaults.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readInt()
        )

        // imagesData and user are not written to the parcel
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(title)
            parcel.writeString(content)
            parcel.writeInt(score)
            parcel.writeInt(votesUp)
            parcel.writeInt(votesDown)
            parcel.writeString(createdAt)
            // The flag travels as one byte, 1 or 0; the constructor reads any nonzero byte as
            // true.
            parcel.writeByte(if (verifiedBuyer) 1 else 0)
            parcel.writeInt(productId)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR, the static field Android looks up to rebuild ReviewData
         * from a Parcel. JvmStatic gives the binding adapters the static methods data binding
         * calls.
         */
        companion object CREATOR : Parcelable.Creator<ReviewData> {

            @JvmStatic
            @BindingAdapter("reviewImage")
            fun loadImage(view: ImageView, imageURL: String?) {
                // DATA caches the downloaded source bytes on disk rather than the decoded, resized
                // image.
                Glide.with(view.context).load(imageURL).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(view)
            }

            @JvmStatic
            @BindingAdapter("reviewTime")
            fun setFormattedDate(textView: TextView, createdAt: String?) {
                // A null date leaves whatever text the view already shows.
                createdAt?.let {
                    textView.text = DateUtils.formatDate(createdAt)
                }
            }

            override fun createFromParcel(parcel: Parcel): ReviewData {
                return ReviewData(parcel)
            }

            override fun newArray(size: Int): Array<ReviewData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class User(
        @SerializedName("user_id")
        var userId: Int = 0,
        @SerializedName("display_name")
        var displayName: String? = null
    )

    data class ImageData(
        var id: Int = 0, @SerializedName("thumb_url")
        var thumbUrl: String? = null, @SerializedName("original_url")
        var originalUrl: String? = null
    )

    data class Status(var code: Int = 0, var message: String? = null)
}
