/*
 * Runs AppInitializer.setupAndDisplayInterceptForPLP for the page number given at construction.
 */
package com.shop.mobile.app.ui.screens.pageblock

import app.support.coroutine.AppInitializer

internal class PageSetupAction(
    private val page: Int
) {
    suspend operator fun invoke() {
        AppInitializer.setupAndDisplayInterceptForPLP(page)
    }
}
