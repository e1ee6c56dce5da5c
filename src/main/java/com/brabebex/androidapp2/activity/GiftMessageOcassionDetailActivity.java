/*
 * Lists occasion strings passed in by the caller and returns the one the user taps. onCreate reads
 * the list from the "ocassionList" extra and titles the screen with the "ocassionHeader" extra
 * plus a "2/3" marker. The adapter reports taps through onItemClick. returnSelectedOccasion then
 * hands the chosen string back under "giftMessage" with RESULT_OK and finishes.
 */
package com.brabebex.androidapp2.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.GiftMessageAdapter;
import com.brabebex.androidapp2.callbacks.OcassionClickListener;
import com.brabebex.androidapp2.utils.SpannableBuilder;

import java.util.ArrayList;
import java.util.List;

public class GiftMessageOcassionDetailActivity extends BaseActivity implements OcassionClickListener {

    RecyclerView occasionRecyclerView;
    List<String> occasionList = new ArrayList<>();
    private TextView headerTextView;
    private TextView hiddenTextView1;
    private TextView hiddenTextView2;
    private TextView hiddenTextView3;
    private String selectedOccasion = "";
    private String occasionListKey = "ocassionList";
    private String occasionHeaderKey = "ocassionHeader";
    private String giftMessageKey = "giftMessage";

    private void setHeaderText(String title) {

        SpannableBuilder builder = new SpannableBuilder();
        builder.append(title);
        builder.append(" ");

        // "2/3" follows a single space and is drawn in white at 0.75 of the title's text size.
        builder.append("2/3", new ForegroundColorSpan(Color.WHITE), new RelativeSizeSpan(0.75f));
        headerTextView.setText(builder.build());

    }

    @Override
    protected void setupContent() {
        setupHeaderViews();
        setupToolbar();
        lockDrawer();
        hideSearchIcon();
        // headerTextView is only assigned here, so setupContent must have run before onCreate
        // calls setHeaderText.
        headerTextView = getTitleTextView();
        hiddenTextView1 = getRightLeftTextView();
        hiddenTextView2 = getRightMiddleTextView();
        hiddenTextView3 = getRightMostTextView();
        hiddenTextView1.setVisibility(View.GONE);
        hiddenTextView2.setVisibility(View.GONE);
        hiddenTextView3.setVisibility(View.GONE);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onItemClick(View view, int position) {
        returnSelectedOccasion(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_message_occasion_detail);
        // Without the list extra, the list stays empty and the header text is never set.
        if (getIntent().getSerializableExtra(occasionListKey) != null) {
            // The extra is cast without a check, so it must hold a List of Strings.
            occasionList = (List<String>) getIntent().getSerializableExtra(occasionListKey);
            setHeaderText(getIntent().getStringExtra(occasionHeaderKey));
        }
        occasionRecyclerView = findViewById(R.id.ocassionDeatilRV);
        occasionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        GiftMessageAdapter ocassionAdapter = new GiftMessageAdapter(this, occasionList);
        ocassionAdapter.setOnItemClickListener(this);
        occasionRecyclerView.setAdapter(ocassionAdapter);
    }

    public void returnSelectedOccasion(int position) {
        Intent returnIntent = new Intent();
        // position comes from the adapter and must be a valid index into occasionList.
        returnIntent.putExtra(giftMessageKey, occasionList.get(position));
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
