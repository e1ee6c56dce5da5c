/*
 * Fills and clears DTWItemViewHolder's single radio-button field.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.R;

public class DTWItemViewHolder_ViewBinding implements Unbinder {
  private DTWItemViewHolder target;

  @UiThread
  public DTWItemViewHolder_ViewBinding(DTWItemViewHolder target, View source) {
    this.target = target;

    // The view at dt_checkbox must be a RadioButton; a missing id or any other class throws with
    // the field named.
    target.dtCheckbox = Utils.findRequiredViewAsType(source, R.id.dt_checkbox, "field 'dtCheckbox'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DTWItemViewHolder target = this.target;
    // A repeat unbind throws, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtCheckbox = null;
  }
}
