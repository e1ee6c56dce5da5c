/*
 * Holds a uid and a content type uid read from JSON by Jackson, and copies both onto a new
 * ProductContent.
 */
package app.content.raw

import androidx.annotation.Keep
import app.cart.model.ProductContent
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class MenuLinkGroupReference(

    @JsonProperty("uid")
    val uid: String? = null,

    @JsonProperty("_content_type_uid")
    val contentTypeUid: String? = null

) {
    fun toContent(): ProductContent {
        return ProductContent(
            uid = uid,
            itemType = contentTypeUid
        )
    }
}
