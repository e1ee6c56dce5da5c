package com.example.app.core.data.repository.braze

import app.cart.model.BrazeAttribute
import app.cart.model.BrazeEvent
import app.cart.model.BrazeUserAttribute
import app.cart.model.Product4 as Product
import com.braze.enums.NotificationSubscriptionType
import com.braze.models.outgoing.BrazeProperties

/**
 * The app's calls to Braze: custom events, custom attributes of the current user, the user switch
 * and the push subscription.
 */
interface BrazeRepository {

    fun setEvent(event: BrazeEvent, properties: BrazeProperties? = null)

    /**
     * Logs the event with one property, the attribute's key holding the value.
     */
    fun setEvent(event: BrazeEvent, attribute: BrazeAttribute, value: String)

    fun setAttribute(attribute: BrazeAttribute, value: String)

    fun setUserAttribute(attribute: BrazeUserAttribute, value: String)

    fun changeUser(userId: String)

    /**
     * A null product logs nothing.
     */
    fun logProductViewed(product: Product?)

    fun setPushNotificationSubscriptionType(type: NotificationSubscriptionType)
}
