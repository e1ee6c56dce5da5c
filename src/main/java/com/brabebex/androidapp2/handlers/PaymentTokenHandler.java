package com.brabebex.androidapp2.handlers;

import android.app.Activity;
import android.text.InputFilter;

import com.brabebex.androidapp2.R;
import com.cyvavia.bean.CreditCard;
import com.cyvavia.bean.UserDetails;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.CreditCardService;
import com.cyvavia.network.service.AddressRequestService;
import com.cyvavia.session.AppPreferences;

/**
 * The card screen's payment steps: the icon and security-code length of a card type, the billing address kept in the
 * customer's address book, and the tokenized card saved to the wallet. After the billing address the card is
 * tokenized and saved when its fields were checked (checkRestFields); otherwise the payment list is shown again.
 */
public class PaymentTokenHandler {

    /** The card screen (AddPaymentMethodActivity) as these steps drive it. */
    public interface PaymentScreen {
        void showProgressSafely();

        void dismissProgressDialog();

        void handleError(Exception error, Activity parent);

        /** Tokenizes the card and saves it, once the session is checked. */
        void ensureLoginThenSave();

        /** Closes the screen, and the payment list loads again. */
        void finishWithPaymentList();
    }

    /** The icon of a card type (StringUtils2.detectCardType's names); 0 for a type that is not taken. */
    public int getCardIcon(String cardType) {
        switch (String.valueOf(cardType)) {
            case "VISA":
                return R.drawable.ic_visa;
            case "MASTERCARD":
                return R.drawable.ic_mastercard;
            case "AMEX":
                return R.drawable.ic_amex;
            case "DISCOVER":
                return R.drawable.ic_discover;
            default:
                return 0;
        }
    }

    /** The security code's length: four digits on an American Express card, three on the others. */
    public InputFilter[] getCardFilters(String cardType) {
        return new InputFilter[]{new InputFilter.LengthFilter("AMEX".equals(cardType) ? 4 : 3)};
    }

    /** Saves the tokenized card to the signed-in customer's wallet, then shows the payment list again. */
    public <A extends Activity & PaymentScreen> void saveCard(final A activity, String token, String name,
            String cardType, String expYear, String expMonth, String binPrefix, String lastFour) {
        activity.showProgressSafely();
        String expiry = expMonth + "/" + expYear.substring(expYear.length() - 2);
        CreditCardService.instance.saveCard(AppPreferences.getInstance().getString("key_contact_id"), token, name, cardType,
                expiry, new ResponseCallback() {
                    @Override
                    public void handleOnSuccess(Object response) {
                        activity.dismissProgressDialog();
                        activity.finishWithPaymentList();
                    }

                    @Override
                    public void handleOnFailure(ServiceError error, Object response) {
                        activity.dismissProgressDialog();
                        activity.handleError(error, activity);
                    }
                });
    }

    /**
     * Changes the billing address in the address book entry of the customer's profile. The address book keeps the
     * phone with the address, so a profile without its contact-method ids (missingContactIds) needs nothing more.
     */
    public <A extends Activity & PaymentScreen> void saveAccountAddress(A activity, UserDetails details,
            String firstName, String lastName, String address1, String address2, String city, String state,
            String zipCode, String country, String phone, String businessName, String locationType,
            String deceasedName, String note, boolean isDefault, boolean checkRestFields, boolean missingContactIds,
            CreditCard card) {
        activity.showProgressSafely();
        AddressRequestService.INSTANCE.requestEditAddress(firstName, lastName, address1, address2, city, state, zipCode, country,
                phone, businessName, locationType, details.getAddressBookEntryId(), next(activity, checkRestFields));
    }

    /** Adds the billing address to the address book of a customer whose profile has no address book entry. */
    public <A extends Activity & PaymentScreen> void saveGuestAddress(A activity, UserDetails details,
            String firstName, String lastName, String address1, String address2, String city, String state,
            String zipCode, String country, String phone, String businessName, String locationType,
            String deceasedName, boolean checkRestFields) {
        activity.showProgressSafely();
        AddressRequestService.INSTANCE.requestAddAddress(firstName, lastName, address1, address2, city, state, zipCode, country,
                phone, businessName, locationType, deceasedName, next(activity, checkRestFields));
    }

    /** Adds the billing address of a payment to the address book, with no session check first. */
    public <A extends Activity & PaymentScreen> void submitPayment(A activity, String firstName, String lastName,
            String fullName, String address1, String address2, String city, String state, String zipCode,
            String phone, String country, boolean checkRestFields, CreditCard card, String locationType) {
        activity.showProgressSafely();
        AddressRequestService.INSTANCE.requestAddAddress(firstName, lastName, address1, address2, city, state, zipCode, country,
                phone, "", locationType, "", next(activity, checkRestFields));
    }

    /** After the billing address: the card is tokenized and saved when its fields were checked, else the list returns. */
    private <A extends Activity & PaymentScreen> ResponseCallback next(final A activity, final boolean checkRestFields) {
        return new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object response) {
                activity.dismissProgressDialog();
                if (checkRestFields) {
                    activity.ensureLoginThenSave();
                } else {
                    activity.finishWithPaymentList();
                }
            }

            @Override
            public void handleOnFailure(ServiceError error, Object response) {
                activity.dismissProgressDialog();
                activity.handleError(error, activity);
            }
        };
    }
}
