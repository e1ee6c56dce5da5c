package com.brabebex.androidapp2.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items, each shown in a row of one layout by a holder of one class (made from the row's view);
 * a subclass fills each row in {@link #bindViewHolder}. The list that it is given is the one it shows, so a
 * caller that removes an item from it and notifies the removal sees the row go.
 */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    private final Class<VH> holderClass;
    private final int layoutId;
    private List<T> items = new ArrayList<>();

    public BaseListAdapter(Class<VH> holderClass, int layoutId) {
        this.holderClass = holderClass;
        this.layoutId = layoutId;
    }

    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    /** Shows a part of the items (what a search keeps); {@link #setItems} shows them all again. */
    public void setFilteredItems(List<T> filteredItems) {
        setItems(filteredItems);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        try {
            return holderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No holder " + holderClass.getName() + "(View)", e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindViewHolder(holder, items.get(position));
    }

    protected abstract void bindViewHolder(VH holder, T item);
}
