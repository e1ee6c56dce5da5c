/*
 * Turns Android data binding requests for the app's 272 data-bound layouts into concrete
 * ViewDataBinding objects. getDataBinder first converts a layout resource id into a dense key from
 * 1 to 272 through INTERNAL_LAYOUT_ID_LOOKUP. It then chooses one of six factory methods by
 * dividing that key into blocks of 50, and the chosen method checks the root view's tag against
 * the expected string before it constructs the matching binding. getLayoutId works in the other
 * direction, from a tag string to a layout id, through LayoutIdLookup, and convertBrIdToString
 * turns a binding variable id into its name through BrKeys. Each table is static and filled once
 * by a static initializer, so the stored key numbers, the LAYOUT_ constants and the literal case
 * labels must stay in step whenever a layout is added or renumbered.
 */
package app.resources;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ModuleBillingDetailsBindingImpl;
import app.ui.binding.SelectionFieldBinding;
import app.strings.ResourceStrings;
import app.strings.StringLookup;
import app.ui.binding.AddCardBinding;
import app.ui.binding.AddedToCartBinding;
import app.ui.binding.AddonItemBindingImpl2;
import app.ui.binding.AddonItemBindingImpl;
import app.ui.binding.AddressBookBinding;
import app.ui.binding.AddressFormBinding3;
import app.ui.binding.AddressFormBinding;
import app.ui.binding.AddressItemBinding;
import app.ui.binding.AddressItemBindingImpl;
import app.ui.binding.AddressSignInBinding;
import app.ui.binding.AgeVerificationBindingImpl;
import app.ui.binding.AccountHeaderBindingImpl;
import app.ui.binding.AppBarPassportBinding;
import app.ui.binding.AppBarScrollBinding;
import app.ui.binding.AppBarTitleBinding;
import app.ui.binding.ArticleCardContentBinding;
import app.ui.binding.ArticleCardsBinding;
import app.ui.binding.ArticleSmallCardBindingImpl;
import app.ui.binding.BillingAddressBinding2;
import app.ui.binding.BillingAddressBinding3;
import app.ui.binding.BirthdayBinding;
import app.ui.binding.BirthdayItemBinding;
import app.ui.binding.BlockHeaderBinding;
import app.ui.binding.CancelOrderBinding;
import app.ui.binding.CancelOrderItemBinding2;
import app.ui.binding.CancelSubscriptionBinding;
import app.ui.binding.CarouselIndicatorBinding;
import app.ui.binding.CartBinding;
import app.ui.binding.CartItemBinding2;
import app.ui.binding.CartItemBinding;
import app.ui.binding.CartItemDetailsBinding;
import app.ui.binding.ChangePasswordBinding;
import app.ui.binding.ChargeInfoBindingImpl;
import app.ui.binding.CheckoutItemBindingImpl;
import app.ui.binding.CheckoutReviewBindingImpl;
import app.ui.binding.CheckoutScreenBinding;
import app.ui.binding.CheckoutSignInBinding;
import app.ui.binding.CheckoutSignInBindingImpl;
import app.ui.binding.ClearHistoryBinding;
import app.ui.binding.CodeItemBinding;
import app.ui.binding.ConfirmationFormBinding;
import app.ui.binding.ConnectionErrorBinding;
import app.ui.binding.ContactAddressFormBinding;
import app.ui.binding.ContactItemBinding;
import app.ui.binding.ContactUsBinding;
import app.ui.binding.ContactUsOptionsBinding;
import app.ui.binding.ContentCollapsibleBinding;
import app.ui.binding.ContentOccasionReminderBindingImpl;
import app.ui.binding.ContentSearchSuggestionsBinding;
import app.ui.binding.ContentUpcomingCalendarBinding;
import app.ui.binding.ContinueButtonBinding;
import app.ui.binding.CountriesSectionBinding;
import app.ui.binding.CountryItemBinding;
import app.ui.binding.CtaButtonBinding;
import app.ui.binding.CyoGroupBinding;
import app.ui.binding.CyroMexBinding;
import app.ui.binding.DeepLinkBannerBinding;
import app.ui.binding.DeepLinkBannerBindingImpl;
import app.ui.binding.DeepLinkBlockBinding;
import app.ui.binding.DeepLinkCardBinding;
import app.ui.binding.DeleteAccountDialogBinding;
import app.ui.binding.DeliveryAddressBinding;
import app.ui.binding.DeliveryDateBinding2;
import app.ui.binding.DeliveryDateBinding3;
import app.ui.binding.DeliveryDateBindingImpl;
import app.ui.binding.DeliveryDateSelectorBinding3;
import app.ui.binding.DeliveryFeeBindingImpl;
import app.ui.binding.DeliveryLocationBinding;
import app.ui.binding.DeliveryOptionItemBinding;
import app.ui.binding.DeliveryTimeBindingImpl;
import app.ui.binding.DetailHeaderBindingImpl;
import app.ui.binding.DialogPassportPromoBindingImpl;
import app.ui.binding.DialogPersonalizeGiftBinding;
import app.ui.binding.DiscountBinding;
import app.ui.binding.EarnPointsItemBinding;
import app.ui.binding.EditProfileBinding;
import app.ui.binding.EditorialContentBinding;
import app.ui.binding.EnrollPromoBinding;
import app.ui.binding.ErrorPageBinding;
import app.ui.binding.FaqCtaBinding;
import app.ui.binding.FeedbackFragmentBinding;
import app.ui.binding.FilterDialogBinding;
import app.ui.binding.FilterSubcategoriesBinding;
import app.ui.binding.FilterSubcategoryBinding;
import app.ui.binding.FindOrderBindingImpl;
import app.ui.binding.FragmentAddressBookBinding;
import app.ui.binding.FragmentDeliveryDateSelectorBinding;
import app.ui.binding.FragmentMembershipDetailsBinding;
import app.ui.binding.FragmentSelectAddressBinding;
import app.ui.binding.FuelInfoBinding;
import app.ui.binding.GalveviaBinding;
import app.ui.binding.GalveviaDetailsBinding;
import app.ui.binding.GalveviaFeatureBinding;
import app.ui.binding.GalveviaModuleBinding;
import app.ui.binding.GiftFinderBinding3;
import app.ui.binding.GiftFinderBinding;
import app.ui.binding.GiftMessageBinding;
import app.ui.binding.GiftMessageBindingImpl;
import app.ui.binding.GiftMessageDialogBinding;
import app.ui.binding.GiftPerksBinding;
import app.ui.binding.GiftProgressBinding;
import app.ui.binding.GiftSetOptionsBinding;
import app.ui.binding.GiftasticAchievementBinding;
import app.ui.binding.GreetingCardBindingImpl;
import app.ui.binding.GreetingCardItemBinding;
import app.ui.binding.GuestWelcomeBinding;
import app.ui.binding.HeaderBinding;
import app.ui.binding.HeaderBindingImpl;
import app.ui.binding.HealthSafetyBinding;
import app.ui.binding.HelpScreenBinding;
import app.ui.binding.HeroBannerBindingImpl;
import app.ui.binding.HistoryItemBinding;
import app.ui.binding.HolidayCardBinding;
import app.ui.binding.HomeContentBinding;
import app.ui.binding.HomeWelcomeBinding;
import app.ui.binding.HowItWorksBindingImpl;
import app.ui.binding.IconItemBinding;
import app.ui.binding.IconTextBinding;
import app.ui.binding.IdeasContentBinding;
import app.ui.binding.ImageBannerBinding;
import app.ui.binding.ItemAddonBinding;
import app.ui.binding.ItemDeliveryTimeBindingImpl;
import app.ui.binding.ItemDetailHeaderBindingImpl;
import app.ui.binding.ItemOccasionReminderBindingImpl;
import app.ui.binding.ItemSponsorsBinding;
import app.ui.binding.ItemTypeStateBinding;
import app.ui.binding.ItemsFilterBinding;
import app.ui.binding.KlarnaOsmBinding2;
import app.ui.binding.KlarnaPaymentBinding;
import app.ui.binding.LineIndicatorBinding;
import app.ui.binding.LineIndicatorSectionBinding;
import app.ui.binding.ListLoadStateBinding;
import app.ui.binding.ListingContentBinding2;
import app.ui.binding.ListingContentBinding;
import app.ui.binding.LiveCardLandscapeBindingImpl;
import app.ui.binding.LiveItemBinding;
import app.ui.binding.LiveNotificationBannerBinding;
import app.ui.binding.LiveSparkleBindingImpl;
import app.ui.binding.LoadingIndicatorBinding;
import app.ui.binding.MailingAddressFormBinding;
import app.ui.binding.MainNavBindingImpl;
import app.ui.binding.ManageSubscriptionBinding;
import app.ui.binding.ModifyOrderBinding;
import app.ui.binding.ModifyOrderDetailBinding;
import app.ui.binding.ModifyRecipientBindingImpl;
import app.ui.binding.ModifyTextItemsBinding;
import app.ui.binding.ModuleCarouselSiloBindingImpl;
import app.ui.binding.ModulePassportPerksBinding;
import app.ui.binding.ModuleShopSubscriptionBinding;
import app.ui.binding.MonthItemBinding;
import app.ui.binding.MultipleOrderCancelBindingImpl;
import app.ui.binding.NavigateBackBindingImpl;
import app.ui.binding.NextButtonBarBinding;
import app.ui.binding.OccasionTypeItemBinding;
import app.ui.binding.OrderConfirmationBinding;
import app.ui.binding.OrderDetailsBindingImpl;
import app.ui.binding.OrderItemBinding2;
import app.ui.binding.OrderItemBindingImpl;
import app.ui.binding.OrderItemDetailsBinding2;
import app.ui.binding.OrderItemDetailsBinding3;
import app.ui.binding.OrderItemDetailsBinding;
import app.ui.binding.OrderNumberBinding2;
import app.ui.binding.OrderNumberBinding;
import app.ui.binding.OrderSummaryBinding;
import app.ui.binding.OrdersListBinding;
import app.ui.binding.PanelContentBinding;
import app.ui.binding.PassportCartItemBinding;
import app.ui.binding.PassportLandingBinding;
import app.ui.binding.PassportProgramBinding;
import app.ui.binding.PassportPromoBinding2;
import app.ui.binding.PassportPromoDialogBindingImpl;
import app.ui.binding.PassportPromoModalBinding;
import app.ui.binding.PassportSignUpBindingImpl;
import app.ui.binding.PaymentCardItemBinding2;
import app.ui.binding.PaymentGatewayItemBindingImpl;
import app.ui.binding.PaymentMethodBinding;
import app.ui.binding.PaymentMethodsBinding2;
import app.ui.binding.PaymentMethodsBinding;
import app.ui.binding.PaymentReviewBinding;
import app.ui.binding.PersonalizeGiftBindingImpl;
import app.ui.binding.PersonalizeLineBinding;
import app.ui.binding.PlpItemBinding;
import app.ui.binding.PriceBreakdownBinding;
import app.ui.binding.ProductCardBinding2;
import app.ui.binding.ProductCardBinding;
import app.ui.binding.ProductCardContainerBinding;
import app.ui.binding.ProductCardSectionBinding;
import app.ui.binding.ProductCardsBindingImpl;
import app.ui.binding.ProductCategoryCardBinding;
import app.ui.binding.ProductContentBinding;
import app.ui.binding.ProductDetailBinding2;
import app.ui.binding.ProductDetailBinding;
import app.ui.binding.ProductFlavorBinding;
import app.ui.binding.ProductHeaderBinding;
import app.ui.binding.ProductItemBinding2;
import app.ui.binding.ProductItemBinding3;
import app.ui.binding.ProductItemBinding;
import app.ui.binding.ProductOptionBinding;
import app.ui.binding.ProductOptionBindingImpl;
import app.ui.binding.ProductOptionNameBinding;
import app.ui.binding.ProductOptionSectionBindingImpl;
import app.ui.binding.ProductOptionSelectionBindingImpl;
import app.ui.binding.ProductPassportCardBinding;
import app.ui.binding.ProgressBarBinding;
import app.ui.binding.ProgressIndicatorBinding;
import app.ui.binding.PromoCtaBinding;
import app.ui.binding.PromoItemBindingImpl;
import app.ui.binding.QuestionAnswerBinding;
import app.ui.binding.QuickLinksBinding;
import app.ui.binding.QuoteBannerBinding;
import app.ui.binding.ReadMoreCardBindingImpl;
import app.ui.binding.RecyclerSearchHistoryBinding;
import app.ui.binding.ReminderOptionBinding;
import app.ui.binding.ReviewFormBinding;
import app.ui.binding.ReviewItemBinding;
import app.ui.binding.ReviewTextBinding;
import app.ui.binding.ReviewsSectionBindingImpl;
import app.ui.binding.ScreenAccountBinding;
import app.ui.binding.ScreenInternationalCountriesBinding;
import app.ui.binding.SearchAddressBinding;
import app.ui.binding.SearchBarBinding;
import app.ui.binding.SearchEmptyBinding;
import app.ui.binding.SearchResultsBarBinding;
import app.ui.binding.SearchResultsBinding;
import app.ui.binding.SectionHeaderBinding;
import app.ui.binding.SelectableButtonBinding;
import app.ui.binding.SelectableItemBinding;
import app.ui.binding.ShopFragmentBinding;
import app.ui.binding.ShoppertainmentTitleBinding;
import app.ui.binding.SignInBinding;
import app.ui.binding.SignUpFormBinding;
import app.ui.binding.SingleTextBinding;
import app.ui.binding.SortingOptionItemBindingImpl;
import app.ui.binding.SortingTitleBinding;
import app.ui.binding.SpacerBinding;
import app.ui.binding.SubscriptionConfirmationBindingImpl;
import app.ui.binding.SubscriptionDisclaimerBinding;
import app.ui.binding.SubscriptionFaqBinding;
import app.ui.binding.SubscriptionHeaderBinding;
import app.ui.binding.SubscriptionHeaderBindingImpl;
import app.ui.binding.SubscriptionItemBinding2;
import app.ui.binding.SubscriptionProductDetailsBinding;
import app.ui.binding.SubscriptionSectionBinding;
import app.ui.binding.SubscriptionSettingsBinding;
import app.ui.binding.SubscriptionStatusBinding;
import app.ui.binding.SuggestedAddressBinding;
import app.ui.binding.SuggestionBinding;
import app.ui.binding.SuggestionItemBindingImpl;
import app.ui.binding.SupportActionsBindingImpl;
import app.ui.binding.SurchargeBinding;
import app.ui.binding.TestimonialCarouselBinding;
import app.ui.binding.TestimonialsSectionBindingImpl;
import app.ui.binding.TitleBodyBinding;
import app.ui.binding.ToolbarBinding2;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.TooltipBinding;
import app.ui.binding.TopProductsBinding;
import app.ui.binding.UpdateNowBinding;
import app.ui.binding.VerifyAddressBinding;
import app.ui.binding.ViewDatePickerBinding;
import app.ui.binding.ViewOlderItemsBinding;
import app.ui.binding.ViewPrivacyModuleBindingImpl;
import app.ui.binding.WaysToEarnBinding;
import app.ui.binding.WebviewScreenBindingImpl;
import app.ui.binding.WelcomeBinding;
import app.ui.binding.WineMapFragmentBinding;
import app.ui.binding.ZipCodeEntryBinding;
import app.ui.binding.ZipCodeEntryBindingImpl;
import app.ui.binding.PaymentMethodsBindingImpl;
import app.ui.binding.WebviewScreenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-bound layout in the app to a small private int key, held in the int-to-int lookup
 * at the bottom of the class. DataBinderMapper is the AndroidX data binding base type, so the
 * binding runtime reaches these layouts through this class. Each constant below is one key. The
 * keys are private, so renumbering them touches only this class and whatever the lookup stores.
 *
 * It turns a layout id plus the root view tag into a concrete ViewDataBinding, and maps tags and BR
 * ids for the data binding runtime.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Each LAYOUT_ constant repeats the number that the static block stores for one R.layout id, so
   * LAYOUT_ACTIVITYMAIN = 1 pairs with the put for R.layout.activity_main. Numbering starts at 1
   * because SparseIntArray.get returns 0 for an absent key, and getDataBinder treats any value
   * that is not above 0 as an unknown layout. Constants 1 to 50 serve as case labels in
   * createBindingForLayout3. The other factories write the same numbers as literals, so
   * renumbering a layout means changing the constant, the put and the literal label together.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * The key also picks the factory method. For LAYOUT_CONTENTADDON, getDataBinder computes (2 - 1)
   * / 50 = 0 with integer division, which sends this layout to createBindingForLayout3 together
   * with every other key from 1 to 50.
   */
  private static final int LAYOUT_CONTENTADDON = 2;

  private static final int LAYOUT_CONTENTADDRESSBOOK = 3;

  /**
   * Key 4 follows the same path as its neighbours. The put stores 4 for
   * R.layout.content_address_entry, the lookup returns 4 for that resource id, 3 / 50 = 0 selects
   * block 0, and the case LAYOUT_CONTENTADDRESSENTRY there checks the tag and builds the binding.
   */
  private static final int LAYOUT_CONTENTADDRESSENTRY = 4;

  private static final int LAYOUT_CONTENTAGEVERIFICATION = 5;

  private static final int LAYOUT_CONTENTAPPFEEDBACK = 6;

  private static final int LAYOUT_CONTENTBILLINGADDRESS = 7;

  private static final int LAYOUT_CONTENTBIRTHDAYCAPTURE = 8;

  private static final int LAYOUT_CONTENTCHARGESINFORMATION = 9;

  private static final int LAYOUT_CONTENTCHECKOUTCHARGESDISCLAIMER = 10;

  private static final int LAYOUT_CONTENTCONTACTUSOPTION = 11;

  private static final int LAYOUT_CONTENTDELETEACCOUNT = 12;

  private static final int LAYOUT_CONTENTDELIVERYDATE = 13;

  /**
   * Keys below 51 are the only ones matched by name rather than by literal. A change to one of
   * them has to be mirrored in the static block put, and the switch in createBindingForLayout3
   * follows on its own because it uses the constant.
   */
  private static final int LAYOUT_CONTENTDELIVERYTIME = 14;

  private static final int LAYOUT_CONTENTFILTERHEADER = 15;

  private static final int LAYOUT_CONTENTFILTERMODAL = 16;

  private static final int LAYOUT_CONTENTFUELCHARGE = 17;

  private static final int LAYOUT_CONTENTGIFTMESSAGE = 18;

  private static final int LAYOUT_CONTENTGIFTSETS = 19;

  private static final int LAYOUT_CONTENTLOCALFLORAL = 20;

  private static final int LAYOUT_CONTENTLOGINDIALOG = 21;

  private static final int LAYOUT_CONTENTMEMBERSHIPDETAILS = 22;

  private static final int LAYOUT_CONTENTMODIFYORDERDATE = 23;

  private static final int LAYOUT_CONTENTMODIFYORDERMESSAGE = 24;

  private static final int LAYOUT_CONTENTMODIFYORDERRECIPIENT = 25;

  /**
   * Key 26 has no special handling: (26 - 1) / 50 = 0. The value is private to this class and
   * never leaves it, because getDataBinder passes the key only to its own factory methods.
   */
  private static final int LAYOUT_CONTENTNOTAVAILABLE = 26;

  private static final int LAYOUT_CONTENTOCCASIONREMINDER = 27;

  private static final int LAYOUT_CONTENTPERSONALIZEGIFT = 28;

  private static final int LAYOUT_CONTENTPLPFULLDESCRIPTION = 29;

  private static final int LAYOUT_CONTENTPRODUCTOPTION = 30;

  private static final int LAYOUT_CONTENTRECIPIENTADDRESS = 31;

  private static final int LAYOUT_CONTENTREGISTRATION = 32;

  private static final int LAYOUT_CONTENTRESETPASSWORD = 33;

  private static final int LAYOUT_CONTENTREVIEW = 34;

  private static final int LAYOUT_CONTENTREVIEWSORTINGOPTION = 35;

  private static final int LAYOUT_CONTENTSEARCHEMPTY = 36;

  private static final int LAYOUT_CONTENTSEARCHHISTORY = 37;

  private static final int LAYOUT_CONTENTSEARCHRESULTS = 38;

  private static final int LAYOUT_CONTENTSEARCHSUGGESTIONS = 39;

  private static final int LAYOUT_CONTENTSEARCHTOPPRODUCTS = 40;

  private static final int LAYOUT_CONTENTSELECTCONTACT = 41;

  private static final int LAYOUT_CONTENTSHIPPINGMETHODTOOLTIP = 42;

  private static final int LAYOUT_CONTENTSUBSCRIPTIONDISCLAIMER = 43;

  private static final int LAYOUT_CONTENTSUBSCRIPTIONSETTINGS = 44;

  private static final int LAYOUT_CONTENTTIERACHIEVEMENT = 45;

  private static final int LAYOUT_CONTENTTRACKORDER = 46;

  private static final int LAYOUT_CONTENTWINEMAP = 47;

  private static final int LAYOUT_CONTENTWRITEREVIEW = 48;

  /**
   * Keys 49 and 50 are the last two that land in block 0. Integer division gives 48 / 50 = 0 and
   * 49 / 50 = 0, so both are still built in createBindingForLayout3 and not in
   * createBindingForLayoutId.
   */
  private static final int LAYOUT_DIALOGLIVENOTIFICATION = 49;

  private static final int LAYOUT_DIALOGMAILINGADDRESSCONTENT = 50;

  /**
   * Key 51 opens the second block: (51 - 1) / 50 = 1, so getDataBinder hands this layout to
   * createBindingForLayoutId. That method matches it with the literal case 51, not with this
   * constant, so the two have to be kept equal by hand.
   */
  private static final int LAYOUT_DIALOGPASSPORTPROMO = 51;

  private static final int LAYOUT_DIALOGPASSPORTPROMONONSUB = 52;

  private static final int LAYOUT_DIALOGPRICEBREAKDOWNCONTENT = 53;

  private static final int LAYOUT_DIALOGSUBSCRIPTIONCONFIRMATIONCONTENT = 54;

  private static final int LAYOUT_DIALOGSUBSCRIPTIONFAQ = 55;

  private static final int LAYOUT_DIALOGVERIFYADDRESSCONTENT = 56;

  /**
   * Item layouts start at 57 and run through 121. They are split across blocks 1 and 2 at the
   * boundary between 100 and 101, so the item layouts are built by two different factory methods.
   */
  private static final int LAYOUT_ITEMADDONCHILD = 57;

  private static final int LAYOUT_ITEMADDONPARENT = 58;

  private static final int LAYOUT_ITEMADDRESSENTRYSUGGESTION = 59;

  private static final int LAYOUT_ITEMAPPLIEDDISCOUNT = 60;

  private static final int LAYOUT_ITEMCANCELORDER = 61;

  private static final int LAYOUT_ITEMCARDADDRESS = 62;

  private static final int LAYOUT_ITEMCARDCART = 63;

  private static final int LAYOUT_ITEMCARDCARTQUICKCHECKOUT = 64;

  private static final int LAYOUT_ITEMCARDCONTACT = 65;

  private static final int LAYOUT_ITEMCARDSELECTCONTACT = 66;

  private static final int LAYOUT_ITEMCONTACTUSOPTION = 67;

  private static final int LAYOUT_ITEMCONTENTLANDINGHEADER = 68;

  private static final int LAYOUT_ITEMCONTENTLANDINGHEADERPRIMARY = 69;

  private static final int LAYOUT_ITEMCREATEYOUROWNPRODUCTS = 70;

  private static final int LAYOUT_ITEMCYOHEADER = 71;

  private static final int LAYOUT_ITEMDELIVERYMONTH = 72;

  private static final int LAYOUT_ITEMDELIVERYTIME = 73;

  private static final int LAYOUT_ITEMDETAILHEADER = 74;

  private static final int LAYOUT_ITEMDROPDOWNADDRESSENTRYSUGGESTION = 75;

  private static final int LAYOUT_ITEMEDITORIALCONTENT = 76;

  private static final int LAYOUT_ITEMEMPTYSTATE = 77;

  private static final int LAYOUT_ITEMFILTERCHILDCHECKBOX = 78;

  private static final int LAYOUT_ITEMFILTERPARENT = 79;

  private static final int LAYOUT_ITEMFLEXOPTION = 80;

  private static final int LAYOUT_ITEMGIFTSETOPTIONSPRODUCT = 81;

  private static final int LAYOUT_ITEMGREETINGCARD = 82;

  private static final int LAYOUT_ITEMINTERNATIONALCOUNTRY = 83;

  private static final int LAYOUT_ITEMLIVEQUICKLINK = 84;

  private static final int LAYOUT_ITEMLOADMORELOADER = 85;

  private static final int LAYOUT_ITEMMAILINGADDRESS = 86;

  private static final int LAYOUT_ITEMOCCASIONREMINDEROPTION = 87;

  private static final int LAYOUT_ITEMOCCASIONSANDREMINDERS = 88;

  private static final int LAYOUT_ITEMORDER = 89;

  private static final int LAYOUT_ITEMORDERDETAILPRODUCT = 90;

  private static final int LAYOUT_ITEMORDERHEADER = 91;

  private static final int LAYOUT_ITEMORDERSUMMARY = 92;

  private static final int LAYOUT_ITEMPASSPORTBENEFIT = 93;

  private static final int LAYOUT_ITEMPASSPORTPERK = 94;

  private static final int LAYOUT_ITEMPASSPORTWAYSTOEARN = 95;

  private static final int LAYOUT_ITEMPAYMENTCARD = 96;

  private static final int LAYOUT_ITEMPERSONALIZEGIFTTEXT = 97;

  private static final int LAYOUT_ITEMPMALLSHIPPINGMETHOD = 98;

  private static final int LAYOUT_ITEMPRICEBREAKDOWN = 99;

  /**
   * Key 100 is the last key in block 1 because (100 - 1) / 50 = 1. The next key, 101, yields 100 /
   * 50 = 2 and moves to createBindingForLayout2.
   */
  private static final int LAYOUT_ITEMPRODUCTOPTION = 100;

  /**
   * LAYOUT_ITEMPRODUCTOPTION18F keeps the digits and letter of its layout name as they stand. Its
   * key 101 is the first one handled by createBindingForLayout2.
   */
  private static final int LAYOUT_ITEMPRODUCTOPTION18F = 101;

  private static final int LAYOUT_ITEMPRODUCTREVIEW = 102;

  private static final int LAYOUT_ITEMQUICKLINKBUTTON = 103;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 104;

  private static final int LAYOUT_ITEMSEARCHHISTORYHEADER = 105;

  private static final int LAYOUT_ITEMSEARCHRESULTS = 106;

  private static final int LAYOUT_ITEMSEARCHRESULTSFOOTER = 107;

  private static final int LAYOUT_ITEMSEARCHRESULTSFOOTERLOADING = 108;

  private static final int LAYOUT_ITEMSEARCHRESULTSHEADER = 109;

  private static final int LAYOUT_ITEMSEARCHSUGGESTION = 110;

  private static final int LAYOUT_ITEMSEARCHTOPPRODUCTSHEADER = 111;

  private static final int LAYOUT_ITEMSHOPSUBSCRIPTIONPRODUCT = 112;

  private static final int LAYOUT_ITEMSORTINGOPTION = 113;

  private static final int LAYOUT_ITEMSUBSCRIPTION = 114;

  private static final int LAYOUT_ITEMSUBSCRIPTIONFAQ = 115;

  private static final int LAYOUT_ITEMSUBSCRIPTIONHEADER = 116;

  private static final int LAYOUT_ITEMTESTIMONIALEXCHANGE = 117;

  private static final int LAYOUT_ITEMTESTIMONIALQUOTE = 118;

  private static final int LAYOUT_ITEMUPCOMINGCALENDAR = 119;

  private static final int LAYOUT_ITEMVERIFYADDRESS = 120;

  private static final int LAYOUT_ITEMVIEWOLDERITEMS = 121;

  private static final int LAYOUT_LAYOUTKLARNAOSM = 122;

  /**
   * Module layouts start at 123 and run to 197, so they span blocks 2 and 3 and are built partly
   * in createBindingForLayout2 and partly in createBinding.
   */
  private static final int LAYOUT_MODULEACCOUNTAPPBAR = 123;

  private static final int LAYOUT_MODULEACCOUNTHEADER = 124;

  private static final int LAYOUT_MODULEAPPBAR = 125;

  private static final int LAYOUT_MODULEAPPBARCHECKOUT = 126;

  private static final int LAYOUT_MODULEAPPBARTOPLEVEL = 127;

  private static final int LAYOUT_MODULEASSISTANCE = 128;

  /**
   * Key 129 belongs to the one layout whose binding class, ModuleBillingDetailsBindingImpl, is
   * imported from app.databinding rather than app.ui.binding. createBindingForLayout2 constructs
   * it under the literal case 129.
   */
  private static final int LAYOUT_MODULEBILLINGDETAILS = 129;

  private static final int LAYOUT_MODULEBILLINGDETAILSGUESTUSER = 130;

  private static final int LAYOUT_MODULEBREAKER = 131;

  private static final int LAYOUT_MODULECARDARTICLE = 132;

  private static final int LAYOUT_MODULECARDARTICLESMALL = 133;

  private static final int LAYOUT_MODULECARDBLADE = 134;

  private static final int LAYOUT_MODULECARDBLADESILO = 135;

  private static final int LAYOUT_MODULECARDBRAND = 136;

  private static final int LAYOUT_MODULECARDCART = 137;

  private static final int LAYOUT_MODULECARDCATEGORY = 138;

  private static final int LAYOUT_MODULECARDCATEGORYSILO = 139;

  private static final int LAYOUT_MODULECARDGRID = 140;

  private static final int LAYOUT_MODULECARDGRIDTRENDING = 141;

  private static final int LAYOUT_MODULECARDPASSPORTLP = 142;

  private static final int LAYOUT_MODULECARDPRODUCT = 143;

  private static final int LAYOUT_MODULECARDPRODUCTFLATTENED = 144;

  private static final int LAYOUT_MODULECARDPRODUCTPASSPORTLP = 145;

  private static final int LAYOUT_MODULECAROUSEL = 146;

  private static final int LAYOUT_MODULECAROUSELARTICLE = 147;

  private static final int LAYOUT_MODULECAROUSELSILO = 148;

  private static final int LAYOUT_MODULECONTENTLANDINGHEADER = 149;

  private static final int LAYOUT_MODULEDELIVERYDETAILS = 150;

  /**
   * Key 151 opens block 3: (151 - 1) / 50 = 3, which getDataBinder routes to createBinding.
   */
  private static final int LAYOUT_MODULEDETAILHEADER = 151;

  private static final int LAYOUT_MODULEEDITORIALCONTENT = 152;

  private static final int LAYOUT_MODULEFAMILYBRANDS = 153;

  private static final int LAYOUT_MODULEFEATUREDCONTENT = 154;

  private static final int LAYOUT_MODULEGIFTFINDER = 155;

  private static final int LAYOUT_MODULEHOMEPAGEHERO = 156;

  private static final int LAYOUT_MODULEHOMEPAGEHEROBANNER = 157;

  private static final int LAYOUT_MODULEINTERNATIONALCOUNTRIES = 158;

  private static final int LAYOUT_MODULEITEMADDON = 159;

  /**
   * LAYOUT_MODULELISTICLEEND through LAYOUT_MODULELISTICLESTATUSINDICATOR hold 160 to 163, the
   * same numbers the static block gives the module_galvevia_ layouts. The code links a constant to
   * a layout only by that number; the constant's name plays no part in lookup or dispatch.
   */
  private static final int LAYOUT_MODULELISTICLEEND = 160;

  private static final int LAYOUT_MODULELISTICLEHERO = 161;

  private static final int LAYOUT_MODULELISTICLEPRODUCT = 162;

  private static final int LAYOUT_MODULELISTICLESTATUSINDICATOR = 163;

  private static final int LAYOUT_MODULELISTINGHEADER = 164;

  private static final int LAYOUT_MODULEMAILINGADDRESSFORM = 165;

  private static final int LAYOUT_MODULEORDERNOTICE = 166;

  private static final int LAYOUT_MODULEORDERSUMMARY = 167;

  private static final int LAYOUT_MODULEPASSPORTADDON = 168;

  private static final int LAYOUT_MODULEPASSPORTCART = 169;

  private static final int LAYOUT_MODULEPASSPORTENROLLMENTBANNER = 170;

  private static final int LAYOUT_MODULEPASSPORTHOWITWORKS = 171;

  private static final int LAYOUT_MODULEPASSPORTLOYALTYFAQ = 172;

  private static final int LAYOUT_MODULEPASSPORTLOYALTYTIERSTATUS = 173;

  private static final int LAYOUT_MODULEPASSPORTPERKS = 174;

  private static final int LAYOUT_MODULEPASSPORTPROMO = 175;

  private static final int LAYOUT_MODULEPASSPORTSIGNUP = 176;

  private static final int LAYOUT_MODULEPASSPORTUSERBAR = 177;

  private static final int LAYOUT_MODULEPASSPORTWAYSTOEARN = 178;

  private static final int LAYOUT_MODULEPAYMENTINFORMATION = 179;

  private static final int LAYOUT_MODULEPRODUCTCONTENTS = 180;

  private static final int LAYOUT_MODULEPRODUCTPROMO = 181;

  private static final int LAYOUT_MODULEPRODUCTREVIEWS = 182;

  private static final int LAYOUT_MODULEPROMOTIONSSAVINGS = 183;

  private static final int LAYOUT_MODULEQUICKCUSTOMERASSISTANCE = 184;

  private static final int LAYOUT_MODULEQUICKLINKS = 185;

  private static final int LAYOUT_MODULEQUICKPAYMENTINFORMATION = 186;

  /**
   * Keys 188 to 191 are declared before LAYOUT_MODULESHOPSUBSCRIPTION = 187, so the values are not
   * ascending at this point. The numbers follow the put order in the static block, where
   * module_shop_subscription is stored as 187 ahead of the module_shoppertainment_ layouts.
   * Declaration order has no effect, because only the value is compared.
   */
  private static final int LAYOUT_MODULESHOPPERTAINMENTBREAKER = 188;

  private static final int LAYOUT_MODULESHOPPERTAINMENTCARD = 189;

  private static final int LAYOUT_MODULESHOPPERTAINMENTCARDBLADE = 190;

  private static final int LAYOUT_MODULESHOPPERTAINMENTCARDLANDSCAPE = 191;

  /**
   * 187 agrees with the put for R.layout.module_shop_subscription and with the literal case 187 in
   * createBinding. The division (187 - 1) / 50 = 3 places it in that block.
   */
  private static final int LAYOUT_MODULESHOPSUBSCRIPTION = 187;

  private static final int LAYOUT_MODULETESTIMONIALEXCHANGE = 192;

  private static final int LAYOUT_MODULETESTIMONIALQUOTE = 193;

  private static final int LAYOUT_MODULEUPCOMINGCALENDAR = 194;

  private static final int LAYOUT_MODULEUSERBAR = 195;

  private static final int LAYOUT_MODULEVIEWALLCALENDAREVENTS = 196;

  private static final int LAYOUT_MODULEVIEWORDERPRODUCTITEM = 197;

  /**
   * Screen keys begin at 198, but keys 198 to 200 still fall in block 3 because (200 - 1) / 50 =
   * 3. Screen layouts from 201 onward go to bindingForTag, so screens are split between two
   * factories.
   */
  private static final int LAYOUT_SCREENACCOUNT = 198;

  private static final int LAYOUT_SCREENBILLINGADDRESS = 199;

  private static final int LAYOUT_SCREENCANCELMULTIPLEORDER = 200;

  private static final int LAYOUT_SCREENCANCELORDER = 201;

  private static final int LAYOUT_SCREENCANCELSUBSCRIPTION = 202;

  private static final int LAYOUT_SCREENCART = 203;

  private static final int LAYOUT_SCREENCHECKOUT = 204;

  private static final int LAYOUT_SCREENCHECKOUTSIGNIN = 205;

  private static final int LAYOUT_SCREENCONTACTBOOK = 206;

  private static final int LAYOUT_SCREENCONTACTFORM = 207;

  private static final int LAYOUT_SCREENCONTENTFAILURE = 208;

  private static final int LAYOUT_SCREENDELIVERYDATESELECTOR = 209;

  private static final int LAYOUT_SCREENHOME = 210;

  private static final int LAYOUT_SCREENIDEAS = 211;

  private static final int LAYOUT_SCREENINAPPUPDATE = 212;

  private static final int LAYOUT_SCREENINTERNATIONALCOUNTRIES = 213;

  /**
   * LAYOUT_SCREENLISTICLE holds 214, the number the static block gives R.layout.screen_galvevia.
   * bindingForTag builds that binding under case 214.
   */
  private static final int LAYOUT_SCREENLISTICLE = 214;

  private static final int LAYOUT_SCREENLOGIN = 215;

  private static final int LAYOUT_SCREENLOGINSIGNUP = 216;

  private static final int LAYOUT_SCREENMANAGESUBSCRIPTION = 217;

  private static final int LAYOUT_SCREENMODIFYORDER = 218;

  private static final int LAYOUT_SCREENMODIFYORDERSUBMISSION = 219;

  private static final int LAYOUT_SCREENORDERCONFIRMATION = 220;

  private static final int LAYOUT_SCREENORDERDETAILS = 221;

  private static final int LAYOUT_SCREENORDERS = 222;

  private static final int LAYOUT_SCREENOUTAGE = 223;

  private static final int LAYOUT_SCREENPASSPORTLANDING = 224;

  private static final int LAYOUT_SCREENPASSPORTLOYALTYLANDING = 225;

  private static final int LAYOUT_SCREENPAYMENTMETHOD = 226;

  private static final int LAYOUT_SCREENPMALLDELIVERYDATESELECTOR = 227;

  private static final int LAYOUT_SCREENPRODUCTDETAIL = 228;

  private static final int LAYOUT_SCREENPRODUCTLISTING = 229;

  private static final int LAYOUT_SCREENPROFILE = 230;

  private static final int LAYOUT_SCREENQUICKPAYCHECKOUT = 231;

  private static final int LAYOUT_SCREENRECOMMENDEDPRODUCTLISTING = 232;

  private static final int LAYOUT_SCREENSEARCH = 233;

  private static final int LAYOUT_SCREENSHOP = 234;

  private static final int LAYOUT_SCREENSUBSCRIPTIONPRODUCTDETAILS = 235;

  private static final int LAYOUT_SCREENUPDATEPAYMENTMETHOD = 236;

  private static final int LAYOUT_SCREENWEBVIEW = 237;

  /**
   * View layouts start at 238. Keys 238 to 250 are built in bindingForTag, and 251 to 272 are
   * built in createBindingForLayout.
   */
  private static final int LAYOUT_VIEWAPPBARBACKNAVIGATION = 238;

  private static final int LAYOUT_VIEWAPPBARSIMPLE = 239;

  private static final int LAYOUT_VIEWCANCELORDERITEM = 240;

  private static final int LAYOUT_VIEWCHECKOUTHEADER = 241;

  private static final int LAYOUT_VIEWCHECKOUTSIGNIN = 242;

  private static final int LAYOUT_VIEWDATEPICKER = 243;

  private static final int LAYOUT_VIEWDATESELECTOR = 244;

  private static final int LAYOUT_VIEWDELIVERYDATE = 245;

  private static final int LAYOUT_VIEWGREETINGCARD = 246;

  private static final int LAYOUT_VIEWKLARNAPAYMENTINFORMATION = 247;

  private static final int LAYOUT_VIEWLOCATIONSELECTOR = 248;

  private static final int LAYOUT_VIEWLOCATIONTYPEOPTIONSELECTION = 249;

  private static final int LAYOUT_VIEWMODIFYORDERCTAFOOTER = 250;

  /**
   * Key 251 opens the last block: (251 - 1) / 50 = 5, which getDataBinder sends to
   * createBindingForLayout. The arithmetic reserves that block for 251 to 300, but only 251 to 272
   * are assigned.
   */
  private static final int LAYOUT_VIEWMODIFYORDERPROGRESSHEADER = 251;

  private static final int LAYOUT_VIEWOCCASIONTYPEOPTIONSELECTION = 252;

  private static final int LAYOUT_VIEWOPTIONALGIFTMESSAGE = 253;

  private static final int LAYOUT_VIEWORDERITEMDETAILS = 254;

  private static final int LAYOUT_VIEWORDERITEMHEADER = 255;

  private static final int LAYOUT_VIEWPAYMENTFORM = 256;

  private static final int LAYOUT_VIEWPAYMENTMETHOD = 257;

  private static final int LAYOUT_VIEWPERSONALIZEGIFTADDED = 258;

  private static final int LAYOUT_VIEWPRIVACYMODULE = 259;

  private static final int LAYOUT_VIEWPRODUCTCONTENTSECTION = 260;

  private static final int LAYOUT_VIEWPRODUCTDETAILLOCATIONSELECTOR = 261;

  private static final int LAYOUT_VIEWPRODUCTDETAILSAGEVERIFICATION = 262;

  private static final int LAYOUT_VIEWPRODUCTOPTIONSELECTION = 263;

  private static final int LAYOUT_VIEWPRODUCTOPTIONSUBSCRIPTION = 264;

  private static final int LAYOUT_VIEWPROMOMODALBENEFIT = 265;

  private static final int LAYOUT_VIEWSEARCHCONTACTS = 266;

  private static final int LAYOUT_VIEWSELECTIONFIELD = 267;

  private static final int LAYOUT_VIEWSPACEBREAKER = 268;

  private static final int LAYOUT_VIEWSUBSCRIPTIONITEMDETAILS = 269;

  private static final int LAYOUT_VIEWSUBSCRIPTIONITEMHEADER = 270;

  private static final int LAYOUT_VIEWSUBSCRIPTIONSTATUS = 271;

  /**
   * 272 is the highest key. It equals both the number of put calls and the initial capacity given
   * to SparseIntArray. A new layout would take 273, and (273 - 1) / 50 = 5 still routes it to
   * createBindingForLayout, so without a case there that factory would return null for it.
   */
  private static final int LAYOUT_VIEWTOPCOLLAPSIBLELAYOUT = 272;

  /**
   * Written only by the static initializer below, then only read by both getDataBinder overloads.
   * Because it is a static final field set during class initialization, every put has finished
   * before any method of an instance can run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    /**
     * Maps each R.layout resource id to a binding id. The binding ids are dense and consecutive,
     * from 1 to 272. SparseIntArray stores both ints unboxed in parallel arrays kept sorted by
     * key, and looks keys up by binary search. The initial capacity of 272 equals the number of
     * put calls below, so the arrays are sized once. If entries are added past this count the
     * array still grows, so a stale capacity costs a reallocation, not a wrong result.
     */
    // Maps layout resource ids to internal ids that start at 1. Any id not in the table reads back
    // as 0.
    static {
        INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(272);
        // Each put uses an R.layout id, assigned by the resource build, as the key and a dense
        // number as the value. SparseIntArray.put inserts at the binary-search position, so the
        // table is sorted by resource id whatever order the calls run in; the ascending values are
        // only for the reader. Putting the same resource id twice keeps only the later value.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_addon, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_address_book, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_address_entry, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_age_verification, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_app_feedback, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_billing_address, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_birthday_capture, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_charges_information, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_checkout_charges_disclaimer, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_contact_us_option, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_delete_account, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_delivery_date, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_delivery_time, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_filter_header, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_filter_modal, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_fuel_charge, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_gift_message, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_gift_sets, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_local_floral, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_login_dialog, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_membership_details, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_modify_order_date, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_modify_order_message, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_modify_order_recipient, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_not_available, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_occasion_reminder, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_personalize_gift, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_plp_full_description, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_product_option, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_recipient_address, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_registration, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_reset_password, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_review, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_review_sorting_option, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_search_empty, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_search_history, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_search_results, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_search_suggestions, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_search_top_products, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_select_contact, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_shipping_method_tooltip, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_subscription_disclaimer, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_subscription_settings, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_tier_achievement, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_track_order, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_wine_map, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_write_review, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_notification, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mailing_address_content, 50);
        // From here the values fall in the 51 to 100 block. If an entry were removed, get would
        // return 0 for that layout and getDataBinder would return null instead of throwing. An
        // absent entry therefore shows up as a null binding, not as an exception.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_passport_promo, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_passport_promo_non_sub, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_price_breakdown_content, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscription_confirmation_content, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscription_faq, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_verify_address_content, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_addon_child, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_addon_parent, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_entry_suggestion, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_applied_discount, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cancel_order, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_address, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_cart, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_cart_quick_checkout, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_contact, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_select_contact, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_us_option, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content_landing_header, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content_landing_header_primary, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_your_own_products, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cyo_header, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_month, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_time, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_header, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dropdown_address_entry_suggestion, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_editorial_content, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_state, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_child_checkbox, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_parent, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flex_option, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_set_options_product, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_greeting_card, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_international_country, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_quick_link, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_load_more_loader, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mailing_address, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_occasion_reminder_option, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_occasions_and_reminders, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_product, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_header, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_summary, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_passport_benefit, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_passport_perk, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_passport_ways_to_earn, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_card, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personalize_gift_text, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pmall_shipping_method, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price_breakdown, 99);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_option, 100);
        // Values 101 to 150 are built in createBindingForLayout2. The value alone decides the
        // block, so moving a put within this list changes nothing. Changing its number can send
        // the layout to a factory that has no case for it, which then returns null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_option_18f, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_review, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quick_link_button, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history_header, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_results, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_results_footer, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_results_footer_loading, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_results_header, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_suggestion, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_top_products_header, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_subscription_product, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sorting_option, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_faq, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_header, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_testimonial_exchange, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_testimonial_quote, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upcoming_calendar, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_verify_address, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_older_items, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_klarna_osm, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_account_app_bar, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_account_header, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_app_bar, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_app_bar_checkout, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_app_bar_top_level, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_assistance, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_billing_details, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_billing_details_guest_user, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_breaker, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_article, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_article_small, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_blade, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_blade_silo, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_brand, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_cart, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_category, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_category_silo, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_grid, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_grid_trending, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_passport_lp, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_product, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_product_flattened, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_product_passport_lp, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_carousel, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_carousel_article, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_carousel_silo, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_content_landing_header, 149);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_delivery_details, 150);
        // Values 151 to 200 go to createBinding. Each resource id is stored once, so a layout's
        // binding comes from exactly one case in exactly one factory.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_detail_header, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_editorial_content, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_family_brands, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_featured_content, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_gift_finder, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_homepage_hero, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_homepage_hero_banner, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_international_countries, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_item_addon, 159);
        // module_galvevia_end takes 160. The galvevia layouts stored here, 160 to 163, and
        // screen_galvevia at 214 keep their resource names as they stand. Their case labels in
        // createBinding and bindingForTag use the same numbers.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_galvevia_end, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_galvevia_hero, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_galvevia_product, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_galvevia_status_indicator, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_listing_header, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mailing_address_form, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_order_notice, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_order_summary, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_passport_add_on, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_passport_cart, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_passport_enrollment_banner, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_passport_how_it_works, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_passport_loyalty_faq, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_passport_loyalty_tier_status, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_passport_perks, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_passport_promo, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_passport_sign_up, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_passport_user_bar, 177);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_passport_ways_to_earn, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_payment_information, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_product_contents, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_product_promo, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_product_reviews, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_promotions_savings, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_quick_customer_assistance, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_quick_links, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_quick_payment_information, 186);
        // module_shop_subscription gets 187 because it is stored just before the
        // module_shoppertainment_ layouts. Its constant is declared out of numeric order, which
        // has no effect since only the value is compared.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_shop_subscription, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_shoppertainment_breaker, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_shoppertainment_card, 189);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_shoppertainment_card_blade, 190);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_shoppertainment_card_landscape, 191);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_testimonial_exchange, 192);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_testimonial_quote, 193);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_upcoming_calendar, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_user_bar, 195);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_view_all_calendar_events, 196);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_view_order_product_item, 197);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_account, 198);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_billing_address, 199);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_cancel_multiple_order, 200);
        // Value 201 is the first of block 4, since (201 - 1) / 50 = 4. bindingForTag handles 201
        // to 250.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_cancel_order, 201);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_cancel_subscription, 202);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_cart, 203);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_checkout, 204);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_checkout_sign_in, 205);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_contact_book, 206);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_contact_form, 207);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_content_failure, 208);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_delivery_date_selector, 209);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_home, 210);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_ideas, 211);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_inapp_update, 212);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_international_countries, 213);
        // screen_galvevia is stored as 214, the same value as LAYOUT_SCREENLISTICLE. bindingForTag
        // uses the literal 214, not the constant.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_galvevia, 214);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_login, 215);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_login_signup, 216);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_manage_subscription, 217);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_modify_order, 218);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_modify_order_submission, 219);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_order_confirmation, 220);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_order_details, 221);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_orders, 222);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_outage, 223);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_passport_landing, 224);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_passport_loyalty_landing, 225);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_payment_method, 226);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_pmall_delivery_date_selector, 227);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_product_detail, 228);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_product_listing, 229);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_profile, 230);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_quick_pay_checkout, 231);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_recommended_product_listing, 232);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_search, 233);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_shop, 234);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_subscription_product_details, 235);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_update_payment_method, 236);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_webview, 237);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_app_bar_back_navigation, 238);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_app_bar_simple, 239);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cancel_order_item, 240);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_checkout_header, 241);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_checkout_sign_in, 242);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_date_picker, 243);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_date_selector, 244);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_delivery_date, 245);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_greeting_card, 246);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_klarna_payment_information, 247);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_location_selector, 248);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_location_type_option_selection, 249);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_modify_order_cta_footer, 250);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_modify_order_progress_header, 251);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_occasion_type_option_selection, 252);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_optional_gift_message, 253);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_item_details, 254);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_item_header, 255);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_form, 256);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_method, 257);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_personalize_gift_added, 258);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_privacy_module, 259);
        // Values above 250 belong to block 5. For view_product_content_section, (260 - 1) / 50 = 5
        // leads to createBindingForLayout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_content_section, 260);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_detail_location_selector, 261);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_details_age_verification, 262);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_option_selection, 263);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_option_subscription, 264);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_promo_modal_benefit, 265);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_contacts, 266);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_selection_field, 267);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_space_breaker, 268);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_subscription_item_details, 269);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_subscription_item_header, 270);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_subscription_status, 271);
        // Last entry. The values from 1 to 272 are all distinct, so each stored layout id leads to
        // exactly one case label across the six factory methods.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_top_collapsible_layout, 272);
    }


  /**
   * Called by the data binding runtime with an inflated root view and that layout's resource id.
   * The resource id is first turned into a dense key. Keys from 1 to 272 go to the factory method
   * for their block, which checks the root view's tag and constructs the binding. A resource id
   * that was never stored in INTERNAL_LAYOUT_ID_LOOKUP returns null rather than throwing, so the
   * caller sees no binding for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A resource id without an entry reads back as 0, which is why no stored key is 0: 0 stands
    // for an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Stored keys run from 1 to 272, so this test admits exactly the stored resource ids. Every
    // other id falls through to the null return.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view only. The factories compare it with the expected string
      // for the layout, so a root whose tag does not match is rejected even when the resource id
      // was found.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag at all fails here with a plain RuntimeException before any
        // factory runs. A tag that is present but does not match is reported by the factory as
        // IllegalArgumentException. Because of this check, a null tag never reaches the factories,
        // so their messages never show the text null for a tag.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per factory method
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 holds keys 1 to 50. For key 1, (1 - 1) / 50 = 0, and for key 50, 49 / 50 = 0
        // with integer division.
        case 0: {
          return createBindingForLayout3(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 1 holds keys 51 to 100. For example, key 75 gives 74 / 50 = 1.
        case 1: {
          return createBindingForLayoutId(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 2 holds keys 101 to 150. Key 150 gives 149 / 50 = 2, while key 151 gives 150 / 50
        // = 3 and moves to the next block.
        case 2: {
          return createBindingForLayout2(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 3 holds keys 151 to 200. The method names do not follow the block order, so the
        // link from block number to method exists only in this switch.
        case 3: {
          return createBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 4 holds keys 201 to 250. For example, key 214 gives 213 / 50 = 4.
        case 4: {
          return bindingForTag(bindingComponent, view, localizedLayoutId, tag);
        }
        // By the arithmetic, block 5 covers keys 251 to 300, of which only 251 to 272 exist. Key
        // 272 gives 271 / 50 = 5.
        case 5: {
          return createBindingForLayout(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the resource id is not in the lookup. No block above 5 can occur because the
    // largest key, 272, yields 5, so the switch needs no default.
    return null;
  }

  /**
   * Overload that receives an array of root views instead of one view. It maps the resource id
   * through INTERNAL_LAYOUT_ID_LOOKUP just as the single-view version does, but it reads the tag
   * only from the first view in the array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // An id without an entry reads back as 0 and skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the later views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The message for a missing tag comes from ResourceStrings.lookupStringFlagged with key
        // "8173", not from the literal message used by the single-view overload.
        throw new RuntimeException(ResourceStrings.lookupStringFlagged("8173"));
      }
    }
    return null;
  }

  /**
   * Builds bindings for keys 251 to 272, the block getDataBinder picks when (key - 1) / 50 is 5.
   * Each case calls equals on the expected String with the tag, which can be any Object, so a
   * non-String tag fails to match. On a match a new binding is constructed around the given root
   * view. On a mismatch an IllegalArgumentException names the layout and appends the received tag.
   * Nothing is cached, so every call creates a fresh binding. Strings that are looked up here come
   * from ResourceStrings.
   */
  private final ViewDataBinding createBindingForLayout(final DataBindingComponent bindingComponent,
      final View view, final int internalId, final Object tag) {
    // internalId is the dense key, not the resource id. The labels here must equal the values
    // stored for these layouts in INTERNAL_LAYOUT_ID_LOOKUP.
    switch(internalId)  {
      // 251 is the value stored for R.layout.view_modify_order_progress_header. The expected tag
      // literal is the same string that LayoutIdLookup uses as the key for this layout, so
      // getLayoutId and this check agree on it.
      case 251: {
        if ("layout/view_modify_order_progress_header_0".equals(tag)) {
          return new GiftProgressBinding(bindingComponent, view);
        }
        // String concatenation calls the tag's toString, so a non-String tag appears in the
        // message as whatever its toString returns.
        throw new IllegalArgumentException("The tag for view_modify_order_progress_header is invalid. Received: " + tag);
      }
      // Here the expected tag is not a literal but the string that
      // ResourceStrings.lookupStringFlagged returns for key "8172". The lookup runs on every call
      // to this case, and equals is invoked on its result, so that result has to be non-null for
      // the tag check to run.
      case 252: {
        if (ResourceStrings.lookupStringFlagged("8172").equals(tag)) {
          return new OccasionTypeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_occasion_type_option_selection is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/view_optional_gift_message_0".equals(tag)) {
          return new GiftMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_optional_gift_message is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/view_order_item_details_0".equals(tag)) {
          return new app.resources.app.ui.binding.OrderItemDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_order_item_details is invalid. Received: " + tag);
      }
      // The literal decides the match. On a mismatch the message text is the string
      // ResourceStrings.lookupStringFlagged returns for key "8171", followed by the tag.
      case 255: {
        if ("layout/view_order_item_header_0".equals(tag)) {
          return new OrderNumberBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8171") + tag);
      }
      case 256: {
        if ("layout/view_payment_form_0".equals(tag)) {
          return new PaymentMethodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_form is invalid. Received: " + tag);
      }
      // Key 257 compares against the string looked up under "8170". Its mismatch message, unlike
      // its neighbours', is a literal.
      case 257: {
        if (ResourceStrings.lookupStringFlagged("8170").equals(tag)) {
          return new PaymentGatewayItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_method is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/view_personalize_gift_added_0".equals(tag)) {
          return new PersonalizeGiftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_personalize_gift_added is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/view_privacy_module_0".equals(tag)) {
          return new ViewPrivacyModuleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_privacy_module is invalid. Received: " + tag);
      }
      // Key 260 uses a literal tag and a looked-up message prefix, key "8169". (260 - 1) / 50 = 5
      // routes it here.
      case 260: {
        if ("layout/view_product_content_section_0".equals(tag)) {
          return new ContentCollapsibleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8169") + tag);
      }
      // Key 261 builds ZipCodeEntryBinding, while key 248 in bindingForTag builds
      // ZipCodeEntryBindingImpl. The two layouts are tied to different classes, and each is chosen
      // only by its own tag.
      case 261: {
        if ("layout/view_product_detail_location_selector_0".equals(tag)) {
          return new ZipCodeEntryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_product_detail_location_selector is invalid. Received: " + tag);
      }
      // Key 262 takes its expected tag from ResourceStrings key "8168". If that string differs
      // from the root's tag, the literal message names view_product_details_age_verification.
      case 262: {
        if (ResourceStrings.lookupStringFlagged("8168").equals(tag)) {
          return new AgeVerificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_product_details_age_verification is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/view_product_option_selection_0".equals(tag)) {
          return new ProductOptionSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_product_option_selection is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/view_product_option_subscription_0".equals(tag)) {
          return new SubscriptionHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_product_option_subscription is invalid. Received: " + tag);
      }
      // Key 265 returns an IconTextBinding. The mismatch message prefix is looked up under "8167".
      case 265: {
        if ("layout/view_promo_modal_benefit_0".equals(tag)) {
          return new IconTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8167") + tag);
      }
      case 266: {
        if ("layout/view_search_contacts_0".equals(tag)) {
          return new SearchAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_search_contacts is invalid. Received: " + tag);
      }
      // SelectionFieldBinding is imported from app.ui.binding like the others. Its expected tag is
      // looked up under "8166".
      case 267: {
        if (ResourceStrings.lookupStringFlagged("8166").equals(tag)) {
          return new SelectionFieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_selection_field is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/view_space_breaker_0".equals(tag)) {
          return new SpacerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_space_breaker is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/view_subscription_item_details_0".equals(tag)) {
          return new SubscriptionItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_subscription_item_details is invalid. Received: " + tag);
      }
      // Key 270 builds OrderNumberBinding and key 255 builds OrderNumberBinding2. They are two
      // separate classes tied to two separate layout tags.
      case 270: {
        if ("layout/view_subscription_item_header_0".equals(tag)) {
          return new OrderNumberBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8165") + tag);
      }
      case 271: {
        if ("layout/view_subscription_status_0".equals(tag)) {
          return new SubscriptionStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_subscription_status is invalid. Received: " + tag);
      }
      // Highest key in the mapper; getDataBinder reaches it with (272 - 1) / 50 = 5. The expected
      // tag comes from ResourceStrings key "8164".
      case 272: {
        if (ResourceStrings.lookupStringFlagged("8164").equals(tag)) {
          return new SectionHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_top_collapsible_layout is invalid. Received: " + tag);
      }
    }
    // Returned only for a key with no case above. getDataBinder sends this method keys 251 to 272
    // and each has a case, so calls from there either return a binding or throw.
    return null;
  }

  /**
   * Builds bindings for keys 1 to 50. It uses the LAYOUT_ constants as case labels; they are
   * compile-time constants, so the switch is the same as if the numbers were written out. Tag
   * literals and mismatch messages follow the same pattern as the other factories, but the strings
   * looked up here come from StringLookup, not ResourceStrings.
   */
  private final ViewDataBinding createBindingForLayout3(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Despite its name, layoutId here is already the dense key from INTERNAL_LAYOUT_ID_LOOKUP, not
    // an R.layout id.
    switch(layoutId) {
      // For key 1, the root of activity_main must carry the tag layout/activity_main_0. A match
      // yields a MainNavBindingImpl wrapping that root.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTADDON: {
        if ("layout/content_addon_0".equals(tag)) {
          return new AddedToCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_addon is invalid. Received: " + tag);
      }
      // The match uses a literal, but a mismatch message is built from the StringLookup key "8083"
      // followed by the tag.
      case  LAYOUT_CONTENTADDRESSBOOK: {
        if ("layout/content_address_book_0".equals(tag)) {
          return new AddressBookBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8083") + tag);
      }
      case  LAYOUT_CONTENTADDRESSENTRY: {
        if ("layout/content_address_entry_0".equals(tag)) {
          return new DeliveryAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_address_entry is invalid. Received: " + tag);
      }
      // The expected tag comes from StringLookup key "8082". equals is called on that returned
      // value, so the value has to be non-null for the tag check to run.
      case  LAYOUT_CONTENTAGEVERIFICATION: {
        if (StringLookup.lookupStringFlagged("8082").equals(tag)) {
          return new ConfirmationFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_age_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTAPPFEEDBACK: {
        if ("layout/content_app_feedback_0".equals(tag)) {
          return new FeedbackFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_app_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTBILLINGADDRESS: {
        if ("layout/content_billing_address_0".equals(tag)) {
          return new BillingAddressBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for content_billing_address is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTBIRTHDAYCAPTURE: {
        if ("layout/content_birthday_capture_0".equals(tag)) {
          return new BirthdayBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8081") + tag);
      }
      case  LAYOUT_CONTENTCHARGESINFORMATION: {
        if ("layout/content_charges_information_0".equals(tag)) {
          return new ChargeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_charges_information is invalid. Received: " + tag);
      }
      // Key 10 compares against the string looked up under "8080", and on failure it throws with a
      // literal message. Lookup and literal can appear on either side, case by case.
      case  LAYOUT_CONTENTCHECKOUTCHARGESDISCLAIMER: {
        if (StringLookup.lookupStringFlagged("8080").equals(tag)) {
          return new DeliveryFeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_checkout_charges_disclaimer is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTCONTACTUSOPTION: {
        if ("layout/content_contact_us_option_0".equals(tag)) {
          return new ContactUsOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_contact_us_option is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTDELETEACCOUNT: {
        if ("layout/content_delete_account_0".equals(tag)) {
          return new DeleteAccountDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_delete_account is invalid. Received: " + tag);
      }
      // The class built for each key is fixed in its case. For key 13 it is ContinueButtonBinding,
      // and nothing else in this mapper checks the class against the layout.
      case  LAYOUT_CONTENTDELIVERYDATE: {
        if ("layout/content_delivery_date_0".equals(tag)) {
          return new ContinueButtonBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8079") + tag);
      }
      case  LAYOUT_CONTENTDELIVERYTIME: {
        if ("layout/content_delivery_time_0".equals(tag)) {
          return new DeliveryTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_delivery_time is invalid. Received: " + tag);
      }
      // Key 15 is another looked-up tag, key "8078". A filter header root whose tag does not equal
      // that string throws IllegalArgumentException.
      case  LAYOUT_CONTENTFILTERHEADER: {
        if (StringLookup.lookupStringFlagged("8078").equals(tag)) {
          return new ItemsFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_filter_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTFILTERMODAL: {
        if ("layout/content_filter_modal_0".equals(tag)) {
          return new FilterDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_filter_modal is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTFUELCHARGE: {
        if ("layout/content_fuel_charge_0".equals(tag)) {
          return new FuelInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_fuel_charge is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTGIFTMESSAGE: {
        if ("layout/content_gift_message_0".equals(tag)) {
          return new GiftMessageDialogBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8077") + tag);
      }
      case  LAYOUT_CONTENTGIFTSETS: {
        if ("layout/content_gift_sets_0".equals(tag)) {
          return new GiftSetOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_gift_sets is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTLOCALFLORAL: {
        if (StringLookup.lookupStringFlagged("8076").equals(tag)) {
          return new HealthSafetyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_local_floral is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTLOGINDIALOG: {
        if ("layout/content_login_dialog_0".equals(tag)) {
          return new SignInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_login_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTMEMBERSHIPDETAILS: {
        if ("layout/content_membership_details_0".equals(tag)) {
          return new FragmentMembershipDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_membership_details is invalid. Received: " + tag);
      }
      // Three related classes appear across the factories: DeliveryDateBinding2 for key 23,
      // DeliveryDateBinding3 for key 244 and DeliveryDateBindingImpl for key 245. Each is tied to
      // its own layout tag, so moving one of them to another case changes which layout gets which
      // class.
      case  LAYOUT_CONTENTMODIFYORDERDATE: {
        if ("layout/content_modify_order_date_0".equals(tag)) {
          return new DeliveryDateBinding2(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8075") + tag);
      }
      case  LAYOUT_CONTENTMODIFYORDERMESSAGE: {
        if ("layout/content_modify_order_message_0".equals(tag)) {
          return new GiftMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_modify_order_message is invalid. Received: " + tag);
      }
      // Key 25 builds ModifyRecipientBindingImpl only when the tag equals the StringLookup string
      // for "8074".
      case  LAYOUT_CONTENTMODIFYORDERRECIPIENT: {
        if (StringLookup.lookupStringFlagged("8074").equals(tag)) {
          return new ModifyRecipientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_modify_order_recipient is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTNOTAVAILABLE: {
        if ("layout/content_not_available_0".equals(tag)) {
          return new NavigateBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_not_available is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTOCCASIONREMINDER: {
        if ("layout/content_occasion_reminder_0".equals(tag)) {
          return new ContentOccasionReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_occasion_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTPERSONALIZEGIFT: {
        if ("layout/content_personalize_gift_0".equals(tag)) {
          return new DialogPersonalizeGiftBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8073") + tag);
      }
      case  LAYOUT_CONTENTPLPFULLDESCRIPTION: {
        if ("layout/content_plp_full_description_0".equals(tag)) {
          return new PlpItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_plp_full_description is invalid. Received: " + tag);
      }
      // Key 30 builds ProductOptionSectionBindingImpl. Keys 100 and 101 build ProductOptionBinding
      // and ProductOptionBindingImpl, which are other classes for other layouts.
      case  LAYOUT_CONTENTPRODUCTOPTION: {
        if (StringLookup.lookupStringFlagged("8072").equals(tag)) {
          return new ProductOptionSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_product_option is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTRECIPIENTADDRESS: {
        if ("layout/content_recipient_address_0".equals(tag)) {
          return new AddressFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_recipient_address is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTREGISTRATION: {
        if ("layout/content_registration_0".equals(tag)) {
          return new SignUpFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTRESETPASSWORD: {
        if ("layout/content_reset_password_0".equals(tag)) {
          return new ChangePasswordBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8071") + tag);
      }
      case  LAYOUT_CONTENTREVIEW: {
        if ("layout/content_review_0".equals(tag)) {
          return new ReviewTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_review is invalid. Received: " + tag);
      }
      // Key 35 compares against StringLookup "8070". (35 - 1) / 50 = 0 brings it here.
      case  LAYOUT_CONTENTREVIEWSORTINGOPTION: {
        if (StringLookup.lookupStringFlagged("8070").equals(tag)) {
          return new SortingTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_review_sorting_option is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSEARCHEMPTY: {
        if ("layout/content_search_empty_0".equals(tag)) {
          return new SearchEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_search_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSEARCHHISTORY: {
        if ("layout/content_search_history_0".equals(tag)) {
          return new RecyclerSearchHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSEARCHRESULTS: {
        if ("layout/content_search_results_0".equals(tag)) {
          return new SearchResultsBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8069") + tag);
      }
      case  LAYOUT_CONTENTSEARCHSUGGESTIONS: {
        if ("layout/content_search_suggestions_0".equals(tag)) {
          return new ContentSearchSuggestionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_search_suggestions is invalid. Received: " + tag);
      }
      // Key 40 takes its expected tag from StringLookup key "8068". On a mismatch, the literal
      // message names content_search_top_products.
      case  LAYOUT_CONTENTSEARCHTOPPRODUCTS: {
        if (StringLookup.lookupStringFlagged("8068").equals(tag)) {
          return new TopProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_search_top_products is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSELECTCONTACT: {
        if ("layout/content_select_contact_0".equals(tag)) {
          return new FragmentSelectAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_select_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSHIPPINGMETHODTOOLTIP: {
        if ("layout/content_shipping_method_tooltip_0".equals(tag)) {
          return new TooltipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_shipping_method_tooltip is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSUBSCRIPTIONDISCLAIMER: {
        if ("layout/content_subscription_disclaimer_0".equals(tag)) {
          return new SubscriptionDisclaimerBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8067") + tag);
      }
      case  LAYOUT_CONTENTSUBSCRIPTIONSETTINGS: {
        if ("layout/content_subscription_settings_0".equals(tag)) {
          return new SubscriptionSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_subscription_settings is invalid. Received: " + tag);
      }
      // Key 45 compares against StringLookup key "8066" and builds GiftasticAchievementBinding on
      // a match.
      case  LAYOUT_CONTENTTIERACHIEVEMENT: {
        if (StringLookup.lookupStringFlagged("8066").equals(tag)) {
          return new GiftasticAchievementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_tier_achievement is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTTRACKORDER: {
        if ("layout/content_track_order_0".equals(tag)) {
          return new FindOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_track_order is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTWINEMAP: {
        if ("layout/content_wine_map_0".equals(tag)) {
          return new WineMapFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_wine_map is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTWRITEREVIEW: {
        if ("layout/content_write_review_0".equals(tag)) {
          return new ReviewFormBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8065") + tag);
      }
      // Key 49: a root carrying any other tag, including a neighbouring layout's tag, throws here
      // rather than being wrapped in the wrong binding class.
      case  LAYOUT_DIALOGLIVENOTIFICATION: {
        if ("layout/dialog_live_notification_0".equals(tag)) {
          return new LiveNotificationBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_notification is invalid. Received: " + tag);
      }
      // Last case in this method. Key 50 takes its expected tag from StringLookup key "8064".
      case  LAYOUT_DIALOGMAILINGADDRESSCONTENT: {
        if (StringLookup.lookupStringFlagged("8064").equals(tag)) {
          return new MailingAddressFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mailing_address_content is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only keys 1 to 50 here and all of them have a case, so calls from there
    // end in a return or a throw above.
    return null;
  }

  /**
   * Returns the other mappers the data binding runtime should consult besides this one. Here that
   * is a single mapper from the library's baseAdapters package. A new list and a new mapper
   * instance are created on every call, and the list capacity of 1 matches its one element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * BrKeys holds ids 0 to 114, so any of those returns its stored name, and SparseArray.get
   * returns null for every other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The result comes straight from BrKeys.sKeys with no fallback or validation of
    // localId.
    return BrKeys.sKeys.get(localId);
  }

  /**
   * Reverse lookup from a layout tag string to the id stored in LayoutIdLookup. The first call
   * loads LayoutIdLookup and runs its static block, which fills the whole map; later calls only
   * hash the tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same result as a tag that has no entry.
    if (tag == null) {
      return 0;
    }
    // Keys are exact strings, so matching is case-sensitive, and a tag that differs in any
    // character, including its suffix, gets no match.
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Layout tag to layout id lookup.
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>();
  }

  // Maps layout ids to the matching binding constructors for the app's UI layouts.

  private final ViewDataBinding createBindingForLayoutId(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // Handles keys 51 to 100, each with its own case. Case 53 appears before case 52, but a switch
    // on int jumps by value, so label order has no effect. Strings looked up here come from
    // ResourceStrings.
    switch(localizedLayoutId) {
          // Reached for key 51, since (51 - 1) / 50 = 1 makes getDataBinder pick this method.
          case  51: {
        if ("layout/dialog_passport_promo_0".equals(tag)) {
          return new DialogPassportPromoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_passport_promo is invalid. Received: " + tag);
      }
          // Key 53 has a literal tag and a mismatch message looked up under "8103". It sits ahead
          // of 52 in the source, but that only affects reading.
          case  53: {
        if ("layout/dialog_price_breakdown_content_0".equals(tag)) {
          return new PriceBreakdownBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8103") + tag);
      }
          case  52: {
        if ("layout/dialog_passport_promo_non_sub_0".equals(tag)) {
          return new PassportPromoDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_passport_promo_non_sub is invalid. Received: " + tag);
      }
          case  54: {
        if ("layout/dialog_subscription_confirmation_content_0".equals(tag)) {
          return new SubscriptionConfirmationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subscription_confirmation_content is invalid. Received: " + tag);
      }
          // Key 55 compares against the ResourceStrings string for "8102", so that call has to
          // return a non-null string for the check to run.
          case  55: {
        if (ResourceStrings.lookupStringFlagged("8102").equals(tag)) {
          return new SubscriptionFaqBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subscription_faq is invalid. Received: " + tag);
      }
          case  56: {
        if ("layout/dialog_verify_address_content_0".equals(tag)) {
          return new VerifyAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_verify_address_content is invalid. Received: " + tag);
      }
          // AddonItemBindingImpl2 serves item_addon_child here, while AddonItemBindingImpl serves
          // module_item_addon at key 159. The two keys lead to two different classes.
          case  57: {
        if ("layout/item_addon_child_0".equals(tag)) {
          return new AddonItemBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_addon_child is invalid. Received: " + tag);
      }
          case  58: {
        if ("layout/item_addon_parent_0".equals(tag)) {
          return new ItemAddonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8101") + tag);
      }
          case  59: {
        if ("layout/item_address_entry_suggestion_0".equals(tag)) {
          return new SuggestionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_address_entry_suggestion is invalid. Received: " + tag);
      }
          // Key 60 takes its tag from ResourceStrings "8100". A root with any other tag throws,
          // with a literal message naming item_applied_discount.
          case  60: {
        if (ResourceStrings.lookupStringFlagged("8100").equals(tag)) {
          return new CodeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_applied_discount is invalid. Received: " + tag);
      }
          case  61: {
        if ("layout/item_cancel_order_0".equals(tag)) {
          return new OrderItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cancel_order is invalid. Received: " + tag);
      }
          case  62: {
        if ("layout/item_card_address_0".equals(tag)) {
          return new AddressItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_card_address is invalid. Received: " + tag);
      }
          case  63: {
        if ("layout/item_card_cart_0".equals(tag)) {
          return new CartItemDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8099") + tag);
      }
          case  64: {
        if ("layout/item_card_cart_quick_checkout_0".equals(tag)) {
          return new CheckoutItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_card_cart_quick_checkout is invalid. Received: " + tag);
      }
          // Key 65 compares against the string looked up under "8098" and builds
          // BirthdayItemBinding on a match.
          case  65: {
        if (ResourceStrings.lookupStringFlagged("8098").equals(tag)) {
          return new BirthdayItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_card_contact is invalid. Received: " + tag);
      }
          case  66: {
        if ("layout/item_card_select_contact_0".equals(tag)) {
          return new ContactItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_card_select_contact is invalid. Received: " + tag);
      }
          case  67: {
        if ("layout/item_contact_us_option_0".equals(tag)) {
          return new ProductOptionNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_us_option is invalid. Received: " + tag);
      }
          case  68: {
        if ("layout/item_content_landing_header_0".equals(tag)) {
          return new ShoppertainmentTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8097") + tag);
      }
          // Key 69 builds DeepLinkBannerBinding, and key 146 builds DeepLinkBannerBindingImpl;
          // each is reached only through its own layout tag.
          case  69: {
        if ("layout/item_content_landing_header_primary_0".equals(tag)) {
          return new DeepLinkBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_content_landing_header_primary is invalid. Received: " + tag);
      }
          // Key 70 compares against ResourceStrings "8096". (70 - 1) / 50 = 1 routes it here.
          case  70: {
        if (ResourceStrings.lookupStringFlagged("8096").equals(tag)) {
          return new ProductFlavorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_create_your_own_products is invalid. Received: " + tag);
      }
          case  71: {
        if ("layout/item_cyo_header_0".equals(tag)) {
          return new CyoGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cyo_header is invalid. Received: " + tag);
      }
          case  72: {
        if ("layout/item_delivery_month_0".equals(tag)) {
          return new MonthItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_delivery_month is invalid. Received: " + tag);
      }
          case  73: {
        if ("layout/item_delivery_time_0".equals(tag)) {
          return new ItemDeliveryTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8095") + tag);
      }
          case  74: {
        if ("layout/item_detail_header_0".equals(tag)) {
          return new ItemDetailHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_header is invalid. Received: " + tag);
      }
          case  75: {
        if (ResourceStrings.lookupStringFlagged("8094").equals(tag)) {
          return new SuggestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dropdown_address_entry_suggestion is invalid. Received: " + tag);
      }
          case  76: {
        if ("layout/item_editorial_content_0".equals(tag)) {
          return new ReadMoreCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_editorial_content is invalid. Received: " + tag);
      }
          case  77: {
        if ("layout/item_empty_state_0".equals(tag)) {
          return new ItemTypeStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_state is invalid. Received: " + tag);
      }
          case  78: {
        if ("layout/item_filter_child_checkbox_0".equals(tag)) {
          return new FilterSubcategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8093") + tag);
      }
          case  79: {
        if ("layout/item_filter_parent_0".equals(tag)) {
          return new FilterSubcategoriesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_parent is invalid. Received: " + tag);
      }
          case  80: {
        if (ResourceStrings.lookupStringFlagged("8092").equals(tag)) {
          return new SelectableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_flex_option is invalid. Received: " + tag);
      }
          case  81: {
        if ("layout/item_gift_set_options_product_0".equals(tag)) {
          return new CartItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_set_options_product is invalid. Received: " + tag);
      }
          case  82: {
        if ("layout/item_greeting_card_0".equals(tag)) {
          return new GreetingCardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_greeting_card is invalid. Received: " + tag);
      }
          case  83: {
        if ("layout/item_international_country_0".equals(tag)) {
          return new CountryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8091") + tag);
      }
          case  84: {
        if ("layout/item_live_quick_link_0".equals(tag)) {
          return new LiveSparkleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_live_quick_link is invalid. Received: " + tag);
      }
          // Key 85 takes its expected tag from ResourceStrings "8090" and builds
          // ProgressBarBinding.
          case  85: {
        if (ResourceStrings.lookupStringFlagged("8090").equals(tag)) {
          return new ProgressBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_load_more_loader is invalid. Received: " + tag);
      }
          case  86: {
        if ("layout/item_mailing_address_0".equals(tag)) {
          return new AddressItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mailing_address is invalid. Received: " + tag);
      }
          case  87: {
        if ("layout/item_occasion_reminder_option_0".equals(tag)) {
          return new ReminderOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_occasion_reminder_option is invalid. Received: " + tag);
      }
          case  88: {
        if ("layout/item_occasions_and_reminders_0".equals(tag)) {
          return new ItemOccasionReminderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8089") + tag);
      }
          case  89: {
        if ("layout/item_order_0".equals(tag)) {
          return new OrderItemDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
          // Key 90 compares against ResourceStrings "8088". OrderItemDetailsBinding,
          // OrderItemDetailsBinding2 and OrderItemDetailsBinding3 serve keys 89, 197 and 90
          // respectively.
          case  90: {
        if (ResourceStrings.lookupStringFlagged("8088").equals(tag)) {
          return new OrderItemDetailsBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail_product is invalid. Received: " + tag);
      }
          case  91: {
        if ("layout/item_order_header_0".equals(tag)) {
          return new OrderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_header is invalid. Received: " + tag);
      }
          case  92: {
        if ("layout/item_order_summary_0".equals(tag)) {
          return new ProductItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_summary is invalid. Received: " + tag);
      }
          case  93: {
        if ("layout/item_passport_benefit_0".equals(tag)) {
          return new IconItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8087") + tag);
      }
          case  94: {
        if ("layout/item_passport_perk_0".equals(tag)) {
          return new GiftPerksBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_passport_perk is invalid. Received: " + tag);
      }
          case  95: {
        if (ResourceStrings.lookupStringFlagged("8086").equals(tag)) {
          return new EarnPointsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_passport_ways_to_earn is invalid. Received: " + tag);
      }
          case  96: {
        if ("layout/item_payment_card_0".equals(tag)) {
          return new PaymentCardItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_card is invalid. Received: " + tag);
      }
          case  97: {
        if ("layout/item_personalize_gift_text_0".equals(tag)) {
          return new PersonalizeLineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_personalize_gift_text is invalid. Received: " + tag);
      }
          case  98: {
        if ("layout/item_pmall_shipping_method_0".equals(tag)) {
          return new DeliveryOptionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8085") + tag);
      }
          case  99: {
        if ("layout/item_price_breakdown_0".equals(tag)) {
          return new SurchargeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_price_breakdown is invalid. Received: " + tag);
      }
          // Last key in this block: (100 - 1) / 50 = 1 keeps key 100 here, while 101 goes to
          // createBindingForLayout2. Its tag is looked up under "8084".
          case  100: {
        if (ResourceStrings.lookupStringFlagged("8084").equals(tag)) {
          return new ProductOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_option is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only 51 to 100 here and each of those has a case, so calls from there
    // return or throw above.
    return null;
  }



  // Creates the binding for layout ids 101 to 150 after checking the view's layout tag.
  private final ViewDataBinding createBindingForLayout2(DataBindingComponent component, View view,
      int layoutId, Object tag) {

    // Same contract as the other factories, written with the test inverted: a mismatch throws
    // first, and a match falls through to construct the binding. Every case ends in return or
    // throw, so the labels need no braces or break statements to stop fall-through.
    switch (layoutId) {
      // Key 101 gives (101 - 1) / 50 = 2, the first key routed to this method.
      case 101:
        if (!"layout/item_product_option_18f_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_product_option_18f is invalid. Received: " + tag);
        }
        return new ProductOptionBindingImpl(component, view);
      case 102:
        if (!"layout/item_product_review_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_product_review is invalid. Received: " + tag);
        }
        return new ReviewItemBinding(component, view);
      case 103:
        if (!"layout/item_quick_link_button_0".equals(tag)) {
          throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8123") + tag);
        }
        return new CtaButtonBinding(component, view);
      case 104:
        if (!"layout/item_search_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        return new HistoryItemBinding(component, view);
      case 105:
        // The negated equals still runs on the string looked up under ResourceStrings "8122", so
        // that string has to be non-null for the test to run.
        if (!ResourceStrings.lookupStringFlagged("8122").equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_history_header is invalid. Received: " + tag);
        }
        return new ClearHistoryBinding(component, view);
      case 106:
        if (!"layout/item_search_results_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_results is invalid. Received: " + tag);
        }
        return new ProductCardContainerBinding(component, view);
      case 107:
        if (!"layout/item_search_results_footer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_results_footer is invalid. Received: " + tag);
        }
        return new ListLoadStateBinding(component, view);
      // Key 108: the literal decides the match, and the message prefix comes from ResourceStrings
      // "8121".
      case 108:
        if (!"layout/item_search_results_footer_loading_0".equals(tag)) {
          throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8121") + tag);
        }
        return new LoadingIndicatorBinding(component, view);
      case 109:
        if (!"layout/item_search_results_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_results_header is invalid. Received: " + tag);
        }
        return new SearchResultsBarBinding(component, view);
      case 110:
        if (!ResourceStrings.lookupStringFlagged("8120").equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_suggestion is invalid. Received: " + tag);
        }
        return new SelectableButtonBinding(component, view);
      case 111:
        if (!"layout/item_search_top_products_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_top_products_header is invalid. Received: " + tag);
        }
        return new SingleTextBinding(component, view);
      case 112:
        if (!"layout/item_shop_subscription_product_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_shop_subscription_product is invalid. Received: " + tag);
        }
        return new ProductItemBinding(component, view);
      case 113:
        if (!"layout/item_sorting_option_0".equals(tag)) {
          throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8119") + tag);
        }
        return new SortingOptionItemBindingImpl(component, view);
      case 114:
        if (!"layout/item_subscription_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
        }
        return new SubscriptionSectionBinding(component, view);
      case 115:
        // Key 115 builds QuestionAnswerBinding only when the tag equals the ResourceStrings string
        // for "8118".
        if (!ResourceStrings.lookupStringFlagged("8118").equals(tag)) {
          throw new IllegalArgumentException("The tag for item_subscription_faq is invalid. Received: " + tag);
        }
        return new QuestionAnswerBinding(component, view);
      case 116:
        if (!"layout/item_subscription_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_subscription_header is invalid. Received: " + tag);
        }
        return new SubscriptionHeaderBinding(component, view);
      case 117:
        if (!"layout/item_testimonial_exchange_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_testimonial_exchange is invalid. Received: " + tag);
        }
        return new ImageBannerBinding(component, view);
      case 118:
        if (!"layout/item_testimonial_quote_0".equals(tag)) {
          throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8117") + tag);
        }
        return new QuoteBannerBinding(component, view);
      case 119:
        if (!"layout/item_upcoming_calendar_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_upcoming_calendar is invalid. Received: " + tag);
        }
        return new HolidayCardBinding(component, view);
      case 120:
        if (!ResourceStrings.lookupStringFlagged("8116").equals(tag)) {
          throw new IllegalArgumentException("The tag for item_verify_address is invalid. Received: " + tag);
        }
        return new SuggestedAddressBinding(component, view);
      case 121:
        if (!"layout/item_view_older_items_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_view_older_items is invalid. Received: " + tag);
        }
        return new ViewOlderItemsBinding(component, view);
      case 122:
        if (!"layout/layout_klarna_osm_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_klarna_osm is invalid. Received: " + tag);
        }
        return new KlarnaOsmBinding2(component, view);
      case 123:
        if (!"layout/module_account_app_bar_0".equals(tag)) {
          throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8115") + tag);
        }
        return new AppBarTitleBinding(component, view);
      case 124:
        if (!"layout/module_account_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_account_header is invalid. Received: " + tag);
        }
        return new WelcomeBinding(component, view);
      // Key 125 takes its expected tag from ResourceStrings "8114". HeaderBinding here and
      // HeaderBindingImpl at key 127 are separate classes for separate layouts.
      case 125:
        if (!ResourceStrings.lookupStringFlagged("8114").equals(tag)) {
          throw new IllegalArgumentException("The tag for module_app_bar is invalid. Received: " + tag);
        }
        return new HeaderBinding(component, view);
      case 126:
        if (!"layout/module_app_bar_checkout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_app_bar_checkout is invalid. Received: " + tag);
        }
        return new AccountHeaderBindingImpl(component, view);
      case 127:
        if (!"layout/module_app_bar_top_level_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_app_bar_top_level is invalid. Received: " + tag);
        }
        return new HeaderBindingImpl(component, view);
      case 128:
        if (!"layout/module_assistance_0".equals(tag)) {
          throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8113") + tag);
        }
        return new ContactUsBinding(component, view);
      // ModuleBillingDetailsBindingImpl comes from the app.databinding package, the only binding
      // class imported from there.
      case 129:
        if (!"layout/module_billing_details_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_billing_details is invalid. Received: " + tag);
        }
        return new ModuleBillingDetailsBindingImpl(component, view);
      // Key 130 compares against ResourceStrings "8112" and builds AddressSignInBinding.
      case 130:
        if (!ResourceStrings.lookupStringFlagged("8112").equals(tag)) {
          throw new IllegalArgumentException("The tag for module_billing_details_guest_user is invalid. Received: " + tag);
        }
        return new AddressSignInBinding(component, view);
      case 131:
        if (!"layout/module_breaker_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_breaker is invalid. Received: " + tag);
        }
        return new PromoCtaBinding(component, view);
      case 132:
        if (!"layout/module_card_article_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_card_article is invalid. Received: " + tag);
        }
        return new ArticleCardContentBinding(component, view);
      case 133:
        if (!"layout/module_card_article_small_0".equals(tag)) {
          throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8111") + tag);
        }
        return new ArticleSmallCardBindingImpl(component, view);
      case 134:
        if (!"layout/module_card_blade_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_card_blade is invalid. Received: " + tag);
        }
        return new CarouselIndicatorBinding(component, view);
      case 135:
        if (!ResourceStrings.lookupStringFlagged("8110").equals(tag)) {
          throw new IllegalArgumentException("The tag for module_card_blade_silo is invalid. Received: " + tag);
        }
        return new LineIndicatorBinding(component, view);
      case 136:
        if (!"layout/module_card_brand_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_card_brand is invalid. Received: " + tag);
        }
        return new ProductHeaderBinding(component, view);
      case 137:
        if (!"layout/module_card_cart_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_card_cart is invalid. Received: " + tag);
        }
        return new CartItemBinding(component, view);
      case 138:
        if (!"layout/module_card_category_0".equals(tag)) {
          throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8109") + tag);
        }
        return new PromoItemBindingImpl(component, view);
      case 139:
        if (!"layout/module_card_category_silo_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_card_category_silo is invalid. Received: " + tag);
        }
        return new ProductCardBinding(component, view);
      // Key 140 takes its tag from ResourceStrings "8108". (140 - 1) / 50 = 2 routes it here.
      case 140:
        if (!ResourceStrings.lookupStringFlagged("8108").equals(tag)) {
          throw new IllegalArgumentException("The tag for module_card_grid is invalid. Received: " + tag);
        }
        return new ProductCategoryCardBinding(component, view);
      case 141:
        if (!"layout/module_card_grid_trending_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_card_grid_trending is invalid. Received: " + tag);
        }
        return new BlockHeaderBinding(component, view);
      case 142:
        if (!"layout/module_card_passport_lp_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_card_passport_lp is invalid. Received: " + tag);
        }
        return new ProductPassportCardBinding(component, view);
      case 143:
        if (!"layout/module_card_product_0".equals(tag)) {
          throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8107") + tag);
        }
        return new ProductCardSectionBinding(component, view);
      case 144:
        if (!"layout/module_card_product_flattened_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_card_product_flattened is invalid. Received: " + tag);
        }
        return new ProductItemBinding3(component, view);
      // Key 145 compares against ResourceStrings "8106". ProductCardBinding2 here and
      // ProductCardBinding at key 139 are distinct classes.
      case 145:
        if (!ResourceStrings.lookupStringFlagged("8106").equals(tag)) {
          throw new IllegalArgumentException("The tag for module_card_product_passport_lp is invalid. Received: " + tag);
        }
        return new ProductCardBinding2(component, view);
      // Key 146 builds DeepLinkBannerBindingImpl, the counterpart class to DeepLinkBannerBinding
      // at key 69.
      case 146:
        if (!"layout/module_carousel_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_carousel is invalid. Received: " + tag);
        }
        return new DeepLinkBannerBindingImpl(component, view);
      case 147:
        if (!"layout/module_carousel_article_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_carousel_article is invalid. Received: " + tag);
        }
        return new DeepLinkCardBinding(component, view);
      case 148:
        if (!"layout/module_carousel_silo_0".equals(tag)) {
          throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8105") + tag);
        }
        return new ModuleCarouselSiloBindingImpl(component, view);
      case 149:
        if (!"layout/module_content_landing_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for module_content_landing_header is invalid. Received: " + tag);
        }
        return new ArticleCardsBinding(component, view);
      // Last key of block 2: (150 - 1) / 50 = 2. Its tag comes from ResourceStrings "8104".
      case 150:
        if (!ResourceStrings.lookupStringFlagged("8104").equals(tag)) {
          throw new IllegalArgumentException("The tag for module_delivery_details is invalid. Received: " + tag);
        }
        return new ProductCardsBindingImpl(component, view);
    }
    // getDataBinder passes only 101 to 150 here, and each of those has a case, so this is reached
    // only by a key outside that range.
    return null;
  }


  // Maps layout IDs 151 to 200 to their binding classes, checking the root view's tag first.
  private final ViewDataBinding createBinding(DataBindingComponent component, View view, int index, Object tag) {
    // Handles keys 151 to 200, with braces around each case and the positive equals test: it
    // returns on a match and throws otherwise. Strings looked up here come from StringLookup.
    switch(index) {
      // Key 151 is the first routed here, since (151 - 1) / 50 = 3.
      case 151: {
        if ("layout/module_detail_header_0".equals(tag)) {
          return new ProductDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for module_detail_header is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/module_editorial_content_0".equals(tag)) {
          return new EditorialContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_editorial_content is invalid. Received: " + tag);
      }
      // Key 153: the literal decides the match, and the mismatch message prefix comes from
      // StringLookup "8143".
      case 153: {
        if ("layout/module_family_brands_0".equals(tag)) {
          return new ItemSponsorsBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8143") + tag);
      }
      case 154: {
        if ("layout/module_featured_content_0".equals(tag)) {
          return new DeepLinkBlockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_featured_content is invalid. Received: " + tag);
      }
      // Key 155 takes its tag from StringLookup "8142" and builds GiftFinderBinding. Key 164
      // builds GiftFinderBinding3 from a literal tag.
      case 155: {
        if (StringLookup.lookupStringFlagged("8142").equals(tag)) {
          return new GiftFinderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_gift_finder is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/module_homepage_hero_0".equals(tag)) {
          return new PanelContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_homepage_hero is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/module_homepage_hero_banner_0".equals(tag)) {
          return new HeroBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_homepage_hero_banner is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/module_international_countries_0".equals(tag)) {
          return new CountriesSectionBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8141") + tag);
      }
      case 159: {
        if ("layout/module_item_addon_0".equals(tag)) {
          return new AddonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_item_addon is invalid. Received: " + tag);
      }
      // Key 160 is the value stored for module_galvevia_end. Its expected tag comes from
      // StringLookup "8140".
      case 160: {
        if (StringLookup.lookupStringFlagged("8140").equals(tag)) {
          return new GalveviaModuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_galvevia_end is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/module_galvevia_hero_0".equals(tag)) {
          return new GalveviaFeatureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_galvevia_hero is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/module_galvevia_product_0".equals(tag)) {
          return new GalveviaDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_galvevia_product is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/module_galvevia_status_indicator_0".equals(tag)) {
          return new ProgressIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8139") + tag);
      }
      case 164: {
        if ("layout/module_listing_header_0".equals(tag)) {
          return new GiftFinderBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for module_listing_header is invalid. Received: " + tag);
      }
      // Key 165 compares against StringLookup "8138" and builds AddressFormBinding3. Key 31 builds
      // AddressFormBinding for a different layout.
      case 165: {
        if (StringLookup.lookupStringFlagged("8138").equals(tag)) {
          return new AddressFormBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for module_mailing_address_form is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/module_order_notice_0".equals(tag)) {
          return new ModifyTextItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_order_notice is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/module_order_summary_0".equals(tag)) {
          return new OrderSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_order_summary is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/module_passport_add_on_0".equals(tag)) {
          return new DetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8137") + tag);
      }
      case 169: {
        if ("layout/module_passport_cart_0".equals(tag)) {
          return new PassportCartItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_passport_cart is invalid. Received: " + tag);
      }
      // Key 170 takes its tag from StringLookup "8136". (170 - 1) / 50 = 3 routes it here.
      case 170: {
        if (StringLookup.lookupStringFlagged("8136").equals(tag)) {
          return new PassportPromoModalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_passport_enrollment_banner is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/module_passport_how_it_works_0".equals(tag)) {
          return new HowItWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_passport_how_it_works is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/module_passport_loyalty_faq_0".equals(tag)) {
          return new FaqCtaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_passport_loyalty_faq is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/module_passport_loyalty_tier_status_0".equals(tag)) {
          return new PassportLandingBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8135") + tag);
      }
      case 174: {
        if ("layout/module_passport_perks_0".equals(tag)) {
          return new ModulePassportPerksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_passport_perks is invalid. Received: " + tag);
      }
      case 175: {
        if (StringLookup.lookupStringFlagged("8134").equals(tag)) {
          return new PassportPromoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for module_passport_promo is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/module_passport_sign_up_0".equals(tag)) {
          return new PassportSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_passport_sign_up is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/module_passport_user_bar_0".equals(tag)) {
          return new TitleBodyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_passport_user_bar is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/module_passport_ways_to_earn_0".equals(tag)) {
          return new WaysToEarnBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8133") + tag);
      }
      // Key 179 builds PaymentMethodsBinding, key 186 builds PaymentMethodsBinding2 and key 226
      // builds PaymentMethodsBindingImpl. Each is tied to one layout tag.
      case 179: {
        if ("layout/module_payment_information_0".equals(tag)) {
          return new PaymentMethodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_payment_information is invalid. Received: " + tag);
      }
      case 180: {
        if (StringLookup.lookupStringFlagged("8132").equals(tag)) {
          return new ProductContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_product_contents is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/module_product_promo_0".equals(tag)) {
          return new EnrollPromoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_product_promo is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/module_product_reviews_0".equals(tag)) {
          return new ReviewsSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_product_reviews is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/module_promotions_savings_0".equals(tag)) {
          return new DiscountBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8131") + tag);
      }
      case 184: {
        if ("layout/module_quick_customer_assistance_0".equals(tag)) {
          return new SupportActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_quick_customer_assistance is invalid. Received: " + tag);
      }
      case 185: {
        if (StringLookup.lookupStringFlagged("8130").equals(tag)) {
          return new QuickLinksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_quick_links is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/module_quick_payment_information_0".equals(tag)) {
          return new PaymentMethodsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for module_quick_payment_information is invalid. Received: " + tag);
      }
      // Key 187 is reached for module_shop_subscription even though its LAYOUT_ constant is
      // declared after 191; only the value matters.
      case 187: {
        if ("layout/module_shop_subscription_0".equals(tag)) {
          return new ModuleShopSubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_shop_subscription is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/module_shoppertainment_breaker_0".equals(tag)) {
          return new CyroMexBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8129") + tag);
      }
      case 189: {
        if ("layout/module_shoppertainment_card_0".equals(tag)) {
          return new LiveItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_shoppertainment_card is invalid. Received: " + tag);
      }
      // Key 190 compares against StringLookup "8128" and builds LineIndicatorSectionBinding.
      case 190: {
        if (StringLookup.lookupStringFlagged("8128").equals(tag)) {
          return new LineIndicatorSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_shoppertainment_card_blade is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/module_shoppertainment_card_landscape_0".equals(tag)) {
          return new LiveCardLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_shoppertainment_card_landscape is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/module_testimonial_exchange_0".equals(tag)) {
          return new TestimonialCarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_testimonial_exchange is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/module_testimonial_quote_0".equals(tag)) {
          return new TestimonialsSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8127") + tag);
      }
      case 194: {
        if ("layout/module_upcoming_calendar_0".equals(tag)) {
          return new ContentUpcomingCalendarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_upcoming_calendar is invalid. Received: " + tag);
      }
      // Key 195 takes its tag from StringLookup "8126". A mismatch names module_user_bar in a
      // literal message.
      case 195: {
        if (StringLookup.lookupStringFlagged("8126").equals(tag)) {
          return new HomeWelcomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_user_bar is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/module_view_all_calendar_events_0".equals(tag)) {
          return new AppBarScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for module_view_all_calendar_events is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/module_view_order_product_item_0".equals(tag)) {
          return new OrderItemDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for module_view_order_product_item is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/screen_account_0".equals(tag)) {
          return new ScreenAccountBinding(component, view);
        }
        throw new IllegalArgumentException(StringLookup.lookupStringFlagged("8125") + tag);
      }
      case 199: {
        if ("layout/screen_billing_address_0".equals(tag)) {
          return new BillingAddressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_billing_address is invalid. Received: " + tag);
      }
      // Last key in block 3: (200 - 1) / 50 = 3, whereas 201 gives 4. Its tag comes from
      // StringLookup "8124".
      case 200: {
        if (StringLookup.lookupStringFlagged("8124").equals(tag)) {
          return new MultipleOrderCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_cancel_multiple_order is invalid. Received: " + tag);
      }
    }
    // getDataBinder passes only 151 to 200 here, and every one of those has a case, so calls from
    // there end above.
    return null;
  }


    /**
     * Handles keys 201 to 250, each of which has a case. The labels are not in numeric order; the
     * switch still selects by value, so order only affects reading, and a label repeated by
     * mistake would fail to compile. Strings looked up here come from StringLookup.
     */
    private final ViewDataBinding bindingForTag(
            final DataBindingComponent bindingComponent, final View view, final int localizedLayoutId,
            final Object tag) {
        final int id = 1;
        if ((id & 1) != 0) {
            switch (localizedLayoutId) {
                // Key 201 is the first routed here: (201 - 1) / 50 = 4.
                case  201: {
                    if ("layout/screen_cancel_order_0".equals(tag)) {
                        return new CancelOrderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_cancel_order is invalid. Received: " + tag);
                }
                case  202: {
                    if ("layout/screen_cancel_subscription_0".equals(tag)) {
                        return new CancelSubscriptionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_cancel_subscription is invalid. Received: " + tag);
                }
                // Case 225 sits among the low 200s in source order. Its expected tag comes from
                // StringLookup "8154", and its position has no effect on which key reaches it.
                case  225: {
                    if (StringLookup.lookupStringFlagged("8154").equals(tag)) {
                        return new PassportProgramBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_passport_loyalty_landing is invalid. Received: " + tag);
                }
                // Key 210 compares against StringLookup "8160" and builds HomeContentBinding.
                case  210: {
                    if (StringLookup.lookupStringFlagged("8160").equals(tag)) {
                        return new HomeContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_home is invalid. Received: " + tag);
                }
                case  211: {
                    if ("layout/screen_ideas_0".equals(tag)) {
                        return new IdeasContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_ideas is invalid. Received: " + tag);
                }
                // Key 214 is the value stored for screen_galvevia; getDataBinder reaches it with
                // (214 - 1) / 50 = 4.
                case  214: {
                    if ("layout/screen_galvevia_0".equals(tag)) {
                        return new GalveviaBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_galvevia is invalid. Received: " + tag);
                }
                case  230: {
                    if (StringLookup.lookupStringFlagged("8152").equals(tag)) {
                        return new EditProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_profile is invalid. Received: " + tag);
                }
                case  234: {
                    if ("layout/screen_shop_0".equals(tag)) {
                        return new ShopFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_shop is invalid. Received: " + tag);
                }
                case  245: {
                    if (StringLookup.lookupStringFlagged("8146").equals(tag)) {
                        return new DeliveryDateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for view_delivery_date is invalid. Received: " + tag);
                }
                case  250: {
                    if (StringLookup.lookupStringFlagged("8144").equals(tag)) {
                        return new NextButtonBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for view_modify_order_cta_footer is invalid. Received: " + tag);
                }
                case  217: {
                    if ("layout/screen_manage_subscription_0".equals(tag)) {
                        return new ManageSubscriptionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_manage_subscription is invalid. Received: " + tag);
                }
                // Key 215 is stored for screen_login and builds HelpScreenBinding when the
                // StringLookup string for "8158" matches the tag.
                case  215: {
                    if (StringLookup.lookupStringFlagged("8158").equals(tag)) {
                        return new HelpScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_login is invalid. Received: " + tag);
                }
                // Some literals in this method are wrapped in parentheses. The parentheses do not
                // change the equals call or its result.
                case  238: {
                    if (("layout/view_app_bar_back_navigation_0").equals(tag)) {
                        return new ToolbarBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringLookup.lookupStringFlagged("8149") + tag);
                }
                case  239: {
                    if ("layout/view_app_bar_simple_0".equals(tag)) {
                        return new ToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for view_app_bar_simple is invalid. Received: " + tag);
                }
                case  229: {
                    if (("layout/screen_product_listing_0").equals(tag)) {
                        return new ListingContentBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_product_listing is invalid. Received: " + tag);
                }
                case  232: {
                    if (("layout/screen_recommended_product_listing_0").equals(tag)) {
                        return new ListingContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_recommended_product_listing is invalid. Received: " + tag);
                }
                case  218: {
                    if (("layout/screen_modify_order_0").equals(tag)) {
                        return new ModifyOrderDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringLookup.lookupStringFlagged("8157") + tag);
                }
                case  219: {
                    if (("layout/screen_modify_order_submission_0").equals(tag)) {
                        return new ModifyOrderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_modify_order_submission is invalid. Received: " + tag);
                }
                case  212: {
                    if (("layout/screen_inapp_update_0").equals(tag)) {
                        return new UpdateNowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_inapp_update is invalid. Received: " + tag);
                }
                case  228: {
                    if (("layout/screen_product_detail_0").equals(tag)) {
                        return new ProductDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringLookup.lookupStringFlagged("8153") + tag);
                }
                case  208: {
                    if ("layout/screen_content_failure_0".equals(tag)) {
                        return new ConnectionErrorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringLookup.lookupStringFlagged("8161") + tag);
                }
                case  231: {
                    if (("layout/screen_quick_pay_checkout_0").equals(tag)) {
                        return new CheckoutScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_quick_pay_checkout is invalid. Received: " + tag);
                }
                // Key 226 builds PaymentMethodsBindingImpl, one of three PaymentMethodsBinding
                // classes, each reached through its own tag.
                case  226: {
                    if (("layout/screen_payment_method_0").equals(tag)) {
                        return new PaymentMethodsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_payment_method is invalid. Received: " + tag);
                }
                case  203: {
                    if ("layout/screen_cart_0".equals(tag)) {
                        return new CartBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringLookup.lookupStringFlagged("8163") + tag);
                }
                case  236: {
                    if ("layout/screen_update_payment_method_0".equals(tag)) {
                        return new AddCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_update_payment_method is invalid. Received: " + tag);
                }
                // Key 237 builds WebviewScreenBindingImpl when the root's tag equals
                // layout/screen_webview_0.
                case  237: {
                    if (("layout/screen_webview_0").equals(tag)) {
                        return new WebviewScreenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_webview is invalid. Received: " + tag);
                }
                case  233: {
                    if ("layout/screen_search_0".equals(tag)) {
                        return new SearchBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringLookup.lookupStringFlagged("8151") + tag);
                }
                // Key 220 takes its tag from StringLookup "8156" and builds
                // OrderConfirmationBinding.
                case  220: {
                    if (StringLookup.lookupStringFlagged("8156").equals(tag)) {
                        return new OrderConfirmationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_order_confirmation is invalid. Received: " + tag);
                }
                case  235: {
                    if (StringLookup.lookupStringFlagged("8150").equals(tag)) {
                        return new SubscriptionProductDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_subscription_product_details is invalid. Received: " + tag);
                }
                case  222: {
                    if (("layout/screen_orders_0").equals(tag)) {
                        return new OrdersListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_orders is invalid. Received: " + tag);
                }
                case  243: {
                    if ("layout/view_date_picker_0".equals(tag)) {
                        return new ViewDatePickerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringLookup.lookupStringFlagged("8147") + tag);
                }
                case  244: {
                    if ("layout/view_date_selector_0".equals(tag)) {
                        return new DeliveryDateBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for view_date_selector is invalid. Received: " + tag);
                }
                case  221: {
                    if (("layout/screen_order_details_0").equals(tag)) {
                        return new OrderDetailsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_order_details is invalid. Received: " + tag);
                }
                // Key 204 builds CheckoutReviewBindingImpl from a literal tag. (204 - 1) / 50 = 4.
                case  204: {
                    if ("layout/screen_checkout_0".equals(tag)) {
                        return new CheckoutReviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_checkout is invalid. Received: " + tag);
                }
                case  240: {
                    if (StringLookup.lookupStringFlagged("8148").equals(tag)) {
                        return new CancelOrderItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for view_cancel_order_item is invalid. Received: " + tag);
                }
                // Key 242 builds CheckoutSignInBindingImpl and key 205 builds
                // CheckoutSignInBinding. The two classes are separate and are chosen only by their
                // tags.
                case  242: {
                    if (("layout/view_checkout_sign_in_0").equals(tag)) {
                        return new CheckoutSignInBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for view_checkout_sign_in is invalid. Received: " + tag);
                }
                case  205: {
                    if (StringLookup.lookupStringFlagged("8162").equals(tag)) {
                        return new CheckoutSignInBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_checkout_sign_in is invalid. Received: " + tag);
                }
                case  209: {
                    if (("layout/screen_delivery_date_selector_0").equals(tag)) {
                        return new DeliveryDateSelectorBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_delivery_date_selector is invalid. Received: " + tag);
                }
                case  241: {
                    if ("layout/view_checkout_header_0".equals(tag)) {
                        return new PaymentReviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for view_checkout_header is invalid. Received: " + tag);
                }
                case  227: {
                    if (("layout/screen_pmall_delivery_date_selector_0").equals(tag)) {
                        return new FragmentDeliveryDateSelectorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_pmall_delivery_date_selector is invalid. Received: " + tag);
                }
                // Key 248 builds ZipCodeEntryBindingImpl, the counterpart class to
                // ZipCodeEntryBinding at key 261 in createBindingForLayout.
                case  248: {
                    if (("layout/view_location_selector_0").equals(tag)) {
                        return new ZipCodeEntryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringLookup.lookupStringFlagged("8145") + tag);
                }
                case  224: {
                    if (("layout/screen_passport_landing_0").equals(tag)) {
                        return new AppBarPassportBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_passport_landing is invalid. Received: " + tag);
                }
                case  249: {
                    if (("layout/view_location_type_option_selection_0").equals(tag)) {
                        return new DeliveryLocationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for view_location_type_option_selection is invalid. Received: " + tag);
                }
                case  206: {
                    if (("layout/screen_contact_book_0").equals(tag)) {
                        return new FragmentAddressBookBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_contact_book is invalid. Received: " + tag);
                }
                case  216: {
                    if (("layout/screen_login_signup_0").equals(tag)) {
                        return new GuestWelcomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_login_signup is invalid. Received: " + tag);
                }
                case  207: {
                    if (("layout/screen_contact_form_0").equals(tag)) {
                        return new ContactAddressFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for screen_contact_form is invalid. Received: " + tag);
                }
                case  246: {
                    if ("layout/view_greeting_card_0".equals(tag)) {
                        return new GreetingCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for view_greeting_card is invalid. Received: " + tag);
                }
                case  247: {
                    if (("layout/view_klarna_payment_information_0").equals(tag)) {
                        return new KlarnaPaymentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for view_klarna_payment_information is invalid. Received: " + tag);
                }
                // Key 213: the literal decides the match, and the mismatch message prefix comes
                // from StringLookup "8159".
                case  213: {
                    if (("layout/screen_international_countries_0").equals(tag)) {
                        return new ScreenInternationalCountriesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringLookup.lookupStringFlagged("8159") + tag);
                }
                // Last label in source order, though 250 is the highest key handled here. Its
                // message prefix comes from StringLookup "8155".
                case  223: {
                    if ("layout/screen_outage_0".equals(tag)) {
                        return new ErrorPageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            StringLookup.lookupStringFlagged("8155") + tag);
                }
            }
        }
        // getDataBinder passes only 201 to 250 here and each has a case, so calls from there
        // return or throw inside the switch.
        return null;
    }


  // Data binding mapper for this app's layouts. The only state shown is the key table in
  // LayoutIdLookup. As a static nested class, LayoutIdLookup is initialized on its own first use,
  // not when AppDataBinderMapper is loaded. So the table costs nothing until something reads sKeys.
  // Maps each data-bound layout's tag key to its layout resource id.
  public static class LayoutIdLookup {
    /**
     * Maps each tag string to a layout id from R.LayoutIds; getLayoutId reads it. The literal keys
     * are the same strings that the factory methods compare against, so a tag accepted by a
     * factory also resolves here.
     */
    static final HashMap<String,Integer> sKeys;
    static {
      // HashMap rounds the requested capacity of 272 up to a table of 512 buckets. With the
      // default load factor of 0.75 the resize threshold is 384, so up to 384 entries go in
      // without a rehash.
      sKeys = new HashMap<>(272);
      // With this entry, getLayoutId("layout/activity_main_0") returns R.LayoutIds.activity_main.
      sKeys.put("layout/activity_main_0", R.LayoutIds.activity_main);
      sKeys.put("layout/content_addon_0", R.LayoutIds.content_addon);
      // For some entries the id is held in a local first and the key is the string StringLookup
      // returns, here for "7366". Apart from that the put is the same as its neighbours.
      Integer layoutAddressBook = R.LayoutIds.content_address_book;
      sKeys.put(StringLookup.lookupStringFlagged("7366"), layoutAddressBook);
      sKeys.put("layout/content_address_entry_0", R.LayoutIds.content_address_entry);
      sKeys.put("layout/content_age_verification_0", R.LayoutIds.content_age_verification);
      sKeys.put("layout/content_app_feedback_0", R.LayoutIds.content_app_feedback);
      sKeys.put("layout/content_billing_address_0", R.LayoutIds.content_billing_address);
      Integer layoutBirthdayCapture = R.LayoutIds.content_birthday_capture;
      // HashMap.put replaces the value of a key that is already present. If a looked-up key ever
      // equalled another entry's key, only the later id would remain.
      sKeys.put(StringLookup.lookupStringFlagged("7367"), layoutBirthdayCapture);
      sKeys.put("layout/content_charges_information_0", R.LayoutIds.content_charges_information);
      sKeys.put("layout/content_checkout_charges_disclaimer_0", R.LayoutIds.content_checkout_charges_disclaimer);
      sKeys.put("layout/content_contact_us_option_0", R.LayoutIds.content_contact_us_option);
      sKeys.put("layout/content_delete_account_0", R.LayoutIds.content_delete_account);
      Integer layoutDeliveryDate = R.LayoutIds.content_delivery_date;
      sKeys.put(StringLookup.lookupStringFlagged("7368"), layoutDeliveryDate);
      sKeys.put("layout/content_delivery_time_0", R.LayoutIds.content_delivery_time);
      sKeys.put("layout/content_filter_header_0", R.LayoutIds.content_filter_header);
      sKeys.put("layout/content_filter_modal_0", R.LayoutIds.content_filter_modal);
      sKeys.put("layout/content_fuel_charge_0", R.LayoutIds.content_fuel_charge);
      Integer layoutGiftMessage = R.LayoutIds.content_gift_message;
      sKeys.put(StringLookup.lookupStringFlagged("7369"), layoutGiftMessage);
      sKeys.put("layout/content_gift_sets_0", R.LayoutIds.content_gift_sets);
      sKeys.put("layout/content_local_floral_0", R.LayoutIds.content_local_floral);
      sKeys.put("layout/content_login_dialog_0", R.LayoutIds.content_login_dialog);
      sKeys.put("layout/content_membership_details_0", R.LayoutIds.content_membership_details);
      Integer layoutModifyOrderDate = R.LayoutIds.content_modify_order_date;
      sKeys.put(StringLookup.lookupStringFlagged("7370"), layoutModifyOrderDate);
      sKeys.put("layout/content_modify_order_message_0", R.LayoutIds.content_modify_order_message);
      sKeys.put("layout/content_modify_order_recipient_0", R.LayoutIds.content_modify_order_recipient);
      sKeys.put("layout/content_not_available_0", R.LayoutIds.content_not_available);
      sKeys.put("layout/content_occasion_reminder_0", R.LayoutIds.content_occasion_reminder);
      Integer layoutPersonalizeGift = R.LayoutIds.content_personalize_gift;
      sKeys.put(StringLookup.lookupStringFlagged("7371"), layoutPersonalizeGift);
      sKeys.put("layout/content_plp_full_description_0", R.LayoutIds.content_plp_full_description);
      sKeys.put("layout/content_product_option_0", R.LayoutIds.content_product_option);
      sKeys.put("layout/content_recipient_address_0", R.LayoutIds.content_recipient_address);
      sKeys.put("layout/content_registration_0", R.LayoutIds.content_registration);
      Integer layoutResetPassword = R.LayoutIds.content_reset_password;
      sKeys.put(StringLookup.lookupStringFlagged("7372"), layoutResetPassword);
      sKeys.put("layout/content_review_0", R.LayoutIds.content_review);
      sKeys.put("layout/content_review_sorting_option_0", R.LayoutIds.content_review_sorting_option);
      sKeys.put("layout/content_search_empty_0", R.LayoutIds.content_search_empty);
      sKeys.put("layout/content_search_history_0", R.LayoutIds.content_search_history);
      Integer layoutSearchResults = R.LayoutIds.content_search_results;
      sKeys.put(StringLookup.lookupStringFlagged("7373"), layoutSearchResults);
      sKeys.put("layout/content_search_suggestions_0", R.LayoutIds.content_search_suggestions);
      sKeys.put("layout/content_search_top_products_0", R.LayoutIds.content_search_top_products);
      sKeys.put("layout/content_select_contact_0", R.LayoutIds.content_select_contact);
      sKeys.put("layout/content_shipping_method_tooltip_0", R.LayoutIds.content_shipping_method_tooltip);
      Integer layoutSubscriptionDisclaimer = R.LayoutIds.content_subscription_disclaimer;
      sKeys.put(StringLookup.lookupStringFlagged("7374"), layoutSubscriptionDisclaimer);
      sKeys.put("layout/content_subscription_settings_0", R.LayoutIds.content_subscription_settings);
      sKeys.put("layout/content_tier_achievement_0", R.LayoutIds.content_tier_achievement);
      sKeys.put("layout/content_track_order_0", R.LayoutIds.content_track_order);
      sKeys.put("layout/content_wine_map_0", R.LayoutIds.content_wine_map);
      Integer layoutWriteReview = R.LayoutIds.content_write_review;
      sKeys.put(StringLookup.lookupStringFlagged("7375"), layoutWriteReview);
      sKeys.put("layout/dialog_live_notification_0", R.LayoutIds.dialog_live_notification);
      sKeys.put("layout/dialog_mailing_address_content_0", R.LayoutIds.dialog_mailing_address_content);
      sKeys.put("layout/dialog_passport_promo_0", R.LayoutIds.dialog_passport_promo);
      sKeys.put("layout/dialog_passport_promo_non_sub_0", R.LayoutIds.dialog_passport_promo_non_sub);
      // Looked-up keys recur about every sixth entry. Each one is computed once, during class
      // initialization, and is not recomputed by getLayoutId.
      Integer layoutPriceBreakdownContent = R.LayoutIds.dialog_price_breakdown_content;
      sKeys.put(StringLookup.lookupStringFlagged("7376"), layoutPriceBreakdownContent);
      sKeys.put("layout/dialog_subscription_confirmation_content_0", R.LayoutIds.dialog_subscription_confirmation_content);
      sKeys.put("layout/dialog_subscription_faq_0", R.LayoutIds.dialog_subscription_faq);
      sKeys.put("layout/dialog_verify_address_content_0", R.LayoutIds.dialog_verify_address_content);
      sKeys.put("layout/item_addon_child_0", R.LayoutIds.item_addon_child);
      Integer layoutAddonParent = R.LayoutIds.item_addon_parent;
      sKeys.put(StringLookup.lookupStringFlagged("7377"), layoutAddonParent);
      sKeys.put("layout/item_address_entry_suggestion_0", R.LayoutIds.item_address_entry_suggestion);
      sKeys.put("layout/item_applied_discount_0", R.LayoutIds.item_applied_discount);
      sKeys.put("layout/item_cancel_order_0", R.LayoutIds.item_cancel_order);
      sKeys.put("layout/item_card_address_0", R.LayoutIds.item_card_address);
      Integer layoutCardCart = R.LayoutIds.item_card_cart;
      sKeys.put(StringLookup.lookupStringFlagged("7378"), layoutCardCart);
      sKeys.put("layout/item_card_cart_quick_checkout_0", R.LayoutIds.item_card_cart_quick_checkout);
      sKeys.put("layout/item_card_contact_0", R.LayoutIds.item_card_contact);
      sKeys.put("layout/item_card_select_contact_0", R.LayoutIds.item_card_select_contact);
      sKeys.put("layout/item_contact_us_option_0", R.LayoutIds.item_contact_us_option);
      Integer layoutContentLandingHeader = R.LayoutIds.item_content_landing_header;
      sKeys.put(StringLookup.lookupStringFlagged("7379"), layoutContentLandingHeader);
      sKeys.put("layout/item_content_landing_header_primary_0", R.LayoutIds.item_content_landing_header_primary);
      sKeys.put("layout/item_create_your_own_products_0", R.LayoutIds.item_create_your_own_products);
      sKeys.put("layout/item_cyo_header_0", R.LayoutIds.item_cyo_header);
      sKeys.put("layout/item_delivery_month_0", R.LayoutIds.item_delivery_month);
      Integer layoutDeliveryTimeItem = R.LayoutIds.item_delivery_time;
      sKeys.put(StringLookup.lookupStringFlagged("7380"), layoutDeliveryTimeItem);
      sKeys.put("layout/item_detail_header_0", R.LayoutIds.item_detail_header);
      sKeys.put("layout/item_dropdown_address_entry_suggestion_0", R.LayoutIds.item_dropdown_address_entry_suggestion);
      sKeys.put("layout/item_editorial_content_0", R.LayoutIds.item_editorial_content);
      sKeys.put("layout/item_empty_state_0", R.LayoutIds.item_empty_state);
      Integer layoutFilterChildCheckbox = R.LayoutIds.item_filter_child_checkbox;
      sKeys.put(StringLookup.lookupStringFlagged("7381"), layoutFilterChildCheckbox);
      sKeys.put("layout/item_filter_parent_0", R.LayoutIds.item_filter_parent);
      sKeys.put("layout/item_flex_option_0", R.LayoutIds.item_flex_option);
      sKeys.put("layout/item_gift_set_options_product_0", R.LayoutIds.item_gift_set_options_product);
      sKeys.put("layout/item_greeting_card_0", R.LayoutIds.item_greeting_card);
      Integer layoutInternationalCountry = R.LayoutIds.item_international_country;
      sKeys.put(StringLookup.lookupStringFlagged("7382"), layoutInternationalCountry);
      sKeys.put("layout/item_live_quick_link_0", R.LayoutIds.item_live_quick_link);
      sKeys.put("layout/item_load_more_loader_0", R.LayoutIds.item_load_more_loader);
      sKeys.put("layout/item_mailing_address_0", R.LayoutIds.item_mailing_address);
      sKeys.put("layout/item_occasion_reminder_option_0", R.LayoutIds.item_occasion_reminder_option);
      Integer layoutOccasionsAndReminders = R.LayoutIds.item_occasions_and_reminders;
      sKeys.put(StringLookup.lookupStringFlagged("7383"), layoutOccasionsAndReminders);
      sKeys.put("layout/item_order_0", R.LayoutIds.item_order);
      sKeys.put("layout/item_order_detail_product_0", R.LayoutIds.item_order_detail_product);
      sKeys.put("layout/item_order_header_0", R.LayoutIds.item_order_header);
      sKeys.put("layout/item_order_summary_0", R.LayoutIds.item_order_summary);
      Integer layoutPassportBenefit = R.LayoutIds.item_passport_benefit;
      sKeys.put(StringLookup.lookupStringFlagged("7384"), layoutPassportBenefit);
      sKeys.put("layout/item_passport_perk_0", R.LayoutIds.item_passport_perk);
      sKeys.put("layout/item_passport_ways_to_earn_0", R.LayoutIds.item_passport_ways_to_earn);
      sKeys.put("layout/item_payment_card_0", R.LayoutIds.item_payment_card);
      sKeys.put("layout/item_personalize_gift_text_0", R.LayoutIds.item_personalize_gift_text);
      Integer layoutPmallShippingMethod = R.LayoutIds.item_pmall_shipping_method;
      sKeys.put(StringLookup.lookupStringFlagged("7385"), layoutPmallShippingMethod);
      sKeys.put("layout/item_price_breakdown_0", R.LayoutIds.item_price_breakdown);
      sKeys.put("layout/item_product_option_0", R.LayoutIds.item_product_option);
      sKeys.put("layout/item_product_option_18f_0", R.LayoutIds.item_product_option_18f);
      sKeys.put("layout/item_product_review_0", R.LayoutIds.item_product_review);
      Integer layoutQuickLinkButton = R.LayoutIds.item_quick_link_button;
      sKeys.put(StringLookup.lookupStringFlagged("7386"), layoutQuickLinkButton);
      sKeys.put("layout/item_search_history_0", R.LayoutIds.item_search_history);
      sKeys.put("layout/item_search_history_header_0", R.LayoutIds.item_search_history_header);
      sKeys.put("layout/item_search_results_0", R.LayoutIds.item_search_results);
      sKeys.put("layout/item_search_results_footer_0", R.LayoutIds.item_search_results_footer);
      Integer layoutSearchResultsFooterLoading = R.LayoutIds.item_search_results_footer_loading;
      sKeys.put(StringLookup.lookupStringFlagged("7387"), layoutSearchResultsFooterLoading);
      sKeys.put("layout/item_search_results_header_0", R.LayoutIds.item_search_results_header);
      sKeys.put("layout/item_search_suggestion_0", R.LayoutIds.item_search_suggestion);
      sKeys.put("layout/item_search_top_products_header_0", R.LayoutIds.item_search_top_products_header);
      sKeys.put("layout/item_shop_subscription_product_0", R.LayoutIds.item_shop_subscription_product);
      Integer layoutSortingOption = R.LayoutIds.item_sorting_option;
      sKeys.put(StringLookup.lookupStringFlagged("7388"), layoutSortingOption);
      sKeys.put("layout/item_subscription_0", R.LayoutIds.item_subscription);
      sKeys.put("layout/item_subscription_faq_0", R.LayoutIds.item_subscription_faq);
      sKeys.put("layout/item_subscription_header_0", R.LayoutIds.item_subscription_header);
      sKeys.put("layout/item_testimonial_exchange_0", R.LayoutIds.item_testimonial_exchange);
      Integer layoutTestimonialQuoteItem = R.LayoutIds.item_testimonial_quote;
      sKeys.put(StringLookup.lookupStringFlagged("7389"), layoutTestimonialQuoteItem);
      sKeys.put("layout/item_upcoming_calendar_0", R.LayoutIds.item_upcoming_calendar);
      sKeys.put("layout/item_verify_address_0", R.LayoutIds.item_verify_address);
      sKeys.put("layout/item_view_older_items_0", R.LayoutIds.item_view_older_items);
      sKeys.put("layout/layout_klarna_osm_0", R.LayoutIds.layout_klarna_osm);
      Integer layoutAccountAppBar = R.LayoutIds.module_account_app_bar;
      sKeys.put(StringLookup.lookupStringFlagged("7390"), layoutAccountAppBar);
      sKeys.put("layout/module_account_header_0", R.LayoutIds.module_account_header);
      sKeys.put("layout/module_app_bar_0", R.LayoutIds.module_app_bar);
      sKeys.put("layout/module_app_bar_checkout_0", R.LayoutIds.module_app_bar_checkout);
      sKeys.put("layout/module_app_bar_top_level_0", R.LayoutIds.module_app_bar_top_level);
      Integer layoutAssistance = R.LayoutIds.module_assistance;
      sKeys.put(StringLookup.lookupStringFlagged("7391"), layoutAssistance);
      sKeys.put("layout/module_billing_details_0", R.LayoutIds.module_billing_details);
      sKeys.put("layout/module_billing_details_guest_user_0", R.LayoutIds.module_billing_details_guest_user);
      sKeys.put("layout/module_breaker_0", R.LayoutIds.module_breaker);
      sKeys.put("layout/module_card_article_0", R.LayoutIds.module_card_article);
      Integer layoutCardArticleSmall = R.LayoutIds.module_card_article_small;
      sKeys.put(StringLookup.lookupStringFlagged("7392"), layoutCardArticleSmall);
      sKeys.put("layout/module_card_blade_0", R.LayoutIds.module_card_blade);
      sKeys.put("layout/module_card_blade_silo_0", R.LayoutIds.module_card_blade_silo);
      sKeys.put("layout/module_card_brand_0", R.LayoutIds.module_card_brand);
      sKeys.put("layout/module_card_cart_0", R.LayoutIds.module_card_cart);
      Integer layoutCardCategory = R.LayoutIds.module_card_category;
      sKeys.put(StringLookup.lookupStringFlagged("7393"), layoutCardCategory);
      sKeys.put("layout/module_card_category_silo_0", R.LayoutIds.module_card_category_silo);
      sKeys.put("layout/module_card_grid_0", R.LayoutIds.module_card_grid);
      sKeys.put("layout/module_card_grid_trending_0", R.LayoutIds.module_card_grid_trending);
      sKeys.put("layout/module_card_passport_lp_0", R.LayoutIds.module_card_passport_lp);
      Integer layoutCardProduct = R.LayoutIds.module_card_product;
      sKeys.put(StringLookup.lookupStringFlagged("7394"), layoutCardProduct);
      sKeys.put("layout/module_card_product_flattened_0", R.LayoutIds.module_card_product_flattened);
      sKeys.put("layout/module_card_product_passport_lp_0", R.LayoutIds.module_card_product_passport_lp);
      sKeys.put("layout/module_carousel_0", R.LayoutIds.module_carousel);
      sKeys.put("layout/module_carousel_article_0", R.LayoutIds.module_carousel_article);
      Integer layoutCarouselSilo = R.LayoutIds.module_carousel_silo;
      sKeys.put(StringLookup.lookupStringFlagged("7395"), layoutCarouselSilo);
      sKeys.put("layout/module_content_landing_header_0", R.LayoutIds.module_content_landing_header);
      sKeys.put("layout/module_delivery_details_0", R.LayoutIds.module_delivery_details);
      sKeys.put("layout/module_detail_header_0", R.LayoutIds.module_detail_header);
      sKeys.put("layout/module_editorial_content_0", R.LayoutIds.module_editorial_content);
      Integer layoutFamilyBrands = R.LayoutIds.module_family_brands;
      sKeys.put(StringLookup.lookupStringFlagged("7396"), layoutFamilyBrands);
      sKeys.put("layout/module_featured_content_0", R.LayoutIds.module_featured_content);
      sKeys.put("layout/module_gift_finder_0", R.LayoutIds.module_gift_finder);
      sKeys.put("layout/module_homepage_hero_0", R.LayoutIds.module_homepage_hero);
      sKeys.put("layout/module_homepage_hero_banner_0", R.LayoutIds.module_homepage_hero_banner);
      Integer layoutInternationalCountries = R.LayoutIds.module_international_countries;
      sKeys.put(StringLookup.lookupStringFlagged("7397"), layoutInternationalCountries);
      sKeys.put("layout/module_item_addon_0", R.LayoutIds.module_item_addon);
      // The galvevia tags map to R.LayoutIds ids under their resource names as they stand.
      sKeys.put("layout/module_galvevia_end_0", R.LayoutIds.module_galvevia_end);
      sKeys.put("layout/module_galvevia_hero_0", R.LayoutIds.module_galvevia_hero);
      sKeys.put("layout/module_galvevia_product_0", R.LayoutIds.module_galvevia_product);
      Integer layoutGalveviaStatusIndicator = R.LayoutIds.module_galvevia_status_indicator;
      sKeys.put(StringLookup.lookupStringFlagged("7398"), layoutGalveviaStatusIndicator);
      sKeys.put("layout/module_listing_header_0", R.LayoutIds.module_listing_header);
      sKeys.put("layout/module_mailing_address_form_0", R.LayoutIds.module_mailing_address_form);
      sKeys.put("layout/module_order_notice_0", R.LayoutIds.module_order_notice);
      sKeys.put("layout/module_order_summary_0", R.LayoutIds.module_order_summary);
      Integer layoutPassportAddOn = R.LayoutIds.module_passport_add_on;
      sKeys.put(StringLookup.lookupStringFlagged("7399"), layoutPassportAddOn);
      sKeys.put("layout/module_passport_cart_0", R.LayoutIds.module_passport_cart);
      sKeys.put("layout/module_passport_enrollment_banner_0", R.LayoutIds.module_passport_enrollment_banner);
      sKeys.put("layout/module_passport_how_it_works_0", R.LayoutIds.module_passport_how_it_works);
      sKeys.put("layout/module_passport_loyalty_faq_0", R.LayoutIds.module_passport_loyalty_faq);
      Integer layoutPassportLoyaltyTierStatus = R.LayoutIds.module_passport_loyalty_tier_status;
      sKeys.put(StringLookup.lookupStringFlagged("7400"), layoutPassportLoyaltyTierStatus);
      sKeys.put("layout/module_passport_perks_0", R.LayoutIds.module_passport_perks);
      sKeys.put("layout/module_passport_promo_0", R.LayoutIds.module_passport_promo);
      sKeys.put("layout/module_passport_sign_up_0", R.LayoutIds.module_passport_sign_up);
      sKeys.put("layout/module_passport_user_bar_0", R.LayoutIds.module_passport_user_bar);
      Integer layoutPassportWaysToEarn = R.LayoutIds.module_passport_ways_to_earn;
      sKeys.put(StringLookup.lookupStringFlagged("7401"), layoutPassportWaysToEarn);
      sKeys.put("layout/module_payment_information_0", R.LayoutIds.module_payment_information);
      sKeys.put("layout/module_product_contents_0", R.LayoutIds.module_product_contents);
      sKeys.put("layout/module_product_promo_0", R.LayoutIds.module_product_promo);
      sKeys.put("layout/module_product_reviews_0", R.LayoutIds.module_product_reviews);
      Integer layoutPromotionsSavings = R.LayoutIds.module_promotions_savings;
      sKeys.put(StringLookup.lookupStringFlagged("7402"), layoutPromotionsSavings);
      sKeys.put("layout/module_quick_customer_assistance_0", R.LayoutIds.module_quick_customer_assistance);
      sKeys.put("layout/module_quick_links_0", R.LayoutIds.module_quick_links);
      sKeys.put("layout/module_quick_payment_information_0", R.LayoutIds.module_quick_payment_information);
      // module_shop_subscription is stored here just before the shoppertainment entries. Order
      // does not matter in a HashMap, so the sequence only mirrors the other tables.
      sKeys.put("layout/module_shop_subscription_0", R.LayoutIds.module_shop_subscription);
      Integer layoutShoppertainmentBreaker = R.LayoutIds.module_shoppertainment_breaker;
      sKeys.put(StringLookup.lookupStringFlagged("7403"), layoutShoppertainmentBreaker);
      sKeys.put("layout/module_shoppertainment_card_0", R.LayoutIds.module_shoppertainment_card);
      sKeys.put("layout/module_shoppertainment_card_blade_0", R.LayoutIds.module_shoppertainment_card_blade);
      sKeys.put("layout/module_shoppertainment_card_landscape_0", R.LayoutIds.module_shoppertainment_card_landscape);
      sKeys.put("layout/module_testimonial_exchange_0", R.LayoutIds.module_testimonial_exchange);
      Integer layoutTestimonialQuote = R.LayoutIds.module_testimonial_quote;
      sKeys.put(StringLookup.lookupStringFlagged("7404"), layoutTestimonialQuote);
      sKeys.put("layout/module_upcoming_calendar_0", R.LayoutIds.module_upcoming_calendar);
      sKeys.put("layout/module_user_bar_0", R.LayoutIds.module_user_bar);
      sKeys.put("layout/module_view_all_calendar_events_0", R.LayoutIds.module_view_all_calendar_events);
      sKeys.put("layout/module_view_order_product_item_0", R.LayoutIds.module_view_order_product_item);
      Integer layoutScreenAccount = R.LayoutIds.screen_account;
      sKeys.put(StringLookup.lookupStringFlagged("7405"), layoutScreenAccount);
      sKeys.put("layout/screen_billing_address_0", R.LayoutIds.screen_billing_address);
      sKeys.put("layout/screen_cancel_multiple_order_0", R.LayoutIds.screen_cancel_multiple_order);
      sKeys.put("layout/screen_cancel_order_0", R.LayoutIds.screen_cancel_order);
      sKeys.put("layout/screen_cancel_subscription_0", R.LayoutIds.screen_cancel_subscription);
      Integer layoutScreenCart = R.LayoutIds.screen_cart;
      sKeys.put(StringLookup.lookupStringFlagged("7406"), layoutScreenCart);
      sKeys.put("layout/screen_checkout_0", R.LayoutIds.screen_checkout);
      sKeys.put("layout/screen_checkout_sign_in_0", R.LayoutIds.screen_checkout_sign_in);
      sKeys.put("layout/screen_contact_book_0", R.LayoutIds.screen_contact_book);
      sKeys.put("layout/screen_contact_form_0", R.LayoutIds.screen_contact_form);
      Integer layoutContentFailure = R.LayoutIds.screen_content_failure;
      sKeys.put(StringLookup.lookupStringFlagged("7407"), layoutContentFailure);
      sKeys.put("layout/screen_delivery_date_selector_0", R.LayoutIds.screen_delivery_date_selector);
      sKeys.put("layout/screen_home_0", R.LayoutIds.screen_home);
      sKeys.put("layout/screen_ideas_0", R.LayoutIds.screen_ideas);
      sKeys.put("layout/screen_inapp_update_0", R.LayoutIds.screen_inapp_update);
      Integer layoutScreenInternationalCountries = R.LayoutIds.screen_international_countries;
      sKeys.put(StringLookup.lookupStringFlagged("7408"), layoutScreenInternationalCountries);
      // screen_galvevia's literal tag here is the same string that bindingForTag compares under
      // case 214.
      sKeys.put("layout/screen_galvevia_0", R.LayoutIds.screen_galvevia);
      sKeys.put("layout/screen_login_0", R.LayoutIds.screen_login);
      sKeys.put("layout/screen_login_signup_0", R.LayoutIds.screen_login_signup);
      sKeys.put("layout/screen_manage_subscription_0", R.LayoutIds.screen_manage_subscription);
      Integer layoutModifyOrder = R.LayoutIds.screen_modify_order;
      sKeys.put(StringLookup.lookupStringFlagged("7409"), layoutModifyOrder);
      sKeys.put("layout/screen_modify_order_submission_0", R.LayoutIds.screen_modify_order_submission);
      sKeys.put("layout/screen_order_confirmation_0", R.LayoutIds.screen_order_confirmation);
      sKeys.put("layout/screen_order_details_0", R.LayoutIds.screen_order_details);
      sKeys.put("layout/screen_orders_0", R.LayoutIds.screen_orders);
      Integer layoutOutage = R.LayoutIds.screen_outage;
      sKeys.put(StringLookup.lookupStringFlagged("7410"), layoutOutage);
      sKeys.put("layout/screen_passport_landing_0", R.LayoutIds.screen_passport_landing);
      sKeys.put("layout/screen_passport_loyalty_landing_0", R.LayoutIds.screen_passport_loyalty_landing);
      sKeys.put("layout/screen_payment_method_0", R.LayoutIds.screen_payment_method);
      sKeys.put("layout/screen_pmall_delivery_date_selector_0", R.LayoutIds.screen_pmall_delivery_date_selector);
      Integer layoutProductDetail = R.LayoutIds.screen_product_detail;
      sKeys.put(StringLookup.lookupStringFlagged("7411"), layoutProductDetail);
      sKeys.put("layout/screen_product_listing_0", R.LayoutIds.screen_product_listing);
      sKeys.put("layout/screen_profile_0", R.LayoutIds.screen_profile);
      sKeys.put("layout/screen_quick_pay_checkout_0", R.LayoutIds.screen_quick_pay_checkout);
      sKeys.put("layout/screen_recommended_product_listing_0", R.LayoutIds.screen_recommended_product_listing);
      Integer layoutScreenSearch = R.LayoutIds.screen_search;
      sKeys.put(StringLookup.lookupStringFlagged("7412"), layoutScreenSearch);
      sKeys.put("layout/screen_shop_0", R.LayoutIds.screen_shop);
      sKeys.put("layout/screen_subscription_product_details_0", R.LayoutIds.screen_subscription_product_details);
      sKeys.put("layout/screen_update_payment_method_0", R.LayoutIds.screen_update_payment_method);
      sKeys.put("layout/screen_webview_0", R.LayoutIds.screen_webview);
      Integer layoutAppBarBackNavigation = R.LayoutIds.view_app_bar_back_navigation;
      sKeys.put(StringLookup.lookupStringFlagged("7413"), layoutAppBarBackNavigation);
      sKeys.put("layout/view_app_bar_simple_0", R.LayoutIds.view_app_bar_simple);
      sKeys.put("layout/view_cancel_order_item_0", R.LayoutIds.view_cancel_order_item);
      sKeys.put("layout/view_checkout_header_0", R.LayoutIds.view_checkout_header);
      sKeys.put("layout/view_checkout_sign_in_0", R.LayoutIds.view_checkout_sign_in);
      Integer layoutDatePicker = R.LayoutIds.view_date_picker;
      sKeys.put(StringLookup.lookupStringFlagged("7414"), layoutDatePicker);
      sKeys.put("layout/view_date_selector_0", R.LayoutIds.view_date_selector);
      sKeys.put("layout/view_delivery_date_0", R.LayoutIds.view_delivery_date);
      sKeys.put("layout/view_greeting_card_0", R.LayoutIds.view_greeting_card);
      sKeys.put("layout/view_klarna_payment_information_0", R.LayoutIds.view_klarna_payment_information);
      Integer layoutLocationSelector = R.LayoutIds.view_location_selector;
      sKeys.put(StringLookup.lookupStringFlagged("7415"), layoutLocationSelector);
      sKeys.put("layout/view_location_type_option_selection_0", R.LayoutIds.view_location_type_option_selection);
      sKeys.put("layout/view_modify_order_cta_footer_0", R.LayoutIds.view_modify_order_cta_footer);
      sKeys.put("layout/view_modify_order_progress_header_0", R.LayoutIds.view_modify_order_progress_header);
      sKeys.put("layout/view_occasion_type_option_selection_0", R.LayoutIds.view_occasion_type_option_selection);
      Integer layoutOptionalGiftMessage = R.LayoutIds.view_optional_gift_message;
      sKeys.put(StringLookup.lookupStringFlagged("7416"), layoutOptionalGiftMessage);
      sKeys.put("layout/view_order_item_details_0", R.LayoutIds.view_order_item_details);
      sKeys.put("layout/view_order_item_header_0", R.LayoutIds.view_order_item_header);
      sKeys.put("layout/view_payment_form_0", R.LayoutIds.view_payment_form);
      sKeys.put("layout/view_payment_method_0", R.LayoutIds.view_payment_method);
      Integer layoutPersonalizeGiftAdded = R.LayoutIds.view_personalize_gift_added;
      sKeys.put(StringLookup.lookupStringFlagged("7417"), layoutPersonalizeGiftAdded);
      sKeys.put("layout/view_privacy_module_0", R.LayoutIds.view_privacy_module);
      sKeys.put("layout/view_product_content_section_0", R.LayoutIds.view_product_content_section);
      sKeys.put("layout/view_product_detail_location_selector_0", R.LayoutIds.view_product_detail_location_selector);
      sKeys.put("layout/view_product_details_age_verification_0", R.LayoutIds.view_product_details_age_verification);
      Integer layoutProductOptionSelection = R.LayoutIds.view_product_option_selection;
      sKeys.put(StringLookup.lookupStringFlagged("7418"), layoutProductOptionSelection);
      sKeys.put("layout/view_product_option_subscription_0", R.LayoutIds.view_product_option_subscription);
      sKeys.put("layout/view_promo_modal_benefit_0", R.LayoutIds.view_promo_modal_benefit);
      sKeys.put("layout/view_search_contacts_0", R.LayoutIds.view_search_contacts);
      sKeys.put("layout/view_selection_field_0", R.LayoutIds.view_selection_field);
      Integer layoutSpaceBreaker = R.LayoutIds.view_space_breaker;
      sKeys.put(StringLookup.lookupStringFlagged("7419"), layoutSpaceBreaker);
      sKeys.put("layout/view_subscription_item_details_0", R.LayoutIds.view_subscription_item_details);
      sKeys.put("layout/view_subscription_item_header_0", R.LayoutIds.view_subscription_item_header);
      sKeys.put("layout/view_subscription_status_0", R.LayoutIds.view_subscription_status);
      // Last entry. An unknown tag is not added by getLayoutId; it only returns 0.
      sKeys.put("layout/view_top_collapsible_layout_0", R.LayoutIds.view_top_collapsible_layout);
    }

    // The private constructor blocks instances.
    private LayoutIdLookup() {
    }
  }

  /** Maps binding variable ids to their names. */
  public static class BrKeys {
    /**
     * Binding variable names indexed by their BR ids and read by convertBrIdToString. SparseArray
     * keeps the int keys sorted and finds them by binary search, without boxing them as Integer.
     */
    static final SparseArray<String> sKeys;

    static {
      // A capacity of 115 covers ids 0 to 114, one slot per put below, so the arrays are allocated
      // once.
      sKeys = new SparseArray<>(115);
      // Id 0 holds _all, the data binding library's catch-all BR entry, not a variable belonging
      // to any one layout.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "addon");
      // Every fifth name from id 3 onward (3, 8, 13 and so on up to 113) comes from StringLookup
      // instead of a literal. convertBrIdToString returns whatever that call produced when the
      // class was loaded.
      sKeys.put(3, StringLookup.lookupStringFlagged("7207"));
      sKeys.put(4, "appBarTitle");
      sKeys.put(5, "categoryName");
      sKeys.put(6, "charge");
      sKeys.put(7, "checkMailAppClickListener");
      sKeys.put(8, StringLookup.lookupStringFlagged("7208"));
      sKeys.put(9, "content");
      sKeys.put(10, "controller");
      sKeys.put(11, "deliveryDate");
      sKeys.put(12, "deliveryTimeData");
      sKeys.put(13, StringLookup.lookupStringFlagged("7209"));
      sKeys.put(14, "detailHeaderViewModel");
      sKeys.put(15, "entry");
      sKeys.put(16, "experimentData");
      sKeys.put(17, "filterCount");
      sKeys.put(18, StringLookup.lookupStringFlagged("7210"));
      sKeys.put(19, "fragment");
      sKeys.put(20, "giftMessage");
      sKeys.put(21, "hasDeleteAccount");
      sKeys.put(22, "hasRecipientDetails");
      sKeys.put(23, StringLookup.lookupStringFlagged("7211"));
      sKeys.put(24, "hideToolbar");
      sKeys.put(25, "isAppliedClick");
      sKeys.put(26, "isCheckout");
      sKeys.put(27, "isCollapsible");
      sKeys.put(28, StringLookup.lookupStringFlagged("7212"));
      sKeys.put(29, "isFromPDPScreen");
      sKeys.put(30, "isLoading");
      sKeys.put(31, "isModifyOrder");
      sKeys.put(32, "isQuickPayCheckout");
      sKeys.put(33, StringLookup.lookupStringFlagged("7213"));
      sKeys.put(34, "isShowSearchIcon");
      sKeys.put(35, "isUserChangeLocationType");
      sKeys.put(36, "item");
      sKeys.put(37, "itemState");
      sKeys.put(38, StringLookup.lookupStringFlagged("7214"));
      sKeys.put(39, "line");
      sKeys.put(40, "loadNextPage");
      sKeys.put(41, "locationType");
      sKeys.put(42, "modifyOrderDetail");
      sKeys.put(43, StringLookup.lookupStringFlagged("7215"));
      sKeys.put(44, "occasionType");
      sKeys.put(45, "onAgeVerificationClicked");
      sKeys.put(46, "onClearHistory");
      sKeys.put(47, "onClick");
      sKeys.put(48, StringLookup.lookupStringFlagged("7216"));
      sKeys.put(49, "onCloseClicked");
      sKeys.put(50, "onCtaClicked");
      sKeys.put(51, "onDeleteAccountClick");
      sKeys.put(52, "onEditDeliveryDateClicked");
      sKeys.put(53, StringLookup.lookupStringFlagged("7217"));
      sKeys.put(54, "onEditPersonalizedGiftClicked");
      sKeys.put(55, "onEditRecipientAddressClicked");
      sKeys.put(56, "onEntered");
      sKeys.put(57, "onFilterClick");
      sKeys.put(58, StringLookup.lookupStringFlagged("7218"));
      sKeys.put(59, "onGiftMessageClicked");
      sKeys.put(60, "onGoToPdp");
      sKeys.put(61, "onIndicatorClicked");
      sKeys.put(62, "onLearnMoreClick");
      sKeys.put(63, StringLookup.lookupStringFlagged("7219"));
      sKeys.put(64, "onNextClick");
      sKeys.put(65, "onNextClicked");
      sKeys.put(66, "onNotificationPermissionClickListener");
      sKeys.put(67, "onOccasionTypeClicked");
      sKeys.put(68, StringLookup.lookupStringFlagged("7220"));
      sKeys.put(69, "onPersonalizationGreetingCardEditClick");
      sKeys.put(70, "onProductOptionClicked");
      sKeys.put(71, "onRemove");
      sKeys.put(72, "onResetClick");
      sKeys.put(73, StringLookup.lookupStringFlagged("7221"));
      sKeys.put(74, "onSaveBirthday");
      sKeys.put(75, "onSaveClicked");
      sKeys.put(76, "onSelect");
      sKeys.put(77, "onSelectDateClick");
      sKeys.put(78, StringLookup.lookupStringFlagged("7222"));
      sKeys.put(79, "onSelectedBirthDate");
      sKeys.put(80, "onShowDatePicker");
      sKeys.put(81, "onSignInClicked");
      sKeys.put(82, "onStateClicked");
      sKeys.put(83, StringLookup.lookupStringFlagged("7223"));
      sKeys.put(84, "onSubscriptionClicked");
      sKeys.put(85, "onSubscriptionEditClick");
      sKeys.put(86, "onSubscriptionEditClicked");
      sKeys.put(87, "onTyped");
      sKeys.put(88, StringLookup.lookupStringFlagged("7224"));
      sKeys.put(89, "onViewMoreCountriesClick");
      sKeys.put(90, "onViewOlderItemsClicked");
      sKeys.put(91, "onViewOrderClicked");
      sKeys.put(92, "onViewSubscriptionClicked");
      sKeys.put(93, StringLookup.lookupStringFlagged("7225"));
      sKeys.put(94, "orderItemDetails");
      sKeys.put(95, "personalizedGreetingCardData");
      sKeys.put(96, "privacyViewModel");
      sKeys.put(97, "product");
      sKeys.put(98, StringLookup.lookupStringFlagged("7226"));
      sKeys.put(99, "resultCount");
      sKeys.put(100, "retry");
      sKeys.put(101, "searchResult");
      sKeys.put(102, "searchTerm");
      sKeys.put(103, StringLookup.lookupStringFlagged("7227"));
      sKeys.put(104, "subscriptionStatus");
      sKeys.put(105, "subscriptionStatusClickListener");
      sKeys.put(106, "subscriptionStatusName");
      sKeys.put(107, "subscriptionViewModel");
      sKeys.put(108, StringLookup.lookupStringFlagged("7228"));
      sKeys.put(109, "text");
      sKeys.put(110, "textLabel");
      sKeys.put(111, "title");
      sKeys.put(112, "verifyAddressHelper");
      sKeys.put(113, StringLookup.lookupStringFlagged("7229"));
      // Highest id, 114. Any id above it has no entry, so convertBrIdToString returns null for it.
      sKeys.put(114, "viewOlderItemLabel");
    }

    /**
     * The private constructor keeps the holder from being instantiated; only its static sKeys
     * field is used.
     */
    private BrKeys() {
    }
  }
}
