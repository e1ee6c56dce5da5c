/*
 * Links AddressViewHolder to its item view: the constructor sets txtLocation, and unbind clears it
 * and drops the holder.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.R;

public class AddressViewHolder_ViewBinding implements Unbinder {
  private AddressViewHolder target;

  @UiThread
  public AddressViewHolder_ViewBinding(AddressViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if txtLoc is missing from source or is not an AppCompatTextView.
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLoc, "field 'txtLocation'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressViewHolder target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLocation = null;
  }
}
