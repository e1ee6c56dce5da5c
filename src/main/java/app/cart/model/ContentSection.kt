/*
 * Defines the section models a content screen is built from, as a sealed hierarchy whose variants
 * each hand-write their own Android Parcel form. Most variants carry a ProductContent, and some
 * add a variation, a colour, item-count settings, filter facets or an FAQ. Each writeToParcel and
 * its matching CREATOR.createFromParcel must handle the same fields in the same order. Nullable
 * fields other than strings are preceded by an int flag: 0 means absent and 1 means present. No
 * variant tag is written, so whoever reads a parcel must already know which variant's CREATOR to
 * call.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The sealed base has no members and does not implement Parcelable itself. Each subclass adds
 * Parcelable and its own CREATOR, so a new variant needs both before it can be parceled.
 */
sealed class ContentSection {

    /**
     * The parcel form is exactly ProductContent's own bytes with nothing added. Its bytes cannot
     * be told apart from those of ContentPanel, ContentNote or any other single-content variant.
     */
    data class ContentLandingHeader(val content: ProductContent) : ContentSection(), Parcelable {
        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that the Android
         * Parcelable lookup searches for by name.
         */
        companion object CREATOR : Parcelable.Creator<ContentLandingHeader> {
            override fun createFromParcel(parcel: Parcel) = ContentLandingHeader(ProductContent.CREATOR.createFromParcel(parcel))
            /**
             * Returns a typed array of the requested size with every slot null, which the Creator
             * contract uses to build typed arrays.
             */
            override fun newArray(size: Int): Array<ContentLandingHeader?> = arrayOfNulls(size)
        }

        /**
         * Returns 0 because nothing here is flagged as a file descriptor or other special object.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The flags are passed through unchanged, so ProductContent sees the same write
            // context as this wrapper.
            content.writeToParcel(dest, flags)
        }
    }

    /**
     * This variant has the same single-field layout as ContentLandingHeader. Only the creator
     * chosen on read decides which type comes back.
     */
    data class ContentPanel(val content: ProductContent) : ContentSection(), Parcelable {
        companion object CREATOR : Parcelable.Creator<ContentPanel> {
            override fun createFromParcel(parcel: Parcel) = ContentPanel(ProductContent.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<ContentPanel?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            content.writeToParcel(dest, flags)
        }
    }

    /**
     * This variant has the same single-field layout. It holds one ProductContent and writes
     * nothing else.
     */
    data class ContentNote(val content: ProductContent) : ContentSection(), Parcelable {
        companion object CREATOR : Parcelable.Creator<ContentNote> {
            override fun createFromParcel(parcel: Parcel) = ContentNote(ProductContent.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<ContentNote?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            content.writeToParcel(dest, flags)
        }
    }

    /**
     * This variant has the same single-field layout, delegating wholly to ProductContent.
     */
    data class ContentBanner(val content: ProductContent) : ContentSection(), Parcelable {
        companion object CREATOR : Parcelable.Creator<ContentBanner> {
            override fun createFromParcel(parcel: Parcel) = ContentBanner(ProductContent.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<ContentBanner?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            content.writeToParcel(dest, flags)
        }
    }

    /**
     * This variant has the same single-field layout, delegating wholly to ProductContent.
     */
    data class EditorialContent(val content: ProductContent) : ContentSection(), Parcelable {
        companion object CREATOR : Parcelable.Creator<EditorialContent> {
            override fun createFromParcel(parcel: Parcel) = EditorialContent(ProductContent.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<EditorialContent?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            content.writeToParcel(dest, flags)
        }
    }

    /**
     * The colour is a non-null int whose default is the framework resource id
     * android.R.color.transparent. It is written as a plain int with no presence flag.
     */
    data class VariantColorBlock(
        val content: ProductContent,
        val variation: ContentVariation,
        val color: Int = android.R.color.transparent
    ) : ContentSection(), Parcelable {
        companion object CREATOR : Parcelable.Creator<VariantColorBlock> {
            /**
             * Reads in write order: the content bytes, then the variation name, then the colour
             * int.
             */
            override fun createFromParcel(parcel: Parcel) =
                VariantColorBlock(
                    ProductContent.CREATOR.createFromParcel(parcel),
                    ContentVariation.valueOf(parcel.readString()!!),
                    parcel.readInt()
                )

            override fun newArray(size: Int): Array<VariantColorBlock?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            content.writeToParcel(dest, flags)
            // The enum is stored by its constant name rather than its ordinal, so reading maps the
            // name back with valueOf. Renaming a constant changes which names can be read.
            dest.writeString(variation.name)
            dest.writeInt(color)
        }
    }

    /**
     * This variant has the same three-field layout and defaults as VariantColorBlock, so both
     * write identical bytes for equal fields.
     */
    data class CarouselSilo(
        val content: ProductContent,
        val variation: ContentVariation,
        val color: Int = android.R.color.transparent
    ) : ContentSection(), Parcelable {
        companion object CREATOR : Parcelable.Creator<CarouselSilo> {
            override fun createFromParcel(parcel: Parcel) =
                CarouselSilo(
                    ProductContent.CREATOR.createFromParcel(parcel),
                    ContentVariation.valueOf(parcel.readString()!!),
                    parcel.readInt()
                )

            override fun newArray(size: Int): Array<CarouselSilo?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            content.writeToParcel(dest, flags)
            dest.writeString(variation.name)
            dest.writeInt(color)
        }
    }

    /**
     * Differs from ShopGrid only in that the colour is nullable with a default of null. The facet
     * list defaults to empty but may also be null, and the two cases parcel differently.
     */
    data class GridSection(
        val content: ProductContent,
        val variation: ContentVariation,
        val color: Int? = null,
        val showItemCount: Boolean = false,
        val customItemCount: Int = 0,
        val filterData: List<FilterFacets>? = emptyList()
    ) : ContentSection(), Parcelable {
        companion object CREATOR : Parcelable.Creator<GridSection> {
            override fun createFromParcel(parcel: Parcel): GridSection {
                val content = ProductContent.CREATOR.createFromParcel(parcel)
                val variation = ContentVariation.valueOf(parcel.readString()!!)
                // The flag is read in the if condition first, and the colour int is read only when
                // the flag is nonzero. Example: colour 65280 is stored as 1 then 65280, while null
                // is stored as a single 0.
                val color = if (parcel.readInt() == 0) null else parcel.readInt()
                // The boolean travels as an int. Any nonzero value reads back as true.
                val showItemCount = parcel.readInt() != 0
                val customItemCount = parcel.readInt()
                // Reads the flag, then a count, then that many FilterFacets. List(n) calls the
                // lambda in index order, so facets return in the order they were written. Example:
                // two facets are stored as 1, 2, facet0, facet1.
                val filterData = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    FilterFacets.CREATOR.createFromParcel(parcel)
                }

                return GridSection(content, variation, color, showItemCount, customItemCount, filterData)
            }

            override fun newArray(size: Int): Array<GridSection?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            content.writeToParcel(dest, flags)
            dest.writeString(variation.name)
            // Mirrors the read: the flag is always written, and the colour value follows only when
            // it is present.
            if(color == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(color)
            }
            dest.writeInt(if (showItemCount) 1 else 0)
            dest.writeInt(customItemCount)
            // A null list is stored as 0 and reads back as null. An empty list is stored as 1 then
            // 0 and reads back as an empty list, so the two cases survive the round trip
            // separately.
            if (filterData == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(filterData.size)
                filterData.forEach { it.writeToParcel(dest, flags) }
            }
        }
    }

    /**
     * This variant has the same single-field layout, delegating wholly to ProductContent.
     */
    data class QuickLinks(val content: ProductContent) : ContentSection(), Parcelable {
        companion object CREATOR : Parcelable.Creator<QuickLinks> {
            override fun createFromParcel(parcel: Parcel) = QuickLinks(ProductContent.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<QuickLinks?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            content.writeToParcel(dest, flags)
        }
    }

    /**
     * This variant has the same single-field layout, delegating wholly to ProductContent.
     */
    data class ContentTile(val content: ProductContent) : ContentSection(), Parcelable {
        companion object CREATOR : Parcelable.Creator<ContentTile> {
            override fun createFromParcel(parcel: Parcel) = ContentTile(ProductContent.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<ContentTile?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            content.writeToParcel(dest, flags)
        }
    }

    /**
     * Same fields as GridSection, except the colour is a non-null int with the transparent
     * resource id as its default. Because of that, a GridSection parcel holding a colour is one
     * int longer than a ShopGrid parcel.
     */
    data class ShopGrid(
        val content: ProductContent,
        val variation: ContentVariation,
        val color: Int = android.R.color.transparent,
        val showItemCount: Boolean = false,
        val customItemCount: Int = 0,
        val filterData: List<FilterFacets>? = emptyList()
    ) : ContentSection(), Parcelable {
        companion object CREATOR : Parcelable.Creator<ShopGrid> {
            override fun createFromParcel(parcel: Parcel): ShopGrid {
                val content = ProductContent.CREATOR.createFromParcel(parcel)
                val variation = ContentVariation.valueOf(parcel.readString()!!)
                // No presence flag precedes the colour here, unlike GridSection, so the two
                // creators cannot read each other's bytes.
                val color = parcel.readInt()
                val showItemCount = parcel.readInt() != 0
                val customItemCount = parcel.readInt()
                // Uses the same flag, count and items scheme as GridSection, so null and empty
                // lists stay distinct.
                val filterData = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    FilterFacets.CREATOR.createFromParcel(parcel)
                }
                return ShopGrid(content, variation, color, showItemCount, customItemCount, filterData)
            }

            override fun newArray(size: Int): Array<ShopGrid?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            content.writeToParcel(dest, flags)
            dest.writeString(variation.name)
            // The colour is written unconditionally, matching the flagless read in the creator.
            dest.writeInt(color)
            dest.writeInt(if (showItemCount) 1 else 0)
            dest.writeInt(customItemCount)
            if (filterData == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(filterData.size)
                filterData.forEach { it.writeToParcel(dest, flags) }
            }
        }
    }

    /**
     * Title and description are written before the content, the reverse of the other variants,
     * where content comes first. Both strings may be null.
     */
    data class FeaturedContent(val title: String?, val description: String?, val content: ProductContent) : ContentSection(), Parcelable {
        companion object CREATOR : Parcelable.Creator<FeaturedContent> {
            /**
             * Parcel.readString returns null for a string written as null, so the two text fields
             * need no separate flags.
             */
            override fun createFromParcel(parcel: Parcel) = FeaturedContent(
                parcel.readString(), parcel.readString(), ProductContent.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<FeaturedContent?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(description)
            content.writeToParcel(dest, flags)
        }
    }

    /**
     * The content is optional. With the default, QuickCustomerAssistance() parcels as a single int
     * 0.
     */
    data class QuickCustomerAssistance(val content: ProductContent? = null) : ContentSection(), Parcelable {
        companion object CREATOR : Parcelable.Creator<QuickCustomerAssistance> {
            /**
             * A 0 flag yields null and leaves ProductContent's creator unread. Any other flag
             * value reads the content bytes that follow.
             */
            override fun createFromParcel(parcel: Parcel) =
                QuickCustomerAssistance(if (parcel.readInt() == 0) null else ProductContent.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<QuickCustomerAssistance?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The flag is written before the content so the creator knows whether content bytes
            // follow.
            if (content == null) dest.writeInt(0) else {
                dest.writeInt(1)
                content.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Uses the same optional-content layout as QuickCustomerAssistance: a 0 alone for null,
     * otherwise 1 followed by the content.
     */
    data class GiftFinder(val content: ProductContent? = null) : ContentSection(), Parcelable {
        companion object CREATOR : Parcelable.Creator<GiftFinder> {
            override fun createFromParcel(parcel: Parcel) =
                GiftFinder(if (parcel.readInt() == 0) null else ProductContent.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<GiftFinder?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (content == null) dest.writeInt(0) else {
                dest.writeInt(1)
                content.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * This variant has the same single-field layout, delegating wholly to ProductContent.
     */
    data class TestimonialExchange(val content: ProductContent) : ContentSection(), Parcelable {
        companion object CREATOR : Parcelable.Creator<TestimonialExchange> {
            override fun createFromParcel(parcel: Parcel) =
                TestimonialExchange(ProductContent.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<TestimonialExchange?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            content.writeToParcel(dest, flags)
        }
    }

    /**
     * The only variant without a ProductContent. It carries only an optional height. Example:
     * SpaceBreaker() is stored as 0, and SpaceBreaker(24) is stored as 1 then 24.
     */
    data class SpaceBreaker(val height: Int? = null) : ContentSection(), Parcelable {
        companion object CREATOR : Parcelable.Creator<SpaceBreaker> {
            override fun createFromParcel(parcel: Parcel) =
                SpaceBreaker(if (parcel.readInt() == 0) null else parcel.readInt())

            override fun newArray(size: Int): Array<SpaceBreaker?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (height == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(height)
            }
        }
    }

    /**
     * This variant has the same single-field layout, delegating wholly to ProductContent.
     */
    data class BreakerSection(val content: ProductContent) : ContentSection(), Parcelable {
        companion object CREATOR : Parcelable.Creator<BreakerSection> {
            override fun createFromParcel(parcel: Parcel) =
                BreakerSection(ProductContent.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<BreakerSection?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            content.writeToParcel(dest, flags)
        }
    }

    /**
     * This variant has the same single-field layout, delegating wholly to ProductContent.
     */
    data class UpComingCalendar(val content: ProductContent) : ContentSection(), Parcelable {
        companion object CREATOR : Parcelable.Creator<UpComingCalendar> {
            override fun createFromParcel(parcel: Parcel) =
                UpComingCalendar(ProductContent.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<UpComingCalendar?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            content.writeToParcel(dest, flags)
        }
    }

    /**
     * The content is required and the FAQ is optional. The FAQ follows the content behind a
     * presence flag.
     */
    data class ShopSubscription(val content: ProductContent, val faq: FaqSection?) : ContentSection(), Parcelable {
        companion object CREATOR : Parcelable.Creator<ShopSubscription> {
            override fun createFromParcel(parcel: Parcel) =
                ShopSubscription(
                    ProductContent.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else FaqSection.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<ShopSubscription?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            content.writeToParcel(dest, flags)
            // A null FAQ adds only a 0 after the content. Otherwise a 1 is written, followed by
            // FaqSection's own bytes.
            if (faq == null) dest.writeInt(0) else {
                dest.writeInt(1)
                faq.writeToParcel(dest, flags)
            }
        }
    }
}
