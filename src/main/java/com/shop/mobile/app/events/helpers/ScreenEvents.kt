package com.shop.mobile.app.events.helpers

import android.os.Bundle
import app.support.EventStream
import app.support.events.navigate

/** Opens the screen [screenId] of the nav graph with [args], through the app's event bus. */
fun EventStream.dispatchScreenEvent(screenId: Int, args: Bundle? = null) = navigate(screenId, args)
