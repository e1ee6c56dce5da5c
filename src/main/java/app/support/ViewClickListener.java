/*
 * Stateless click listener that hands the clicked view to ViewBinder.onBackButtonClick.
 */
package app.support;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewBinder.onBackButtonClick(view);
    }
}
