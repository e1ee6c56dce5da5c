/*
 * Displays a bitmap passed in through the launching intent and lets the user share it from a
 * header button. bindViews reads the bitmap from the "imageUrl" extra into shareBitmap and shows
 * it. onClick writes that same bitmap into the device media store and hands the returned content
 * URI to a send intent. A share therefore works only after bindViews has set the bitmap.
 */
package com.brabebex.androidapp2.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.v2.ImageLoader;

import java.io.ByteArrayOutputStream;

public class ShowShareImage extends BaseActivity implements View.OnClickListener{

    private TextView firstHeaderText;
    private TextView secondHeaderText;
    private TextView shareButton;
    private ImageView shareImageView;
    private ImageLoader imageLoader;
    private String savedImageUrl;
    /**
     * Set only in bindViews, and only when the intent carries the "imageUrl" extra; onClick
     * expects it to be set.
     */
    private Bitmap shareBitmap;
    private Uri launchUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showshareimage);
    }

    @Override
    protected void setupContent() {
        setupHeaderViews();
        changeStatusBarColor(R.color.status_bar_color);
        setTitle2("");
        initHeaderButtons();
        // The header has three right-hand text views; the first two are hidden so only the
        // rightmost one shows, reused as the share button with the share icon as its background.
        firstHeaderText = getRightLeftTextView();
        firstHeaderText.setVisibility(View.GONE);
        secondHeaderText = getRightMiddleTextView();
        secondHeaderText.setVisibility(View.GONE);
        shareButton = getRightMostTextView();
        shareButton.setBackground(getResources().getDrawable(R.drawable.share_icon));
        shareButton.setVisibility(View.VISIBLE);

        shareImageView = findViewById(R.id.full_imageshare);
        imageLoader = new ImageLoader(hostActivity, R.drawable.ic_noimage, R.drawable.ic_loading_small);


        shareButton.setOnClickListener(this);
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void bindViews() {
        // The extra is named "imageUrl" but is read as a Parcelable bitmap, not a string; the
        // intent's data URI is kept alongside it.
        if(getIntent().hasExtra("imageUrl") ) {
            shareBitmap = getIntent().getExtras().getParcelable("imageUrl");
            launchUri = getIntent().getData();
            shareImageView.setImageBitmap(shareBitmap);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the rightmost header view gets this listener, so the check passes for it and
        // ignores any other view.
        if ( view.getId() == R.id.header_txtrightmost){
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            if (needsPermission(AppConstants.STORAGE_PERMISSION)) {
                requestPermission(hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, "Allow ExampleShop to \nsave the image?");
            }
            String mTitle = "mTitle";
            // insertImage stores the bitmap in the shared image collection under the title
            // "mTitle" and returns its content URI as a string, or null if the insert fails, in
            // which case the click ends without sharing.
            savedImageUrl = MediaStore.Images.Media.insertImage(hostActivity.getContentResolver(), shareBitmap, mTitle, null);
            if (savedImageUrl == null) {
                return;
            }
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setData(Uri.parse("sms:"));
            sharingIntent.setType("image/*");
            // EXTRA_STREAM carries the media store URI, so the receiving app reads the saved copy
            // rather than a bitmap packed into the intent.
            sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(savedImageUrl));
            startActivity(sharingIntent);
        }
    }



}
