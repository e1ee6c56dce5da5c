/*
 * Starts the local server, takes the HomeMessageProvider from the app's Koin graph and calls
 * getHomePageMessage once. Both the returned message's title and the provider's homePageMessage
 * state, read afterwards, are checked, so the call must also update that state.
 */
package com.store.mobile.app.core.feature.home.message

import app.home.message.HomeMessageProvider
import app.network.constants.Result as ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** The user bar's message through the app's Koin and content client: a countdown that has run out gives way. */
@RunWith(RobolectricTestRunner::class)
class HomeMessageProviderImplTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun theFirstMessageThatAppliesIsShown() = runBlocking {
        LocalServer.start()
        val provider = GlobalContext.get().get<HomeMessageProvider>()
        val shown = (provider.getHomePageMessage() as ApiResult.Success).value
        assertEquals("Welcome", shown.title)
        // This reads the state, not the return value, so the link must already be stored once the
        // call completes.
        assertEquals("/same-day-flowers", provider.homePageMessage.value?.rawLinkData?.href)
    }
}
