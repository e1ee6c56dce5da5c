/*
 * Binds each feed card into a BloomsViewHolder row. The card's concrete type decides which of
 * picture, title and message it supplies, and the picture view is hidden when the card gives none.
 * Each bind sets a click handler that logs the click and then tries to open the card's URL.
 * BaseListAdapter receives the holder class and the item_blooms layout and fills rows through
 * bindViewHolder.
 */
package com.brabebex.androidapp2.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapters.BaseListAdapter;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.brabebex.androidapp2.viewholder.BloomsViewHolder;
import com.braze.models.cards.CaptionedImageCard;
import com.braze.models.cards.Card;
import com.braze.models.cards.ImageOnlyCard;
import com.braze.models.cards.ShortNewsCard;
import com.braze.models.cards.TextAnnouncementCard;
import com.cyvavia.util.StringUtils2;

/**
 * The home page's feed of the messaging service's cards, one card each (its picture, title and message, as its
 * kind has them). A tapped card is counted as clicked and opens its address, if it has one.
 */
public class FeedAdapter extends BaseListAdapter<Card, BloomsViewHolder> {

    /** The screen that shows the feed. */
    public interface FeedAdapterListener {
    }

    /**
     * Starts the ACTION_VIEW intent when a row whose card has an address is tapped.
     */
    private final Context context;
    private final ImageLoader imageLoader;

    public FeedAdapter(Context context, ImageLoader imageLoader, FeedAdapterListener listener) {
        super(BloomsViewHolder.class, R.layout.item_blooms);
        this.context = context;
        this.imageLoader = imageLoader;
    }

    @Override
    protected void bindViewHolder(BloomsViewHolder holder, final Card card) {
        // All three start null, so a card kind lacking a part leaves it null. A
        // TextAnnouncementCard leaves image null and its picture view is hidden. An ImageOnlyCard
        // leaves title and message null, and they show as empty text.
        String image = null;
        String title = null;
        String message = null;
        if (card instanceof CaptionedImageCard) {
            image = ((CaptionedImageCard) card).getImageUrl();
            title = ((CaptionedImageCard) card).getTitle();
            message = ((CaptionedImageCard) card).getDescription();
        } else if (card instanceof ShortNewsCard) {
            image = ((ShortNewsCard) card).getImageUrl();
            title = ((ShortNewsCard) card).getTitle();
            message = ((ShortNewsCard) card).getDescription();
        } else if (card instanceof TextAnnouncementCard) {
            title = ((TextAnnouncementCard) card).getTitle();
            message = ((TextAnnouncementCard) card).getDescription();
        } else if (card instanceof ImageOnlyCard) {
            image = ((ImageOnlyCard) card).getImageUrl();
        }
        // Visibility is set on every bind, so a holder reused from an image card does not keep its
        // picture showing for a text card.
        holder.mImgBlooms.setVisibility(image == null ? View.GONE : View.VISIBLE);
        if (image != null) {
            imageLoader.loadImage(image, holder.mImgBlooms);
        }
        holder.mTxtBloomsTitle.setText(StringUtils2.nullToEmpty(title));
        holder.mTxtBloomsMsg.setText(StringUtils2.nullToEmpty(message));
        // The click is logged before the address check, so a card with no URL, or one no app
        // opens, still counts as clicked.
        holder.itemView.setOnClickListener(v -> {
            card.logClick();
            if (!StringUtils2.isEmpty(card.getUrl())) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(card.getUrl())));
                } catch (ActivityNotFoundException e) {
                    // No installed app opens this address; the tap only counts as a click.
                }
            }
        });
    }
}
