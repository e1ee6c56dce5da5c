/*
 * Holds the views of one trending-product tile: an image, a name, two price labels and a buy-now
 * label. The fields are null until NewHomeTrendingProductViewHolder_ViewBinding fills them from
 * the annotated ids.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapters.BaseViewHolder;

public class NewHomeTrendingProductViewHolder extends BaseViewHolder {

    @BindView(R.id.imgTrendingGifts)
    public ImageView mImgTrendingGifts;

    @BindView(R.id.txtTrendingGifts)
    public TextView mTxtTrendingGifts;

    @BindView(R.id.txtTrendingGiftsPrice)
    public TextView mTxtTrendingGiftsPrice;

    @BindView(R.id.txtTrendingGiftsPriceLeft)
    public TextView txtTrendingGiftsPriceLeft;

    @BindView(R.id.txtBuyNow)
    public TextView mTxtBuyNow;

    /**
     * Passes the tile view to BaseViewHolder without looking anything up.
     */
    public NewHomeTrendingProductViewHolder(View itemView) {
        super(itemView);
    }
}
