/*
 * Reports taps on a RecyclerView's rows. Each touch passes through onInterceptTouchEvent, which
 * finds the row under the finger and feeds the event to a GestureDetector. Only a completed single
 * tap reaches the listener, with the row and its adapter position. It never intercepts, so
 * scrolling and the rows' own touches carry on.
 */
package com.brabebex.androidapp2.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Tells which row of a list was tapped (its view and its position), for lists whose adapter takes no listener. */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private final ItemClickListener listener;
    private final GestureDetector tapDetector;

    public RecyclerItemClickListener(Context context, ItemClickListener listener) {
        this.listener = listener;
        this.tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                // Returning true makes the detector's onTouchEvent report true for a tap's final
                // up event.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView list, @NonNull MotionEvent event) {
        View row = list.findChildViewUnder(event.getX(), event.getY());
        if (row != null && listener != null && tapDetector.onTouchEvent(event)) {
            int position = list.getChildAdapterPosition(row);
            // Rows being removed or not yet bound report NO_POSITION and are skipped.
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(row, position);
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView list, @NonNull MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
