/*
 * Supplies the data binding adapters that let layout attributes drive view state: caret icons,
 * backgrounds, visibility, styled, markdown and HTML text, image and video loading, click
 * navigation, and editor and focus callbacks. Its services come from Koin through lazy `inject()`
 * delegates, so Koin must be started before any adapter that touches one of them runs. Click
 * adapters install listeners that send analytics first and then post navigation requests to the
 * shared event stream. Image adapters all end in loadImage. Several adapters delegate to each
 * other, such as setMarkdown to setHtmlText or setMarkdownWithoutHtml.
 */
package app.support

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.text.inSpans
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.databinding.BindingAdapter
import app.resources.R
import app.cart.model.AddonCategory
import app.cart.model.AnalyticsParam as AnalyticsKey
import app.cart.model.AnalyticsParam
import app.cart.model.Brand
import app.cart.model.HomeBlockType
import app.cart.model.AnalyticsEvent as HomeClickEvent
import app.cart.model.LoginType
import app.cart.model.AnalyticsEvent as PdpAnalyticsEvent
import app.cart.model.ProductContent
import app.cart.model.ProductDeliveryType
import app.cart.model.AnalyticsEvent as RecommendedClickEvent
import app.cart.model.SkuPricing
import app.campaign.models.CampaignDetail
import com.example.mobile.app.data.repository.clickstream.ClickstreamService
import app.core.repository.datadog.DataDogRepository
import app.support.navigation.navigateBack
import app.support.navigation.navigateTo
import app.ui.datepicker.BulletSpan
import app.ui.datepicker.PaymentMethodView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import app.strings.jbf6758ac
import io.noties.markwon.Markwon
import java.time.LocalDate
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ViewBinder : KoinComponent {
    /**
     * Resolved from Koin on first access, not when the object is created. Marked internal, so
     * other code in the module can use the same instance.
     */
    internal val clickStreamRepository: ClickstreamService by inject()
    private val markwon: Markwon by inject()
    private val eventBus: EventStream by inject()
    internal val datadogRepository: DataDogRepository by inject()
    private val analyticsTracker: AnalyticsTracker by inject()

    @BindingAdapter("setCompoundDrawablesWithIntrinsicBounds")
    @JvmStatic
    fun TextView.setCompoundDrawablesWithIntrinsicBounds(res: String) {
        // Only an exact match with the looked-up string shows the up caret. Any other value shows
        // the down caret. Both icons go in the end (right) slot, and the zeros clear the other
        // three slots.
        if (res == jbf6758ac.k304859ae("11807")) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_caret_up, 0)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_caret_down, 0)
        }
    }

    /**
     * Same attribute name as the String overload. Data binding picks this overload when the bound
     * expression is a Boolean.
     */
    @BindingAdapter("setCompoundDrawablesWithIntrinsicBounds")
    @JvmStatic
    fun TextView.setCompoundDrawablesWithIntrinsicBounds(isExpanded: Boolean) {
        if (isExpanded) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_caret_up, 0)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_caret_down, 0)
        }
    }

    @BindingAdapter("setTornEdgesBackground")
    @JvmStatic
    fun View.setTornEdgesBackground(isApplyTornEdges: Boolean) {
        if(isApplyTornEdges){
            val drawable = ContextCompat.getDrawable(context, R.drawable.img_torn_edges)
            val state = drawable?.constantState
            // Returns early when the view already shows this drawable. Without this check, every
            // rebinding would add the drawable's padding again.
            if (state != null && background?.constantState == state) return

            // The drawable's own padding is added to the current padding. For example, 16px of
            // left padding plus 4px from the drawable gives 20px.
            val pad = Rect()
            drawable?.getPadding(pad)

            val paddingLeft = paddingLeft + pad.left
            val paddingRight = paddingRight + pad.right
            val paddingTop = paddingTop + pad.top
            val paddingBottom = paddingBottom + pad.bottom

            background = drawable
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        } else {
            // Swaps in a solid colour background. Padding added by an earlier torn-edge binding
            // stays as it is.
            setBackgroundColor(ContextCompat.getColor(context, R.color.sand))
        }
    }

    @BindingAdapter("setNotificationCheckBox")
    @JvmStatic
    fun setNotificationCheckBox(
        checkBox: CheckBox,
        isNotificationSelected: Boolean,
        isNotificationPermissionGranted: Boolean
    ) {
        // Sets the icon before the label. The two steps are independent, and both depend on the
        // permission flag.
        setCheckBoxIcon(checkBox, isNotificationSelected, isNotificationPermissionGranted)
        setNotificationText(checkBox, isNotificationPermissionGranted)
    }

    private fun setCheckBoxIcon(
        checkBox: CheckBox,
        isNotificationSelected: Boolean,
        isNotificationPermissionGranted: Boolean
    ) {
        // Selected with permission gives the checked icon. Selected without permission gives the
        // disabled checked icon. Unselected gives the disabled unchecked icon, whatever the
        // permission state.
        val drawable =
            if (isNotificationSelected && isNotificationPermissionGranted) {
                R.drawable.ic_checked
            } else if (isNotificationSelected && !isNotificationPermissionGranted) {
                R.drawable.ic_checked_disabled
            } else{
                R.drawable.ic_unchecked_disabled
            }
        checkBox.setButtonDrawable(drawable)
    }

    private fun setNotificationText(checkBox: CheckBox, isNotificationPermissionGranted: Boolean) {
        val context = checkBox.context

        val notificationEnabledText =
            context.getString(R.string.label_module_reminder_app_notification)
        val notificationDisabledText =
            context.getString(R.string.label_module_reminder_app_notification_disabled)

        // The content description is always the enabled label alone, even when the disabled suffix
        // is shown.
        checkBox.contentDescription = notificationEnabledText

        val enabledSpans = arrayOf<Any>(
            TextAppearanceSpan(context, R.style.TextAppearance_App_H5),
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.black))
        )
        val disabledSpans = arrayOf<Any>(
            TextAppearanceSpan(context, R.style.TextAppearance_App_Copy2_5),
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.slate_gray))
        )

        val builder = SpannableStringBuilder()

        // inSpans applies every span in the array to just the text appended inside the block.
        builder.inSpans(*enabledSpans) {
            append(notificationEnabledText)
        }
        // The disabled note and its separating space are added only when permission is missing,
        // with a smaller grey style.
        if (isNotificationPermissionGranted.not()) {
            builder.append(" ")
            builder.inSpans(*disabledSpans) {
                append(notificationDisabledText)
            }
        }

        // Copies the builder into an immutable SpannedString before it is set on the check box.
        checkBox.text = SpannedString(builder)
    }

    @BindingAdapter("setAsBackButton")
    @JvmStatic
    fun setAsBackButton(view: View, isBackButton: Boolean) {
        // A false value installs nothing and leaves any listener that is already set.
        if (isBackButton) {
            view.setOnClickListener { handleBackButtonClick(it) }
        }
    }

    private fun handleBackButtonClick(view: View) {
        // The clicked view is not used. Navigation back goes through the event stream.
        eventBus.navigateBack()
    }

    @BindingAdapter("setBackgroundColor")
    @JvmStatic
    fun setBackgroundColor(view: View, res: Int) {
        // res must be a colour resource id. ContextCompat.getColor throws
        // Resources.NotFoundException for an id that can't be resolved, including 0.
        view.setBackgroundColor(ContextCompat.getColor(view.context, res))
    }

    @BindingAdapter("setBackgroundColorTint")
    @JvmStatic
    fun setBackgroundColorTint(view: View, res: Int) {
        view.backgroundTintList = ContextCompat.getColorStateList(view.context, res)
    }

    @BindingAdapter("setBackgroundDrawable")
    @JvmStatic
    fun setBackgroundDrawable(view: View, res: Int) {
        view.background = ContextCompat.getDrawable(view.context, res)
    }

    @BindingAdapter("setBrandText")
    @JvmStatic
    fun setBrandText(textView: TextView, text: String?) {
        textView.text = text
        // Hidden when the text is null or empty. In the isFlowersApp() build it is also hidden
        // when the text equals the FLOWERS brand display name.
        textView.isVisible =
            !text.isNullOrEmpty() && (!isFlowersApp() || text != Brand.FLOWERS.displayName)
    }

    @BindingAdapter("setBulletList")
    @JvmStatic
    fun setBulletList(textView: TextView, text: String?) {
        // A null text leaves the previous content untouched.
        text?.let {
            val ssb = SpannableStringBuilder()
            ssb.append(text)

            // The BulletSpan gets three dp values converted to pixels and covers the whole text,
            // from 0 to its length.
            ssb.setSpan(
                BulletSpan(
                    DisplayUtils.dpTpPx(2f).toInt(),
                    DisplayUtils.dpTpPx(8f).toInt(),
                    DisplayUtils.dpTpPx(8f).toInt()
                ),
                0,
                it.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            textView.text = SpannableString.valueOf(ssb)

        }
    }

    @BindingAdapter("setButtonIcon")
    @JvmStatic
    fun setButtonIcon(materialButton: MaterialButton, drawable: Drawable?) {
        materialButton.icon = drawable
    }

    @BindingAdapter("setContentDescriptionRes")
    @JvmStatic
    fun setContentDescriptionRes(view: View, description: Int) {
        view.contentDescription = view.context.getString(description)
    }

    /**
     * Both attributes are required, because requireAll keeps its default.
     */
    @BindingAdapter(value = ["setDateText", "startDate"])
    @JvmStatic
    fun setDateText(textView: TextView, date: LocalDate?, dateFrom: LocalDate?) {
        // With no date, the text view keeps its current content.
        date ?: return
        // Without a start date, one date is written with the full month name, day and four-digit
        // year. With a start date, getDateRangeText builds the range from the string resource and
        // both formatters.
        textView.text = if (dateFrom == null) {
            date.format(createFormatter("MMMM d, yyyy"))
        } else {
            getDateRangeText(
                textView.resources,
                date,
                dateFrom,
                R.string.label_delivery_range_selected,
                createFormatter("MMMM d, yyyy"),
                createFormatter("MMM dd")
            )
        }
    }

    @BindingAdapter(value = ["setDeepLink", "productContent", "experimentData"])
    @JvmStatic
    fun setDeepLink(view: View, deepLink: String?, content: ProductContent?,
                    experimentData: CampaignDetail?) {
        // The listener captures the values bound at this moment, so a later rebinding replaces it
        // with fresh values.
        view.setOnClickListener {
            handleDeepLinkClick(
                content,
                deepLink,
                experimentData,
                view,
                it
            )
        }
    }

    /**
     * sourceForAddons carries the deep link, viewPager is the bound view, and view is the clicked
     * view. With setDeepLink these are the same view.
     */
    private fun handleDeepLinkClick(
        item: ProductContent?,
        sourceForAddons: String?,
        experimentDataTop: CampaignDetail?,
        viewPager: View,
        view: View
    ) {
        val categoryName = item?.categoryName
        // The three recommended categories send the recommended-click event and then product click
        // tracking.
        if (categoryName == AddonCategory.RECOMMENDED_PRODUCTS.categoryName ||
            categoryName == AddonCategory.RECOMMENDED_WRAP_UPS.categoryName ||
            categoryName == AddonCategory.RECOMMENDED_PRODUCTS_CART.categoryName
        ) {
            analyticsTracker.trackEvent(
                RecommendedClickEvent.RECOMMENDED_PRODUCT_CLICK.analyticsEventName(),
                bundleOf(AnalyticsParam.PRODUCT.value to item?.title)
            )

            // Wrap-ups and cart recommendations are tagged with the looked-up string. Plain
            // recommended products are tagged "product".
            val addonCategoryApp = if (categoryName == AddonCategory.RECOMMENDED_WRAP_UPS.categoryName ||
                categoryName == AddonCategory.RECOMMENDED_PRODUCTS_CART.categoryName
            ) {
                jbf6758ac.k304859ae("11809")
            } else {
                "product"
            }

            // Tracking runs in a new scope on the IO dispatcher, so the click handler returns
            // without waiting. The completion hook cancels the job once it has finished.
            val job = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                item?.let { ProductClickTracker(it, addonCategoryApp, experimentDataTop).track() }
            }
            job.invokeOnCompletion { job.cancel() }
        } else {
            // orDefault(false) turns a null item or block type into no match.
            if (item?.blockType?.equals(HomeBlockType.HOME_RECOMMENDED_PRODUCTS.blockType).orDefault(false)) {
                // For home recommended products, the analytics event is sent only in the
                // celebration build, but clickstream tracking runs in every build.
                if (isCelebrationApp()) {
                    analyticsTracker.trackEvent(
                        HomeClickEvent.TOP_PICKS_FOR_YOU_CLICK.analyticsEventName(),
                        bundleOf(
                            AnalyticsParam.PRODUCT.value to item?.title
                                    .getLettersOnly()
                        )
                    )
                }
                val job = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                    ClickstreamUrlEvent(item, viewPager, experimentDataTop).track()
                }
                job.invokeOnCompletion { job.cancel() }
            } else if (item?.blockType?.equals(HomeBlockType.HOME_TOP_TRENDING_GIFTS.blockType).orDefault(false)) {
                analyticsTracker.trackEvent(
                    HomeClickEvent.TOP_TRENDING_GIFTS_CLICK.analyticsEventName(),
                    bundleOf(
                        AnalyticsParam.PRODUCT.value to item?.title
                            .getLettersOnly()
                    )
                )
            }
            else {
                // Nothing is tracked in this branch outside the isFlowersApp() build or when the
                // item is null.
                if (isFlowersApp() && item != null) {
                    // The comparison ignores case, so the category name may differ in letter case
                    // from the constant.
                    if (item.categoryName.equals(
                            AddonCategory.CATEGORY_TOP_TRENDING_GIFTS.categoryName,
                            ignoreCase = true
                        )
                    ) {
                        analyticsTracker.trackClickEvent(
                            HomeClickEvent.TRENDING_PRODUCT_CLICK.analyticsEventName(),
                            bundleOf(AnalyticsParam.PRODUCT.value to item.title)
                        )
                    } else {
                        // A home trending item sends the trending click unless its category
                        // contains the PDP feature category name. A null category counts as not
                        // containing it.
                        if (item.blockType == HomeBlockType.HOME_TRENDING.blockType) {
                            val trendingCategoryName = item.categoryName
                            if (trendingCategoryName == null || trendingCategoryName.contains(
                                    AddonCategory.FEATURE_PRODUCTS_IN_PDP_18F.categoryName
                                ).not()
                            ) {
                                analyticsTracker.trackHomeTrendingClickEvent(item.title.orEmpty())
                            }
                        }
                    }
                    val pdpCategoryName = item.categoryName
                    // This check is separate from the one above. Any item whose category contains
                    // the PDP feature name also sends the also-like event with the product name,
                    // URL and title.
                    if (pdpCategoryName != null && pdpCategoryName.contains(
                            AddonCategory.FEATURE_PRODUCTS_IN_PDP_18F.categoryName
                        )
                    ) {
                        analyticsTracker.trackEvent(
                            PdpAnalyticsEvent.PDP_ALSOLIKE_CLICK, bundleOf(
                                AnalyticsKey.PDP_PRODUCT_NAME.value to item.productNameForAnalytics,
                                AnalyticsKey.CURRENT_PRODUCT_URL.value to item.productUrlForAnalytics,
                                AnalyticsKey.ITEM_NAME.value to item.title,
                            )
                        )
                    }
                }
            }
        }

        // Navigation happens after analytics on every path, and only when the deep link is not
        // null or blank.
        if (!sourceForAddons.isNullOrBlank()) {
            eventBus.navigateTo(sourceForAddons)
        }
    }

    @BindingAdapter("setDestination")
    @JvmStatic
    fun setDestination(
        view: View,
        destination: Int
    ) {
        view.setOnClickListener { handleDestinationClick(destination, it) }
    }

    private fun handleDestinationClick(
        destination: Int,
        viewPager: View
    ) {
        // Zero is treated as "no destination", so the click does nothing.
        if (destination != 0) {
            eventBus.navigateTo(destination)
        }
    }

    @BindingAdapter("setError")
    @JvmStatic
    fun setError(textInput: TextInputLayout, errorMessage: CharSequence?) {
        // A null or empty message clears the error.
        val hasError = !errorMessage.isNullOrEmpty()

        // The error flag, the message and the activated state all follow hasError, so a cleared
        // error also deactivates the layout.
        textInput.isErrorEnabled = hasError
        textInput.error = errorMessage
        textInput.isActivated = hasError

        if (hasError) {
            // The error view can be missing, so the lookup may return null. When it exists, the
            // text_input_error_spacing dimension becomes its top padding and the other sides are
            // kept.
            val inputFrame = textInput.findViewById<View>(com.google.android.material.R.id.textinput_error)
            val bottomPadding =
                textInput.resources.getDimensionPixelOffset(R.dimen.text_input_error_spacing)
            if (inputFrame != null) {
                inputFrame.updatePadding(
                    left = inputFrame.paddingLeft,
                    top = bottomPadding,
                    right = inputFrame.paddingRight,
                    bottom = inputFrame.paddingBottom
                )
            }
        }
    }

    @BindingAdapter("setHeadingForAccessibility")
    @JvmStatic
    fun View.setHeadingForAccessibility(enabled: Boolean) {
        // A false value does not undo a heading set by an earlier binding.
        if (enabled) {
            AccessibilityHelper.setAccessibilityHeadingForContent(this)
        }
    }

    @BindingAdapter("setHidden")
    @JvmStatic
    fun setHidden(view: View, isHidden: Boolean) {
        // isInvisible uses INVISIBLE, so the view keeps its place in the layout, unlike the GONE
        // used by setVisible.
        view.isInvisible = isHidden
    }

    @BindingAdapter("setHtmlText")
    @JvmStatic
    fun setHtmlText(textView: TextView, text: String?) {
        // A null text clears the view. Legacy mode separates block elements with blank lines.
        textView.text = text?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
    }

    @BindingAdapter("setImageRes")
    @JvmStatic
    fun setImageRes(imageView: ImageView, imageRes: Int) {
        // setImageSrc below does the same thing under a different attribute name.
        imageView.setImageResource(imageRes)
    }

    @BindingAdapter("setImageSrc")
    @JvmStatic
    fun setImageSrc(imageView: ImageView, id: Int) {
        imageView.setImageResource(id)
    }

    @BindingAdapter("setImageUri")
    @JvmStatic
    fun setImageUri(imageView: ImageView, imageUri: String?) {
        // A null or empty value leaves the current image in place.
        if (!imageUri.isNullOrEmpty()) {
            imageView.setImageURI(imageUri.toUri())
        }
    }

    /**
     * requireAll is false, so attributes left out get Java default values: 0 for the placeholder
     * and false for forceHttps. Kotlin parameter defaults do not apply here.
     */
    @BindingAdapter(
        value = ["setImageUrl", "imagePlaceholder", "forceHttps"], requireAll = false
    )
    @JvmStatic
    fun setImageUrl(
        imageView: ImageView,
        imageUrl: String?,
        imagePlaceholder: Int,
        forceHttps: Boolean = false
    ) {
        // An empty URL shows the default placeholder, not the bound imagePlaceholder.
        if (imageUrl.isNullOrEmpty()) {
            imageView.setImageResource(R.drawable.img_default_image_placeholder)
        }
        else {
            val finalImageUrl = if (forceHttps) imageUrl.toHttps() else imageUrl

            // Preview image URLs are loaded at once. All other URLs wait until after layout, so
            // the width can be appended.
            if (finalImageUrl?.contains("images.example/previewimage").orDefault(false)) {
                loadImage(imageView, finalImageUrl, imagePlaceholder)
            } else {
                // post runs after the pending layout pass, when the view has a measured width.
                imageView.post { handleImageSize(imageView, finalImageUrl, imagePlaceholder) }
            }
        }
    }

    private fun handleImageSize(
        view: ImageView,
        imageUrl: String?,
        productImagePlaceholder: Int
    ) {
        val width = view.width
        // A width of 540 gives "url?width=540". A width of 0, meaning the view is not laid out
        // yet, sends the URL unchanged.
        val finalUrl = if (width > 0) "$imageUrl?width=${width}" else imageUrl
        loadImage(view, finalUrl, productImagePlaceholder)
    }

    @BindingAdapter("setInputFilter")
    @JvmStatic
    fun setInputFilter(editText: EditText, inputFilter: InputFilter) {
        // Adds the filter to the existing ones, such as a max length, instead of replacing them.
        // Each binding adds another copy.
        editText.filters = editText.filters + inputFilter
    }

    @BindingAdapter("setIsActivated")
    @JvmStatic
    fun setIsActivated(view: View, isActivated: Boolean) {
        view.isActivated = isActivated
    }

    @BindingAdapter("setMarkDownTextOrHide")
    @JvmStatic
    fun setMarkDownTextOrHide(textView: TextView, text: CharSequence?) {
        textView.text = text.toString().normalizeMarkdown()
        // Visibility comes from the original text, not the normalized string.
        textView.isVisible = !text.isNullOrEmpty()
    }

    @BindingAdapter("setMarkdown")
    @JvmStatic
    fun setMarkdown(textView: TextView, text: CharSequence?) {
        // Text with an HTML tag goes through the HTML renderer, with link clicks enabled. All
        // other text goes to Markwon.
        if (text.toString().containsHtmlTag()) {
            textView.movementMethod = LinkMovementMethod()
            setHtmlText(
                textView,
                text.toString().unwrapFirstGroup().boldMarkdown()
            )
        } else {
            setMarkdownWithoutHtml(textView, text)
        }
    }

    @BindingAdapter("setMarkdownWithoutHtml")
    @JvmStatic
    fun setMarkdownWithoutHtml(textView: TextView, text: CharSequence?) {
        // A plain String is parsed as markdown. A Spanned is treated as already parsed. Any other
        // CharSequence is shown as is. Null clears the text.
        when (text) {
            null -> {
                textView.text = ""
            }

            is String -> {
                markwon.setMarkdown(textView, text)
            }

            is Spanned -> {
                markwon.setParsedMarkdown(textView, text)
            }

            else -> {
                textView.text = text
            }
        }
    }

    @BindingAdapter("setNavigateToPriceBreakDownOnClick")
    @JvmStatic
    fun setNavigateToPriceBreakDownOnClick(
        view: View,
        productDeliveryType: ProductDeliveryType? = null,
        pricingBreakDown: SkuPricing? = null,
    ) {
        view.setOnClickListener {
            handlePriceBreakDownClick(
                productDeliveryType,
                pricingBreakDown,
                it
            )
        }
    }

    private fun handlePriceBreakDownClick(
        productDeliveryType: ProductDeliveryType?,
        pricingBreakDown: SkuPricing?,
        viewPager: View
    ) {
        // Passes both values under fixed keys, and either may be null.
        eventBus.navigateTo(
            R.id.dialog_price_breakdown,
            bundleOf(
                "productDeliveryType" to productDeliveryType,
                "pricingBreakDownDetail" to pricingBreakDown,
            )
        )
    }

    @BindingAdapter("setOnEnter")
    @JvmStatic
    fun setOnEnter(
        editText: EditText,
        listener: EditorActionListener
    ) {
        // Replaces any editor action listener already on the field.
        editText.setOnEditorActionListener { view, actionId, event ->
            handleEnterKey(listener, editText, view, actionId, event)
        }
    }

    private fun handleEnterKey(
        listener: EditorActionListener,
        item: EditText,
        viewPager: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Non-down key events from Enter are consumed without calling the listener. This keeps one
        // key press from firing twice, on down and on up.
        if (actionId == EditorInfo.IME_NULL && event != null && event.action != KeyEvent.ACTION_DOWN) return true
        // Reacts to no action or to any IME action from GO to PREVIOUS
        return if (actionId != EditorInfo.IME_NULL && actionId !in EditorInfo.IME_ACTION_GO..EditorInfo.IME_ACTION_PREVIOUS) {
            false
        } else {
            // The listener runs first. The keyboard is then hidden only if the input method is
            // currently accepting text.
            listener.accept(item)
            item.context?.getSystemService<InputMethodManager>()
                ?.let { inputManager ->
                    val token = item.windowToken
                    if (inputManager.isAcceptingText) {
                        inputManager.hideSoftInputFromWindow(token, 0)
                    }
                }
            // Returning true consumes the action.
            true
        }
    }

    @BindingAdapter("setOnFocusLost")
    @JvmStatic
    fun setOnFocusLost(
        view: View,
        listener: FocusLostListener
    ) {
        // Replaces any focus listener already on the view.
        view.onFocusChangeListener =
            View.OnFocusChangeListener { focusedView, hasFocus ->
                handleFocusLost(listener, view, focusedView, hasFocus)
            }
    }

    private fun handleFocusLost(
        listener: FocusLostListener,
        item: View,
        viewPager: View,
        value: Boolean
    ) {
        if (value && isFlowersApp()) {
            // zipCode holds the tag stored under the product name key, and productUrl holds the
            // URL tag. A tag that is not a String becomes null.
            val zipCode = item.getTag(R.id.product_name_key) as? String
            val productUrl = item.getTag(R.id.product_url_key) as? String
            // The zip-click event is sent only when the name tag is non-empty. The URL is added
            // only when it is present.
            if (!zipCode.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putString(AnalyticsKey.PDP_PRODUCT_NAME.value, zipCode)
                if (!productUrl.isNullOrEmpty()) {
                    bundle.putString(AnalyticsKey.CURRENT_PRODUCT_URL.value, productUrl)
                }
                analyticsTracker.trackEvent(PdpAnalyticsEvent.PDP_ZIP_CLICK, bundle)
            }
        }
        // Losing focus passes the view that changed focus to the listener.
        if (value.not()) {
            listener.accept(viewPager)
        }
    }

    @BindingAdapter("setPaperRipVisible")
    @JvmStatic
    fun setPaperRipVisible(view: View, isPaperRipVisible: Boolean?) {
        // Visible exactly when isCelebrationApp() is true, whatever value is bound.
        view.isVisible = if (isCelebrationApp()) {
            true
        } else {
            false
        }
    }

    @BindingAdapter("setPaymentMethodAvailable")
    @JvmStatic
    fun setPaymentMethodAvailable(view: View, isPaymentMethodAvailable: Boolean?) {
        // A null flag or a view that is not a PaymentMethodView changes nothing. Otherwise the
        // view's visibility follows its availability.
        isPaymentMethodAvailable?.let { isAvailable ->
            (view as? PaymentMethodView)?.let {
                it.setPaymentMethodAvailable(isAvailable)
                setVisible(it, isAvailable)
            }
        }
    }

    @BindingAdapter("setReviewDate")
    @JvmStatic
    fun setReviewDate(textView: TextView, reviewDate: String) {
        val reviewLocalDate =
            LocalDate.parse(reviewDate, createFormatter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
        textView.text = reviewLocalDate.formatSlashDate()
    }

    @BindingAdapter("setSocialLinkText")
    @JvmStatic
    fun setSocialLinkText(textView: TextView, loginType: LoginType) {
        // FACEBOOK gets its own label. Every other login type gets the Google label.
        val text = when (loginType) {
            LoginType.FACEBOOK -> textView.context.getString(R.string.label_screen_profile_facebook_info)
            else -> {
                textView.context.getString(R.string.label_screen_profile_google_info)
            }
        }
        val listener = LoginLinkSpan(loginType, textView)
        // LinkMovementMethod lets the text view pass touches to clickable spans in its text.
        textView.movementMethod = LinkMovementMethod.getInstance()
        val spanText = SpannableString(text)
        // The underline starts at the looked-up substring, and the click span starts at "changed".
        // Both run to the end of the text.
        spanText.setSpan(
            UnderlineSpan(),
            text.indexOf(jbf6758ac.k304859ae("11817")),
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanText.setSpan(
            listener,
            text.indexOf("changed"),
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spanText
    }

    @BindingAdapter(
        value = ["setSubscriptionSingleLineLabel", "isSubscriptionEnable", "subInterval", "subDuration"],
        requireAll = false
    )
    @JvmStatic
    fun setSubscriptionSingleLineLabel(
        textView: TextView,
        isSubscriptionOptionSelected: Boolean? = false,
        singleLineLabel: CharSequence?,
        intervalName: String? = "",
        durationName: String? = ""
    ) {
        // When the subscription is selected, the label is built from the interval and duration
        // names. Otherwise the single-line label is used.
        val text = if (isSubscriptionOptionSelected == true) {
            textView.context.getString(
                R.string.label_subscription_subscribed_frequency_duration,
                intervalName,
                durationName
            )
        } else {
            singleLineLabel
        }
        // A blank label becomes null. A String goes through Markwon and then toString, and a
        // Spanned is also turned into a string, so styled text loses its spans.
        val markdown = when (val label = text?.takeIf { it.isNotBlank() }) {
            is String -> {
                markwon.toMarkdown(label).toString()
            }

            is Spanned -> {
                label.toString()
            }

            else -> {
                label
            }
        }
        textView.text = markdown
    }

    @BindingAdapter("setTextColor")
    @JvmStatic
    fun setTextColor(textView: TextView, color: Int) {
        textView.setTextColor(ContextCompat.getColor(textView.context, color))
    }

    @BindingAdapter("setTextLink")
    @JvmStatic
    fun setTextLink(textView: TextView, text: String?) {
        // A null or blank value leaves the previous text. Otherwise the whole text is underlined.
        text?.takeIf { it.isNotBlank() }?.let {
            val spanText = SpannableString(it)
            spanText.setSpan(
                UnderlineSpan(), 0, spanText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spanText
        }
    }

    @BindingAdapter("setTextOrHide")
    @JvmStatic
    fun setTextOrHide(textView: TextView, text: CharSequence?) {
        textView.text = text
        // Visibility uses GONE, so a hidden view takes no space.
        textView.isVisible = !text.isNullOrEmpty()
    }

    @BindingAdapter("setTextOrHtmlText")
    @JvmStatic
    fun setTextOrHtmlText(textView: TextView, text: String?, isHtml: Boolean) {
        // The HTML path sets only the text and does not change visibility.
        if (isHtml) {
            textView.text = text?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
        } else {
            setTextOrHide(textView, text)
        }
    }

    @BindingAdapter("setVideoUri")
    @JvmStatic
    fun setVideoUri(playerView: PlayerView, uri: String?) {
        // Only sets the media item. Nothing happens when the player view has no player or the URI
        // is empty.
        uri?.takeIf { it.isNotEmpty() }?.let {
            val mediaItem = MediaItem.fromUri(Uri.parse(it))
            playerView.player?.setMediaItem(mediaItem)
        }
    }

    @BindingAdapter("setVisibility")
    @JvmStatic
    fun View.setVisibility(isGroupVisible: Boolean) {
        isVisible = isGroupVisible
    }

    @BindingAdapter("setVisible")
    @JvmStatic
    fun setVisible(view: View, isVisible: Boolean) {
        // Uses GONE when false, the same as the setVisibility extension above.
        view.isVisible = isVisible
    }

    @BindingAdapter("setVisibleBasedOnText")
    @JvmStatic
    fun setVisibleBasedOnText(view: View, text: String?) {
        // Whitespace-only text hides the view, just as null does.
        view.isVisible = text.isNullOrBlank().not()
    }

    /**
     * Named listener types for the setOnEnter and setOnFocusLost attributes. Each adds nothing to
     * Consumer's accept.
     */
    interface EditorActionListener : Consumer<EditText>

    interface FocusLostListener : Consumer<View?>

    @BindingAdapter("loadPersonalizedImage")
    @JvmStatic
    fun loadPersonalizedImage(imageView: ImageView, imageUrl: String?, imagePlaceholder: Int) {
        /**
         * The personalized flag is true when the URL contains the looked-up string. A null URL
         * passes null, which loadImage treats as false.
         */
        loadImage(imageView, imageUrl, imagePlaceholder, imageUrl?.contains(jbf6758ac.k304859ae("11805")))
    }

    private fun loadImage(
        imageView: ImageView,
        imageUrl: String?,
        imagePlaceholder: Int,
        isPersonalizeGiftImage : Boolean? = false)
    {
        // A null or empty URL loads nothing, so the view keeps its current image and no
        // placeholder is set.
        imageUrl?.let {
            if (it.isNullOrEmpty().not()) {
                // The Datadog resource is started under the URL before the Picasso request, which
                // is then handed to ImageLoadListener along with the same URL.
                datadogRepository.startResource("Image Source", it)
                val request = com.squareup.picasso.Picasso.get()
                    .load(imageUrl)

                // NO_CACHE skips the memory cache lookup, so personalized images are always
                // fetched again.
                if (isPersonalizeGiftImage == true) {
                    request.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE)
                }

                    // fit waits until the view is measured and scales to its bounds, and
                    // centerCrop fills them. A placeholder of 0 falls back to the default image.
                    request
                        .fit()
                        .centerCrop()
                        .placeholder(
                            if (imagePlaceholder == 0)
                                R.drawable.img_default_image_placeholder
                            else imagePlaceholder
                        )
                        .into(imageView, ImageLoadListener(imageView, it))
            }
        }
    }

}

/** Shows [text] as markdown, as the setMarkdownWithoutHtml binding adapter does. */
fun TextView.setMarkdownWithoutHtml(text: CharSequence?) = ViewBinder.setMarkdownWithoutHtml(this, text)
