package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.R;

/**
 * Wires CheckoutCartProductHolder to one inflated row. The constructor looks up each of the
 * holder's 39 view fields by id, in declaration order, and unbind nulls the same 39 and drops the
 * holder. A field added to the holder needs a matching lookup here and a matching clear in unbind;
 * otherwise it stays null, or keeps its view after unbinding.
 */
public class CheckoutCartProductHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the binding as spent.
   */
  private CheckoutCartProductHolder target;

  /**
   * Annotated for the UI thread, where view lookups belong.
   */
  @UiThread
  public CheckoutCartProductHolder_ViewBinding(CheckoutCartProductHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not the given
    // class, and the quoted string names the field in that message. Because lookups run top to
    // bottom, a throw here leaves every later field unassigned.
    target.mProductRemoveCross = Utils.findRequiredViewAsType(source, R.id.product_remove_cross, "field 'mProductRemoveCross'", ImageView.class);
    target.mProductImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'mProductImage'", ImageView.class);
    // The class check accepts subclasses, so a layout may use, for example, an AppCompatTextView
    // wherever TextView is requested.
    target.mProductTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'mProductTitle'", TextView.class);
    target.mProductPriceRed = Utils.findRequiredViewAsType(source, R.id.product_price_red, "field 'mProductPriceRed'", TextView.class);
    target.mProductPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mProductPrice'", TextView.class);
    target.mProductDeliveryDateValue = Utils.findRequiredViewAsType(source, R.id.product_delivery_date_value, "field 'mProductDeliveryDateValue'", TextView.class);
    target.mProductFlexDeliveryDateMsg = Utils.findRequiredViewAsType(source, R.id.product_flex_delivery_date_msg, "field 'mProductFlexDeliveryDateMsg'", TextView.class);
    // The containers below are cast to RelativeLayout or LinearLayout, so changing a container's
    // class in the layout means changing the field type and this cast together.
    target.mProductDetails = Utils.findRequiredViewAsType(source, R.id.product_details, "field 'mProductDetails'", RelativeLayout.class);
    target.mLayoutDt = Utils.findRequiredViewAsType(source, R.id.layout_dt, "field 'mLayoutDt'", RelativeLayout.class);
    target.mAddonsLayout = Utils.findRequiredViewAsType(source, R.id.addonsLayout, "field 'mAddonsLayout'", LinearLayout.class);
    target.mTxtBillingProductAddress = Utils.findRequiredViewAsType(source, R.id.txt_billing_product_address, "field 'mTxtBillingProductAddress'", TextView.class);
    target.mTxtBillingProductAddress1 = Utils.findRequiredViewAsType(source, R.id.txt_billing_product_address1, "field 'mTxtBillingProductAddress1'", TextView.class);
    target.mTxtBillingProductCity = Utils.findRequiredViewAsType(source, R.id.txt_billing_product_city, "field 'mTxtBillingProductCity'", TextView.class);
    target.mTxtEdit = Utils.findRequiredViewAsType(source, R.id.txt_edit, "field 'mTxtEdit'", TextView.class);
    target.mTxtProductGiftMessage = Utils.findRequiredViewAsType(source, R.id.txt_product_gift_message, "field 'mTxtProductGiftMessage'", TextView.class);
    target.mAdapterSecureChild = Utils.findRequiredViewAsType(source, R.id.adapterSecureChild, "field 'mAdapterSecureChild'", LinearLayout.class);
    target.mProductDeliveryDateTitle = Utils.findRequiredViewAsType(source, R.id.product_delivery_date_title, "field 'mProductDeliveryDateTitle'", TextView.class);
    target.mDtDeliveryTime = Utils.findRequiredViewAsType(source, R.id.dt_delivery_time, "field 'mDtDeliveryTime'", TextView.class);
    target.mDtEdit = Utils.findRequiredViewAsType(source, R.id.dt_edit, "field 'mDtEdit'", TextView.class);
    target.mDtSelectedDelivery = Utils.findRequiredViewAsType(source, R.id.dt_selected_delivery, "field 'mDtSelectedDelivery'", TextView.class);
    target.mLinDeliverAddress = Utils.findRequiredViewAsType(source, R.id.lin_deliver_address, "field 'mLinDeliverAddress'", LinearLayout.class);
    // Uses findRequiredView without a class, matching the holder's plain View field, so only the
    // presence of the id is checked.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mProductNotAvailable = Utils.findRequiredViewAsType(source, R.id.product_not_available, "field 'mProductNotAvailable'", TextView.class);
    // Product image loader from pb_image_loader; mPbGiftImage further down reads pg_image_loader.
    target.mPbImageLoader = Utils.findRequiredViewAsType(source, R.id.pb_image_loader, "field 'mPbImageLoader'", ProgressBar.class);
    target.mLinProductDeliverMsg = Utils.findRequiredViewAsType(source, R.id.lin_product_deliver_msg, "field 'mLinProductDeliverMsg'", LinearLayout.class);
    target.mProductDeliveryTimeValue = Utils.findRequiredViewAsType(source, R.id.product_delivery_time_value, "field 'mProductDeliveryTimeValue'", TextView.class);
    // From here the field names follow their role rather than the id:
    // product_delivery_time_parent, cl_secure_checkout_subscriptions and the tv_subscription_ ids.
    target.deliveryTimeView = Utils.findRequiredViewAsType(source, R.id.product_delivery_time_parent, "field 'deliveryTimeView'", RelativeLayout.class);
    target.subscriptionView = Utils.findRequiredViewAsType(source, R.id.cl_secure_checkout_subscriptions, "field 'subscriptionView'", ConstraintLayout.class);
    target.subscriptionDuration = Utils.findRequiredViewAsType(source, R.id.tv_subscription_duration, "field 'subscriptionDuration'", TextView.class);
    target.subscriptionFrequency = Utils.findRequiredViewAsType(source, R.id.tv_subscription_frequency, "field 'subscriptionFrequency'", TextView.class);
    // Must resolve to a Button, since the field is declared as one.
    target.mDeliveryDesign = Utils.findRequiredViewAsType(source, R.id.btn_design_delivey, "field 'mDeliveryDesign'", Button.class);
    target.mGiftCardImage = Utils.findRequiredViewAsType(source, R.id.gift_card_image, "field 'mGiftCardImage'", ImageView.class);
    target.mrgiftcard = Utils.findRequiredViewAsType(source, R.id.r_gift_card, "field 'mrgiftcard'", RelativeLayout.class);
    // Same ProgressBar class as mPbImageLoader but a different id, so the two fields hold
    // different views.
    target.mPbGiftImage = Utils.findRequiredViewAsType(source, R.id.pg_image_loader, "field 'mPbGiftImage'", ProgressBar.class);
    target.mtvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mtvCode'", TextView.class);
    target.mtvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mtvPrice'", TextView.class);
    target.mtvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mtvMessage'", TextView.class);
    target.mcardremovecross = Utils.findRequiredViewAsType(source, R.id.card_remove_cross, "field 'mcardremovecross'", ImageView.class);
    // Final lookup; once it succeeds, every field of the holder is set.
    target.mTxtgiftmsgoptn = Utils.findRequiredViewAsType(source, R.id.txt_gift_msg_optn, "field 'mTxtgiftmsgoptn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method null this.target before touching the fields; a second call
    // finds null and throws IllegalStateException instead of clearing again.
    CheckoutCartProductHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here the binding is spent, even though the fields are still being cleared below.
    this.target = null;

    // Clearing every field stops the holder from keeping the row's views reachable; reading any of
    // them afterwards yields null.
    target.mProductRemoveCross = null;
    target.mProductImage = null;
    target.mProductTitle = null;
    target.mProductPriceRed = null;
    target.mProductPrice = null;
    target.mProductDeliveryDateValue = null;
    target.mProductFlexDeliveryDateMsg = null;
    target.mProductDetails = null;
    target.mLayoutDt = null;
    target.mAddonsLayout = null;
    target.mTxtBillingProductAddress = null;
    target.mTxtBillingProductAddress1 = null;
    target.mTxtBillingProductCity = null;
    target.mTxtEdit = null;
    target.mTxtProductGiftMessage = null;
    target.mAdapterSecureChild = null;
    target.mProductDeliveryDateTitle = null;
    target.mDtDeliveryTime = null;
    target.mDtEdit = null;
    target.mDtSelectedDelivery = null;
    target.mLinDeliverAddress = null;
    target.mViewDivider = null;
    target.mProductNotAvailable = null;
    target.mPbImageLoader = null;
    target.mLinProductDeliverMsg = null;
    target.mProductDeliveryTimeValue = null;
    target.deliveryTimeView = null;
    target.subscriptionView = null;
    target.subscriptionDuration = null;
    target.subscriptionFrequency = null;
    target.mDeliveryDesign = null;
    target.mGiftCardImage = null;
    target.mrgiftcard = null;
    target.mPbGiftImage = null;
    target.mtvCode = null;
    target.mtvPrice = null;
    target.mtvMessage = null;
    target.mcardremovecross = null;
    // Last of the clears; it mirrors the final lookup in the constructor, so both lists end on
    // mTxtgiftmsgoptn.
    target.mTxtgiftmsgoptn = null;
  }
}
