/*
 * Tests the recipient view model with only the order service test module in Koin, using an
 * IO-dispatcher scope that teardown cancels before Koin stops. The test seeds a recipient and
 * blanks the first name to see validation fail and report that field. It then restores the name,
 * passes validation, and feeds an address-verification result to obtain the updated recipient.
 */
package app.ui.address

import android.app.Application
import android.content.Context
import app.delivery.model.RecipientDetails
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.AddressVerifyResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import order.api.orderServiceTestModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Modify order, recipient: the order's recipient is edited, checked, and handed back once its address is confirmed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModifyRecipientViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the rest of the scope's
     * work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun startDependencies() {
        startKoin { modules(orderServiceTestModule(context, scope)) }
    }

    @After
    fun stopDependencies() {
        // Cancelled before stopKoin so the scope's coroutines are stopped before the dependencies
        // they were given are torn down.
        scope.cancel()
        stopKoin()
    }

    @Test
    fun theEditedRecipientIsHandedBackOnceItsAddressIsConfirmed() {
        val viewModel = ModifyRecipientViewModel()
        viewModel.initializeRecipientDetails(
            RecipientDetails("1 Main St", null, "", "Albany", "NY", "USA", "12207", "Ann", "Lee", null, "Residence", "5185550100")
        )
        // Collects each field name the validator reports; with only the first name blanked it
        // holds just firstName.
        val fieldsInError = mutableListOf<String>()
        viewModel.firstName.text.value = ""
        assertFalse(runBlocking { viewModel.isValidShippingAddress { fieldsInError += it } })
        assertEquals(listOf("firstName"), fieldsInError)

        viewModel.firstName.text.value = "Bea"
        assertTrue(runBlocking { viewModel.isValidShippingAddress { fieldsInError += it } })
        // ConfirmCurrentAddress accepts the address as entered, so the handed-back recipient
        // carries the edited name plus the original state and zip code.
        viewModel.verifyAddressCallback(AddressVerifyResult.ConfirmCurrentAddress)

        val recipient = viewModel.updatedRecipientDetails.value!!
        assertEquals("Bea", recipient.firstName)
        assertEquals("NY", recipient.state)
        assertEquals("12207", recipient.zipCode)
    }
}
