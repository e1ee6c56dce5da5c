package com.brabebex.androidapp2.adapter;

import androidx.recyclerview.widget.RecyclerView;

/** A list of products of the product page (its recommendations, more of its collection, the recently viewed). */
public abstract class BaseProductAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** How a list's tapped product is counted; there is one way. */
    public enum DisplayMode {
        DEFAULT
    }
}
