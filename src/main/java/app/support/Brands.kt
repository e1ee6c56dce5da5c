package app.support

import app.cart.model.Brand

/** Whether the brand is the personalization store, whose products are personalized on its own site. */
fun isPMallBrand(brandCode: String?): Boolean = brandCode != null && brandCode == Brand.PERSONALIZED_GIFT.brandCode
