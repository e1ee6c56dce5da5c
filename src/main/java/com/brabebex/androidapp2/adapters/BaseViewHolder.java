package com.brabebex.androidapp2.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A row of the older program's lists. Its views are bound by ButterKnife from the row's view as it is made; a row
 * that has a data binding gives it and binds its item in {@link #bindTo}.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /** Shows the item at the position; the rows that have no binding are filled by their adapter instead. */
    public void bindTo(Object item, int position) {
    }

    public ViewDataBinding getBinding() {
        return null;
    }
}
