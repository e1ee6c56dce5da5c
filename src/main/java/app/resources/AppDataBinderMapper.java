package app.resources;
import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

/**
 * Maps each data-bound layout in the app to a small private int key, held in the int-to-int lookup
 * at the bottom of the class. DataBinderMapper is the AndroidX data binding base type, so the
 * binding runtime reaches these layouts through this class. Each constant below is one key. The
 * keys are private, so renumbering them touches only this class and whatever the lookup stores.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Keys start at 1, and 0 is never used. SparseIntArray.get(key) returns 0 for a key it does not
   * hold, so 0 must stay free to mean "not one of these layouts". Giving any layout the key 0
   * would make it look the same as an unknown id.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * From here on, each key is one more than the key above it. The only exceptions are the jump
   * from 186 to 188 and the 187 placed after 191. Together the keys fill 1 to 272 with no gaps and
   * no repeats. A new layout needs a number outside that range, or a renumbering that keeps every
   * key unique.
   */
  private static final int LAYOUT_CONTENTADDON = 2;

  private static final int LAYOUT_CONTENTADDRESSBOOK = 3;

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

  private static final int LAYOUT_DIALOGLIVENOTIFICATION = 49;

  private static final int LAYOUT_DIALOGMAILINGADDRESSCONTENT = 50;

  private static final int LAYOUT_DIALOGPASSPORTPROMO = 51;

  private static final int LAYOUT_DIALOGPASSPORTPROMONONSUB = 52;

  private static final int LAYOUT_DIALOGPRICEBREAKDOWNCONTENT = 53;

  private static final int LAYOUT_DIALOGSUBSCRIPTIONCONFIRMATIONCONTENT = 54;

  private static final int LAYOUT_DIALOGSUBSCRIPTIONFAQ = 55;

  private static final int LAYOUT_DIALOGVERIFYADDRESSCONTENT = 56;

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

  private static final int LAYOUT_ITEMPRODUCTOPTION = 100;

  /**
   * This layout has its own key, separate from the plain item product option layout above it. The
   * two keys must stay distinct even though the names differ only by a suffix.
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

  private static final int LAYOUT_MODULEACCOUNTAPPBAR = 123;

  private static final int LAYOUT_MODULEACCOUNTHEADER = 124;

  private static final int LAYOUT_MODULEAPPBAR = 125;

  private static final int LAYOUT_MODULEAPPBARCHECKOUT = 126;

  private static final int LAYOUT_MODULEAPPBARTOPLEVEL = 127;

  private static final int LAYOUT_MODULEASSISTANCE = 128;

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

  private static final int LAYOUT_MODULEDETAILHEADER = 151;

  private static final int LAYOUT_MODULEEDITORIALCONTENT = 152;

  private static final int LAYOUT_MODULEFAMILYBRANDS = 153;

  private static final int LAYOUT_MODULEFEATUREDCONTENT = 154;

  private static final int LAYOUT_MODULEGIFTFINDER = 155;

  private static final int LAYOUT_MODULEHOMEPAGEHERO = 156;

  private static final int LAYOUT_MODULEHOMEPAGEHEROBANNER = 157;

  private static final int LAYOUT_MODULEINTERNATIONALCOUNTRIES = 158;

  private static final int LAYOUT_MODULEITEMADDON = 159;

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
   * This key is 188, not 187, even though the line above holds 186. Key 187 is declared a few
   * lines further down, so the numbering skips one here on purpose. Do not close the gap by
   * shifting these four shoppertainment keys down, or two layouts would share a key.
   */
  private static final int LAYOUT_MODULESHOPPERTAINMENTBREAKER = 188;

  private static final int LAYOUT_MODULESHOPPERTAINMENTCARD = 189;

  private static final int LAYOUT_MODULESHOPPERTAINMENTCARDBLADE = 190;

  private static final int LAYOUT_MODULESHOPPERTAINMENTCARDLANDSCAPE = 191;

  /**
   * This key is 187, which sits between 186 and 188 in value but is declared after 191. Keys are
   * matched by value, not by their place in the file. Moving this line is harmless, but changing
   * its number would either collide with 188 or leave 187 unused.
   */
  private static final int LAYOUT_MODULESHOPSUBSCRIPTION = 187;

  /**
   * Sequential numbering picks up again from 192 here, right after the out-of-place 187.
   */
  private static final int LAYOUT_MODULETESTIMONIALEXCHANGE = 192;

  private static final int LAYOUT_MODULETESTIMONIALQUOTE = 193;

  private static final int LAYOUT_MODULEUPCOMINGCALENDAR = 194;

  private static final int LAYOUT_MODULEUSERBAR = 195;

  private static final int LAYOUT_MODULEVIEWALLCALENDAREVENTS = 196;

  private static final int LAYOUT_MODULEVIEWORDERPRODUCTITEM = 197;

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
   * This is the highest key, 272. The lookup's values and any checks against these constants
   * should stay within 1 to 272. Anything outside that range does not name a layout in this table.
   */
  private static final int LAYOUT_VIEWTOPCOLLAPSIBLELAYOUT = 272;

  /**
   * Both keys and values in this table are primitive ints, stored without boxing. A lookup for an
   * id that was never put in returns 0, and no layout key above uses 0, so callers can treat 0 as
   * "no match". The field is static final, so it is assigned once per class load and shared by
   * every instance of this mapper. Its contents, not the reference, are what change as entries are
   * added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;
}
