/*
 * Click listener that hands each click to CancelMultipleOrderFragment.onCheckAllClicked, together
 * with the binding captured when the listener was built and the clicked view.
 */
package app.ui.cancelorder;

import android.view.View;

import app.ui.binding.CancelMultipleOrderBinding;

public final class ListItemClickListener implements View.OnClickListener {

    public final CancelMultipleOrderBinding gallery;

    public ListItemClickListener(CancelMultipleOrderBinding gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View v) {
        CancelMultipleOrderFragment.onCheckAllClicked(gallery, v);
    }
}
