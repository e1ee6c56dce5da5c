/*
 * Reacts to recipient zip code text by calling onValidZipCodeEntered when a code is valid for the
 * selected country, either the US or Canada. Blank input and the localized other-zip-code label,
 * matched ignoring case, are skipped.
 */
package app.ui.address

import app.resources.R
import app.support.AddressUtils
import kotlinx.coroutines.flow.FlowCollector

internal class ZipCodeCollector(
    private val fragment: ModifyOrderRecipientFragment
) : FlowCollector<String?> {
    override suspend fun emit(zipCode: String?) {
        if (!zipCode.isNullOrBlank() && !zipCode.equals(fragment.resources.getString(R.string.label_other_zipcode), ignoreCase = true)) {
            val countryName = modifyOrderViewModelOf(fragment).countryDetail.value?.name
            
            // Passes only if the country is the US, the code has valid US form, the controller
            // reports valid, and the code differs from lastValidZipCode ignoring case, so a repeat
            // does not fire again.
            val isValidUSZipCode = AddressUtils.isUS(countryName) && 
                AddressUtils.isValidUSZipCode(zipCode) && 
                modifyOrderViewModelOf(fragment).zipCodeController.isValid.value && 
                !modifyOrderViewModelOf(fragment).zipCodeController.lastValidZipCode.value.equals(zipCode, ignoreCase = true)
                
            if (isValidUSZipCode) {
                onValidZipCodeEntered(fragment)
            } else {
                // The same four checks follow, using the Canadian rules.
                val canadaCountryName = modifyOrderViewModelOf(fragment).countryDetail.value?.name

                val isValidCanadaZipCode = AddressUtils.isCanada(canadaCountryName) && 
                    AddressUtils.isValidCanadaZipCode(zipCode) && 
                    modifyOrderViewModelOf(fragment).zipCodeController.isValid.value && 
                    !modifyOrderViewModelOf(fragment).zipCodeController.lastValidZipCode.value.equals(zipCode, ignoreCase = true)

                if (isValidCanadaZipCode) {
                    onValidZipCodeEntered(fragment)
                }
            }
        }
    }
}
