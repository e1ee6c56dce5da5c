/*
 * Connects ManageSubscriptionActivity's recycler view, its two text views and its retry handler to
 * views found under a given root, and reverses that in unbind. The constructor fills listTextView
 * in default_txt then no_product_txt order, which the activity relies on by index. Each required
 * lookup throws if its view id is absent from the layout.
 */
package com.brabebex.androidapp2.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.R;

public class ManageSubscriptionActivity_ViewBinding implements Unbinder {
  private ManageSubscriptionActivity target;

  private View retryButton;

  @UiThread
  public ManageSubscriptionActivity_ViewBinding(final ManageSubscriptionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.retryButton, "method 'setUpRetryListener'");
    retryButton = view;
    // The debouncing listener drops rapid repeat taps, so one tap starts one retry load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setUpRetryListener();
      }
    });
    target.listTextView = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.default_txt, "field 'listTextView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.no_product_txt, "field 'listTextView'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageSubscriptionActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.listTextView = null;

    // Removing the listener stops the retry button from calling back into the released activity.
    retryButton.setOnClickListener(null);
    retryButton = null;
  }
}
