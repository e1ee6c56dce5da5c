/*
 * Connects a ServiceChargeViewHolder to its row: the constructor stores the two text views found
 * in source, and unbind nulls them once.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.R;

public class ServiceChargeViewHolder_ViewBinding implements Unbinder {
    private ServiceChargeViewHolder target;

    @UiThread
    public ServiceChargeViewHolder_ViewBinding(ServiceChargeViewHolder target, View source) {
        this.target = target;

        // Throws, naming the quoted field, if source lacks this id or the view is not a TextView.
        target.textAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'textAmount'", TextView.class);
        target.textCharges = Utils.findRequiredViewAsType(source, R.id.txt_charges, "field 'textCharges'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceChargeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a second unbind throws at the check above.
        this.target = null;

        target.textAmount = null;
        target.textCharges = null;
    }
}
