package app.ui.listicleend;

import android.view.View;

/**
 * Forwards view clicks to GalveviaEndOwner.handlePreviousClick, passing the bound owner along.
 */
public final class OwnerClickRelay implements View.OnClickListener {
    public final GalveviaEndOwner owner;

    public OwnerClickRelay(GalveviaEndOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        GalveviaEndOwner.handlePreviousClick(owner, view);
    }
}
