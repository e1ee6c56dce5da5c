/*
 * Shows a subscription page whose content comes from one network request. onCreate inflates the
 * data binding, and setupContent then configures the toolbar, creates the loading dialog and two
 * adapters over lists owned here, and registers click handling. setupContent must run before
 * bindViews, because bindViews calls loadSubscriptionData, which uses the dialog and adapters. On
 * success, the response's blocks are bound, the tile lists are filled in place and the adapters
 * are notified. Clicks either open EventListActivity with a banner's link and title, or scroll to
 * the disclaimer.
 */
package com.brabebex.androidapp2.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.brabebex.androidapp2.BaseActivity
import com.brabebex.androidapp2.ProductDetailActivity
import com.brabebex.androidapp2.R
import com.brabebex.androidapp2.adapter.FloralSubscriptionAdapter
import com.brabebex.androidapp2.adapter.SubscriptionAdapter
import com.brabebex.androidapp2.databinding.ActivitySubscriptionBinding
import com.cyvavia.bean.response.subscription.CategoryBlock
import com.cyvavia.bean.response.subscription.Entry
import com.cyvavia.service.ApiClient2
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.callback.ServiceError

/**
 * One onClick handles the three views registered in setupContent, and it tells them apart by view
 * id.
 */
class SubscriptionActivity : BaseActivity(), View.OnClickListener{
    private lateinit var binding: ActivitySubscriptionBinding
    private lateinit var referenceWrapper: com.brabebex.androidapp2.ReferenceWrapper

    private lateinit var subscriptionAdapter: SubscriptionAdapter
    private lateinit var floralAdapter: FloralSubscriptionAdapter

    /**
     * These lists are passed to the adapters by reference and stay empty until a load succeeds,
     * which appends to them in place so the adapters see the new tiles after a notify.
     */
    private val ourFavoriteTiles = ArrayList<com.cyvavia.bean.response.subscription.TileX>()
    private val infoTiles = ArrayList<com.cyvavia.bean.response.subscription.Tile>()

    /**
     * Created in setupContent; onDestroy checks isInitialized because it can run before the dialog
     * exists.
     */
    private lateinit var progressDialog2: com.brabebex.androidapp2.widget.LoadingDialog

    override fun setupContent() {
        setupHeaderViews()
        lockDrawer()

        // The three right-side toolbar texts come from BaseActivity and are hidden on this page.
        val leftText: TextView = rightLeftTextView
        val middleText: TextView = rightMiddleTextView
        val rightText: TextView = rightMostTextView

        initToolbar()
        setTitle2(getString(R.string.subscription))
        leftText.visibility = View.GONE
        middleText.visibility = View.GONE
        rightText.visibility = View.GONE
        hideSearchIcon()
        referenceWrapper = com.brabebex.androidapp2.ReferenceWrapper.getRefrenceWrapper(this)

        (hostActivity as com.brabebex.androidapp2.BaseActivity).setNavListeners(
            findViewById<ImageView>(R.id.img_faq),
            findViewById<ImageView>(R.id.img_call)
        )
        progressDialog2 = com.brabebex.androidapp2.widget.LoadingDialog(this);
        // For a tile tap, the product id is taken from the CTA href via getIdFromUrl, and the full
        // href is also passed as "collectionid".
        subscriptionAdapter = SubscriptionAdapter(ourFavoriteTiles, { tile ->
            val intent=Intent(this, ProductDetailActivity::class.java)
            intent.putExtra(com.brabebex.androidapp2.utils.AppConstants.PRODUCT_ID, com.cyvavia.util.StringUtils2.getIdFromUrl(tile.ctaButton.href))
            intent.putExtra("collectionid", tile.ctaButton.href)
            startActivity(intent)
        })
        floralAdapter = FloralSubscriptionAdapter(infoTiles)
        // The adapters are attached before any data arrives, so the lists render empty until the
        // load fills them.
        binding.setSubscriptionAdapter(subscriptionAdapter)
        binding.setFloralSubscriptionBlockAdapter(floralAdapter)

        binding.btnGetStarted.setOnClickListener(this);
        binding.txtCompleteTerms.setOnClickListener(this);
        binding.txtSubscriptionBlockButton.setOnClickListener(this);

        applyButtonFonts()

    }

    override fun bindViews() {
        loadSubscriptionData()
    }
    private fun applyButtonFonts() {
        com.brabebex.androidapp2.utils.AccessibilityUtils.applyFontStyle(binding.txtCompleteTerms, "Button")
        com.brabebex.androidapp2.utils.AccessibilityUtils.applyFontStyle(binding.txtSubscriptionBlockButton, "Button")
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_get_started-> {
                // Values are read from the binding with safe calls. Before a load succeeds they
                // are null, and openEventList then falls back to "0" and "".
                openEventList(binding.mainBanner?.bannerContent?.ctaButton?.href,binding.mainBanner?.bannerContent?.headline)
            }
            R.id.txt_complete_terms-> {
                // Scroll down to the disclaimer
                binding.nestedScrollView.post {
                    binding.nestedScrollView.smoothScrollTo(0, binding.txtDisclaimer.top)
                }
            }
            R.id.txt_subscription_block_button -> {
                openEventList(binding.subscriptionBlock?.bannerContent?.ctaButton?.href,binding.subscriptionBlock?.bannerContent?.ctaButton?.title)
            }

        }
    }

    /**
     * Left empty; content is loaded through bindViews instead.
     */
    override fun refreshContent() {

    }

    override fun loadData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and then set as the content view, so the binding's views are the
        // activity's views.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_subscription, null, false)
        setContentView(binding.root)
        binding.executePendingBindings()
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog from outliving its activity window.
        if (::progressDialog2.isInitialized && progressDialog2.isShowing) progressDialog2.dismiss()
        super.onDestroy()
    }

    private fun loadSubscriptionData() {

        // If ensureOnline returns false, no dialog is shown and no request is made.
        if (ensureOnline()) {

            if (!progressDialog2.isShowing) {
                progressDialog2.show()
            }

            // Only exceptions thrown by the getSubscriptionContent call itself reach this catch,
            // and they are just logged.
            try {

                ApiClient2.getInstance().getSubscriptionContent(object : ResponseCallback {

                    override fun handleOnSuccess(response: Any?) {

                        // The response can arrive after the activity is gone, so views are not
                        // touched then.
                        if (!isActivityAlive) return

                        // Because of type erasure, only the Pair type is checked at runtime, and a
                        // wrong element type fails later on first use.
                        @Suppress("UNCHECKED_CAST")
                        val categoryResponse = response as Pair<Entry, List<CategoryBlock>>

                        val entry = categoryResponse.first
                        val blockData = categoryResponse.second

                        // Blocks are read by position: 0 main banner, 1 favourites, 2 info, 3
                        // subscription block. A list shorter than four throws
                        // IndexOutOfBoundsException.
                        val mainBanner = blockData[0].mainBanner
                        val ourFavoritesBlock = blockData[1].ourFavoritesBlock
                        val infoBlock = blockData[2].infoBlock
                        val subscriptionBlock = blockData[3].subscriptionBlock

                        binding.setEntry(entry)
                        binding.setSubscriptionBlock(subscriptionBlock)
                        binding.setInfoBlock(infoBlock)
                        binding.setOurFavoritesBlock(ourFavoritesBlock)
                        // The sub-headline is set from HTML through HtmlTextUtils with black as
                        // the colour, not through the binding expression.
                        binding.txtMainBannerSubHeadline.text = com.brabebex.androidapp2.utils.HtmlTextUtils.getStyledText(
                            hostActivity,
                            mainBanner.bannerContent.subHeadline,
                            getColor(R.color.black)
                        )

                        binding.setMainBanner(mainBanner)
                        // The disclaimer uses getDisclaimerText, and it is the scroll target for
                        // txt_complete_terms.
                        binding.txtDisclaimer.text = com.brabebex.androidapp2.utils.HtmlTextUtils.getDisclaimerText(
                            hostActivity,
                            entry.disclaimer,
                            getColor(R.color.black)
                        )
                        binding.txtSubscriptionBlockHeader.text = com.brabebex.androidapp2.utils.HtmlTextUtils.getStyledText(
                            hostActivity,
                            subscriptionBlock.bannerContent.header,
                            getColor(R.color.black)
                        )
                        binding.txtSubscriptionBlockSubHeader.text = com.brabebex.androidapp2.utils.HtmlTextUtils.getStyledText(
                            hostActivity,
                            subscriptionBlock.bannerContent.subHeader,
                            getColor(R.color.black)
                        )

                        // Tiles are appended, not replaced, and the notify calls below make both
                        // adapters redraw from the updated lists.
                        ourFavoriteTiles.addAll(ourFavoritesBlock.tile)
                        infoTiles.addAll(infoBlock.tile)

                        subscriptionAdapter.notifyDataSetChanged()
                        floralAdapter.notifyDataSetChanged()
                        if (progressDialog2.isShowing) progressDialog2.dismiss()

                        // The main layout appears at once, while the info and favourites sections
                        // appear 1000 ms later through the main-looper handler.
                        binding.layoutContent.visibility = View.VISIBLE

                        // Add a small delay before showing the content
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.layoutInfoBlock.visibility = View.VISIBLE
                            binding.layoutOurFavorites.visibility = View.VISIBLE
                        }, 1000)
                    }

                    override fun handleOnFailure(t: ServiceError, payload: Any?) {

                        // Same liveness guard as on success; the dialog is closed before the error
                        // is reported.
                        if (!isActivityAlive) return

                        if (progressDialog2.isShowing)
                            progressDialog2.dismiss()

                        // handleError runs first, and then an error dialog titled with the app
                        // name is shown.
                        handleError(t, this@SubscriptionActivity)
                        showErrorDialog(t, getString(R.string.app_name))
                    }
                })
            } catch (ex: Exception) {
                com.cyvavia.util.Logger.e(ex);
            }

        }
    }
    /**
     * A null or empty holiday is sent as "0" and a null or empty title as "". For example, a
     * banner with href "abc" and no title gives HOLIDAY_ID "abc" and HOLIDAY_TITLE "". The brand
     * extra is always CheckoutConstant.primaryBrand and launch_from is "home".
     */
    private fun openEventList(holiday: String?, holidayTitle: String?) {
        val intent = Intent(hostActivity, EventListActivity::class.java)
        intent.putExtra("launch_from", "home")
        if (!com.cyvavia.util.StringUtils2.isEmpty(holiday))
            intent.putExtra(com.brabebex.androidapp2.utils.AppConstants.HOLIDAY_ID, holiday)
        else
            intent.putExtra(com.brabebex.androidapp2.utils.AppConstants.HOLIDAY_ID, "0")
        if (!com.cyvavia.util.StringUtils2.isEmpty(holidayTitle))
            intent.putExtra(com.brabebex.androidapp2.utils.AppConstants.HOLIDAY_TITLE, holidayTitle)
        else
            intent.putExtra(com.brabebex.androidapp2.utils.AppConstants.HOLIDAY_TITLE, "")

        intent.putExtra(
            com.brabebex.androidapp2.utils.AppConstants.BRAND, com.cyvavia.bean.checkout.CheckoutConstant.primaryBrand
        )
        hostActivity.startActivity(intent)
    }


}
