/*
 * Fills BloomsViewHolder's image, title and message views from one item view and clears them again
 * on unbind.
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

public class BloomsViewHolder_ViewBinding implements Unbinder {
  private BloomsViewHolder target;

  @UiThread
  public BloomsViewHolder_ViewBinding(BloomsViewHolder target, View source) {
    this.target = target;

    // Lookups run in order and each throws if its id is missing or of the wrong class, so a
    // failure here leaves the two text fields unset.
    target.mImgBlooms = Utils.findRequiredViewAsType(source, R.id.img_blooms, "field 'mImgBlooms'", ImageView.class);
    target.mTxtBloomsTitle = Utils.findRequiredViewAsType(source, R.id.txt_blooms_title, "field 'mTxtBloomsTitle'", TextView.class);
    target.mTxtBloomsMsg = Utils.findRequiredViewAsType(source, R.id.txt_blooms_msg, "field 'mTxtBloomsMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloomsViewHolder target = this.target;
    // A second call throws, since the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBlooms = null;
    target.mTxtBloomsTitle = null;
    target.mTxtBloomsMsg = null;
  }
}
