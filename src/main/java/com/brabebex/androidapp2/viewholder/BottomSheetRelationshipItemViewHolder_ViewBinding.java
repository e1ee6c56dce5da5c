/*
 * Assigns BottomSheetRelationshipItemViewHolder's arrow and title views at construction and nulls
 * them on unbind, which may run only once.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.R;

public class BottomSheetRelationshipItemViewHolder_ViewBinding implements Unbinder {
  private BottomSheetRelationshipItemViewHolder target;

  @UiThread
  public BottomSheetRelationshipItemViewHolder_ViewBinding(BottomSheetRelationshipItemViewHolder target,
      View source) {
    this.target = target;

    // The arrow must be an ImageView and the title a TextView, or the lookup throws before
    // assigning.
    target.imageViewArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'imageViewArrow'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetRelationshipItemViewHolder target = this.target;
    // Once target is null the binding is spent; calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewArrow = null;
    target.textViewTitle = null;
  }
}
