package app.support

import android.content.res.Resources
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import app.cart.model.AddToCartRequest
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address
import app.cart.model.CountryCode
import app.location.mapping.OccasionUtils
import app.resources.R
import com.example.shop.app.data.mapping.LocationTypeMapper
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.WeakHashMap
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// Countries, zip and postal codes, and states of the address forms. The forms know two countries
// by name, the US and Canada: a US zip is five digits, a Canadian postal code is "A1A 1A1".

private val US_ZIP_CODE = Regex("^\\d{5}$")
private val CANADA_ZIP_CODE = Regex("^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$")

fun String?.isUS(): Boolean = CountryCode.US.value.equals(this, ignoreCase = true)

fun String?.isCanada(): Boolean = CountryCode.CANADA.value.equals(this, ignoreCase = true)

@JvmName("isUSCountry")
fun isUS(country: String?): Boolean = country.isUS()

@JvmName("isCanadaCountry")
fun isCanada(country: String?): Boolean = country.isCanada()

fun String?.isValidUSZipCode(): Boolean = this != null && US_ZIP_CODE.matches(trim())

fun String?.isValidCanadaZipCode(): Boolean = this != null && CANADA_ZIP_CODE.matches(trim())

@JvmName("isValidUSZip")
fun isValidUSZipCode(zipCode: String?): Boolean = zipCode.isValidUSZipCode()

@JvmName("isValidCanadaZip")
fun isValidCanadaZipCode(zipCode: String?): Boolean = zipCode.isValidCanadaZipCode()

/** A whole US zip or Canadian postal code. */
fun String?.isCompleteZip(): Boolean = isValidUSZipCode() || isValidCanadaZipCode()

/** A Canadian postal code upper-cased with its middle space ("a1a1a1" gives "A1A 1A1"); other codes trimmed. */
fun String.formatZipCode(): String {
    val compact = replace(" ", "").uppercase(Locale.ROOT)
    return if (compact.isValidCanadaZipCode()) "${compact.take(3)} ${compact.drop(3)}" else trim()
}

/** Whether [zipCode] is the code the zip check last accepted, compared as the check compares it. */
fun isEnteredZipCodeValidated(zipCode: String, lastValidZipCode: String?): Boolean =
    lastValidZipCode.equals(EditTextUtils.cleanZipCode(zipCode), ignoreCase = true)

/** The code without blanks, upper-cased, as the services take it. */
fun String.normalizeZipCode(): String = replace(Regex("\\s+"), "").uppercase(Locale.ROOT)

/** The state or province as its two-letter key, such as "New York" to "NY"; a key or an unknown name comes back as given. */
fun getAcronymKeyByStateProvince(stateProvince: String, country: String?): String =
    AddressUtils.stateLookup(country, fromNames = true)[stateProvince.lowercase(Locale.ROOT)] ?: stateProvince

/** The name of the state or province that this two-letter key stands for, or the key when it is unknown. */
fun String.getStateProvinceNameByAcronymKey(country: String?): String =
    AddressUtils.stateLookup(country, fromNames = false)[lowercase(Locale.ROOT)] ?: this

/**
 * The address book entry as the recipient of a cart line. Its location type id becomes the type's
 * name, and its verification status carries over ("V" is verified).
 */
fun Address.toRecipient(): AddToCartRequest.Recipient = AddToCartRequest.Recipient(
    city = city,
    email = emailAddress,
    phoneNumber = phoneNumber,
    state = stateProvince,
    zipCode = postalCode,
    addressId = addressBookEntryId,
    firstName = firstName,
    lastName = lastName,
    address1 = addressLineOne,
    address2 = addressLineTwo,
    country = country,
    organizationName = employerName,
    locationType = LocationTypeMapper.getLocationTypeDisplayName(addressType?.toIntOrNull()) ?: addressType,
    isAddressVerified = addressVerificationStatus == "V",
    addressStatus = addressVerificationStatus,
)

object AddressUtils : KoinComponent {
    private val resources: Resources by inject()
    private val zipWatchers = WeakHashMap<EditText, WeakReference<TextWatcher>>()

    /** The occasions that calendar reminders are kept for: every occasion the app has a name for. */
    @JvmStatic
    fun getOccasionCodesToFilterCalendarReminderData(): List<String> = OccasionUtils.getOccasionMap().keys.toList()

    @JvmStatic
    fun isUS(country: String?): Boolean = country.isUS()

    @JvmStatic
    fun isCanada(country: String?): Boolean = country.isCanada()

    @JvmStatic
    fun isValidUSZipCode(zipCode: String?): Boolean = zipCode.isValidUSZipCode()

    @JvmStatic
    fun isValidCanadaZipCode(zipCode: String?): Boolean = zipCode.isValidCanadaZipCode()

    @JvmStatic
    fun isValidZipcode(zipCode: String?): Boolean = zipCode.isCompleteZip()

    @JvmStatic
    fun zipcodeIsValid(zipCode: String?): Boolean = zipCode.isCompleteZip()

    /** Long enough to be a whole code: five characters for a US zip, six without the space for a postal code. */
    @JvmStatic
    fun isZipcodeLengthValid(zipCode: String): Boolean = zipCode.normalizeZipCode().length in 5..6

    @JvmStatic
    fun formatZip(zipCode: String?): String = zipCode?.formatZipCode().orEmpty()

    @JvmStatic
    fun formatZipCode(zipCode: String?): String = formatZip(zipCode)

    @JvmStatic
    fun formatZipcode(zipCode: String?): String = formatZip(zipCode)

    @JvmStatic
    fun normalizeZipCode(zipCode: String?): String = zipCode?.normalizeZipCode().orEmpty()

    @JvmStatic
    fun cleanZipCode(zipCode: String?): String = normalizeZipCode(zipCode)

    @JvmStatic
    fun toRecipient(addressBookEntry: Address): AddToCartRequest.Recipient = addressBookEntry.toRecipient()

    @JvmStatic
    fun getAcronymKeyByStateProvince(stateProvince: String, country: String?): String =
        app.support.getAcronymKeyByStateProvince(stateProvince, country)

    /**
     * Sets the zip field up for [countryName]: digits and the US zip watcher for the US, letters
     * and the postal code watcher for Canada, free text and no watcher for any other country.
     */
    @JvmStatic
    fun setZipCodeProperties(
        editText: EditText,
        countryName: String?,
        usWatcher: TextWatcher,
        canadaWatcher: TextWatcher,
    ) {
        editText.removeTextChangedListener(usWatcher)
        editText.removeTextChangedListener(canadaWatcher)
        when {
            countryName.isUS() -> {
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                editText.filters = arrayOf(InputFilter.LengthFilter(editText.resources.getInteger(R.integer.usa_zipcode_length)))
                editText.addTextChangedListener(usWatcher)
            }
            countryName.isCanada() -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                editText.filters = arrayOf(InputFilter.LengthFilter(editText.resources.getInteger(R.integer.canada_zipcode_length)))
                editText.addTextChangedListener(canadaWatcher)
            }
            else -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT
                editText.filters = arrayOf()
            }
        }
    }

    /**
     * Calls [onZipCodeChanged] after each change of the zip field, with true when it holds a whole
     * code of [countryName] (the US or Canada). A later call for the same field replaces the
     * earlier one.
     */
    @JvmStatic
    fun setupZipCode(editText: EditText, countryName: String?, onZipCodeChanged: (Boolean) -> Unit) {
        zipWatchers.remove(editText)?.get()?.let { editText.removeTextChangedListener(it) }
        zipWatchers[editText] = WeakReference(editText.doAfterTextChanged { text ->
            val zipCode = text?.toString()
            onZipCodeChanged(
                (countryName.isUS() && zipCode.isValidUSZipCode()) ||
                    (countryName.isCanada() && zipCode.isValidCanadaZipCode())
            )
        })
    }

    internal fun stateLookup(country: String?, fromNames: Boolean): Map<String, String> {
        val (names, keys) = if (country.isCanada() || country.equals("CA", true) || country.equals("CAN", true)) {
            R.array.canada_provinces to R.array.canada_provinces_acronyms
        } else {
            R.array.us_states to R.array.us_states_acronyms
        }
        val from = resources.getStringArray(if (fromNames) names else keys)
        val to = resources.getStringArray(if (fromNames) keys else names)
        return from.indices.associate { from[it].lowercase(Locale.ROOT) to to[it] }
    }
}

typealias EditTextUtils = AddressUtils

fun setupZipCodeField(editText: EditText, countryName: String?, onZipCodeChanged: (Boolean) -> Unit) =
    AddressUtils.setupZipCode(editText, countryName, onZipCodeChanged)

fun EditText.setupAddressTextWatcher(countryName: String?, onZipCodeChanged: (Boolean) -> Unit) =
    AddressUtils.setupZipCode(this, countryName, onZipCodeChanged)

fun EditText.observeZipCodeFor(countryName: String?, onZipCodeChanged: (Boolean) -> Unit) =
    AddressUtils.setupZipCode(this, countryName, onZipCodeChanged)

fun String?.validateZipCode(): Boolean = isCompleteZip()
