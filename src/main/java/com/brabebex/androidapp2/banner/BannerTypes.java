package com.brabebex.androidapp2.banner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.activity.EventListActivity;
import com.brabebex.androidapp2.utils.AppConstants;
import com.bumptech.glide.Glide;
import com.cyvavia.bean.checkout.CheckoutConstant;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.StringUtils2;

import java.util.List;

/**
 * A row of the home page's banner tiles: each tile shows its picture and opens its collection's listing (with the
 * collection's brand, or the primary brand when it has none).
 */
public class BannerTypes {

    /** The home page's two rows of tiles; a tile of the first row is half as high as it is wide, of the second as high. */
    public enum BannerType {
        BANNER1(0.5f),
        BANNER2(1f);

        final float heightToWidth;

        BannerType(float heightToWidth) {
            this.heightToWidth = heightToWidth;
        }
    }

    private final Activity activity;
    private final List<String> imageUrls;
    private final List<String> collectionIds;
    private final List<String> brandIds;
    private final int count;
    private final BannerType type;

    public BannerTypes(Activity activity, List<String> imageUrls, List<String> collectionIds, List<String> brandIds,
            int count, BannerType type) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        this.collectionIds = collectionIds;
        this.brandIds = brandIds;
        this.count = count;
        this.type = type;
    }

    /** The row: the first count tiles side by side, sharing the screen's width. */
    public View build() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int tiles = Math.min(count, Math.min(imageUrls.size(), collectionIds.size()));
        int width = KeyboardUtils.getScreenWidth(activity) / Math.max(tiles, 1);
        for (int i = 0; i < tiles; i++) {
            ImageView tile = new ImageView(activity);
            tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tile.setImageResource(R.drawable.ic_noimage);
            Glide.with(activity).load(imageUrls.get(i)).placeholder(R.drawable.ic_noimage).into(tile);
            String collectionId = collectionIds.get(i);
            String brandId = i < brandIds.size() ? brandIds.get(i) : null;
            tile.setOnClickListener(view -> openCollection(collectionId, brandId));
            row.addView(tile, new LinearLayout.LayoutParams(width, Math.round(width * type.heightToWidth)));
        }
        return row;
    }

    private void openCollection(String collectionId, String brandId) {
        Intent intent = new Intent(activity, EventListActivity.class);
        intent.putExtra("launch_from", "home");
        intent.putExtra(AppConstants.KEY_COLLECTION_ID, collectionId);
        intent.putExtra(AppConstants.KEY_BRAND_ID, StringUtils2.isEmpty(brandId) ? CheckoutConstant.primaryBrand : brandId);
        activity.startActivity(intent);
    }
}
