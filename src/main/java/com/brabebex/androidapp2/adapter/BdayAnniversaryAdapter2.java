/*
 * Shows the same events as a recycled list. onCreateViewHolder inflates the platform's two-line
 * row, EventHolder finds its two text views once, and onBindViewHolder fills them from the event
 * at the bound position. The second line comes from BdayAnniversaryAdapter.describe, so both
 * adapters word the day alike. The list is held by reference, and its size is the item count.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.model.BdayAnniversaryModel;

import java.util.List;

/** The home page's contacts' coming birthdays or anniversaries as a list: a card each, as {@link BdayAnniversaryAdapter}. */
public class BdayAnniversaryAdapter2 extends RecyclerView.Adapter<BdayAnniversaryAdapter2.EventHolder> {

    private final List<BdayAnniversaryModel> events;
    private final String eventType;

    public BdayAnniversaryAdapter2(Context context, List<BdayAnniversaryModel> events, String eventType) {
        this.events = events;
        this.eventType = eventType;
    }

    @NonNull
    @Override
    public EventHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View card = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        // The card is narrowed to its text as in BdayAnniversaryAdapter, so it does not take the
        // parent's whole width.
        card.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        return new EventHolder(card);
    }

    @Override
    public void onBindViewHolder(@NonNull EventHolder holder, int position) {
        BdayAnniversaryModel event = events.get(position);
        holder.name.setText(event.getName());
        holder.when.setText(BdayAnniversaryAdapter.describe(event, eventType));
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so an event that moves in the list gets a new id.
        return position;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /** A contact's card: the name over the day. */
    static class EventHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView when;

        EventHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
            when = itemView.findViewById(android.R.id.text2);
        }
    }
}
