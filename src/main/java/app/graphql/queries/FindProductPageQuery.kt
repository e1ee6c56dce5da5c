/*
 * Describes the findProductPageByUrl operation as a tree of Apollo compiled selections, built
 * bottom-up. Each private list holds the child fields of one object-typed field and is attached to
 * its parent through selections(). The root takes four variable-bound arguments and returns a page
 * with two JSON fields and a product. The product's selection branches into prices, availability,
 * images, SKUs, attributes, upsells and parent categories. Kotlin initializes object properties in
 * declaration order, so every list must be declared above the list that references it. Several
 * field names come from StringLookup.lookupString keyed by number, and a key is reused wherever
 * its name recurs.
 */
package app.graphql.queries

import app.resources.types.AttributeType
import app.resources.types.AttributeValuesType
import app.resources.types.ProductAvailabilityType as AvailabilityType
import app.resources.types.BooleanType
import app.resources.types.CategoryType
import app.resources.types.CyoGroupType
import app.resources.types.CyoTypeHolder
import app.resources.types.FloatTypeHolder
import app.resources.types.IntType
import app.resources.types.JsonType
import app.resources.types.PersonalizationLineType
import app.resources.types.PersonalizationType
import app.resources.types.PriceType
import app.resources.types.ProductBaseType
import app.resources.types.ProductImageType
import app.resources.types.ProductPageType
import app.resources.types.ProductSkuType
import app.resources.types.SeoType
import app.resources.types.StringType
import app.resources.types.SubscriptionsListType
import app.resources.types.UpsellTypeHolder
import app.strings.StringLookup
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list

// Compiled selection sets for the findProductPageByUrl operation.
public object FindProductPageQuery {
  /**
   * Only the canonical URL is read from the product's SEO object, which __product selects under
   * lookup key 9840.
   */
  private val __seo: List<CompiledSelection> = listOf(CompiledField.Builder("canonicalUrl", StringType.type).build())

  /**
   * Price entries on the product itself: a string under lookup key 9830, a float value and a
   * currency code. __prices1 and __prices2 hold the same three fields for SKU and upsell prices,
   * __prices2 in a different order.
   */
  private val __prices: List<CompiledSelection> = listOf(CompiledField.Builder(StringLookup.lookupString(
      "9830"), StringType.type).build(), CompiledField.Builder("value", FloatTypeHolder.type).build(),
      CompiledField.Builder("currency", StringType.type).build())

  /**
   * Availability holds a delivery message, a published flag, a string under lookup key 9831 and
   * the delivery type. __product attaches it under lookup key 9841 using the aliased
   * ProductAvailabilityType.
   */
  private val __availability: List<CompiledSelection> = listOf(CompiledField.Builder("deliveryMessage",
      StringType.type).build(), CompiledField.Builder("published", BooleanType.type).build(),
      CompiledField.Builder(StringLookup.lookupString("9831"), StringType.type).build(),
      CompiledField.Builder("productDeliveryType", StringType.type).build())

  /**
   * Main product image: path, name, snipe and a string under lookup key 9832. additionalImages is
   * a list of strings, not objects, so it takes no selections.
   */
  private val __image: List<CompiledSelection> = listOf(CompiledField.Builder("path", StringType.type).build(),
      CompiledField.Builder("name", StringType.type).build(), CompiledField.Builder("snipe",
      StringType.type).build(), CompiledField.Builder(StringLookup.lookupString("9832"),
      StringType.type).build(), CompiledField.Builder("additionalImages", StringType.type.list()).build())

  /**
   * SKU-level prices, the same fields in the same order as __prices, attached under productSkus.
   */
  private val __prices1: List<CompiledSelection> = listOf(CompiledField.Builder(StringLookup.lookupString(
      "9830"), StringType.type).build(), CompiledField.Builder("value", FloatTypeHolder.type).build(),
      CompiledField.Builder("currency", StringType.type).build())

  /**
   * SKU image: the same fields as __image plus altText, in a different order.
   */
  private val __image1: List<CompiledSelection> = listOf(CompiledField.Builder("name", StringType.type).build(),
      CompiledField.Builder("path", StringType.type).build(), CompiledField.Builder("altText",
      StringType.type).build(), CompiledField.Builder("additionalImages", StringType.type.list()).build(),
      CompiledField.Builder("snipe", StringType.type).build(), CompiledField.Builder(StringLookup.lookupString(
      "9832"), StringType.type).build())

  /**
   * All three fields are lists, one of strings and two of Int. This object therefore carries
   * parallel lists rather than a list of nested objects.
   */
  private val __subscriptionsList: List<CompiledSelection> =
      listOf(CompiledField.Builder(StringLookup.lookupString("9830"), StringType.type.list()).build(),
      CompiledField.Builder("duration", IntType.type.list()).build(), CompiledField.Builder("interval",
      IntType.type.list()).build())

  /**
   * Component images select only name and path.
   */
  private val __image2: List<CompiledSelection> = listOf(CompiledField.Builder("name", StringType.type).build(),
      CompiledField.Builder("path", StringType.type).build())

  /**
   * One entry per component in a cyo group: a string under lookup key 9833, a legacy id, a part
   * number, a name and the reduced __image2 image. Key 9833 is also the first field of SKUs,
   * upsells, attribute values and parent categories.
   */
  private val __components: List<CompiledSelection> = listOf(CompiledField.Builder(StringLookup.lookupString(
      "9833"), StringType.type).build(), CompiledField.Builder("legacyId", StringType.type).build(),
      CompiledField.Builder("partNumber", StringType.type).build(), CompiledField.Builder("name",
      StringType.type).build(), CompiledField.Builder("image", ProductImageType.type).selections(__image2).build())

  /**
   * Each cyo group carries a name, a string under key 9830, two Int counts
   * (numberofUnitsRequiredForComponent and key 9834), a rank and its component SKUs. This is the
   * deepest chain: root, product, productSkus, cyo, cyoGroup, components, image.
   */
  private val __cyoGroup: List<CompiledSelection> =
      listOf(CompiledField.Builder("name", StringType.type).build(), CompiledField.Builder(StringLookup.lookupString(
      "9830"), StringType.type).build(), CompiledField.Builder("numberofUnitsRequiredForComponent",
      IntType.type).build(), CompiledField.Builder(StringLookup.lookupString("9834"), IntType.type).build(),
      CompiledField.Builder("rank", IntType.type).build(), CompiledField.Builder("components",
      ProductSkuType.type.list()).selections(__components).build())

  /**
   * A SKU's cyo object: a maximum quantity plus a list of groups built from __cyoGroup.
   */
  private val __cyo: List<CompiledSelection> = listOf(CompiledField.Builder("maxQuantity", IntType.type).build(),
      CompiledField.Builder("cyoGroup", CyoGroupType.type.list()).selections(__cyoGroup).build())

  /**
   * One personalization line: an Int under lookup key 9835, a character limit and a label.
   */
  private val __lines: List<CompiledSelection> = listOf(CompiledField.Builder(StringLookup.lookupString("9835"),
      IntType.type).build(), CompiledField.Builder("maxChars", IntType.type).build(),
      CompiledField.Builder("label", StringType.type).build())

  /**
   * Personalization settings: design and template strings, a Boolean under key 9836, an indicator
   * and a list of lines. SKUs attach it under lookup key 9839.
   */
  private val __personalization: List<CompiledSelection> = listOf(CompiledField.Builder("personalizationDefDesign",
      StringType.type).build(), CompiledField.Builder("personalizationTemplate", StringType.type).build(),
      CompiledField.Builder(StringLookup.lookupString("9836"), BooleanType.type).build(),
      CompiledField.Builder("indicator", StringType.type).build(), CompiledField.Builder("lines",
      PersonalizationLineType.type.list()).selections(__lines).build())

  /**
   * Per-SKU fields: flags, a country list, age fields, and strings under keys 9837 and 9838, which
   * __product also selects. Then come nested prices, image, subscriptionsList, cyo and
   * personalization. Because this list references __prices1, __image1, __subscriptionsList, __cyo
   * and __personalization, it must stay below all five.
   */
  private val __productSkus: List<CompiledSelection> = listOf(CompiledField.Builder(StringLookup.lookupString(
      "9833"), StringType.type).build(), CompiledField.Builder("name", StringType.type).build(),
      CompiledField.Builder("isPassportEligible", BooleanType.type).build(), CompiledField.Builder("isDefaultSku",
      BooleanType.type).build(), CompiledField.Builder(StringLookup.lookupString("9837"),
      StringType.type).build(), CompiledField.Builder("isInternational", BooleanType.type).build(),
      CompiledField.Builder("countries", StringType.type.list()).build(),
      CompiledField.Builder("ageVerifyFlag", StringType.type).build(), CompiledField.Builder("minAge", StringType.type).build(),
      CompiledField.Builder(StringLookup.lookupString("9838"), StringType.type).build(),
      CompiledField.Builder("sympathyValue", StringType.type).build(), CompiledField.Builder("prices",
      PriceType.type.list()).selections(__prices1).build(),
      CompiledField.Builder("image", ProductImageType.type).selections(__image1).build(),
      CompiledField.Builder("subscriptionsList", SubscriptionsListType.type).selections(__subscriptionsList).build(),
      CompiledField.Builder("cyo", CyoTypeHolder.type).selections(__cyo).build(),
      CompiledField.Builder(StringLookup.lookupString("9839"), PersonalizationType.type).selections(__personalization).build())

  /**
   * Attribute value entries: the value, a string under key 9833 and a sequence, which is selected
   * as a String rather than an Int.
   */
  private val __values: List<CompiledSelection> = listOf(CompiledField.Builder("value", StringType.type).build(),
      CompiledField.Builder(StringLookup.lookupString("9833"), StringType.type).build(),
      CompiledField.Builder("sequence", StringType.type).build())

  /**
   * Each attribute pairs a name with its list of values from __values.
   */
  private val __attributes: List<CompiledSelection> = listOf(CompiledField.Builder("name", StringType.type).build(),
      CompiledField.Builder("values", AttributeValuesType.type.list()).selections(__values).build())

  /**
   * Upsell images: name, path, snipe and additionalImages, without altText or the key 9832 field.
   */
  private val __image3: List<CompiledSelection> = listOf(CompiledField.Builder("name", StringType.type).build(),
      CompiledField.Builder("path", StringType.type).build(), CompiledField.Builder("snipe",
      StringType.type).build(), CompiledField.Builder("additionalImages", StringType.type.list()).build())

  /**
   * Upsell prices: the same fields as __prices, with currency first and the key 9830 string last.
   */
  private val __prices2: List<CompiledSelection> = listOf(CompiledField.Builder("currency", StringType.type).build(),
      CompiledField.Builder("value", FloatTypeHolder.type).build(), CompiledField.Builder(StringLookup.lookupString(
      "9830"), StringType.type).build())

  /**
   * Each upsell selects the key 9833 string, a name, an image from __image3 and prices from
   * __prices2.
   */
  private val __upsells: List<CompiledSelection> = listOf(CompiledField.Builder(StringLookup.lookupString("9833"),
      StringType.type).build(), CompiledField.Builder("name", StringType.type).build(),
      CompiledField.Builder("image", ProductImageType.type).selections(__image3).build(),
      CompiledField.Builder("prices", PriceType.type.list()).selections(__prices2).build())

  /**
   * Parent categories contribute only the string under lookup key 9833.
   */
  private val __parentCategories: List<CompiledSelection> =
      listOf(CompiledField.Builder(StringLookup.lookupString("9833"), StringType.type).build())

  /**
   * Mixes scalar fields, string lists such as productContents and occasion, and nested objects.
   * Those objects come from __seo, __prices, __availability, __image, __productSkus, __attributes,
   * __upsells and __parentCategories, so this list must be declared after all of them.
   */
  private val __product: List<CompiledSelection> = listOf(CompiledField.Builder(StringLookup.lookupString(
      "9833"), StringType.type).build(), CompiledField.Builder("name", StringType.type).build(),
      CompiledField.Builder("brand", StringType.type).build(), CompiledField.Builder("brandId", StringType.type).build(),
      CompiledField.Builder(StringLookup.lookupString("9840"), SeoType.type).selections(__seo).build(),
      CompiledField.Builder("prices", PriceType.type.list()).selections(__prices).build(),
      CompiledField.Builder(StringLookup.lookupString("9837"), StringType.type).build(),
      CompiledField.Builder("shortDescription", StringType.type).build(), CompiledField.Builder("partNumber",
      StringType.type).build(), CompiledField.Builder("isPassportEligible", BooleanType.type).build(),
      CompiledField.Builder("isShoprunnerEligible", BooleanType.type).build(),
      CompiledField.Builder("isSmartgiftEnabled", BooleanType.type).build(),
      CompiledField.Builder("displayDeliveryCalendar", BooleanType.type).build(),
      CompiledField.Builder("isSmartgiftEnabled", BooleanType.type).build(),
      CompiledField.Builder(StringLookup.lookupString("9841"), AvailabilityType.type).selections(__availability).build(),
      CompiledField.Builder("image", ProductImageType.type).selections(__image).build(),
      CompiledField.Builder("productSkus", ProductSkuType.type.list()).selections(__productSkus).build(),
      CompiledField.Builder("attributes", AttributeType.type.list()).selections(__attributes).build(),
      CompiledField.Builder("displayDeliveryCalendar", BooleanType.type).build(),
      CompiledField.Builder("baseCode", StringType.type).build(), CompiledField.Builder(StringLookup.lookupString(
      "9838"), StringType.type).build(), CompiledField.Builder("shortDescription", StringType.type).build(),
      CompiledField.Builder("isPassportEligible", BooleanType.type).build(),
      CompiledField.Builder("isShoprunnerEligible", BooleanType.type).build(),
      CompiledField.Builder("productContents", StringType.type.list()).build(),
      CompiledField.Builder(StringLookup.lookupString("9842"), StringType.type.list()).build(),
      CompiledField.Builder("occasion", StringType.type.list()).build(),
      CompiledField.Builder("variantAttributes", StringType.type.list()).build(),
      CompiledField.Builder("upsells", UpsellTypeHolder.type.list()).selections(__upsells).build(),
      CompiledField.Builder("parentCategories", CategoryType.type.list()).selections(__parentCategories).build())

  /**
   * The page result: a JSON field under key 9843, a JSON content field, and the product. JSON
   * scalars take no sub-selections, so only product nests further.
   */
  private val __findProductPageByUrl: List<CompiledSelection> = listOf(CompiledField.Builder(StringLookup.lookupString(
      "9843"), JsonType.type).build(), CompiledField.Builder("content", JsonType.type).build(),
      CompiledField.Builder("product", ProductBaseType.type).selections(__product).build())

  /**
   * Each of the four arguments (brand, environment, the key 9844 argument and url) is bound to an
   * operation variable of the same name. Unlike findContent, no argument here is a literal.
   */
  public val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder("findProductPageByUrl", ProductPageType.type).arguments(listOf(CompiledArgument.Builder("brand",
      CompiledVariable("brand")).build(), CompiledArgument.Builder("environment",
      CompiledVariable("environment")).build(), CompiledArgument.Builder(StringLookup.lookupString("9844"),
      CompiledVariable(StringLookup.lookupString("9844"))).build(),
      CompiledArgument.Builder("url", CompiledVariable("url")).build())).selections(__findProductPageByUrl).build())
}
