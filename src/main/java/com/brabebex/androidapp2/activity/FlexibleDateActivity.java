/*
 * A dialog-styled screen that lets the user pick one flexible delivery option. The caller passes
 * parallel lists through the Intent: dates, times, Merlin times, descriptions, messages and
 * prices. Entry i of every list describes option i. loadIntentData builds one radio button per
 * option, and the group listener keeps checkIndex on the chosen row. Proceed copies that row of
 * every list into AppPreferences and returns RESULT_OK, while Cancel finishes without setting a
 * result.
 */
package com.brabebex.androidapp2.activity;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.utils.AppConstants;
import com.cyvavia.session.AppPreferences;

import java.util.ArrayList;

public class FlexibleDateActivity extends Activity  implements View.OnClickListener {

    private RadioButton selectRB;
    private String firstMsgTxt, flexHeaderTxt;
    private Button cancelBtn, bt_FlexHeader;
    private Button proceedBtn;
    private int count;
    private RadioGroup radioGroup;
    private ArrayList<String> secondMesgArr = new ArrayList<String>();
    private ArrayList<String> descArr = new ArrayList<String>();
    TextView tv_frstMsg;
    private AppCompatRadioButton rbChoice;
    private ArrayList<String> dateList = new ArrayList<>();
    private ArrayList<String> timeListMerlin = new ArrayList<>();
    private ArrayList<String> timeList = new ArrayList<>();
    private String prevDate = "";
    private String prevTime = "";
    ArrayList<String> priceList = new ArrayList<>();
    /**
     * Index of the selected option in every parallel list. It stays 0, the first option, until the
     * user changes the selection, and also when no radio buttons are built.
     */
    private int checkIndex = 0;

    // This method will set button text in html form
    private void setButtText(Button button, String msgtxt) {
        button.setText(Html.fromHtml(msgtxt), TextView.BufferType.SPANNABLE);
    }

    // This method will set textview in html form
    private void setTextView(TextView textView, String msgtxt) {
        textView.setText(Html.fromHtml(msgtxt), TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onClick(View v) {
        if (v == cancelBtn) {
            finish();
        } else if (v == proceedBtn) {
            // Only &nbsp; is turned into a space before the HTML is flattened to plain text, so
            // the stored message carries no markup.
            String secondMsg = Html.fromHtml(secondMesgArr.get(checkIndex).trim().replaceAll("&nbsp;", " ").trim()).toString();
            String flexDesc = Html.fromHtml(descArr.get(checkIndex).trim()).toString().trim();

            // Each list must hold at least checkIndex + 1 entries, otherwise get throws.
            AppPreferences.getInstance().setFlexDeliveryDate(dateList.get(checkIndex));
            AppPreferences.getInstance().setFlexMessage(secondMsg);
            AppPreferences.getInstance().setFlexDescription(flexDesc);
            AppPreferences.getInstance().setFlexMerlinTime(timeListMerlin.get(checkIndex).trim());
            AppPreferences.getInstance().setFlexTime(timeList.get(checkIndex).trim());
            // The previous date and time are copied straight from the caller's extras, whichever
            // option was picked.
            AppPreferences.getInstance().setPreviousDeliveryDate(prevDate);
            AppPreferences.getInstance().setFlexPrice(priceList.get(checkIndex));
            AppPreferences.getInstance().setPreviousDeliveryTime(prevTime);

            // The result carries no data, so the caller has to read the choice back from
            // AppPreferences.
            setResult(RESULT_OK);
            FlexibleDateActivity.this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialogue_flexi);
        bindViews();
        loadIntentData();

        // The listener is set after loadIntentData, so the initial check on the first button does
        // not reach it. checkIndex already defaults to 0 to match that button.
        radioGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                        selectRB = (RadioButton) radioGroup.findViewById(checkedId);
                        // The button's position among the group's children is used as the list
                        // index, not its view id. Since buttons are added in order 0..count-1, the
                        // position and the id agree.
                        checkIndex = radioGroup.indexOfChild(selectRB);
                    }
                });
    }

    protected void bindViews() {
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        tv_frstMsg = (TextView) findViewById(R.id.tv_frstmsg);
        bt_FlexHeader = (Button) findViewById(R.id.buttonFlexHeader);
        cancelBtn = (Button) findViewById(R.id.cancelBtn);
        proceedBtn = (Button) findViewById(R.id.proceedBtn);

        cancelBtn.setOnClickListener(this);
        proceedBtn.setOnClickListener(this);
    }

    protected void loadIntentData() {
        count = getIntent().getIntExtra(AppConstants.FLEX_OPTION_COUNT, 0);
        dateList = getIntent().getStringArrayListExtra(AppConstants.FLEX_DATE_LIST);
        timeListMerlin = getIntent().getStringArrayListExtra(AppConstants.FLEX_MERLIN_TIME_LIST);
        timeList = getIntent().getStringArrayListExtra(AppConstants.FLEX_TIME_LIST);

        descArr = getIntent().getStringArrayListExtra(AppConstants.FLEX_DESCRIPTION_LIST);
        firstMsgTxt = getIntent().getStringExtra("msgfirst");
        flexHeaderTxt = getIntent().getStringExtra("msgFlexHeader");
        secondMesgArr = getIntent().getStringArrayListExtra("msgSecond");
        // The "msgfirst" extra must be present, because replaceAll on null would throw.
        firstMsgTxt = firstMsgTxt.replaceAll("&nbsp;", " ").trim();
        prevDate = getIntent().getStringExtra(AppConstants.PREVIOUS_DATE);
        prevTime = getIntent().getStringExtra(AppConstants.PREVIOUS_TIME);
        priceList = getIntent().getStringArrayListExtra(AppConstants.FLEX_PRICE_LIST);

        setTextView(tv_frstMsg, firstMsgTxt);
        // With fewer than two dates, the header goes on the header button. Otherwise it replaces
        // the first message just set in tv_frstMsg.
        if (dateList.size() < 2) {
            setButtText(bt_FlexHeader, flexHeaderTxt);
        } else {
            setTextView(tv_frstMsg, flexHeaderTxt);
        }
        // With a count of 1 or less, no radio buttons are shown and Proceed uses option 0.
        // Otherwise secondMesgArr must have at least count entries.
        if (count > 1) {
            for (int i = 0; i < count; i++) {
                ContextThemeWrapper cw = new ContextThemeWrapper(FlexibleDateActivity.this, R.style.radiobutton);
                rbChoice = new AppCompatRadioButton(cw);
                rbChoice.setId(i);

                // The first state set matches unchecked through the negated attribute, and the
                // second matches checked. Unchecked buttons use status_bar_color and the checked
                // one uses rgb(84, 35, 127).
                ColorStateList colorStateList = new ColorStateList(
                        new int[][]{new int[]{-android.R.attr.state_checked},
                                new int[]{android.R.attr.state_checked}},
                        new int[]{ContextCompat.getColor(this, R.color.status_bar_color), Color.rgb(84, 35, 127)});

                // Apply the color filter
                CompoundButtonCompat.setButtonTintList(rbChoice, colorStateList);

                String msgText = secondMesgArr.get(i).trim();
                // Entities are turned into spaces before Html.fromHtml. For example,
                // "Sat&lt;br&gt;$5" shows as "Sat $5" instead of a literal "<br>".
                if (msgText.contains("&nbsp;")) {
                    msgText = msgText.replaceAll("&nbsp;", " ").trim();
                }
                if (msgText.contains("&lt;br&gt;")) {
                    msgText = msgText.replaceAll("&lt;br&gt;", " ").trim();
                }

                if (msgText.endsWith(AppConstants.FLEX_MESSAGE_SUFFIX)) {
                    // The suffix is stripped when present. For example, a 20-character message
                    // ending in a 5-character suffix keeps its first 15 characters.
                    msgText = msgText.substring(0, msgText.length() - AppConstants.FLEX_MESSAGE_SUFFIX.length());
                }
                rbChoice.setText(Html.fromHtml(msgText));
                // Only the first option starts checked, matching the default checkIndex of 0.
                rbChoice.setChecked(i == 0);
                radioGroup.addView(rbChoice);
            }
        }
    }

}
