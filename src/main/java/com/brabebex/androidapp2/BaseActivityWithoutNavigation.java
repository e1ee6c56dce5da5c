/*
 * Base activity that places each subclass layout inside a shared frame holding banner, header and
 * progress views. The overridden setContentView inflates that frame and puts the subclass layout
 * below the banner. It then runs the hooks loadData, setupContent, bindViews and refreshContent in
 * that order, before applying setupUI to the parent layout. Screens slide in on create and slide
 * out on finish, and back presses pop the fragment back stack before finishing.
 */
package com.brabebex.androidapp2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cyvavia.bean.response.cms.PageSettingResponse;
import com.cyvavia.util.Logger;

public abstract class BaseActivityWithoutNavigation extends RootBaseActivity {

    protected TextView bannerText1;
    protected TextView bannerText2;
    public TextView cartCountText;
    protected RelativeLayout bannerLayout;
    protected RelativeLayout killedLayout;
    protected LinearLayout baseLayout;
    private LinearLayout parentLayout;
    protected RelativeLayout bannerTabLayout;
    private LinearLayout progressBarLayout;
    protected FragmentActivity activity;
    protected TextView baseBannerTab1Text;
    protected TextView baseBannerTab2Text;
    public View invisibleView;
    /**
     * Starts as an empty response object, so it is not null before any page settings are loaded.
     */
    protected PageSettingResponse pageSettings = new PageSettingResponse();
    private FrameLayout baseHeaderLayout;
    private LinearLayout textHeaderLayout;
    private LinearLayout iconHeaderLayout;

    /**
     * parentLayout is assigned only in setContentView, so this must run after the views are looked
     * up there.
     */
    private void setupParentLayoutUI() {
        setupUI(parentLayout);
    }

    @Override
    public void finish() {
        super.finish();
        // The slide-out animation is applied after super.finish so it replaces the default exit
        // transition.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Looks up the header containers in the base layout and hides all three; call it only after
     * setContentView, because before that the lookups return null.
     */
    public void initHeaderViews() {
        baseHeaderLayout = (FrameLayout) findViewById(R.id.baseHeader);
        textHeaderLayout = (LinearLayout) findViewById(R.id.textHeader);
        iconHeaderLayout = (LinearLayout) findViewById(R.id.iconHeader);
        baseHeaderLayout.setVisibility(View.GONE);
        textHeaderLayout.setVisibility(View.GONE);
        iconHeaderLayout.setVisibility(View.GONE);
    }

    /**
     * Pops the fragment back stack, or finishes the activity when it is empty.
     */
    @Override
    public void onBackPressed() {
        try {
            // Each back press removes one fragment; only when none remain does the activity
            // finish.
            if (mFragmentManager.getBackStackEntryCount() > 0) {
                mFragmentManager.popBackStack();

            } else {
                finish();
            }
        } catch (Exception e) {
            Logger.logException(e);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(getClass().getSimpleName(), "onCreate");
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        this.activity = this;
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void setContentView(int layoutResId) {
        // The given layout id is not set directly; the shared frame layout is set instead, and the
        // id is inflated into it below.
        super.setContentView(R.layout.activity_base_without_navigation);

        // the given layout is inflated into the base frame, below the banner

        FrameLayout baseFrameLayout = (FrameLayout) findViewById(R.id.baseFrameLayout);
        bannerLayout = (RelativeLayout) findViewById(R.id.base_relativeBanner);
        killedLayout = (RelativeLayout) findViewById(R.id.killedBaseLayout);
        baseLayout = (LinearLayout) findViewById(R.id.baseLayout);
        bannerText1 = (TextView) findViewById(R.id.base_txtBannerText1);
        bannerText2 = (TextView) findViewById(R.id.base_txtBannerText2);
        bannerTabLayout = (RelativeLayout) findViewById(R.id.base_relativeBannerTab);
        progressBarLayout = (LinearLayout) findViewById(R.id.centerProgressbar);
        invisibleView = findViewById(R.id.invisibleView1);
        baseBannerTab1Text = (TextView) findViewById(R.id.base_txtBannerTextTab1);
        baseBannerTab2Text = (TextView) findViewById(R.id.base_txtBannerTextTab2);
        parentLayout = (LinearLayout) findViewById(R.id.parentLayout);
        cartCountText = (TextView) findViewById(R.id.header_txtcountcart);

        LayoutInflater inflater =
                (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The banner is removed and added back after the inflated content so it is the last child
        // of the FrameLayout and draws above the content; it then starts hidden.
        baseFrameLayout.removeView(bannerLayout);
        // Inflating with a null parent means the root layout_ attributes of the subclass layout
        // are not applied.
        baseFrameLayout.addView(inflater.inflate(layoutResId, null));
        baseFrameLayout.addView(bannerLayout);
        bannerLayout.setVisibility(View.GONE);
        // The hooks run in this fixed order on every call to setContentView, after all base views
        // are found, so the fields above are already set when the hooks run.
        loadData();
        setupContent();
        bindViews();
        refreshContent();
        setupParentLayoutUI();
    }
}
