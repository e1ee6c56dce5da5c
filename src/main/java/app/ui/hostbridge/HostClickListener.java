/*
 * Click listener that passes each click, with the view holder it was built for, to
 * SuggestionViewHolder.onItemClick.
 */
package app.ui.hostbridge;

import android.view.View;

public final class HostClickListener implements View.OnClickListener {

    public final SuggestionViewHolder host;

    public HostClickListener(SuggestionViewHolder host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        SuggestionViewHolder.onItemClick(host, v);
    }
}
