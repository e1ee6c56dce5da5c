package com.brabebex.androidapp2.dialog;

import android.content.Context;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.widget.MessageDialog;

/** How a product is delivered, by its product type: FPT by a local florist, GPT shipped by a carrier. */
public class ProductInfoDialog extends MessageDialog {

    public ProductInfoDialog(Context context, String productType) {
        super(context);
        setTitle(context.getString(R.string.dialog_product_info_title));
        setMessage(context.getString(messageOf(productType)));
        findButton(R.string.ok).setOnClickListener(view -> dismiss());
    }

    static int messageOf(String productType) {
        if ("FPT".equalsIgnoreCase(productType)) {
            return R.string.dialog_product_info_florist;
        }
        if ("GPT".equalsIgnoreCase(productType)) {
            return R.string.dialog_product_info_shipped;
        }
        return R.string.dialog_product_info_other;
    }
}
