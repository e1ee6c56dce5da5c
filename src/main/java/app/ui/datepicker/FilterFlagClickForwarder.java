/*
 * Forwards each click to SelectionFieldView's static handleClickWithReset with the enabled flag,
 * field and fallback listener captured at construction, plus the clicked view.
 */
package app.ui.datepicker;

import android.view.View;

public final class FilterFlagClickForwarder implements View.OnClickListener {
    public final SelectionFieldView owner;
    public final View.OnClickListener fallback;
    public final boolean enabled;

    /**
     * The flag is final, so a different setting needs a new listener.
     */
    public FilterFlagClickForwarder(boolean enabled, SelectionFieldView owner, View.OnClickListener fallback) {
        this.enabled = enabled;
        this.owner = owner;
        this.fallback = fallback;
    }

    @Override
    public final void onClick(View view) {
        SelectionFieldView.handleClickWithReset(enabled, owner, fallback, view);
    }
}
