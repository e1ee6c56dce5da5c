/*
 * Passes ApiErrorHandler.handleError retrofit HttpExceptions built from a status and a raw body,
 * plain network exceptions, and a 401. It compares the returned message with literal text or with
 * app string resources. The expected strings are read from the Resources bound in the global Koin
 * context, so that context must be running when they are read, and it is stopped after each test.
 * The 401 case starts the local server first, because it checks that a guest access token appears
 * only after the handler runs.
 */
package app.network

import android.content.res.Resources
import app.cart.model.GenericApiResponse
import app.resources.R
import com.example.app.core.domain.login.LoginRepository
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import server.LocalServer

/**
 * The message a failed call shows, as the screens get it from ApiErrorHandler: the error body's
 * own message, else one for the status or the kind of network failure; an expired session
 * starts a guest session instead.
 */
@RunWith(RobolectricTestRunner::class)
class ApiErrorHandlerTest {
    /**
     * This is a getter rather than a stored value, so each read goes to the Koin context of the
     * current test and never to one that was already stopped.
     */
    private val resources: Resources get() = GlobalContext.get().get()

    @After
    fun stopTheApp() = stopKoin()

    /**
     * Response.error keeps the body as the error body of a failed response, so handleError finds
     * it through the exception just as it would after a real failed call.
     */
    private fun http(code: Int, body: String) = HttpException(Response.error<Any>(code, body.toResponseBody()))

    @Test
    fun anHttpErrorShowsItsBodysMessageElseOneForItsStatus() = runBlocking {
        var handed: GenericApiResponse? = null
        assertEquals("Promo code expired",
            ApiErrorHandler.handleError(http(400, """{"errorKey":"PROMO","message":"Promo code expired"}""")) { handed = it })
        assertEquals("PROMO", handed?.errorKey)
        assertEquals("Card declined", ApiErrorHandler.handleError(http(400, """{"fieldErrors":[{"defaultMessage":"Card declined"}],"message":"Bad request"}""")))
        assertEquals(resources.getString(R.string.error_message_server_error), ApiErrorHandler.handleError(http(500, """{"errorKey":"X"}""")))
        assertEquals(resources.getString(R.string.error_message_resource_conflict), ApiErrorHandler.handleError(http(409, "{}")))
        // The outcome depends on the body as well as the status: a 500 with a JSON body gives the
        // server error text, but the same status with an HTML body gives an empty string, as does
        // a 400 with an empty JSON object.
        assertEquals("", ApiErrorHandler.handleError(http(400, "{}")))
        assertEquals("", ApiErrorHandler.handleError(http(500, "<html>Bad gateway</html>")))
    }

    @Test
    fun networkFailuresGetTheirOwnMessages() = runBlocking {
        assertEquals(resources.getString(R.string.error_message_add_to_cart_exception), ApiErrorHandler.handleError(UnknownHostException("shop")))
        assertEquals(resources.getString(R.string.error_message_server_timeout_error), ApiErrorHandler.handleError(SocketTimeoutException()))
        assertEquals("", ApiErrorHandler.handleError(IllegalStateException("closed")))
    }

    @Test
    fun anExpiredSessionOfNoAccountStartsAGuestSession() = runBlocking {
        LocalServer.start()
        val login = GlobalContext.get().get<LoginRepository>()
        assertNull(login.getGuestAccessToken())
        assertEquals("", ApiErrorHandler.handleError(http(401, "")))
        assertNotNull(login.getGuestAccessToken())
    }
}
