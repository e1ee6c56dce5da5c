package com.brabebex.androidapp2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.handlers.NewGiftFinderHandler;
import com.cyvavia.bean.response.ShippingAddressModel;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;

/**
 * The gift finder's new-contact sheet: the customer types the recipient's name and address, which the gift finder
 * then sends to, or picks a contact of the device instead.
 */
public class AddContactDialog {

    private final View sheetView;

    public AddContactDialog(View sheetView, Dialog dialog, Activity activity, NewGiftFinderHandler handler) {
        this.sheetView = sheetView;
        sheetView.findViewById(R.id.add_contact_pick).setOnClickListener(view -> {
            dialog.dismiss();
            handler.pickContactFromDevice();
        });
        sheetView.findViewById(R.id.add_contact_save).setOnClickListener(view -> {
            ShippingAddressModel contact = readContact();
            if (contact == null) {
                ToastUtils.showToast(activity, R.string.add_contact_missing);
            } else {
                handler.onAddressSelected(contact);
            }
        });
    }

    /** The typed contact as a US address; null while a name, the street, city, state or a 5-digit zip is missing. */
    private ShippingAddressModel readContact() {
        String firstName = text(R.id.add_contact_first_name);
        String lastName = text(R.id.add_contact_last_name);
        String street = text(R.id.add_contact_street);
        String city = text(R.id.add_contact_city);
        String state = text(R.id.add_contact_state).toUpperCase(java.util.Locale.US);
        String zip = text(R.id.add_contact_zip);
        if (StringUtils2.isEmpty(firstName) || StringUtils2.isEmpty(lastName) || StringUtils2.isEmpty(street)
                || StringUtils2.isEmpty(city) || state.length() != 2 || !zip.matches("\\d{5}")) {
            return null;
        }
        return new ShippingAddressModel(null, null, firstName, lastName, "RESIDENCE", street, street, "", city, state,
                zip, "USA", null, null, text(R.id.add_contact_phone), null, null, null);
    }

    private String text(int id) {
        return ((EditText) sheetView.findViewById(id)).getText().toString().trim();
    }
}
