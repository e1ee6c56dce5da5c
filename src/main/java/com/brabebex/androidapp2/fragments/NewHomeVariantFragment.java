/*
 * Hosts a home screen whose view logic lives in a NewHomeVariantFragmentHandler, built from the
 * inflated layout and the host HomeActivity. The fragment forwards its lifecycle events to that
 * handler. onCreateView creates the handler only when the host activity is present, and
 * onDestroyView destroys and clears it, so every other callback checks it for null first.
 * onActivityResult handles two request codes. A picked contact's phone-entry display name is
 * passed to the handler's home view, and a login result refreshes that view after a short delay.
 */
package com.brabebex.androidapp2.fragments;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brabebex.androidapp2.HomeActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.handlers.NewHomeVariantFragmentHandler;
import com.cyvavia.util.ToastUtils;

public class NewHomeVariantFragment extends Fragment{

    /**
     * Null before onCreateView, and again after onDestroyView. It is public so its homeView can be
     * reached from outside.
     */
    public NewHomeVariantFragmentHandler handler;
    private HomeActivity homeActivity;
    public NewHomeVariantFragment() {
        // Required empty public constructor
    }
    /**
     * Runs half a second after a login result. The view may have been destroyed by then, so both
     * the handler and its homeView are checked.
     */
    private void refreshAfterLogin() {
        if (handler != null && handler.homeView != null) {
            handler.homeView.onLoginSuccess();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other result code, such as a cancel, are ignored for both request
        // codes.
        if (resultCode == Activity.RESULT_OK) {
            // contact picker result
            if (requestCode == 963) {
                if (data != null && data.getData() != null) {
                    Uri contactData = data.getData();
                    // Queries the picked contact URI with all columns. The cursor is closed in the
                    // finally block, whichever path the parsing below takes.
                    Cursor c = homeActivity.getContentResolver().query(contactData, null, null, null, null);
                    try {
                    if (c != null && c.moveToFirst()) {
                        int id = c.getColumnIndex(ContactsContract.Contacts._ID);
                       // getColumnIndex returns -1 when the column is absent, and that case shows
                       // a toast asking the user to select a contact.
                       if(id != -1) {
                           String contactID = c.getString(id);

                           //get the contact's information
                           String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                           // HAS_PHONE_NUMBER is read as a string, and only "1" leads on to the
                           // phone lookup. A contact without a number therefore sets no name.
                           if (hasPhone.equalsIgnoreCase("1")) {
                               //get the phone number
                               Cursor pCursor = homeActivity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                       ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactID}, null);
                               if (pCursor != null && pCursor.moveToFirst()) {
                                   String name = pCursor.getString(pCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                                   if (handler != null && handler.homeView != null) {
                                       handler.homeView.setContactName(name);
                                   }
                               }
                               if (pCursor != null) {
                                   pCursor.close();
                               }
                           }
                       }else{
                           ToastUtils.showToast(homeActivity, getString(R.string.please_select_contact));
                       }
                    }
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                }
            // login result
            } else if (requestCode == 741) {
                // This local android.os.Handler shadows the field. Built with no argument, it
                // posts to the current thread's looper.
                Handler handler = new Handler();
                // refreshAfterLogin runs after a delay of 500 ms.
                handler.postDelayed(this::refreshAfterLogin, 500);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = null;
        rootView = inflater.inflate(R.layout.fragment_new_home_variant, container, false);
        // The host must be a HomeActivity, or the cast throws. If no activity is attached, no
        // handler is created and the lifecycle callbacks do nothing.
        homeActivity = (HomeActivity) getActivity();
        if (homeActivity != null) {
            handler = new NewHomeVariantFragmentHandler(rootView, homeActivity);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Destroying and nulling the handler here means any callback that runs after the view is
        // gone finds no handler.
        if (handler != null) {
            handler.destroy();
            handler = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        // The handler is paused before the superclass pause runs.
        if (handler != null) {
            handler.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume the handler is resumed first, then its login state is refreshed, then its
        // content.
        if (handler != null) {
            handler.onResume();
            handler.updateLoginState();
            handler.updateContent();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (handler != null) {
            // The handler stops after the superclass stop has run.
            handler.onStop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
