package app.ui.deliverydetails

import android.app.Application
import android.os.Looper
import app.cart.localCartModule
import app.analytics.tracking.FeatureFlags
import app.analytics.tracking.FeatureFlags2
import app.cart.model.PaymentMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.venmo.KlarnaPaymentContract
import payment.venmo.KlarnaPaymentRepositoryImpl

/** Choosing PayPal at checkout reads the cart service's client token for PayPal, to pay at once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentViewModelTest {
    init {
        startKoin {
            modules(localCartModule(RuntimeEnvironment.getApplication()), module {
                single<KlarnaPaymentContract> { KlarnaPaymentRepositoryImpl() }
                single<FeatureFlags> { FeatureFlags2() }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun theClientTokenOfTheChosenMethodIsRead() {
        val viewModel = PaymentViewModel()
        viewModel.paymentMethodSelected.value = PaymentMethod.PAYPAL
        viewModel.getClientToken(payNow = true)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.clientToken.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val (payNow, token) = viewModel.clientToken.value!!
        assertTrue(payNow)
        assertTrue(token, token.startsWith(PaymentMethod.PAYPAL.value.lowercase()))
        assertEquals(false, viewModel.isLoading.value)
    }

    @Test
    fun theKlarnaPaymentViewShowsWhileKlarnaIsChosen() {
        val viewModel = PaymentViewModel()
        viewModel.paymentMethodSelected.value = PaymentMethod.KLARNA
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.isShowKlarnaPaymentView.value)
        viewModel.paymentMethodSelected.value = PaymentMethod.CREDIT_CARD
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.isShowKlarnaPaymentView.value)
    }
}
