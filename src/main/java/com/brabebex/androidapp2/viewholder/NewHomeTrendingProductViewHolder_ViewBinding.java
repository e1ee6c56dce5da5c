/*
 * Connects a NewHomeTrendingProductViewHolder to its tile layout: the constructor finds five views
 * in source by id, checks their classes and stores them in the holder, and unbind nulls the same
 * five fields. Unbind works once per binding; a second call throws because target is already
 * cleared.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.R;

public class NewHomeTrendingProductViewHolder_ViewBinding implements Unbinder {
    private NewHomeTrendingProductViewHolder target;

    @UiThread
    public NewHomeTrendingProductViewHolder_ViewBinding(NewHomeTrendingProductViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw, with a message naming
        // the quoted field; fields assigned before the failing line keep their views.
        target.mImgTrendingGifts = Utils.findRequiredViewAsType(source, R.id.imgTrendingGifts, "field 'mImgTrendingGifts'", ImageView.class);
        target.mTxtTrendingGifts = Utils.findRequiredViewAsType(source, R.id.txtTrendingGifts, "field 'mTxtTrendingGifts'", TextView.class);
        target.mTxtTrendingGiftsPrice = Utils.findRequiredViewAsType(source, R.id.txtTrendingGiftsPrice, "field 'mTxtTrendingGiftsPrice'", TextView.class);
        target.txtTrendingGiftsPriceLeft = Utils.findRequiredViewAsType(source, R.id.txtTrendingGiftsPriceLeft, "field 'txtTrendingGiftsPriceLeft'", TextView.class);
        target.mTxtBuyNow = Utils.findRequiredViewAsType(source, R.id.txtBuyNow, "field 'mTxtBuyNow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHomeTrendingProductViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the null check above catches any repeat call.
        this.target = null;

        target.mImgTrendingGifts = null;
        target.mTxtTrendingGifts = null;
        target.mTxtTrendingGiftsPrice = null;
        target.txtTrendingGiftsPriceLeft = null;
        target.mTxtBuyNow = null;
    }
}
