/*
 * Contract for an enterprise identifier, exposed as a plain value and as a nullable state flow,
 * with start, removal and billing-contact updates.
 */
package lanvetec.enterpriseid

import kotlinx.coroutines.flow.StateFlow

interface EnterpriseIdRepository {
    val enterpriseId: String
    val enterpriseIdFlow: StateFlow<String?>
    val uniqueClientId: String
    fun startEnterpriseIdProcess()
    fun removeEnterpriseId()

    suspend fun addUpdateBillingEnterpriseIdIdentifier(
        billingEmailAddress: String,
        billingPhoneNumber: String
    )
}
