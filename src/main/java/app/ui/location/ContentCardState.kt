package app.ui.location

import android.text.Spanned
import app.cart.model.IndicatorFlags
import app.cart.model.Price2
import app.cart.model.ProductContent
import app.campaign.models.CampaignDetail
import kotlinx.coroutines.flow.StateFlow

/**
 * Every property is a read-only StateFlow, so holders of this interface observe state but can only
 * change it through the on* methods.
 */
interface ContentCardState {
  /* Indicates whether there is content available */
  public val hasContent: StateFlow<Boolean>

  /* The content being displayed */
  public val content: StateFlow<ProductContent?>

  /* Whether the content is active */
  public val isActive: StateFlow<Boolean>

  /* Indicates whether an image is available */
  public val hasImageUrl: StateFlow<Boolean>

  /* The image URL */
  public val imageUrl: StateFlow<String?>

  /* Indicates whether a logo is available */
  public val hasLogoUrl: StateFlow<Boolean>

  /* The logo URL */
  public val logoUrl: StateFlow<String?>

  /* Indicates whether there is a deep link destination */
  public val hasDeepLink: StateFlow<Boolean>

  /* The deep link string */
  public val deepLink: StateFlow<String?>

  public val guidedNav: StateFlow<Boolean?>

  /* Indicates whether sub-content is available */
  public val hasSubContents: StateFlow<Boolean>

  /* Sub-contents of the content being displayed */
  public val subContents: StateFlow<List<ProductContent>>

  /* Main title */
  public val title: StateFlow<Spanned?>

  /* Subtitle */
  public val subtitle: StateFlow<Spanned?>

  /* Main description */
  public val description: StateFlow<Spanned?>

  /* PLP description */
  public val plpDescription: StateFlow<String?>

  /**
   * Labels are CharSequence, so styled text such as Spanned can be passed without flattening to
   * String.
   */
  public val priceLabel: StateFlow<CharSequence?>

  public val discountedPriceLabel: StateFlow<CharSequence?>

  public val nonDiscountedPriceLabel: StateFlow<CharSequence?>

  public val ctaLabel: StateFlow<CharSequence?>

  public val createDateLabel: StateFlow<CharSequence?>

  public val holidayDateLabel: StateFlow<CharSequence?>

  public val updateDateLabel: StateFlow<CharSequence?>

  public val isPassportEligible: StateFlow<Boolean>

  /**
   * These flags are nullable, so null stays distinct from false for observers.
   */
  public val isFeaturedContent: StateFlow<Boolean?>

  public val isOutOfStock: StateFlow<Boolean?>

  public val isNew: StateFlow<Boolean?>

  public val isSameDay: StateFlow<Boolean?>

  public val isOnSale: StateFlow<Boolean?>

  public val experimentData: StateFlow<CampaignDetail?>

  public fun onNavigateToWebView()

  public fun onNavigateToDeepLink()

  public fun onUpdateContent(content: ProductContent?)

  /**
   * Accepts null, which the subContents flow keeps as an empty list.
   */
  public fun onUpdateSubContents(subContents: List<ProductContent>?)

  public fun onUpdatePricing(pricing: Price2?)

  public fun onUpdateIndicators(indicatorFlags: IndicatorFlags?)

  public fun onUpdateExperimentData(experimentData: CampaignDetail?)
}
