/*
 * Maps each name to a fixed int id: 115 public static final constants numbered 0 through 114, with
 * no gaps and no repeats. They are ordered by name in ASCII order, which is why _all comes before
 * every lowercase name: the underscore sorts ahead of the letters. Because the fields are
 * compile-time constants, Java copies their values into any class that reads them. Changing a
 * number here without recompiling those readers leaves them using the old id.
 */
package app.resources;

/**
 * Holds only constants and no state. Every id must stay unique, because code that looks an entry
 * up by its number cannot tell apart two names that share a value.
 */
public class BR {
    /**
     * _all takes 0, the lowest id, and is kept apart from all the named entries, which start at 1.
     */
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int addon = 2;
    /**
     * Ids follow each name's place in the sorted list. Inserting a name that sorts between addon
     * and addressEntryViewModel would take 3 and push addressEntryViewModel to 4. Every later
     * entry would move up by one as well, so any stored or hard-coded id past that point would
     * then refer to a different name.
     */
    public static final int addressEntryViewModel = 3;
    public static final int appBarTitle = 4;
    public static final int categoryName = 5;
    public static final int charge = 6;
    public static final int checkMailAppClickListener = 7;
    public static final int checkoutSignInViewModel = 8;
    public static final int content = 9;
    public static final int controller = 10;
    public static final int deliveryDate = 11;
    public static final int deliveryTimeData = 12;
    public static final int description = 13;
    public static final int detailHeaderViewModel = 14;
    public static final int entry = 15;
    public static final int experimentData = 16;
    public static final int filterCount = 17;
    public static final int flagPassportEligibleRubrics = 18;
    public static final int fragment = 19;
    public static final int giftMessage = 20;
    public static final int hasDeleteAccount = 21;
    public static final int hasRecipientDetails = 22;
    public static final int hideBackButton = 23;
    public static final int hideToolbar = 24;
    public static final int isAppliedClick = 25;
    public static final int isCheckout = 26;
    public static final int isCollapsible = 27;
    public static final int isError = 28;
    public static final int isFromPDPScreen = 29;
    public static final int isLoading = 30;
    public static final int isModifyOrder = 31;
    public static final int isQuickPayCheckout = 32;
    public static final int isSelected = 33;
    public static final int isShowSearchIcon = 34;
    public static final int isUserChangeLocationType = 35;
    public static final int item = 36;
    public static final int itemState = 37;
    public static final int itemType = 38;
    public static final int line = 39;
    public static final int loadNextPage = 40;
    public static final int locationType = 41;
    public static final int modifyOrderDetail = 42;
    public static final int numProgress = 43;
    public static final int occasionType = 44;
    public static final int onAgeVerificationClicked = 45;
    public static final int onClearHistory = 46;
    public static final int onClick = 47;
    public static final int onClickAddBirthday = 48;
    public static final int onCloseClicked = 49;
    public static final int onCtaClicked = 50;
    public static final int onDeleteAccountClick = 51;
    public static final int onEditDeliveryDateClicked = 52;
    public static final int onEditGiftMessageClicked = 53;
    public static final int onEditPersonalizedGiftClicked = 54;
    public static final int onEditRecipientAddressClicked = 55;
    public static final int onEntered = 56;
    public static final int onFilterClick = 57;
    public static final int onFirstClick = 58;
    /**
     * Near-identical names are separate entries with separate ids: onNextClick is 64 and
     * onNextClicked is 65. The same holds for onSelectDateClick (77) and onSelectDateClicked (78),
     * and for onSubscriptionEditClick (85) and onSubscriptionEditClicked (86). Code that uses one
     * of these ids is never reached through the other.
     */
    public static final int onGiftMessageClicked = 59;
    public static final int onGoToPdp = 60;
    public static final int onIndicatorClicked = 61;
    public static final int onLearnMoreClick = 62;
    public static final int onLocationTypeClicked = 63;
    public static final int onNextClick = 64;
    public static final int onNextClicked = 65;
    public static final int onNotificationPermissionClickListener = 66;
    public static final int onOccasionTypeClicked = 67;
    public static final int onPersonalizationGreetingCardDeleteClick = 68;
    public static final int onPersonalizationGreetingCardEditClick = 69;
    public static final int onProductOptionClicked = 70;
    public static final int onRemove = 71;
    public static final int onResetClick = 72;
    public static final int onResetPasswordClicked = 73;
    public static final int onSaveBirthday = 74;
    public static final int onSaveClicked = 75;
    public static final int onSelect = 76;
    public static final int onSelectDateClick = 77;
    public static final int onSelectDateClicked = 78;
    public static final int onSelectedBirthDate = 79;
    public static final int onShowDatePicker = 80;
    public static final int onSignInClicked = 81;
    public static final int onStateClicked = 82;
    public static final int onSubmitClicked = 83;
    public static final int onSubscriptionClicked = 84;
    public static final int onSubscriptionEditClick = 85;
    public static final int onSubscriptionEditClicked = 86;
    public static final int onTyped = 87;
    public static final int onViewAllClick = 88;
    public static final int onViewMoreCountriesClick = 89;
    public static final int onViewOlderItemsClicked = 90;
    public static final int onViewOrderClicked = 91;
    public static final int onViewSubscriptionClicked = 92;
    public static final int order = 93;
    public static final int orderItemDetails = 94;
    public static final int personalizedGreetingCardData = 95;
    public static final int privacyViewModel = 96;
    public static final int product = 97;
    public static final int recipientDetails = 98;
    public static final int resultCount = 99;
    public static final int retry = 100;
    public static final int searchResult = 101;
    public static final int searchTerm = 102;
    public static final int src = 103;
    public static final int subscriptionStatus = 104;
    public static final int subscriptionStatusClickListener = 105;
    public static final int subscriptionStatusName = 106;
    public static final int subscriptionViewModel = 107;
    /**
     * viewModel has its own id, 113, separate from the more specific view-model names such as
     * privacyViewModel (96) and subscriptionViewModel (107).
     */
    public static final int suggestion = 108;
    public static final int text = 109;
    public static final int textLabel = 110;
    public static final int title = 111;
    public static final int verifyAddressHelper = 112;
    public static final int viewModel = 113;
    /**
     * viewOlderItemLabel is the last entry and the highest id, 114. A new name sorting after it
     * would take 115 and leave every existing id unchanged.
     */
    public static final int viewOlderItemLabel = 114;
}
