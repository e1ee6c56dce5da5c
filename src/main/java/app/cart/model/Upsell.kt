/*
 * Pairs an upsell id and name with a ProductImage, imported under the alias Image, and is
 * Parcelable through Parcelize.
 */
package app.cart.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import app.cart.model.ProductImage as Image

@Keep
@Parcelize
data class Upsell(
    val id: String,
    val name: String,
    val image: Image,
) : Parcelable {
    override fun toString(): String = "Upsell(id=$id, name=$name, image=$image)"
}
