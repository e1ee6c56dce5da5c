/*
 * Forwards each click to SelectionFieldView's static handleClick with the stored field, fallback
 * listener and clicked view; unlike FilterFlagClickForwarder, no enabled flag is passed.
 */
package app.ui.datepicker;

import android.view.View;

public final class FilterWrapClickForwarder implements View.OnClickListener {
    public final SelectionFieldView owner;
    public final View.OnClickListener fallback;

    public FilterWrapClickForwarder(SelectionFieldView owner, View.OnClickListener fallback) {
        this.owner = owner;
        this.fallback = fallback;
    }

    @Override
    public final void onClick(View view) {
        SelectionFieldView.handleClick(owner, fallback, view);
    }
}
