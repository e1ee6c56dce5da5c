package app.resources;

import android.util.SparseArray;
import androidx.databinding.DataBinderMapper;

import app.strings.StringLookup;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * The private constructor blocks instances, and no members are declared here.
   */
  public static class LayoutIdLookup {
    private LayoutIdLookup() {
    }
  }

  /** Maps binding variable ids to their names. */
  public static class BrKeys {
    /**
     * Keyed by binding variable id, with the variable's name as the value; ids run without gaps
     * from 0 to 114.
     */
    static final SparseArray<String> sKeys;

    static {
      if (1 == 0) {
        int i = 1 & 1;
      }
      // The capacity of 115 matches the ids 0 through 114 put below. Each key is larger than the
      // last, so every put lands at the end of the sorted key array and no earlier entry is
      // shifted.
      sKeys = new SparseArray<>(115);
      // Id 0 is the data binding "_all" entry, which stands for every property of a bound object
      // rather than one named variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "addon");
      // Every fifth id, from 3 through 113, gets its name from StringLookup instead of a literal.
      // These lookups run once, when BrKeys is first initialised. If one throws, class
      // initialisation fails and any later use of BrKeys fails too.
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
      // This is the highest id. A new variable added here needs the next unused id, and the
      // capacity above should be raised to match.
      sKeys.put(114, "viewOlderItemLabel");
    }

    /**
     * Only the static table is used, so instances are blocked.
     */
    private BrKeys() {
    }
  }
}
