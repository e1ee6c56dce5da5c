/*
 * Carries the add-address form's values through the session check. The activity builds it with
 * every field, and once the check succeeds, onSuccess hands them in the same order to the
 * activity's addAddressFromForm on the main thread.
 */
package com.brabebex.androidapp2.activity;

import com.brabebex.androidapp2.callbacks.AccountCallback;

/** With the session checked, the address of the form is added to the account's address book. */
class AddAddressRequestCallback implements AccountCallback {

    private final AddShippingAddressActivity activity;
    /**
     * The values as they stood when the check began; later edits to the form do not reach the
     * request.
     */
    private final String firstName, lastName, address1, address2, city, state, zipCode, countryCode, phone,
            businessName, location;

    AddAddressRequestCallback(AddShippingAddressActivity activity, String firstName, String lastName, String address1,
                              String address2, String city, String state, String zipCode, String countryCode,
                              String phone, String businessName, String location) {
        this.activity = activity;
        this.firstName = firstName;
        this.lastName = lastName;
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.state = state;
        this.zipCode = zipCode;
        this.countryCode = countryCode;
        this.phone = phone;
        this.businessName = businessName;
        this.location = location;
    }

    @Override
    public void onSuccess() {
        // runOnUiThread keeps the activity's view work on the main thread, whichever thread
        // reports success.
        activity.runOnUiThread(() -> activity.addAddressFromForm(firstName, lastName, address1, address2, city, state,
                zipCode, countryCode, phone, businessName, location));
    }
}
