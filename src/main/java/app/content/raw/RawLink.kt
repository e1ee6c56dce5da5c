/*
 * Turns a content link's href into app routes: a product route with shopping context, the href
 * extended with recipient and address, or a web-view route passing it as a url parameter.
 */
package app.content.raw

import android.net.Uri

import androidx.annotation.Keep

import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address

import app.strings.StringLookup

import app.support.orDefault
import app.support.removeOnDemandEndpoint

@Keep
data class RawLink(

    val title: String? = null,

    var href: String? = null,

    val uuid: String? = null
) {
    /**
     * Starts a new relative Uri under a "products" path rather than editing href; hrefPrefix plus
     * href travels as an encoded query value, and the other arguments add parameters only when
     * set.
     */
    fun buildProductUrl(
        hrefPrefix: String = "",
        isShopInternational: Boolean? = null,
        isSubscriptionProduct: Boolean?= null,
        rcpId: String? = "",
        address: Address? = null): String? {
        if (href.isNullOrEmpty()) return null
        val builder = Uri.Builder()
        builder.appendPath("products")
        builder.appendQueryParameter("href", hrefPrefix + href)
        if (!uuid.isNullOrEmpty()) builder.appendQueryParameter(StringLookup.decode("8823"), uuid)
        // Sent only when true, so false and null both omit the parameter.
        if (isShopInternational == true) builder.appendQueryParameter("isShopInternational", isShopInternational.toString())
        if (isSubscriptionProduct.orDefault()) {
            builder.appendQueryParameter("isSubscription", isSubscriptionProduct.toString())
        }
        if(!rcpId.isNullOrEmpty()) builder.appendQueryParameter("rcpId", rcpId)

        // A null address, or a blank type, adds nothing; the postal-code check below works the
        // same way.
        if(!address?.addressType.isNullOrBlank()) {
            builder.appendQueryParameter("locationType", address?.addressType)
        }

        if(!address?.postalCode.isNullOrBlank()) {
            builder.appendQueryParameter(StringLookup.decode("8824"), address?.postalCode)
        }

        return builder.build().toString()
    }

    fun buildUrl(rcpId: String? = null, addressId: String? = null, shouldBeResolved: Boolean = false): String? {
        // The link keeps its href (as the app's deep link to its path when it is to be resolved) and carries the
        // recipient and the address book entry that it is meant for.
        if (href.isNullOrEmpty()) return null
        // Unlike buildProductUrl, the existing href is parsed and extended, so its own path and
        // query stay and rcpId and addressId are appended after them.
        val builder = Uri.parse(if (shouldBeResolved) href!!.removeOnDemandEndpoint(shouldBeResolved = true) else href).buildUpon()
        if (!rcpId.isNullOrEmpty()) builder.appendQueryParameter("rcpId", rcpId)
        if (!addressId.isNullOrEmpty()) builder.appendQueryParameter("addressId", addressId)
        return builder.build().toString()
    }

    fun toWebViewDeepLink(title: String? = null): String? {
        // Only null is rejected here; an empty href still yields a route with an empty url value.
        if (href == null) return null
        val builder = Uri.Builder().appendPath(StringLookup.decode("8825"))
            .appendQueryParameter("url", href)
            .appendQueryParameter("js", "true")
        if (title != null) builder.appendQueryParameter("title", title)
        return builder.build().toString()
    }
    override fun toString(): String {
        return "RawLinkData(title=$title, href=$href, uuid=$uuid)"
    }
}
