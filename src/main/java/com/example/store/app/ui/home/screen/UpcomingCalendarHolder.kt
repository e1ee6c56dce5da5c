/*
 * Builds fresh Koin parameters on each call, holding a bundle that maps a resource-string key to
 * the UPCOMING_CALENDAR login origin.
 */
package com.example.store.app.ui.home.screen

import app.cart.model.LoginOrigin

import androidx.core.os.bundleOf

import lib.strings.ResourceStrings

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal object UpcomingCalendarHolder : Function0<ParametersHolder> {

    override fun invoke(): ParametersHolder = parametersOf(
        bundleOf(
            ResourceStrings.get("11246") to LoginOrigin.UPCOMING_CALENDAR
        )
    )
}
