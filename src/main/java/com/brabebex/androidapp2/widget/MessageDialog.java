package com.brabebex.androidapp2.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The screens' one message box: a heading, a message and one or two buttons. A screen keeps one and fills it again
 * for each message; naming the primary button alone hides the secondary one, naming the secondary shows it.
 */
public class MessageDialog extends Dialog {

    private final TextView heading;
    private final TextView message;
    private final Button primaryButton;
    private final Button secondaryButton;

    public MessageDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundColor(Color.WHITE);
        heading = new TextView(context);
        heading.setTextColor(Color.BLACK);
        heading.setTypeface(Typeface.DEFAULT_BOLD);
        heading.setTextSize(18);
        heading.setVisibility(View.GONE);
        box.addView(heading);
        message = new TextView(context);
        message.setTextColor(Color.DKGRAY);
        message.setPadding(0, padding / 2, 0, padding / 2);
        box.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        secondaryButton = new Button(context);
        secondaryButton.setVisibility(View.GONE);
        buttons.addView(secondaryButton);
        primaryButton = new Button(context);
        buttons.addView(primaryButton);
        box.addView(buttons);
        setContentView(box);
    }

    /** The heading; an empty one is not shown. */
    @Override
    public void setTitle(CharSequence title) {
        heading.setText(title);
        heading.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setHeading(String title) {
        setTitle(title);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setTitleAndMessage(int titleId, int messageId) {
        setTitle(getContext().getString(titleId));
        setMessage(getContext().getString(messageId));
    }

    /** The primary button, showing the text, the only button of the box: the screen sets what it does. */
    public Button findPrimaryButtonByText(String text) {
        primaryButton.setText(text);
        setSecondaryButtonVisible(false);
        return primaryButton;
    }

    public Button findButton(int textId) {
        return findPrimaryButtonByText(getContext().getString(textId));
    }

    public Button positiveButton(int textId) {
        return findButton(textId);
    }

    /** The secondary button beside the primary one, showing the text. */
    public Button findSecondaryButtonByText(String text) {
        secondaryButton.setText(text);
        setSecondaryButtonVisible(true);
        return secondaryButton;
    }

    public Button findSecondaryButton(int textId) {
        return findSecondaryButtonByText(getContext().getString(textId));
    }

    public Button negativeButton(int textId) {
        return findSecondaryButton(textId);
    }

    public void setSecondaryButtonVisible(boolean visible) {
        secondaryButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
