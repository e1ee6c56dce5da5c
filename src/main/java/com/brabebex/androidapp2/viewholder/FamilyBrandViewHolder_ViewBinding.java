/*
 * Fills and clears the image field of a FamilyBrandViewHolder: the constructor finds
 * imgFamilyBrands in the given root view and stores it on the holder, and unbind sets it back to
 * null.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.R;

public class FamilyBrandViewHolder_ViewBinding implements Unbinder {
    private FamilyBrandViewHolder target;

    @UiThread
    public FamilyBrandViewHolder_ViewBinding(FamilyBrandViewHolder target, View source) {
        this.target = target;

        target.imgFamilyBrands = Utils.findRequiredViewAsType(source, R.id.imgFamilyBrands, "field 'imgFamilyBrands'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyBrandViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgFamilyBrands = null;
    }
}
