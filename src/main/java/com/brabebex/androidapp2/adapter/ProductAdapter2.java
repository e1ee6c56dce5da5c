/*
 * Drives a product listing whose items mix products with status rows. The row layout is chosen
 * from each model's getViewType, and binding is chosen by the model's class. The caller owns the
 * list; the loading helpers change the LoadingViewState model in place and then notify its row.
 * Product cells reuse ProductAdapter.bindProduct so they look like the grid's, but a tap goes to
 * the listener with the position instead of opening the product.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.activity.HelpActivity;
import com.brabebex.androidapp2.callbacks.ItemClickListener;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.cyvavia.bean.DisclaimerViewState;
import com.cyvavia.bean.LoadingViewState;
import com.cyvavia.bean.NeedHelpViewState;
import com.cyvavia.bean.interfaces.BaseModel;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.util.StringUtils2;

import java.util.List;

/**
 * A listing's rows by their models' view types: products (1) two to a row, then the full-width rows after them:
 * the loading row (2: a wheel while a page loads, or the error that stopped it), the need-help row (3: the help
 * and the helpline) and the disclaimer (4). A tapped product goes to the screen's listener with its position.
 */
public class ProductAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values must match the models' getViewType results, because getItemViewType passes that
     * value straight through and onCreateViewHolder branches on it.
     */
    static final int PRODUCT = 1;
    static final int LOADING = 2;
    static final int NEED_HELP = 3;
    static final int DISCLAIMER = 4;

    private final Context context;
    private final List<BaseModel> items;
    private final boolean showDeliveryMessage;
    private final ItemClickListener listener;
    private final ImageLoader imageLoader;

    public ProductAdapter2(Context context, List<BaseModel> items, boolean showDeliveryMessage, String collectionId,
                           String sourceScreen, String countryName, String countryCode, String categoryName, boolean fromSearch,
                           String contactName, String extraCode, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.showDeliveryMessage = showDeliveryMessage;
        this.listener = listener;
        this.imageLoader = new ImageLoader(context, R.drawable.ic_noimage, R.drawable.ic_loading_small);
    }

    /** Shows the wheel (or hides it) in the loading row at the position. */
    public void showLoadingAt(int position, boolean loading) {
        // A stale position or a non-loading row does nothing, rather than throwing or changing the
        // wrong row.
        if (position >= 0 && position < items.size() && items.get(position) instanceof LoadingViewState) {
            ((LoadingViewState) items.get(position)).setShowLoading(loading);
            notifyItemChanged(position);
        }
    }

    /** Hides the wheel of the loading row. */
    public void hideLoadingFooter() {
        LoadingViewState loading = loadingRow();
        if (loading != null) {
            loading.setShowLoading(false);
            // indexOf finds the same object that loadingRow returned, so the row that is notified
            // is the first loading row in the list.
            notifyItemChanged(items.indexOf(loading));
        }
    }

    /** Clears an error that the loading row shows. */
    public void clearLoadingState() {
        // Only the model changes and nothing is notified. The row keeps showing the error until it
        // is rebound, for example by hideLoadingFooter or updateFooter.
        LoadingViewState loading = loadingRow();
        if (loading != null) {
            loading.setError(false);
            loading.setErrorMessage("");
        }
    }

    /** Shows the full-width rows after the products again as their models now are. */
    public void updateFooter() {
        // Notifies every non-product row wherever it sits; with 10 products and 2 status rows,
        // that is two change notifications.
        for (int position = 0; position < items.size(); position++) {
            if (items.get(position).getViewType() != PRODUCT) {
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Returns the first LoadingViewState found in a linear scan, or null when there is none, which
     * both callers check.
     */
    private LoadingViewState loadingRow() {
        for (BaseModel item : items) {
            if (item instanceof LoadingViewState) {
                return (LoadingViewState) item;
            }
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Binding dispatches on class, so each model's view type must agree with its class for the
        // matching layout to be inflated.
        return items.get(position).getViewType();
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
            return new FooterViewHolder(inflater.inflate(R.layout.gridview_footer, parent, false));
        }
        if (viewType == NEED_HELP) {
            View help = inflater.inflate(R.layout.layout_need_help, parent, false);
            // Replaces the inflated layout's params with match-parent width and wrap-content
            // height.
            help.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FullWidthViewHolder(help);
        }
        if (viewType == DISCLAIMER) {
            return new FullWidthViewHolder(inflater.inflate(R.layout.include_layout_disclaimer_text, parent, false));
        }
        // Any other view type, including PRODUCT, gets the product cell.
        return new ProductViewHolder(inflater.inflate(R.layout.adapter_recyclerview_filtered_products, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseModel item = items.get(position);
        if (item instanceof Product) {
            ProductAdapter.bindProduct(holder.itemView, (Product) item, showDeliveryMessage, imageLoader);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // The position is read at click time so it stays right after rows move. It is
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    listener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            });
        } else if (item instanceof LoadingViewState) {
            LoadingViewState loading = (LoadingViewState) item;
            // The wheel and the error text are toggled independently, so both can show at once if
            // the model sets both.
            holder.itemView.findViewById(R.id.progressBar).setVisibility(loading.getShowLoading() ? View.VISIBLE : View.GONE);
            TextView error = holder.itemView.findViewById(R.id.centerText);
            error.setVisibility(loading.isError() ? View.VISIBLE : View.GONE);
            error.setText(StringUtils2.nullToEmpty(loading.getErrorMessage()));
        } else if (item instanceof NeedHelpViewState) {
            // The help row stays in the list and is only hidden by visibility. Its two listeners
            // are set again on every bind.
            holder.itemView.setVisibility(((NeedHelpViewState) item).isShowHelpView() ? View.VISIBLE : View.GONE);
            holder.itemView.findViewById(R.id.img_faq).setOnClickListener(v -> context.startActivity(new Intent(context, HelpActivity.class)));
            // ACTION_DIAL opens the dialer with the helpline filled in instead of placing the
            // call, so no call permission is needed.
            holder.itemView.findViewById(R.id.img_call).setOnClickListener(v -> context.startActivity(
                    new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + context.getString(R.string.helpline_number)))));
        } else if (item instanceof DisclaimerViewState) {
            String text = ((DisclaimerViewState) item).getDisclaimerText();
            // An empty or null disclaimer hides the row instead of showing a blank line.
            holder.itemView.setVisibility(StringUtils2.isEmpty(text) ? View.GONE : View.VISIBLE);
            ((TextView) holder.itemView.findViewById(R.id.centerText)).setText(StringUtils2.nullToEmpty(text));
        }
    }

    /** A product's cell. */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holders carry only the view. Binding looks up the child views on each call.
         */
        ProductViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /** A full-width row after the products: the need-help row or the disclaimer. */
    public static class FullWidthViewHolder extends RecyclerView.ViewHolder {
        FullWidthViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /** The loading row. */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
