/*
 * Forwards each click to TopCollapsibleLayout's static onHeaderClick, passing the stored layout
 * and the clicked view.
 */
package app.ui.datepicker;

import android.view.View;

public final class FilterSingleClickForwarder implements View.OnClickListener {
    public final TopCollapsibleLayout owner;
    public FilterSingleClickForwarder(TopCollapsibleLayout owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        TopCollapsibleLayout.onHeaderClick(owner, view);
    }
}
