/*
 * Binds FindAllOccasion names into one-line rows with GiftMessageAdapter's TitleHolder. Taps go to
 * an optional listener with the row's current adapter position, the same tap path
 * GiftMessageAdapter uses for messages.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.callbacks.OcassionClickListener;
import com.cyvavia.bean.Occasions.FindAllOccasion;

import java.util.List;

/**
 * The gift messages' occasions, one row each (the occasion's name); a tapped occasion goes to the screen's listener
 * with its position.
 */
public class OccasionAdapter extends RecyclerView.Adapter<GiftMessageAdapter.TitleHolder> {

    private final List<FindAllOccasion> occasions;
    /**
     * Stays null until setOnItemClickListener is called; a tap before then is ignored.
     */
    private OcassionClickListener listener;

    public OccasionAdapter(Context context, List<FindAllOccasion> occasions) {
        this.occasions = occasions;
    }

    public void setOnItemClickListener(OcassionClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public GiftMessageAdapter.TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftMessageAdapter.TitleHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GiftMessageAdapter.TitleHolder holder, int position) {
        holder.title.setText(occasions.get(position).getName());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is resolved at tap time, so the listener indexes the current list.
                // It may be NO_POSITION for a row being removed.
                listener.onItemClick(v, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null occasions list shows no rows.
        return occasions == null ? 0 : occasions.size();
    }
}
