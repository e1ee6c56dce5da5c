/*
 * Builds its form in code: a heading, a numeric zip field prefilled from the saved US zip, a
 * location spinner and a Continue button. Continue normalizes and checks the zip and stores it. It
 * stores the selected location name only when the spinner shows and its position has a name, then
 * dismisses the dialog and asks the listener to refresh. setLocationAdapter can replace the
 * adapter later and also shows or hides the spinner. Positions are looked up in the names list
 * given at construction, so the adapter's items must stay in the same order as those names.
 */
package com.brabebex.androidapp2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.callbacks.GuidedNavListener;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.StringUtils2;

import java.util.List;

/**
 * A listing's first question to a customer who has given no zip code: the delivery zip and the kind of place it
 * goes to. Continue keeps both for the US and asks the listing to refresh.
 */
public class GuidedNavDialog extends Dialog {

    private final List<String> locationNames;
    private final Spinner locationSpinner;

    public GuidedNavDialog(Fragment fragment, Activity activity, List<String> locationNames, List<String> locationIds,
            GuidedNavListener listener, SpinnerAdapter locationAdapter) {
        super(activity);
        this.locationNames = locationNames;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = Math.round(20 * activity.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundColor(Color.WHITE);
        TextView heading = new TextView(activity);
        heading.setText(R.string.dialog_guided_title);
        heading.setTextColor(Color.BLACK);
        heading.setTypeface(Typeface.DEFAULT_BOLD);
        box.addView(heading);
        EditText zipEdit = new EditText(activity);
        zipEdit.setHint(R.string.dialog_guided_zip);
        zipEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        zipEdit.setText(AppPreferences.getInstance().getZipCode("USA"));
        box.addView(zipEdit);
        locationSpinner = new Spinner(activity);
        box.addView(locationSpinner);
        // This runs after the spinner is added, so a null or empty adapter hides the spinner from
        // the start.
        setLocationAdapter(locationAdapter);
        Button next = new Button(activity);
        next.setText(R.string.dialog_guided_continue);
        next.setOnClickListener(view -> {
            String zip = StringUtils2.normalizeZip(zipEdit.getText().toString());
            // A zip that is anything but exactly five digits after normalizing, such as "1234" or
            // "123456", sets an error on the field and leaves the dialog open with nothing saved.
            if (!isUsZip(zip)) {
                zipEdit.setError(activity.getString(R.string.dialog_guided_bad_zip));
                return;
            }
            AppPreferences.getInstance().setZipCode("USA", zip);
            int position = locationSpinner.getSelectedItemPosition();
            // The visibility test keeps a hidden spinner from saving a name. The bounds test skips
            // a position with no name, such as -1 when nothing is selected.
            if (locationSpinner.getVisibility() == View.VISIBLE && position >= 0 && position < this.locationNames.size()) {
                AppPreferences.getInstance().setLocationName(this.locationNames.get(position));
            }
            dismiss();
            listener.onRefreshRequested();
        });
        box.addView(next);
        setContentView(box);
    }

    /** The location types, once the listing has them; the choice is hidden while there are none. */
    public void setLocationAdapter(SpinnerAdapter adapter) {
        locationSpinner.setAdapter(adapter);
        locationSpinner.setVisibility(adapter == null || adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
    }

    static boolean isUsZip(String zip) {
        return zip != null && zip.matches("\\d{5}");
    }
}
