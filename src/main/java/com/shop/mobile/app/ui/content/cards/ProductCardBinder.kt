/*
 * Inflates and prepares one content card's data binding for a given ContentVariation. newCard
 * picks the layout, applies per-variation styling and click handling, then hands the binding to
 * setAccessibilityDelegates, which casts it back to the concrete binding type chosen for that
 * variation. A fresh ContentCardViewModel is created per card, loaded with the content, and set as
 * the controller variable together with the passport flag and experiment data. Context and
 * Resources come from Koin, so Koin must be started before this object is first touched.
 */
package com.shop.mobile.app.ui.content.cards

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.resources.BR
import app.resources.R
import app.cart.model.AddonCategory
import app.cart.model.Brand
import app.cart.model.ContentVariation
import app.cart.model.ProductContent
import app.campaign.models.CampaignDetail
import app.ui.binding.ArticleCardBinding
import app.ui.binding.ArticleSmallCardBinding
import app.ui.binding.BrandCardBinding
import app.ui.binding.CardProductBinding
import app.ui.binding.CategoryCardBinding
import app.ui.binding.CategorySiloBinding
import app.ui.binding.ItemInternationalCountryBinding
import app.ui.binding.LiveCardLandscapeBinding
import app.ui.binding.ModuleCardPassportLpBinding
import app.ui.binding.ModuleShoppertainmentCardBinding
import app.ui.binding.ShopSubscriptionBinding
import app.ui.binding.UpcomingCalendarItemBinding
import app.support.AccessibilityHelper
import app.support.ProductDescriptions
import app.support.orDefault
import app.ui.location.ContentCardViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.strings.StringLookup

/**
 * Stateless apart from the injected Android objects and the two cached strings, so one instance
 * serves every card.
 */
object ProductCardBinder : KoinComponent {

    private val appContext: Context by inject()
    private val resources: Resources by inject()

    /**
     * Read eagerly when the object is initialised, which resolves the injected appContext at that
     * moment.
     */
    val commaString: String = appContext.getString(R.string.comma)
    val spaceString: String = appContext.getString(R.string.space)

    fun newCard(
        content: ProductContent?,
        variation: ContentVariation,
        root: ViewGroup? = null,
        attachToRoot: Boolean = false,
        flagPassportEligibleRubrics: Boolean = false,
        experimentData: CampaignDetail? = null,
        isHideLastDivider: Boolean = false,
        onAddToCartClick: ((ProductContent?) -> Unit)? = null
    ): ViewDataBinding {
        // A supplied parent's context is preferred so the card inflates with that parent's theme;
        // the application context is used only when no root is given.
        val inflater = LayoutInflater.from(root?.context ?: appContext)
        // Content is pushed into the view model before any branch runs, because the WRAP_UP branch
        // reads it back through the binding's controller.
        val viewModel = ContentCardViewModel()
        viewModel.onUpdateContent(content)
        // The when has no else branch, so every ContentVariation must be handled here and a new
        // variation will not compile until a branch is added.
        val binding: ViewDataBinding = when (variation) {
            ContentVariation.PRODUCT -> {
                val productBinding = CardProductBinding.inflate(inflater, root, attachToRoot)
                // Brand colours are applied only when indicators exist and the brand is not NONE;
                // otherwise the layout's own text and background colours stay.
                content?.indicators?.let { indicators ->
                    if (indicators.productBrand != Brand.NONE) {
                        productBinding.moduleCardProduct.textBrand.setTextColor(
                            ContextCompat.getColor(appContext, indicators.productBrand.textColorRes)
                        )
                        productBinding.moduleCardProduct.textBrand.setBackgroundColor(
                            ContextCompat.getColor(appContext, indicators.productBrand.bgColorRes)
                        )
                    }
                }
                // A substring match on the category name, so any category whose name contains that
                // addon category's name gets three-line product names.
                if (content?.categoryName?.contains(AddonCategory.FEATURE_PRODUCTS_IN_PDP_18F.categoryName) == true) {
                    productBinding.moduleCardProduct.tvProductName.maxLines = 3
                }
                setAccessibilityDelegates(
                    variation,
                    productBinding,
                    ProductDescriptions.getProductDescription(appContext, content)
                )
                productBinding
            }

            ContentVariation.PRODUCT_PASSPORT_LP -> {
                // Same brand colouring as PRODUCT, but on the passport layout and with the
                // passport-specific description.
                val passportBinding = ModuleCardPassportLpBinding.inflate(inflater, root, attachToRoot)
                content?.indicators?.let { indicators ->
                    if (indicators.productBrand != Brand.NONE) {
                        passportBinding.moduleCardProduct.textBrand.setTextColor(
                            ContextCompat.getColor(appContext, indicators.productBrand.textColorRes)
                        )
                        passportBinding.moduleCardProduct.textBrand.setBackgroundColor(
                            ContextCompat.getColor(appContext, indicators.productBrand.bgColorRes)
                        )
                    }
                }
                setAccessibilityDelegates(
                    variation,
                    passportBinding,
                    ProductDescriptions.getProductDescriptionPassportLP(appContext, content)
                )
                passportBinding
            }

            // Both variations share the category layout, yet only CATEGORY has a case in
            // setAccessibilityDelegates; SHOP_SUBSCRIPTION_CATEGORY falls through to its else and
            // gets no role or description.
            ContentVariation.CATEGORY, ContentVariation.SHOP_SUBSCRIPTION_CATEGORY -> {
                val categoryBinding = CategoryCardBinding.inflate(inflater, root, attachToRoot)
                setAccessibilityDelegates(variation, categoryBinding, content?.title ?: "")
                categoryBinding
            }

            ContentVariation.BRAND -> {
                val brandBinding = BrandCardBinding.inflate(inflater, root, attachToRoot)
                setAccessibilityDelegates(variation, brandBinding, content?.title.orDefault())
                brandBinding
            }

            ContentVariation.ARTICLE -> {
                val articleBinding = ArticleCardBinding.inflate(inflater, root, attachToRoot)
                // The spoken text joins title, subtitle and description with the localized comma,
                // for example title, comma, subtitle, comma, description, with each part passed
                // through orDefault first.
                setAccessibilityDelegates(
                    variation,
                    articleBinding,
                    content?.title.orDefault() + commaString + content?.subtitle.orDefault() +
                        commaString + content?.description.orDefault()
                )
                articleBinding
            }

            // This variation and the two live shopping variations below get no styling or
            // accessibility setup here.
            ContentVariation.ARTICLE_SMALL -> ArticleSmallCardBinding.inflate(inflater, root, attachToRoot)

            ContentVariation.MULTIPLE_LIVE_SHOPPING ->
                ModuleShoppertainmentCardBinding.inflate(inflater, root, attachToRoot)

            ContentVariation.SINGLE_LIVE_SHOPPING -> LiveCardLandscapeBinding.inflate(inflater, root, attachToRoot)

            ContentVariation.CATEGORY_SILO -> {
                val siloBinding = CategorySiloBinding.inflate(inflater, root, attachToRoot)
                setAccessibilityDelegates(variation, siloBinding, content?.title ?: "")
                siloBinding
            }

            ContentVariation.UPCOMING_CALENDAR -> {
                val calendarBinding = UpcomingCalendarItemBinding.inflate(inflater, root, attachToRoot)
                // The header divider shows unless the caller asks to hide it, which lets the last
                // calendar item drop its divider.
                calendarBinding.vHeaderDivider.visibility = if (!isHideLastDivider) View.VISIBLE else View.GONE
                // Only the end slot can hold a drawable; the reminder icon shows when an occasion
                // code is present, and 0 clears the slot otherwise.
                calendarBinding.tvEventName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (!content?.occasionCode.isNullOrEmpty()) R.drawable.ic_calendar_reminder else 0,
                    0
                )
                calendarBinding
            }

            ContentVariation.INTERNATIONAL_COUNTRY -> {
                val countryBinding = ItemInternationalCountryBinding.inflate(inflater, root, attachToRoot)
                setAccessibilityDelegates(variation, countryBinding, content?.title.orDefault())
                countryBinding
            }

            ContentVariation.SHOP_SUBSCRIPTION -> {
                val subscriptionBinding = ShopSubscriptionBinding.inflate(inflater, root, attachToRoot)
                // appendLine puts title and subscription price on their own lines; the description
                // is appended last with no trailing line break.
                val description = buildString {
                    appendLine(content?.title.orDefault())
                    appendLine(content?.subscriptionPrice.orDefault())
                    append(content?.description.orDefault())
                }
                setAccessibilityDelegates(variation, subscriptionBinding, description)
                subscriptionBinding
            }

            ContentVariation.WRAP_UP -> {
                // Wrap-up cards reuse the product card layout but add a cart button and a
                // cart-aware accessibility label.
                val wrapUpBinding = CardProductBinding.inflate(inflater, root, attachToRoot)
                // Set here as well as after the when, because setAccessibilityDelegates reads
                // controller.content for this variation before the shared setVariable call runs.
                wrapUpBinding.setVariable(BR.controller, viewModel)
                // The callback receives the content captured when the card was built, not whatever
                // the view model holds at click time.
                wrapUpBinding.moduleCardProduct.llAddToCart.setOnClickListener {
                    onAddToCartClick?.invoke(content)
                }
                setAccessibilityDelegates(
                    variation,
                    wrapUpBinding,
                    ProductDescriptions.getProductDescription(appContext, content)
                )
                wrapUpBinding
            }
        }
        // Generated binding variable ids
        binding.setVariable(BR.controller, viewModel)
        binding.setVariable(BR.flagPassportEligibleRubrics, flagPassportEligibleRubrics)
        binding.setVariable(BR.experimentData, experimentData)
        return binding
    }

    /**
     * Each case casts the binding to the type newCard inflates for the same variation, so the two
     * when blocks must stay in step or a ClassCastException follows.
     */
    private fun setAccessibilityDelegates(
        variation: ContentVariation,
        binding: ViewDataBinding,
        description: String
    ) {
        when (variation) {
            ContentVariation.PRODUCT -> AccessibilityHelper.setAccessibilityRoleAndDescription(
                (binding as CardProductBinding).moduleCardProduct.layoutProduct,
                "Link",
                description
            )

            ContentVariation.PRODUCT_PASSPORT_LP -> AccessibilityHelper.setAccessibilityRoleAndDescription(
                (binding as ModuleCardPassportLpBinding).moduleCardProduct.layoutProduct,
                "Link",
                description
            )

            ContentVariation.CATEGORY -> AccessibilityHelper.setAccessibilityRoleAndDescription(
                (binding as CategoryCardBinding).root,
                "Link",
                description
            )

            ContentVariation.BRAND -> AccessibilityHelper.setAccessibilityRoleAndDescription(
                (binding as BrandCardBinding).root,
                "Link",
                description
            )

            ContentVariation.ARTICLE -> AccessibilityHelper.setAccessibilityRoleAndDescription(
                (binding as ArticleCardBinding).layoutArticle,
                "Link",
                description
            )

            ContentVariation.CATEGORY_SILO -> AccessibilityHelper.setAccessibilityRoleAndDescription(
                (binding as CategorySiloBinding).root,
                "Link",
                description
            )

            // Country items use the Item role, and their title is wrapped in a formatted content
            // description string instead of being read as is.
            ContentVariation.INTERNATIONAL_COUNTRY -> AccessibilityHelper.setAccessibilityRoleAndDescription(
                (binding as ItemInternationalCountryBinding).root,
                "Item",
                resources.getString(R.string.content_description_country_item, description)
            )

            ContentVariation.SHOP_SUBSCRIPTION -> AccessibilityHelper.setAccessibilityRoleAndDescription(
                (binding as ShopSubscriptionBinding).root,
                "Link",
                description
            )

            // The card root gets the product description, and the add-to-cart button gets its own
            // role and a label chosen from the cart state.
            ContentVariation.WRAP_UP -> {
                val wrapUpBinding = binding as CardProductBinding
                AccessibilityHelper.setAccessibilityDescription(wrapUpBinding.root, description)
                // Read from the view model filled in newCard; the label reflects the cart state at
                // bind time only and is not refreshed here when that state changes.
                val isAddedToCart = wrapUpBinding.controller?.content?.value?.isAddedToCart
                val label = if (isAddedToCart.orDefault()) {
                    appContext.getString(R.string.label_screen_cart_added)
                } else {
                    appContext.getString(R.string.label_screen_cart_add_to_cart)
                }
                AccessibilityHelper.setAccessibilityRoleAndDescription(
                    wrapUpBinding.moduleCardProduct.llAddToCart,
                    StringLookup.lookup("9713"),
                    label
                )
            }

            else -> Unit
        }
    }
}
