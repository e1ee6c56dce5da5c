/*
 * Connects a RadioProductViewHolder to its row: the constructor finds seven views in source by id,
 * checks each class and writes it into the holder, and unbind writes null into the same seven
 * fields. The target reference doubles as the bound flag, so unbind succeeds only once per
 * instance.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.R;

public class RadioProductViewHolder_ViewBinding implements Unbinder {
    private RadioProductViewHolder target;

    @UiThread
    public RadioProductViewHolder_ViewBinding(RadioProductViewHolder target, View source) {
        this.target = target;

        // Field and id names differ here, for example imgProduct comes from imgProductImage and
        // mLlProduct from llProduct, so renaming either side means updating this line. A missing
        // id or wrong class throws with the quoted field name.
        target.imgProduct = Utils.findRequiredViewAsType(source, R.id.imgProductImage, "field 'imgProduct'", ImageView.class);
        target.txtProductName = Utils.findRequiredViewAsType(source, R.id.txtProductName, "field 'txtProductName'", TextView.class);
        target.txtPriceRetailer = Utils.findRequiredViewAsType(source, R.id.txtPriceRetailer, "field 'txtPriceRetailer'", TextView.class);
        target.txtSalePrice = Utils.findRequiredViewAsType(source, R.id.txtSalePrice, "field 'txtSalePrice'", TextView.class);
        target.txtDeliveryMessage = Utils.findRequiredViewAsType(source, R.id.txtDeliveryMessage, "field 'txtDeliveryMessage'", TextView.class);
        target.mLlProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'mLlProduct'", LinearLayout.class);
        target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RadioProductViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeat call fails at the check above.
        this.target = null;

        target.imgProduct = null;
        target.txtProductName = null;
        target.txtPriceRetailer = null;
        target.txtSalePrice = null;
        target.txtDeliveryMessage = null;
        target.mLlProduct = null;
        target.mainView = null;
    }
}
