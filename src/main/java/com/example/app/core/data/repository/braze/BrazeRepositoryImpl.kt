/*
 * Forwards the app's analytics calls to the Braze SDK instance for the injected context. Events go
 * through logCustomEvent, with property bags built from attribute keys or from product fields.
 * User attributes and the push subscription are set on the current user inside the SDK's
 * getCurrentUser callback, so they are applied when Braze hands over that user.
 */
package com.example.app.core.data.repository.braze

import android.content.Context
import app.cart.model.BrazeAttribute
import app.cart.model.BrazeEvent
import app.cart.model.BrazeUserAttribute
import app.cart.model.Product4 as Product
import com.braze.Braze
import com.braze.enums.NotificationSubscriptionType
import com.braze.models.outgoing.BrazeProperties
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BrazeRepositoryImpl : BrazeRepository, KoinComponent {

    private val context: Context by inject()

    /**
     * Looked up on every access instead of stored, so each call uses whatever Braze.getInstance
     * returns for the context, which Koin injects on first use.
     */
    private val braze: Braze
        get() = Braze.getInstance(context)

    override fun setEvent(event: BrazeEvent, properties: BrazeProperties?) =
        braze.logCustomEvent(event.value, properties)

    override fun setEvent(event: BrazeEvent, attribute: BrazeAttribute, value: String) =
        setEvent(event, BrazeProperties().addProperty(attribute.key, value))

    /**
     * setAttribute and setUserAttribute both end as a custom user attribute under the enum's key.
     */
    override fun setAttribute(attribute: BrazeAttribute, value: String) =
        setCustomUserAttribute(attribute.key, value)

    override fun setUserAttribute(attribute: BrazeUserAttribute, value: String) =
        setCustomUserAttribute(attribute.key, value)

    override fun changeUser(userId: String) = braze.changeUser(userId)

    override fun logProductViewed(product: Product?) {
        // A null product returns before any properties are built. Otherwise the id and name go
        // under product_id and product_name.
        if (product == null) return
        setEvent(
            BrazeEvent.PRODUCT_VIEWED,
            BrazeProperties().addProperty("product_id", product.id).addProperty("product_name", product.name)
        )
    }

    override fun setPushNotificationSubscriptionType(type: NotificationSubscriptionType) =
        braze.getCurrentUser { it.setPushNotificationSubscriptionType(type) }

    private fun setCustomUserAttribute(key: String, value: String) =
        braze.getCurrentUser { it.setCustomUserAttribute(key, value) }
}
