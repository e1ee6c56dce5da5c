/*
 * Lists gift-message occasions fetched from the API and hands a chosen gift message back to the
 * screen that opened it. setupContent sets up the header and views, then loads occasions if online
 * or shows the retry screen, and the retry button repeats that load. The success callback keeps
 * only occasions that have at least one message text, builds the adapter over the shared occasions
 * list and toggles the no-data text. Tapping a row opens the detail screen for a result. When that
 * returns RESULT_OK with a non-empty gift message, the message is passed back under the same extra
 * key and this screen finishes.
 */
package com.brabebex.androidapp2.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.OccasionAdapter;
import com.brabebex.androidapp2.callbacks.OcassionClickListener;
import com.brabebex.androidapp2.utils.SpannableBuilder;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.bean.Occasions.FindAllOccasion;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.service.ApiClient;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GiftMessageOccasionActivity extends BaseActivity implements OcassionClickListener {

    private RecyclerView recyclerView;

    private OccasionAdapter occasionAdapter;
    private Button retryButton;
    TextView headerText, noDataText, extraLabelOne, extraLabelTwo, extraLabelThree;
    /**
     * Request code for the detail screen; onActivityResult compares against the same value written
     * as the literal 13131, so both have to change together.
     */
    private int requestCode = 13131;
    /**
     * Filled by the load callback and handed to the adapter, so the positions openOccasion
     * receives index into this list.
     */
    private List<FindAllOccasion> occasions = new ArrayList<>();
    private String giftMessageExtraKey = "giftMessage";

    /**
     * Reached only for a RESULT_OK result with non-null data. An empty or missing giftMessage
     * still finishes the screen but sets no result, so the caller gets the default
     * RESULT_CANCELED.
     */
    private void handleResultIntent(Intent data) {
        String giftMessage = data.getStringExtra(giftMessageExtraKey);
        if (!StringUtils2.isNullOrEmpty(giftMessage)) {
            Intent intent = new Intent();
            intent.putExtra(giftMessageExtraKey, giftMessage);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Builds the header text "Select An Occasion 1/3", styling only the trailing step part;
     * headerText must already be assigned, as setupContent does just before calling this.
     */
    private void setupHeader() {

        SpannableBuilder builder = new SpannableBuilder();
        builder.append("Select An Occasion");
        builder.append(" ");
        // Step indicator, drawn smaller and in white
        builder.append("1/3", new ForegroundColorSpan(Color.WHITE),
                new RelativeSizeSpan(0.75f));

        headerText.setText(builder.build());
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void refreshContent() {

    }

    private void showNoData() {
        noDataText.setVisibility(View.VISIBLE);

    }

    private void hideNoData() {
        noDataText.setVisibility(View.GONE);
    }

    @Override
    protected void setupContent() {
        setupHeaderViews();
        hideRetryScreen();
        lockDrawer();
        // Must be assigned before setupHeader runs, because setupHeader writes into this view.
        headerText = getTitleTextView();
        this.setupHeader();
        extraLabelOne = getRightLeftTextView();
        extraLabelTwo = getRightMiddleTextView();
        extraLabelThree = getRightMostTextView();
        extraLabelOne.setVisibility(View.GONE);
        extraLabelTwo.setVisibility(View.GONE);
        extraLabelThree.setVisibility(View.GONE);

        recyclerView = findViewById(R.id.occasionRV);
        retryButton = findViewById(R.id.retryButton);
        noDataText = findViewById(R.id.noDataFoundTV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Offline, nothing is requested and loading waits until the retry button finds a
        // connection.
        if (ensureOnline()) {
            loadOccasions();
        } else {
            showRetryScreen();
        }
        hideSearchIcon();
        retryButton.setOnClickListener(view -> onRetryClicked(view));
    }

    private void onRetryClicked(View view) {
        if (ensureOnline()) {
            loadOccasions();
        }
    }


    public void openOccasion(int position) {

        // The position comes from the adapter, so it must be within occasions; an empty message
        // list shows a toast instead of opening the details.
        if (occasions.get(position).getMessageText().size() > 0) {
            Intent occasionSubCategory = new Intent(this, GiftMessageOcassionDetailActivity.class);
            // The cast throws at runtime unless the returned list's class implements Serializable.
            occasionSubCategory.putExtra("ocassionList", (Serializable) occasions.get(position).getMessageText());
            occasionSubCategory.putExtra("ocassionHeader", occasions.get(position).getName());
            startActivityForResult(occasionSubCategory, requestCode);
        } else {
            ToastUtils.showToast(this, "No Gift Message Found...");
        }

    }

    @Override
    public void onItemClick(View view, int position) {

        openOccasion(position);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK result from the detail screen is handled; any other result leaves this
        // screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 13131) {
            if (data != null) {
                handleResultIntent(data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_message_ocassion_list);
    }

    public void loadOccasions() {
        // Kept in the progressDialog field so that both callbacks can dismiss it.
        progressDialog = new LoadingDialog(this);
        progressDialog.show();
        showContent();

        ApiClient.INSTANCE.findAllOccasions(new ResponseCallback() {

            @Override
            public void handleOnSuccess(Object object) {

                try {
                    // Any exception in this block, including a failed cast, is only printed, and
                    // the dialog is still dismissed after the catch.
                    ArrayList<FindAllOccasion> listOfOccasions = (ArrayList<FindAllOccasion>) object;

                    if (listOfOccasions.size() > 0) {

                        // Only occasions that have gift messages are listed
                        for (FindAllOccasion occasion : listOfOccasions) {
                            // Entries with a null or empty message list are dropped; for example,
                            // three occasions where one has no messages leave two rows.
                            if (occasion.getMessageText() != null && occasion.getMessageText().size() > 0) {
                                occasions.add(occasion);
                            }

                        }

                        occasionAdapter = new OccasionAdapter(GiftMessageOccasionActivity.this, occasions);
                        occasionAdapter.setOnItemClickListener(GiftMessageOccasionActivity.this);
                        recyclerView.setAdapter(occasionAdapter);
                        occasionAdapter.notifyDataSetChanged();
                        // Filtering can leave nothing even when the server returned entries, so
                        // the no-data text is chosen from the filtered list.
                        if (occasions.isEmpty()) {
                            showNoData();
                        } else {
                            hideNoData();
                        }

                    } else {
                        showNoData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                progressDialog.dismiss();
            }

            @Override
            public void handleOnFailure(ServiceError error, Object object) {
                progressDialog.dismiss();
                // The retry screen is hidden first and shown again only for error code 10000;
                // every failure also shows an error dialog and goes through handleError.
                hideRetryScreen();
                if (error.getErrorCode() == 10000) {
                    showRetryScreen();
                }
                showErrorDialog(error, hostActivity.getResources().getString(R.string.app_name));
                handleError(error, GiftMessageOccasionActivity.this);
            }
        });
    }

}
