/*
 * Carries one SKU of a product, with its ids, ship and availability dates, image paths, prices and
 * flags, all held as Strings. Unlike the Gson beans beside it, its fields carry no annotations and
 * are set through the setters. Only the two price getters do any work: they parse the stored text
 * as a double and hand it to StringUtils2.formatPrice, falling back to the stored text when that
 * fails.
 */
package com.cyvavia.bean.productdetails;

import com.cyvavia.bean.AbsBindObject;
import com.cyvavia.util.Logger;
import com.cyvavia.util.StringUtils2;

public class ProductDetailsSKUModel extends AbsBindObject
{
	private String ageVerificationRequired;
	private String catentryId;
	/**
	 * Yes/no style values such as this one, isPersonalized, shipAlone and shipNow are stored as
	 * given and never turned into booleans in this class.
	 */
	private String isDefaultSKU;
	private String isPersonalized;
	private String parentCatentryId;
	private String personalizeDetail;
	private String productSku;
	private String shipAlone;
	private String shipNow;
	private String skuAvailabilityEndDate;
	private String skuAvailabilityStartDate;
	private String skuCode;
	private String skuEarliestShipDate;
	private String skuImageName;
	private String skuImagePath;
	private String skuLatestShipDate;
	private String skuListPrice;
	private String skuName;
	private String skuOfferPrice;
	private String skuRank;
	private String skuXImagePath;

	public String getAgeVerificationRequired()
	{
		return ageVerificationRequired;
	}

	public String getCatentryId()
	{
		return catentryId;
	}

	public String getIsDefaultSKU()
	{
		return isDefaultSKU;
	}

	public String getIsPersonalized()
	{
		return isPersonalized;
	}

	public String getParentCatentryId()
	{
		return parentCatentryId;
	}

	public String getPersonalizeDetail()
	{
		return personalizeDetail;
	}

	public String getProductSku()
	{
		return productSku;
	}

	public String getShipAlone()
	{
		return shipAlone;
	}

	public String getShipNow()
	{
		return shipNow;
	}

	public String getSkuAvailabilityEndDate()
	{
		return skuAvailabilityEndDate;
	}

	public String getSkuAvailabilityStartDate()
	{
		return skuAvailabilityStartDate;
	}

	public String getSkuCode()
	{
		return skuCode;
	}

	public String getSkuEarliestShipDate()
	{
		return skuEarliestShipDate;
	}

	public String getSkuImageName()
	{
		return skuImageName;
	}

	public String getSkuImagePath()
	{
		return skuImagePath;
	}

	public String getSkuLatestShipDate()
	{
		return skuLatestShipDate;
	}

	/**
	 * Formats on every call rather than in the setter, so the field keeps the raw value. For
	 * example "12.5" parses to 12.5 and is passed to formatPrice, while "N/A" throws
	 * NumberFormatException and a null field throws NullPointerException; both are logged and the
	 * stored value ("N/A" or null) is returned unchanged.
	 */
	public String getSkuListPrice()
	{
		try
		{
			return StringUtils2.formatPrice(Double.parseDouble(skuListPrice));
		}
		catch (Exception e) {
			// The catch covers any exception, including one thrown inside formatPrice, so this
			// getter never throws; each failed call logs again.
			Logger.logException(e);
		}
		return skuListPrice;
	}

	public String getSkuName()
	{
		return skuName;
	}

	/**
	 * Same parse, format and fallback path as getSkuListPrice, applied to the offer price.
	 */
	public String getSkuOfferPrice()
	{
		try
		{
			return StringUtils2.formatPrice(Double.parseDouble(skuOfferPrice));
		}
		catch (Exception e) {
			Logger.logException(e);
		}
		return skuOfferPrice;
	}

	public String getSkuRank()
	{
		return skuRank;
	}

	public String getSkuXImagePath()
	{
		return skuXImagePath;
	}

	public void setAgeVerificationRequired(String ageVerificationRequired)
	{
		this.ageVerificationRequired = ageVerificationRequired;
	}

	public void setCatentryId(String catentryId)
	{
		this.catentryId = catentryId;
	}

	public void setIsDefaultSKU(String isDefaultSKU)
	{
		this.isDefaultSKU = isDefaultSKU;
	}

	public void setIsPersonalized(String isPersonalized)
	{
		this.isPersonalized = isPersonalized;
	}

	public void setParentCatentryId(String parentCatentryId)
	{
		this.parentCatentryId = parentCatentryId;
	}

	public void setPersonalizeDetail(String personalizeDetail)
	{
		this.personalizeDetail = personalizeDetail;
	}

	public void setProductSku(String productSku)
	{
		this.productSku = productSku;
	}

	public void setShipAlone(String shipAlone)
	{
		this.shipAlone = shipAlone;
	}

	public void setShipNow(String shipNow)
	{
		this.shipNow = shipNow;
	}

	public void setSkuAvailabilityEndDate(String skuAvailabilityEndDate)
	{
		this.skuAvailabilityEndDate = skuAvailabilityEndDate;
	}

	public void setSkuAvailabilityStartDate(String skuAvailabilityStartDate)
	{
		this.skuAvailabilityStartDate = skuAvailabilityStartDate;
	}

	public void setSkuCode(String skuCode)
	{
		this.skuCode = skuCode;
	}

	public void setSkuEarliestShipDate(String skuEarliestShipDate)
	{
		this.skuEarliestShipDate = skuEarliestShipDate;
	}

	public void setSkuImageName(String skuImageName)
	{
		this.skuImageName = skuImageName;
	}

	public void setSkuImagePath(String skuImagePath)
	{
		this.skuImagePath = skuImagePath;
	}

	public void setSkuLatestShipDate(String skuLatestShipDate)
	{
		this.skuLatestShipDate = skuLatestShipDate;
	}

	/**
	 * Stores the text as given; formatting happens only when getSkuListPrice is read.
	 */
	public void setSkuListPrice(String skuListPrice)
	{
		this.skuListPrice = skuListPrice;
	}

	public void setSkuName(String skuName)
	{
		this.skuName = skuName;
	}

	public void setSkuOfferPrice(String skuOfferPrice)
	{
		this.skuOfferPrice = skuOfferPrice;
	}

	public void setSkuRank(String skuRank)
	{
		this.skuRank = skuRank;
	}

	public void setSkuXImagePath(String skuXImagePath)
	{
		this.skuXImagePath = skuXImagePath;
	}

}
