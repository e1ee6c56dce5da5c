/*
 * Click listener that forwards each click to the static
 * CancelOrderScreenFragment.onCancelReasonClicked, passing the field view and fragment captured at
 * construction, plus the clicked view.
 */
package app.ui.cancelorder;

import android.view.View;

import app.ui.datepicker.SelectionFieldView;

public final class GalleryClickListener implements View.OnClickListener {

    public final SelectionFieldView gallery;
    public final CancelOrderScreenFragment router;

    public GalleryClickListener(SelectionFieldView gallery, CancelOrderScreenFragment router) {
        this.gallery = gallery;
        this.router = router;
    }

    @Override
    public void onClick(View v) {
        CancelOrderScreenFragment.onCancelReasonClicked(gallery, router, v);
    }
}
