/*
 * Deep-link click listener. When built it captures the product content, a link string, a campaign
 * detail and a target view. On each click it forwards all four, together with the clicked view, to
 * ViewBinder.onDeepLinkClick.
 */
package app.support;

import android.view.View;

import app.cart.model.ProductContent;
import app.campaign.models.CampaignDetail;

public final class ClickTrigger implements View.OnClickListener {
    public final ProductContent productContent;
    public final String link;
    public final CampaignDetail campaignDetail;
    /**
     * Captured at construction and passed separately from the view the click framework supplies,
     * so the two views need not be the same object.
     */
    public final View target;

    public ClickTrigger(ProductContent productContent, String link, CampaignDetail campaignDetail, View target) {
        this.productContent = productContent;
        this.link = link;
        this.campaignDetail = campaignDetail;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewBinder.onDeepLinkClick(this.productContent, this.link, this.campaignDetail, this.target, view);
    }
}
