package com.brabebex.androidapp2.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/** A list of options under a title, one of which the customer picks. */
public class OptionPickerUtils {

    public interface OnOptionPickedListener {
        void onOptionPicked(View view, int which);
    }

    /** Shows the options; a pick closes the list and hands the picked row and its position to the listener. */
    public void showOptions(List<String> options, String title, Activity activity, OnOptionPickedListener listener) {
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, options));
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(list).create();
        list.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            listener.onOptionPicked(view, position);
        });
        dialog.show();
    }
}
