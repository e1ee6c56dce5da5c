/*
 * Process-wide checkout settings and helpers: mostly public static string values that request
 * beans read directly, plus static functions that classify country names, read the device's Wi-Fi
 * IP address, stamp the order time in US Eastern, build an app-version label and report the
 * shopper status code. Most fields are non-final, so any code can reassign them at runtime and
 * every later reader sees the new value; AgentInfo, for example, copies sourceCode when it is
 * constructed.
 */
package com.cyvavia.bean.checkout;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CheckoutConstant {
	
	public static String sourceId = "W0093";
	//PRODUCT BRAND CODE
	public static String PRODUCT_BRAND_CODE_1010 = "1010";
	
	public static String type = "HP";
	
	public static String addressVerify="N";
	
	public static String primaryBrand = "1001";
	public static String companyCode = "387";
	public static String companyCodeButton = "396";
	
	public static String divisionNumberPaypal="18F";
	public static String fsiFlag="N";
	public static String merchantIdPaypal="18F";
	
	public static  String  username="test";
	public static  String  password="test";
	
	public static String tokenType = "PHOTOLABEL";
	public static String tryMe = "N";
	
	public static final String DEFAULT_ADDRESS_LINE_ONE = "1 Sample";
	public static final String DEFAULT_ADDRESS_LINE_TWO = "Example Road";
	public static final String DEFAULT_CITY = "Sampleton";
	public static final String DEFAULT_STATE = "NY";
	public static final String DEFAULT_STATE_OTHERS = "OS";
	public static final String DEFAULT_ZIP = "94123";
	public static final String DEFAULT_ZIP_OTHER = "00000";
	public static  String MERCHANT_VENMO_ID = "YOUR_VENMO_MERCHANT_ID";
	
	public static  final String TAX_COUNTRY_US ="US";
	public static final String TAX_COUNTRY_US_NAME ="United States";
	public static final String TAX_COUNTRY ="USA";
	
	public static String divisionNumber="126367";
	public static String CUSTOMER_ID="123456";
	public static String MERCHANT_ACC_ID = "18F";
	public static String merchantId="126367";
	public static String merchantIdGooglePay="18F";
	public static String partnerId="61111227164";
	
	/**
	 * Case-insensitive match against four spellings; null or any other text yields false, because
	 * equalsIgnoreCase is called on the literal.
	 */
	public static boolean checkWhetherCountryIsUSA(String countryName)
	{
		boolean isUSA=false;
		if(("United States").equalsIgnoreCase(countryName) || ("US").equalsIgnoreCase(countryName) || ("USA").equalsIgnoreCase(countryName) || ("United States of America").equalsIgnoreCase(countryName)){
			isUSA=true;
		}
		return isUSA;
	}
	/**
	 * Accepts the four USA spellings above plus three Canada spellings, seven in all; for example
	 * "can" returns true.
	 */
	public static boolean checkWhetherCountryIsUSAOrCanada(String countryName)
	{
		boolean isUSAOrCanada=false;
		if(("United States").equalsIgnoreCase(countryName) || ("US").equalsIgnoreCase(countryName) || ("USA").equalsIgnoreCase(countryName) || ("United States of America").equalsIgnoreCase(countryName)
				|| ("CA").equalsIgnoreCase(countryName) || ("Canada").equalsIgnoreCase(countryName) || ("CAN").equalsIgnoreCase(countryName)){
			isUSAOrCanada=true;
		}
		return isUSAOrCanada;
	}
	
	public static boolean checkWhetherCountyIsCanada(String countryCode){
		boolean isCanada=false;
		if(("CA").equalsIgnoreCase(countryCode) ||("Canada").equalsIgnoreCase(countryCode) || ("CAN").equalsIgnoreCase(countryCode)){
			isCanada=true;
		}
		return isCanada;
	}
	
	/**
	 * Only the full name matches, ignoring case, so "UK" or "GB" return false.
	 */
	public static boolean checkWhetherCountyIsUK(String countryCode){
		boolean isUK=false;
		if(("UNITED KINGDOM").equalsIgnoreCase(countryCode)){
			isUK=true;
		}
		return isUK;
	}
	
	/**
	 * Reads the address from the Wi-Fi connection info only, and turns its int form into dotted
	 * IPv4 text with Formatter.formatIpAddress.
	 */
	public static String getIpAddress(Context context){
		   context.getApplicationContext();
		   WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		  return Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
		}
	
	
	/**
	 * AgentInfo reads this at construction, so it must be set before those objects are created for
	 * them to carry a different value.
	 */
	public static String sourceCode="";
	
	public static String getOrderDate() {
		return getDateTime();
	}
	
	private static String getDateTime() {
		
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	Calendar cal = Calendar.getInstance();
	// Device-local timestamp built by hand with zero-padded fields, adding one to MONTH because
	// Calendar months start at 0; it is the result only when the conversion below fails.
	String date=(cal.get(Calendar.DATE) < 10)?"0"+cal.get(Calendar.DATE):cal.get(Calendar.DATE)+"";
	String month=(cal.get(Calendar.MONTH) +1 < 10)?"0"+(cal.get(Calendar.MONTH)+1):(cal.get(Calendar.MONTH)+1)+"";
	String year=cal.get(Calendar.YEAR)+"";
	String hour=(cal.get(Calendar.HOUR_OF_DAY) < 10)?"0"+cal.get(Calendar.HOUR_OF_DAY):cal.get(Calendar.HOUR_OF_DAY)+"";
	String min=(cal.get(Calendar.MINUTE)<10)? "0"+cal.get(Calendar.MINUTE):cal.get(Calendar.MINUTE)+"";
	String sec=(cal.get(Calendar.SECOND)<10)? "0"+cal.get(Calendar.SECOND):cal.get(Calendar.SECOND)+"";
	String dateString = month+"/"+date+"/"+year+" "+hour+":"+min+":"+sec;
	//Create a SimpleDateFormat with desired format and symbols
	SimpleDateFormat estFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	
	//Setting the SimpleDateFormat's timezone to US/Eastern
	estFormat.setTimeZone(TimeZone.getTimeZone("US/Eastern"));
	try {
		//Parse the String into a date in US/Eastern time
		Date dateEST = estFormat.parse(dateString);
		
		//Prints the dateEST in the console
		System.out.println(dateEST);
	} catch (ParseException e) {
		e.printStackTrace();
	}
	try {
		// The returned value comes from this line: the current instant is written in US/Eastern,
		// then parsed and reformatted with the same pattern, which keeps the Eastern wall-clock
		// text, so 14:05:09 UTC on a winter day becomes 09:05:09.
		dateString = dateFormat.format(dateFormat.parse(estFormat.format(new Date())));
	}catch(ParseException e) {
		e.printStackTrace();
	}
	
	return dateString;
}
	
	/**
	 * Returns a fixed label followed by versionName; if the package lookup fails, the label ends
	 * in "null".
	 */
	public static String getAppVersion(Context pContext){
		PackageInfo pInfo;
		String version=null;
		try {
			pInfo = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), 0);
			version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.logException(e);
		}
		return "SampleShop Android App v "+version;
	}	
	
	/**
	 * Returns "R" only when the stored key_is_login value equals "1", ignoring case; any other
	 * value leaves the default "G".
	 */
	public static String getShopperStatus(){
		String shopperStatus="G";
	if(AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")){
		shopperStatus="R";
	}

		return shopperStatus;
	}
	
	public static String telephoneType = "HP";
	public static String telephoneTypeForCC = "d";
	public static String telephoneNumber = "1234567890";
	public static String itemDiscountAmount = "0.00";
	public static String itemDiscountAmountPercent = "0.00";
	public static String quantity = "1";
	public static String  itemShippingChargeAmount= "0.00";
	public static String  transactionType= "7";
	
	public static String addressType= "1";
	public static String currencyCode = "840";
	public static String primaryStoreId = "20051" ;
	public static String ocassionCode = "8";
}
