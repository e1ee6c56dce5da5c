package com.cyvavia.network.responses

import androidx.annotation.Keep

/**
 * A cart recipient's delivery, as GetMyCartResponse.Recipient names it; the cart service sends none (the delivery
 * of each line stands in its deliveryInfo), and no caller reads one.
 */
@Keep
class Delivery
