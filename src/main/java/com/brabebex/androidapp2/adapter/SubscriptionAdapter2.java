/*
 * Shows a paged list of subscriptions that may end with a LoadState item standing for the next
 * page. LoadState items use the grid footer layout, and every other item uses the product tile
 * stretched to full width. showError and resetLoadState change that trailing LoadState in place
 * and refresh only the last position. The adapter never adds or removes the LoadState itself, so
 * those two calls do nothing unless the list's last item is one.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.callbacks.ItemClickListener;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.cyvavia.bean.LoadState;
import com.cyvavia.bean.interfaces.BaseModel;
import com.cyvavia.bean.response.subscriptionResult.MySubscriptionResult;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.util.StringUtils2;

import java.util.List;

/**
 * The customer's subscriptions, one row each (the product's picture and name, the subscription's status and next
 * order date), and while a further page loads, its loading row at the end: a wheel, or the error that stopped the
 * page ({@link #showError}), tapped to try again. A tapped row goes to the screen's listener with its position.
 */
public class SubscriptionAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for the trailing loading row; every other item is type 1.
     */
    private static final int LOADING = 2;

    private final List<BaseModel> items;
    private final ImageLoader imageLoader;
    private final ItemClickListener listener;

    public SubscriptionAdapter2(Context context, List<BaseModel> items, ImageLoader imageLoader, ItemClickListener listener) {
        this.items = items;
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    /** The loading row shows the error (its message) in place of the wheel. */
    public void showError(ServiceError error) {
        // Only the last item is checked, so a LoadState anywhere else in the list is left alone.
        LoadState loading = loadingRow();
        if (loading != null) {
            loading.setLoading(false);
            loading.setError(true);
            // A null error leaves the message empty, so the footer shows no stale text.
            loading.setErrorMessage(error == null ? "" : error.getErrorMessage());
            // Refreshing only the last position leaves the subscription rows un-rebound.
            notifyItemChanged(items.size() - 1);
        }
    }

    /** The loading row shows the wheel again (a retry). */
    public void resetLoadState() {
        LoadState loading = loadingRow();
        if (loading != null) {
            loading.setLoading(true);
            loading.setError(false);
            loading.setErrorMessage("");
            notifyItemChanged(items.size() - 1);
        }
    }

    private LoadState loadingRow() {
        // The isEmpty check comes first so an empty list returns null instead of failing at
        // get(-1).
        return !items.isEmpty() && items.get(items.size() - 1) instanceof LoadState ? (LoadState) items.get(items.size() - 1) : null;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof LoadState ? LOADING : 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == LOADING) {
            return new ProductAdapter2.FooterViewHolder(inflater.inflate(R.layout.gridview_footer, parent, false));
        }
        View row = inflater.inflate(R.layout.adapter_product_tile, parent, false);
        // Inflating with the parent gives the row LayoutParams; the tile's own width is then
        // overridden so each row fills the list's width.
        row.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        return new AddOnsListAdapter.TileHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseModel item = items.get(position);
        // An item that is neither type gets no content, but it still gets the click listener
        // below.
        if (item instanceof MySubscriptionResult) {
            MySubscriptionResult subscription = (MySubscriptionResult) item;
            AddOnsListAdapter.TileHolder tile = (AddOnsListAdapter.TileHolder) holder;
            imageLoader.loadImage(subscription.getProductImageThumbnail(), tile.image);
            tile.name.setText(subscription.getProductName());
            // The status and the next order date are joined by two spaces; a missing part becomes
            // empty text in its place.
            tile.price.setText(StringUtils2.nullToEmpty(subscription.getSubscriptionStatus()) + "  "
                    + StringUtils2.nullToEmpty(subscription.getNextOrderDate()));
        } else if (item instanceof LoadState) {
            LoadState loading = (LoadState) item;
            // The wheel and the message toggle separately: after showError, loading is false and
            // error is true, so only the message shows, and resetLoadState reverses that.
            holder.itemView.findViewById(R.id.progressBar).setVisibility(loading.isLoading() ? View.VISIBLE : View.GONE);
            TextView error = holder.itemView.findViewById(R.id.centerText);
            error.setVisibility(loading.isError() ? View.VISIBLE : View.GONE);
            error.setText(StringUtils2.nullToEmpty(loading.getErrorMessage()));
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it follows moves made after binding, and it
                // can be NO_POSITION while the row is being removed. A tap on the loading row also
                // reaches the listener with its position.
                listener.onItemClick(v, holder.getBindingAdapterPosition());
            }
        });
    }
}
