package com.brabebex.androidapp2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.utils.AppConstants;

/**
 * The gift message screen of an order: the message (at most 200 characters, as the product page's note), which Save
 * hands back under AppConstants.GIFT_MESSAGE. Its flags are what the other screens of the order set and read while it
 * is not open: whether Passport has been handled, the message completed (Save), a refresh needed after signing in,
 * the home screen's first load, whether to go on to checkout (Save), and whether it is in front.
 */
public class AddGiftMessageActivity extends BaseActivity {

    public static boolean passportHandled;
    public static boolean giftMessageCompleted;
    public static boolean refreshRequired;
    public static boolean isFirstLoad;
    public static boolean shouldProceedToCheckout;
    public static boolean isActive;

    private static final int MAX_LENGTH = 200;
    private EditText messageInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gift_message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    protected void setupContent() {
        setupHeaderViews();
        initToolbar();
        setTitle2(getString(R.string.add_gift_message_title));
        messageInput = findViewById(R.id.addGiftMessage_edtMessage);
        showCharactersLeft(messageInput, findViewById(R.id.addGiftMessage_txtCharLength), MAX_LENGTH);
    }

    @Override
    protected void bindViews() {
        findViewById(R.id.addGiftMessage_btnSave).setOnClickListener(view -> {
            giftMessageCompleted = true;
            shouldProceedToCheckout = true;
            setResult(RESULT_OK, new Intent().putExtra(AppConstants.GIFT_MESSAGE, messageInput.getText().toString().trim()));
            finish();
        });
    }

    @Override
    protected void refreshContent() {
    }

    @Override
    protected void loadData() {
    }
}
