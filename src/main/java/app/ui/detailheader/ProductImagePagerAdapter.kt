/*
 * Supplies a ViewPager2 with one ProductImageFragment per image URL. onProductUpdate rebuilds a
 * private URL list from a ProductOptionImageDetail, then notifies that the whole data set changed.
 * Item count, item ids and page fragments all read this same list. Item ids are the URL hash
 * codes, so containsItem and getItemId have to use the same hashing.
 */
package app.ui.detailheader

import android.annotation.SuppressLint
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.cart.model.ProductOptionImageDetail
import app.strings.StringLookup
import app.support.DimensionUtils
import app.support.getContentStackImageUrl
import kotlin.math.roundToInt

public class ProductImagePagerAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {
    private val images = mutableListOf<String>()

    private fun updateImages(productOptionImageDetail: ProductOptionImageDetail?) {
        if (productOptionImageDetail == null) {
            images.clear()
            return
        }
        val path = productOptionImageDetail.path
        // A non-empty imageUrl is used with its scheme forced to https. Otherwise the main URL is
        // built from path and name with the shared sizing query.
        val imageUrl =
            if (productOptionImageDetail.imageUrl.isNullOrEmpty()) {
                getContentStackImageUrl(
                    path,
                    productOptionImageDetail.name,
                    IMAGE_QUERY_PARAMS,
                )
            } else {
                Uri.parse(productOptionImageDetail.imageUrl).buildUpon().scheme("https").toString()
            }
        val additionalImageUrls =
            productOptionImageDetail.additionalImages?.asSequence().orEmpty()
                .map {
                    getContentStackImageUrl(
                        path,
                        it,
                        IMAGE_QUERY_PARAMS,
                    )
                }

        images.clear()
        // The main image comes first, followed by the additional images in their given order. A
        // null main URL is skipped.
        imageUrl?.let { images.add(it) }
        additionalImageUrls.forEach {
            images.add(it)
        }
    }

    override fun getItemCount(): Int = images.size

    /**
     * Scans the list and returns true if any current URL hashes to itemId. This lets the adapter
     * keep a page's fragment when its URL survives an update.
     */
    override fun containsItem(itemId: Long): Boolean = images.find { it.hashCode().toLong() == itemId } != null

    override fun getItemId(position: Int): Long = images[position].hashCode().toLong()

    override fun createFragment(position: Int): Fragment {
        val url = images[position]
        return ProductImageFragment(url)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onProductUpdate(productOptionImageDetail: ProductOptionImageDetail?) {
        updateImages(productOptionImageDetail)
        notifyDataSetChanged()
    }

    public companion object {
        private const val IMAGE_WIDTH_IN_DP: Float = 334f
        private const val IMAGE_HEIGHT_IN_DP: Float = 368f
        /**
         * Pixel sizes are computed once, when the companion object is initialised, and reused for
         * every request.
         */
        private val width: String = DimensionUtils.dpTpPx(IMAGE_WIDTH_IN_DP).roundToInt().toString()
        private val height: String = DimensionUtils.dpTpPx(IMAGE_HEIGHT_IN_DP).roundToInt().toString()
        private val IMAGE_QUERY_PARAMS: Map<String, String> =
            mapOf(
                "width" to width,
                "height" to height,
                StringLookup.get("10226") to "80",
                "auto" to "webp",
                "optimize" to StringLookup.get("10227"),
            )
    }
}
