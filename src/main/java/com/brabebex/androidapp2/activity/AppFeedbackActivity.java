/*
 * Takes up to 500 characters of feedback and, on Send, opens a mail chooser with the recipient,
 * subject and body filled in; a blank message stops at a toast.
 */
package com.brabebex.androidapp2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.cyvavia.util.ToastUtils;

/**
 * The app feedback form that help, the menu, the account's rating and a push open: the customer's words, with the
 * app's version, go out by the device's mail app, as the order issue form does.
 */
public class AppFeedbackActivity extends BaseActivity {

    /**
     * The limit shown by the character counter under the field.
     */
    private static final int MAX_LENGTH = 500;
    private EditText feedbackInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_feedback);
    }

    @Override
    protected void setupContent() {
        setupHeaderViews();
        initToolbar();
        setTitle2(getString(R.string.app_feedback_title));
        feedbackInput = findViewById(R.id.appFeedback_edtFeedback);
        showCharactersLeft(feedbackInput, findViewById(R.id.appFeedback_txtCharLength), MAX_LENGTH);
    }

    @Override
    protected void bindViews() {
        findViewById(R.id.appFeedback_btnSend).setOnClickListener(view -> sendFeedback());
    }

    private void sendFeedback() {
        // Trimmed, so a message made only of spaces counts as empty.
        String feedback = feedbackInput.getText().toString().trim();
        if (feedback.isEmpty()) {
            // The cursor goes back to the field along with the toast, and nothing is sent.
            feedbackInput.requestFocus();
            ToastUtils.showToast(this, R.string.app_feedback_empty);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // EXTRA_EMAIL takes an array of addresses; here it holds the single one from resources.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.app_feedback_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_feedback_title));
        // The app's version is appended after a blank line, so each mail says which build it came
        // from.
        intent.putExtra(Intent.EXTRA_TEXT, feedback + "\n\nApp version: " + getVersionName());
        // The message/rfc822 type narrows the chooser to apps that handle mail.
        intent.setType("message/rfc822");
        startActivity(Intent.createChooser(intent, "Choose Mail App"));
    }

    @Override
    protected void refreshContent() {
    }

    @Override
    protected void loadData() {
    }
}
