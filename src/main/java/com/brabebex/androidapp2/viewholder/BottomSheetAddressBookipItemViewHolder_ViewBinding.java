/*
 * Binds the four views of BottomSheetAddressBookipItemViewHolder on construction and releases them
 * on unbind; each field needs a matching line in both places.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.R;

public class BottomSheetAddressBookipItemViewHolder_ViewBinding implements Unbinder {
  private BottomSheetAddressBookipItemViewHolder target;

  @UiThread
  public BottomSheetAddressBookipItemViewHolder_ViewBinding(BottomSheetAddressBookipItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup both finds the id and checks the view class, throwing with the quoted field name
    // if either fails; the lines after it then never run.
    target.imageViewAddressType = Utils.findRequiredViewAsType(source, R.id.iv_address_type, "field 'imageViewAddressType'", ImageView.class);
    target.textViewTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'textViewTitle1'", TextView.class);
    target.textViewTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'textViewTitle2'", TextView.class);
    target.lnrContacts = Utils.findRequiredViewAsType(source, R.id.lnrContacts, "field 'lnrContacts'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetAddressBookipItemViewHolder target = this.target;
    // Guards against a double unbind: target is nulled before the fields, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the views reachable.
    target.imageViewAddressType = null;
    target.textViewTitle1 = null;
    target.textViewTitle2 = null;
    target.lnrContacts = null;
  }
}
