package com.brabebex.androidapp2.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.adapters.BaseViewHolder;
import com.brabebex.androidapp2.databinding.AdapterQuestionBinding;
import com.brabebex.androidapp2.databinding.AdapterReviewBinding;
import com.brabebex.androidapp2.viewholder.QuestionViewHolder;
import com.brabebex.androidapp2.viewholder.ReviewViewHolder;

import java.util.List;

/**
 * A list of items in rows of one data-bound layout (the product page's questions, its reviews): each row's holder
 * is the one of its layout's binding (a question's, a review's) and shows its item and position. The list is the
 * screen's own, so items that the screen adds show once it notifies.
 */
public class LayoutListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private final int layoutId;
    private final List<T> items;

    public LayoutListAdapter(int layoutId, List<T> items) {
        this.layoutId = layoutId;
        this.items = items;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        if (binding instanceof AdapterQuestionBinding) {
            return new QuestionViewHolder((AdapterQuestionBinding) binding);
        }
        if (binding instanceof AdapterReviewBinding) {
            return new ReviewViewHolder((AdapterReviewBinding) binding);
        }
        return new BaseViewHolder(binding != null ? binding.getRoot() : inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bindTo(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
