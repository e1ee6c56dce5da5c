/*
 * Connects a NewHomeVariantCategoryTilesViewHolder to its tile: the constructor stores the card,
 * name and image views found in source into the holder, and unbind sets all three back to null,
 * once.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.R;

public class NewHomeVariantCategoryTilesViewHolder_ViewBinding implements Unbinder {
    private NewHomeVariantCategoryTilesViewHolder target;

    @UiThread
    public NewHomeVariantCategoryTilesViewHolder_ViewBinding(NewHomeVariantCategoryTilesViewHolder target,
                                                             View source) {
        this.target = target;

        // Throws, naming the quoted field, if source lacks this id or the view has another class;
        // the holder's field names differ from the layout ids, for example txtNameProduct comes
        // from name_product.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.txtNameProduct = Utils.findRequiredViewAsType(source, R.id.name_product, "field 'txtNameProduct'", TextView.class);
        target.imageViewProduct = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'imageViewProduct'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHomeVariantCategoryTilesViewHolder target = this.target;
        // A repeat call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
        target.txtNameProduct = null;
        target.imageViewProduct = null;
    }
}
