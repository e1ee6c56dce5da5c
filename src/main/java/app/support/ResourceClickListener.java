/*
 * Click listener that stores an int destination id. Each click forwards that id and the clicked
 * view to ViewBinder.onDestinationClick.
 */
package app.support;

import android.view.View;

public final class ResourceClickListener implements View.OnClickListener {
    public final int destinationId;

    public ResourceClickListener(int destinationId) {
        this.destinationId = destinationId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewBinder.onDestinationClick(this.destinationId, view);
    }
}
