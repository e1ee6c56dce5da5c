/*
 * Builds a question dialog whose texts, button choices and request key are all held in the
 * fragment's arguments Bundle, so they outlive the fragment being recreated. Each button sends its
 * answer as a result Bundle to the parent fragment manager under the request key. Create it only
 * through newInstance, because onCreateDialog and answer both read the arguments with
 * requireArguments.
 */
package com.brabebex.androidapp2.utils;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A question with a yes and a no button. The answer goes to the fragment result listener of the request key, as
 * "is_user_select_yes_button" (true for yes, false for no; closing without an answer sends nothing).
 */
public class ConfirmationDialogFragment extends DialogFragment {

    public static final String KEY_YES_SELECTED = "is_user_select_yes_button";
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_YES = "yes";
    private static final String ARG_NO = "no";
    private static final String ARG_SHOW_NO = "show_no";
    private static final String ARG_CANCELABLE = "cancelable";
    private static final String ARG_REQUEST_KEY = "request_key";

    public static ConfirmationDialogFragment newInstance(String title, String message, String yesText, String noText,
            boolean showNoButton, boolean cancelable, String requestKey) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_YES, yesText);
        args.putString(ARG_NO, noText);
        args.putBoolean(ARG_SHOW_NO, showNoButton);
        args.putBoolean(ARG_CANCELABLE, cancelable);
        args.putString(ARG_REQUEST_KEY, requestKey);
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // With cancelable false, the back key and a touch outside the dialog cannot close it, so
        // the user must answer with a button.
        setCancelable(args.getBoolean(ARG_CANCELABLE));
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(ARG_TITLE))
                .setMessage(args.getString(ARG_MESSAGE))
                .setPositiveButton(args.getString(ARG_YES), (dialog, which) -> answer(true));
        // Without the no button, answer(false) is never called, so a result is only ever sent with
        // true.
        if (args.getBoolean(ARG_SHOW_NO)) {
            builder.setNegativeButton(args.getString(ARG_NO), (dialog, which) -> answer(false));
        }
        return builder.create();
    }

    private void answer(boolean yes) {
        Bundle result = new Bundle();
        result.putBoolean(KEY_YES_SELECTED, yes);
        // Only a listener registered on this same parent fragment manager, under this same request
        // key, receives the answer.
        getParentFragmentManager().setFragmentResult(requireArguments().getString(ARG_REQUEST_KEY), result);
    }
}
