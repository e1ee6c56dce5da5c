/*
 * Binds MyCartActivity's view fields to the views in the given source by resource id and sends
 * clicks on the continue button to onViewClicked through a DebouncingOnClickListener; unbind
 * reverses this.
 */
package com.brabebex.androidapp2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.R;

public class MyCartActivity_ViewBinding implements Unbinder {
  private MyCartActivity target;

  /**
   * Kept so that unbind can remove the click listener after the target's own field has been
   * cleared.
   */
  private View continueView;

  @UiThread
  public MyCartActivity_ViewBinding(final MyCartActivity target, View source) {
    this.target = target;

    View view;
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.mTxtMyCartItems = Utils.findRequiredViewAsType(source, R.id.txt_my_cart_items, "field 'mTxtMyCartItems'", TextView.class);
    target.mRvMyCartItems = Utils.findRequiredViewAsType(source, R.id.rv_my_cart_items, "field 'mRvMyCartItems'", RecyclerView.class);
    // The description string goes into the exception thrown when the id is missing, naming both
    // the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.mycart_continue, "field 'mMyCartContinue' and method 'onViewClicked'");
    target.mMyCartContinue = Utils.castView(view, R.id.mycart_continue, "field 'mMyCartContinue'", Button.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mImgFaq = Utils.findRequiredViewAsType(source, R.id.img_faq, "field 'mImgFaq'", ImageView.class);
    target.mImgCall = Utils.findRequiredViewAsType(source, R.id.img_call, "field 'mImgCall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCartActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.mTxtMyCartItems = null;
    target.mRvMyCartItems = null;
    target.mMyCartContinue = null;
    target.mImgFaq = null;
    target.mImgCall = null;

    continueView.setOnClickListener(null);
    continueView = null;
  }
}
