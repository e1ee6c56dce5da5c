/*
 * Reads a contact picked through an intent from the Android contacts provider and reports it
 * either as one checked zipcode or as a list of address-book addresses, through success and
 * failure callbacks. fetchContactDetail drives the flow: it resolves the contact id from the
 * intent's URI, looks up the name and phone number, then walks each postal row of that contact and
 * builds a ContactData for each. handleContactList picks the outcome. A single row with validation
 * requested goes through the zipcode and PO box checks in handleSingleContact, and every other
 * case becomes a list of Address objects. contactFailureCallBack turns the failure flags into
 * error dialogs.
 */
package app.contacts.ui.permission

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.provider.ContactsContract
import app.resources.R
import app.location.mapping.StateNames
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address
import app.contacts.ui.permission.ContactFormData as ContactData
import app.support.DialogHelper
import app.support.PhoneNumberFormatter
import app.support.removeWhitespace
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.strings.StringLookup

/**
 * Koin supplies resources through inject(). The constructor context is used both for content
 * resolver queries and for showing dialogs.
 */
class ContactAddressFetcher(private val context: Context) : KoinComponent {

    /**
     * Resolved lazily by Koin on first use. Only the dialog strings come from here; the zipcode
     * length and the generic error text are read from context.resources.
     */
    private val resources: Resources by inject()
    /**
     * Accepts an optional leading minus, digits and an optional fractional part, so "12345" and
     * "-1.5" match but "12345-6789" does not.
     */
    private val numberValidationRegex = "-?\\d+(\\.\\d+)?".toRegex()

    /**
     * getColumnIndexOrThrow throws when the column is absent. Inside fetchContactDetail that
     * exception reaches the generic catch.
     */
    private fun Cursor.getAddress(): String? {
        return getString(getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS))
    }

    /**
     * The numeric TYPE column is read as text and parsed later in getAddressTypeName.
     */
    private fun Cursor.getAddressType(): String? {
        return getString(getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.TYPE))
    }

    /**
     * A null or non-numeric type makes toIntOrNull return null, which falls through to "No label".
     * The home label comes from StringLookup rather than a literal.
     */
    private fun getAddressTypeName(addressType: String?): String? {
        return when (addressType?.toIntOrNull()) {
            ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM -> "Custom"
            ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME -> StringLookup.lookupStringFlagged("10891")
            ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK -> "Work"
            ContactsContract.CommonDataKinds.StructuredPostal.TYPE_OTHER -> "Other"
            else -> "No label"
        }
    }

    /**
     * The column name is looked up at runtime. A null value for the row lets fetchContactDetail
     * fall back to the mapped type name.
     */
    private fun Cursor.getCustomAddressType(): String? {
        return getString(getColumnIndexOrThrow(StringLookup.lookupStringFlagged("10892")))
    }

    // Tries the home number first, then the mobile number, then the first number of any type
    private fun getPhoneNumber(id: String, type: Int? = ContactsContract.CommonDataKinds.Phone.TYPE_HOME): String? {
        // The phone type is written into the selection text, while the contact id is passed as a
        // bound argument.
        val selectType = "${ContactsContract.CommonDataKinds.Phone.TYPE} = $type"
        val selectId = "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?"
        val selection = if (type != null) "$selectId AND $selectType" else selectId
        // Only the any-type stage adds a sort order, and its "LIMIT 1" suffix restricts that query
        // to the lowest row id.
        val won = context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, selection, arrayOf(id),
            if (type != null) null else "${ContactsContract.CommonDataKinds.Phone._ID} ASC LIMIT 1"
        )?.use {
            // Only the first returned row is read, so with several numbers of the same type the
            // provider's row order decides which one is used.
            if (it.moveToFirst()) {
                val colIndex =
                    it.getColumnIndexOrThrow(StringLookup.lookupStringFlagged("10893"))
                it.getString(colIndex)
            } else {
                null
            }
        }
        // An empty number counts as missing. The chain runs home, then mobile, then any type
        // (null), and the null type falls into the else branch, so there are at most three
        // queries.
        return (won?.takeIf { it.isNotEmpty() } ?: when (type) {
            ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> getPhoneNumber(id, type = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> getPhoneNumber(id, type = null) // fetch for any type
            else -> null
        })
    }

    /**
     * Raw postcode column. The caller keeps it only if it matches numberValidationRegex.
     */
    private fun Cursor.getZipcode(): String? {
        return getString(getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE))
    }

    /**
     * Whitespace is removed and the text lowercased before substring matching, so "P.O. Box 12"
     * becomes "p.o.box12" and matches "p.o.box". A null address yields false.
     */
    private fun isAddressContainPOBox(address: String?): Boolean {
        val poBoxAddress = listOf(StringLookup.lookupStringFlagged("10894"), "p.o.box", "postofficebox")
        val cleanedAddress = address?.replace("\\s+".toRegex(), "")?.lowercase()
        return poBoxAddress.any {
            cleanedAddress?.contains(it) ?: false
        }
    }

    /**
     * Both checks must hold, so a decimal such as "1234.5" passes only if its full length,
     * counting the point, equals the integer resource.
     */
    private fun isValidZipcode(zipcode: String?): Boolean {
        return !zipcode.isNullOrEmpty() && zipcode.matches(numberValidationRegex) &&
            zipcode.length == context.resources.getInteger(R.integer.usa_zipcode_length)
    }

    /**
     * Takes the last standalone five-digit group, so "Suite 10001, Springfield 62704" gives
     * "62704", while "627041" does not match because of the word boundaries. A null address
     * becomes the text "null", which yields null.
     */
    private fun extractZipcode(address: String?): String? {
        val zipcodeRegex = Regex("\\b\\d{5}\\b")
        val zipcodes = zipcodeRegex.findAll(address.toString()).map { it.value }.toList()
        return zipcodes.lastOrNull()
    }

    /**
     * Validation is applied only to a single-entry list when fetchValidDataOnly is set. Every
     * other input is turned into an address list without further checks.
     */
    private fun handleContactList(
        contactDataList: List<ContactData>,
        fetchValidDataOnly: Boolean,
        onSuccess: (ContactSuccessData) -> Unit,
        onFailure: (ContactFailureData) -> Unit
    ) {
        if (contactDataList.size == 1) {
            if (fetchValidDataOnly) {
                val selectedContact = contactDataList.firstOrNull()
                if (selectedContact != null) {
                    handleSingleContact(selectedContact, onSuccess, onFailure)
                }
            } else {
                buildAddressList(contactDataList, fetchValidDataOnly, onSuccess)
            }
        } else {
            buildAddressList(contactDataList, fetchValidDataOnly, onSuccess)
        }
    }

    /**
     * The zipcode is checked before the PO box, so an address that fails both reports only
     * zipcodeNotFound. On success only the zipcode is passed on.
     */
    private fun handleSingleContact(
        contactData: ContactData,
        onSuccess: (ContactSuccessData) -> Unit,
        onFailure: (ContactFailureData) -> Unit
    ) {
        when {
            !isValidZipcode(contactData.zipcode) -> onFailure(ContactFailureData(zipcodeNotFound = true))
            isAddressContainPOBox(contactData.fullAddress) -> onFailure(ContactFailureData(isPoBox = true))
            else -> onSuccess(ContactSuccessData(zipcode = contactData.zipcode))
        }
    }

    /**
     * A region of one or two characters is treated as a code and uppercased, so "ca" becomes "CA".
     * Longer names lose their whitespace and are mapped through StateNames. Null or empty values
     * pass through unchanged.
     */
    private fun Cursor.readAddressData(): AddressData {
        val country = getString(getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY))
        val city = getString(getColumnIndexOrThrow(StringLookup.lookupStringFlagged("10889")))
        val stateRaw = getString(getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.REGION))
        val streetAddress = getString(getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.STREET))
        val state = when {
            stateRaw.isNullOrEmpty() -> stateRaw
            stateRaw.length <= 2 -> stateRaw.uppercase()
            else -> StateNames.getStateKeyUsingStateNameWithoutSpaces(stateRaw.removeWhitespace())
        }
        return AddressData(streetAddress, city, state, country)
    }

    /**
     * Filters the Data table with a looked-up selection, binding the contact id and the
     * structured-name MIME type. A missing row and a null cursor both give (null, null).
     */
    private fun queryContactName(contactId: String): Pair<String?, String?> {
        return context.contentResolver.query(
            ContactsContract.Data.CONTENT_URI, null,
            StringLookup.lookupStringFlagged("10890"),
            arrayOf(contactId, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE), null
        )?.use {
            if (it.moveToFirst()) {
                val col1 = it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)
                val col2 = it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)
                it.getString(col1) to it.getString(col2)
            } else {
                null to null
            }
        } ?: (null to null)
    }

    /**
     * In validated mode, line one holds the full formatted address; otherwise it holds the street.
     * Missing fields become empty strings, except addressLineOne and addressType, which may stay
     * null.
     */
    private fun buildAddressList(
        contactDataList: List<ContactData>,
        fetchValidDataOnly: Boolean,
        onSuccess: (ContactSuccessData) -> Unit
    ) {
        val addressList = mutableListOf<Address>()
        contactDataList.forEach { contactData ->
            addressList.add(
                Address(
                    firstName = contactData.firstName ?: "",
                    lastName = contactData.lastName ?: "",
                    addressLineOne = if (fetchValidDataOnly) contactData.fullAddress else contactData.addressData?.streetAddress,
                    city = contactData.addressData?.city ?: "",
                    stateProvince = contactData.addressData?.state ?: "",
                    postalCode = contactData.zipcode ?: "",
                    country = contactData.addressData?.country ?: "",
                    phoneNumber = contactData.phone ?: "",
                    addressType = contactData.addressType,
                )
            )
        }
        onSuccess(ContactSuccessData(addressBookList = addressList))
    }

    /**
     * The first matching flag wins, in this order: address, zipcode, PO box, exception text, then
     * the generic message.
     */
    fun contactFailureCallBack(it: ContactFailureData) {
        when {
            it.addressNotFound == true -> DialogHelper.showErrorDialog(
                context, resources.getString(R.string.address_not_found_title),
                resources.getString(R.string.address_not_found_message)
            )
            it.zipcodeNotFound == true -> DialogHelper.showErrorDialog(
                context, resources.getString(R.string.missing_zipcode_title),
                resources.getString((R.string.missing_zipcode_message))
            )
            it.isPoBox == true -> DialogHelper.showErrorDialog(
                context, messageStr = resources.getString(R.string.po_box_address_alert_message)
            )
            it.exception != null -> DialogHelper.showErrorDialog(
                context, messageStr = it.exception
            )
            else -> DialogHelper.showErrorDialog(
                context, messageStr = resources.getString(R.string.error_load_generic)
            )
        }
    }

    /**
     * When the intent or its data is null, nothing happens and neither callback is called. The
     * URI's cursor must expose Contacts._ID.
     */
    fun fetchContactDetail(
        intentData: Intent?,
        fetchValidDataOnly: Boolean,
        success: (ContactSuccessData) -> Unit,
        failure: (ContactFailureData) -> Unit,
    ) {
        intentData?.let {
            val contactData = intentData.data
            val listAddressBook = mutableListOf<ContactData>()
            contactData?.let { uri ->
                context.contentResolver.query(uri, null, null, null, null)?.use {
                    if (it.moveToFirst()) {
                        // Any exception in the lookups, including a missing column, is reported as
                        // the generic load error string.
                        try {
                            val contactId = it.getString(it.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                            val (firstName, lastName) = queryContactName(contactId)
                            // takeLast keeps the final ten characters, so if the formatter returns
                            // "15551234567", the stored phone is "5551234567".
                            val phone = PhoneNumberFormatter.revertFormattedPhoneNumber(getPhoneNumber(contactId))
                                .takeLast(10)
                            val addressCursor = context.contentResolver.query(
                                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, null,
                                "${ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID} = ?", arrayOf(contactId), null
                            )
                            // A null cursor or zero postal rows goes to the no-address branch
                            // below.
                            if (addressCursor?.count != null && addressCursor.count > 0) {
                                addressCursor.use { cursor ->
                                    if (cursor.moveToFirst()) {
                                        do {
                                            val addressType = getAddressTypeName(cursor.getAddressType())
                                            val address = cursor.getAddress()?.trim()
                                            // The postcode column is used only when it is entirely
                                            // numeric. Otherwise the last five-digit group of the
                                            // formatted address is used.
                                            val zipCode =
                                                cursor.getZipcode()?.takeIf { it.matches(numberValidationRegex) }
                                                    ?: extractZipcode(address)
                                            cursor.getString(
                                                cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.DISPLAY_NAME)
                                            )?.trim()
                                            val customAddressType = cursor.getCustomAddressType()
                                            // A non-null custom label column wins over the mapped
                                            // type name, whatever the row's type.
                                            val addressTypeValue = customAddressType ?: addressType
                                            val addressData = cursor.readAddressData()
                                            val contactData = ContactData(
                                                phone, addressTypeValue, address, zipCode,
                                                firstName, lastName, addressData
                                            )
                                            // Rows are filtered only when the contact has several
                                            // postal rows. A single row is always kept, and its
                                            // checks happen in handleSingleContact.
                                            if (addressCursor.count > 1) {
                                                if (fetchValidDataOnly) {
                                                    if (!isAddressContainPOBox(address) && isValidZipcode(zipCode)) {
                                                        listAddressBook.add(contactData)
                                                    }
                                                } else {
                                                    listAddressBook.add(contactData)
                                                }
                                            } else {
                                                listAddressBook.add(contactData)
                                            }
                                        } while (cursor.moveToNext())
                                    }
                                }
                                // Reached only when filtering dropped every row. It is reported as
                                // a missing zipcode even when the cause was a PO box.
                                if (listAddressBook.isEmpty()) {
                                    failure(ContactFailureData(zipcodeNotFound = true))
                                    // This return leaves fetchContactDetail from inside the inline
                                    // let and use blocks, and use still closes the contact cursor.
                                    return
                                }
                                handleContactList(listAddressBook, fetchValidDataOnly, success, failure)
                            } else {
                                // In validated mode a contact without addresses fails. Otherwise
                                // an entry holding only the phone and name is passed on and
                                // becomes one Address with empty fields.
                                addressCursor?.close()
                                if (fetchValidDataOnly) {
                                    failure(ContactFailureData(addressNotFound = true))
                                } else {
                                    listAddressBook.add(
                                        ContactData(
                                            phone = phone, firstName = firstName, lastName = lastName
                                        )
                                    )
                                    handleContactList(listAddressBook, fetchValidDataOnly, success, failure)
                                }
                            }
                        } catch (e: Exception) {
                            failure(ContactFailureData(exception = context.resources.getString(R.string.error_load_generic)))
                        }
                    }
                }
            }
        }
    }
}
