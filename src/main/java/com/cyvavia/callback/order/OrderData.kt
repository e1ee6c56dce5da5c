package com.cyvavia.callback.order

import java.io.Serializable

/**
 * A line of an order as the order screens show and change it (handed between them as an extra): its brand order, its
 * product images, the recipient and address it goes to, its delivery date and gift message.
 */
class OrderData : Serializable {
    var initOrderNumber: String? = null
    var brandOrderNumber: String? = null
    var brandCode: String? = null
    var prdImgCtg: String? = null
    var prdImgTmn: String? = null
    var recpFirstName: String? = null
    var recpLastName: String? = null
    var phone: String? = null
    var addressLine1: String? = null
    var addressLine2: String? = null
    var cityName: String? = null
    var stateCode: String? = null
    var zipCode: String? = null
    var giftMessage: String? = null
    var delivery_on_or_before: String? = null
}
