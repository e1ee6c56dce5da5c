/*
 * Binds a ProductContent to a product card of twelve views, turning its fields into an image, a
 * deep link, badge visibility, price texts and title texts. Setters and invalidateAll record what
 * changed as bits in mDirtyFlags and request a rebind. executeBindings later takes those bits,
 * reads the content once and pushes the values into the views. Bit 0x1 marks a new content and bit
 * 0x2 a full refresh. The content-driven views update on either bit, while the view held in
 * mboundView5 is touched only on a full refresh.
 */
package app.ui.binding;

import app.cart.model.Brand;
import app.cart.model.IndicatorFlags;
import app.cart.model.ProductContent;
import app.support.AppFlavor;
import app.support.ViewBinder;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;

public class ProductCardBinding2 extends PassportProductCardBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with 0x2
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views that the superclass does not expose as fields, kept here so executeBindings can set
     * them; each number is the view's index in the mapped array.
     */
    @NonNull private final TextView mboundView10;
    @NonNull private final TextView mboundView11;
    @NonNull private final TextView mboundView2;
    @NonNull private final TextView mboundView3;
    @NonNull private final TextView mboundView5;
    @NonNull private final TextView mboundView6;
    @NonNull private final TextView mboundView8;
    @NonNull private final TextView mboundView9;

    public ProductCardBinding2(@Nullable final DataBindingComponent component, @NonNull final View root) {
        // Maps the root's view tree into an array of 12 views. With no includes and no id table,
        // every view is located through its index tag rather than by layout id.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding2(@Nullable final DataBindingComponent component, @NonNull final View root, final Object[] views) {
        // Hands four mapped views to the superclass, which exposes them as imageProduct,
        // layoutProduct, textBrand and tvProductName. The 0 reserves no observed fields, which
        // matches onFieldChange always returning false.
        super(component, root, 0
                , (android.widget.ImageView) views[1]
                , (com.google.android.flexbox.FlexboxLayout) views[0]
                , (android.widget.TextView) views[4]
                , (android.widget.TextView) views[7]
        );
        // Each tag is cleared once its view has been picked up, and setRootTag then marks the root
        // as belonging to this binding.
        this.imageProduct.setTag(null);
        this.layoutProduct.setTag(null);
        this.mboundView10 = (android.widget.TextView) views[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) views[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) views[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) views[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) views[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) views[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) views[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) views[9];
        this.mboundView9.setTag(null);
        this.textBrand.setTag(null);
        this.tvProductName.setTag(null);
        setRootTag(root);
        // Schedules the first full binding, so hasPendingBindings reports true until that pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 is included in every mask executeBindings
                // tests (0x3 and 0x2), so no earlier bit adds any work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a new content or a full refresh, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the content variable is accepted; any other id leaves state untouched and returns
        // false.
        if (BR.content == variableId) {
            setContent((ProductContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable ProductContent Content) {
        // Stores the content before setting bit 0x1, so the rebind it requests reads the new
        // value. A null content is allowed and binds null texts and false flags.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the dirty bits under the lock, so a setter that runs during this
            // pass sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentDeepLink = null;
        java.lang.String contentImageUrl = null;
        IndicatorFlags contentIndicators = null;
        java.lang.String contentOriginalPricePlain = null;
        java.lang.String contentOriginalPriceFromFormatted = null;
        java.lang.String contentOriginalPricePlain2 = null;
        ProductContent content = mContent;
        boolean contentShowAvailable = false;
        boolean contentHasDiscount = false;
        boolean contentNoDiscount = false;
        java.lang.String contentTitle = null;
        java.lang.String contentProductBrandDisplayName = null;
        boolean contentHasItemAvailable = false;
        Brand contentIndicatorsProductBrand = null;
        java.lang.String contentDiscountPricePlain = null;
        boolean contentIndicatorsIsNew = false;
        java.lang.String contentSubtitle = null;
        boolean contentIndicatorsIsSameDay = false;

        // Both a new content (0x1) and a full refresh (0x2) need the content re-read. With content
        // null, every local below keeps its null or false default, and the 'from' price template
        // is still formatted with a null argument.
        if ((dirtyFlags & 0x3L) != 0) {

                // The two originalPriceLabel calls take the same pair of template strings, fetched
                // once through mboundView11's resources for the 'from' label and once through
                // mboundView9's resources for the plain price.
                if (content != null) {
                    // read content.deepLink
                    contentDeepLink = content.getDeepLink();
                    // read content.imageUrl
                    contentImageUrl = content.getImageUrl();
                    // read content.originalPriceLabel(@string/template_price_plain, @string/template_price_range)
                    contentOriginalPricePlain2 = content.originalPriceLabel(mboundView11.getResources().getString(R.string.template_price_plain), mboundView11.getResources().getString(R.string.template_price_range));
                    // read content.indicators
                    contentIndicators = content.getIndicators();
                    // read content.originalPriceLabel(@string/template_price_plain, @string/template_price_range)
                    contentOriginalPricePlain = content.originalPriceLabel(mboundView9.getResources().getString(R.string.template_price_plain), mboundView9.getResources().getString(R.string.template_price_range));
                    // read content.hasDiscount
                    contentHasDiscount = content.getHasDiscount();
                    // read content.hasItemAvailable
                    contentHasItemAvailable = content.hasItemAvailable();
                    // read content.discountPriceLabel(@string/template_price_plain, @string/template_price_range)
                    contentDiscountPricePlain = content.discountPriceLabel(mboundView10.getResources().getString(R.string.template_price_plain), mboundView10.getResources().getString(R.string.template_price_range));
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.subtitle
                    contentSubtitle = content.getSubtitle();
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    if(contentHasItemAvailable) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read @string/template_price_from_formatted
                contentOriginalPriceFromFormatted = mboundView11.getResources().getString(R.string.template_price_from_formatted, contentOriginalPricePlain2);
                // read !content.hasDiscount
                contentNoDiscount = !contentHasDiscount;
                // the availability label is not shown in the flowers app
                contentShowAvailable = contentHasItemAvailable && !AppFlavor.isFlowersApp();

                // Without indicators the new and same-day flags stay false and the brand stays
                // null, so textBrand receives a null name.
                if (contentIndicators != null) {
                    // read content.indicators.isSameDay
                    contentIndicatorsIsSameDay = contentIndicators.isSameDay();
                    // read content.indicators.productBrand
                    contentIndicatorsProductBrand = contentIndicators.getProductBrand();
                    // read content.indicators.isNew
                    contentIndicatorsIsNew = contentIndicators.isNew();
                }

                if (contentIndicatorsProductBrand != null) {
                    // read content.indicators.productBrand.displayName
                    contentProductBrandDisplayName = contentIndicatorsProductBrand.getDisplayName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The image is bound with 0 and false for the last two arguments, and the deep link is
            // bound together with the whole content object.
            ViewBinder.setImageUrl(this.imageProduct, contentImageUrl, 0, false);
            ViewBinder.setDeepLink(this.layoutProduct, contentDeepLink, content, null);
            // Prices split on hasDiscount. With a discount, mboundView10 shows the discount label
            // and mboundView11 the original price in the 'from' template. Without one, only
            // mboundView9 shows the plain original price. Example: hasDiscount true makes 10 and
            // 11 visible and hides 9, since contentNoDiscount is its negation.
            TextViewBindingAdapter.setText(this.mboundView10, contentDiscountPricePlain);
            ViewBinder.setVisible(this.mboundView10, contentHasDiscount);
            TextViewBindingAdapter.setText(this.mboundView11, contentOriginalPriceFromFormatted);
            ViewBinder.setVisible(this.mboundView11, contentHasDiscount);
            // mboundView2 follows indicators.isNew, and mboundView3 shows only when an item is
            // available and the app is not the flowers flavor.
            ViewBinder.setVisible(this.mboundView2, contentIndicatorsIsNew);
            ViewBinder.setVisible(this.mboundView3, contentShowAvailable);
            ViewBinder.setVisible(this.mboundView6, contentIndicatorsIsSameDay);
            // mboundView8 receives the subtitle through setBrandText, while the brand display name
            // goes to textBrand.
            ViewBinder.setBrandText(this.mboundView8, contentSubtitle);
            TextViewBindingAdapter.setText(this.mboundView9, contentOriginalPricePlain);
            ViewBinder.setVisible(this.mboundView9, contentNoDiscount);
            ViewBinder.setTextOrHide(this.textBrand, contentProductBrandDisplayName);
            ViewBinder.setTextOrHide(this.tvProductName, contentTitle);
        }
        // Only a full refresh (bit 0x2) reaches mboundView5, and it always sets it not visible; a
        // new content alone leaves that view as it is.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBinder.setVisible(this.mboundView5, false);
        }
    }
}
