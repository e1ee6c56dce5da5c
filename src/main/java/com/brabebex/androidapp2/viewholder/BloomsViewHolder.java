/*
 * Row holder with an image plus title and message text views, all public so outside code sets them
 * directly, filled by BloomsViewHolder_ViewBinding.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapters.BaseViewHolder;

public class BloomsViewHolder extends BaseViewHolder {
    @BindView(R.id.img_blooms)
    public ImageView mImgBlooms;
    @BindView(R.id.txt_blooms_title)
    public TextView mTxtBloomsTitle;
    @BindView(R.id.txt_blooms_msg)
    public TextView mTxtBloomsMsg;

    public BloomsViewHolder(View itemView) {
        super(itemView);
    }
}
