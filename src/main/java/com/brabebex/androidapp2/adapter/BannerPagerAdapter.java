/*
 * instantiateItem creates each page's ImageView on demand, adds it to the pager and returns the
 * view itself as the page key. Because of that, isViewFromObject is a plain identity test and
 * destroyItem only removes the view. files sets the page count; links and brandIds are read at the
 * same position and may be shorter.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.cyvavia.bean.response.cms.PageSettingResponse;
import com.cyvavia.util.StringUtils2;

import java.util.List;

/**
 * The home page's hero banners, one page each: the banner's picture (its file under the settings' banner images
 * address); a tapped banner opens its link's collection with the link's brand. The home variant's banners (style 2)
 * fill their page cropped, the featured home page's (1) are shown whole.
 */
public class BannerPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> files;
    private final List<String> links;
    private final List<String> brandIds;
    private final String imagesUrl;
    private final int style;
    private final ImageLoader imageLoader;

    public BannerPagerAdapter(Context context, List<String> files, List<String> links, List<String> brandIds,
                              List<String> storeIds, PageSettingResponse settings, int style) {
        this.context = context;
        this.files = files;
        this.links = links;
        this.brandIds = brandIds;
        // The prefix comes from the settings' other settings; when either is missing it is empty
        // and files are loaded as given.
        this.imagesUrl = settings != null && settings.getOther_settings() != null
                ? StringUtils2.nullToEmpty(settings.getOther_settings().getPrefix_banner_images_url()) : "";
        this.style = style;
        this.imageLoader = new ImageLoader(context, R.drawable.ic_noimage_largebanner, R.drawable.ic_loading_largebanner);
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView banner = new ImageView(context);
        // Style 2 crops to fill the page; any other value, including 1, fits the whole picture.
        banner.setScaleType(style == 2 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        String file = files.get(position);
        // A file starting with http, or any file when there is no prefix, is used as is; otherwise
        // prefix and file are joined with a slash, e.g. prefix P and "spring.jpg" give
        // "P/spring.jpg".
        imageLoader.loadImage(file.startsWith("http") || imagesUrl.isEmpty() ? file : imagesUrl + "/" + file, banner);
        // Positions beyond the end of links or brandIds get empty strings rather than failing.
        final String link = position < links.size() ? links.get(position) : "";
        final String brandId = position < brandIds.size() ? brandIds.get(position) : "";
        // Without a link no listener is set, so that banner does nothing when tapped.
        if (!StringUtils2.isEmpty(link)) {
            banner.setOnClickListener(v -> HomePageAdapter.openCollection(context, "", link, brandId));
        }
        // The page must be attached here; the pager only lays out views that instantiateItem added
        // to the container.
        container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return banner;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView that instantiateItem returned and attached.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
