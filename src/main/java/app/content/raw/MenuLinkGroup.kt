package app.content.raw

import androidx.annotation.Keep
import app.cart.model.ProductContent
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class MenuLinkGroup(
    @JsonProperty("reference")
    val reference: List<MenuLinkGroupReference>? = emptyList()
)
{
    /**
     * A null reference list yields empty subContents rather than null; order is kept.
     */
    fun toContent(): ProductContent {
        return ProductContent(
            subContents = reference?.map {
                it.toContent()
            } ?: emptyList()

        )
    }

}
