package app.shell.browser.view.cart.model

import app.cart.model.Addon

/** The host of an add-on's sku rows (ToolbarHost), told when a sku is chosen or taken back. */
object PageActionHost {
    fun interface PageActionCallback {
        fun onPageAction(sku: Addon.AddonSku)
    }
}
