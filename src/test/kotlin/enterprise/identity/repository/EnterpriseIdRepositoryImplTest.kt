package enterprise.identity.repository

import kotlinx.coroutines.runBlocking
import lanvetec.enterpriseid.EnterpriseIdRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/**
 * The device's enterprise id, through the app's Koin and personalize client: the first billing details register it, later
 * ones update the stored id, and once it is removed the client's id finds the same enterprise id again.
 */
@RunWith(RobolectricTestRunner::class)
class EnterpriseIdRepositoryImplTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun billingDetailsRegisterAndThenUpdateTheEnterpriseId() = runBlocking {
        LocalServer.start()
        val repository = GlobalContext.get().get<EnterpriseIdRepository>()
        assertEquals("", repository.enterpriseId)

        repository.addUpdateBillingEnterpriseIdIdentifier("guest@example.com", "6175550100")
        val registered = repository.enterpriseId
        assertTrue(registered.isNotBlank())
        assertEquals(registered, repository.enterpriseIdFlow.value)

        repository.addUpdateBillingEnterpriseIdIdentifier("guest@example.com", "6175550199")
        assertEquals(registered, repository.enterpriseId)

        repository.removeEnterpriseId()
        assertEquals(null, repository.enterpriseIdFlow.value)
        repository.addUpdateBillingEnterpriseIdIdentifier("guest@example.com", "6175550199")
        assertEquals(registered, repository.enterpriseId)
    }
}
