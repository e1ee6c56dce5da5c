/*
 * Shows message strings as one-line rows and reports taps to an optional OcassionClickListener.
 * Its TitleHolder, which finds android:id/text1, is also used by OccasionAdapter and
 * HomePageAdapter with the same built-in layout.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.callbacks.OcassionClickListener;

import java.util.List;

/** An occasion's gift messages, one row each; a tapped message goes to the screen's listener with its position. */
public class GiftMessageAdapter extends RecyclerView.Adapter<GiftMessageAdapter.TitleHolder> {

    private final List<String> messages;
    /**
     * Set after construction and may stay null; while it is null, taps do nothing.
     */
    private OcassionClickListener listener;

    public GiftMessageAdapter(Context context, List<String> messages) {
        this.messages = messages;
    }

    public void setOnItemClickListener(OcassionClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TitleHolder holder, int position) {
        holder.title.setText(messages.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time instead of being captured at bind, so a row
                // that has moved reports where it now is. It can be RecyclerView.NO_POSITION while
                // the row is being removed.
                listener.onItemClick(v, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving no rows.
        return messages == null ? 0 : messages.size();
    }

    /** A row of one title. */
    public static class TitleHolder extends RecyclerView.ViewHolder {
        final TextView title;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}
