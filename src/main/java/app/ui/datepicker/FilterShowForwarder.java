package app.ui.datepicker;

/**
 * Relays the show callback to the static handler, passing the stored owner.
 */
public final class FilterShowForwarder implements StreetAddressEditText.OnFilterShowListener {
    public final kotlin.jvm.functions.Function0 owner;
    public FilterShowForwarder(kotlin.jvm.functions.Function0 owner) { this.owner = owner; }

    @Override
    public final void onShow() {
        if (1 == 0) {
            int i = 1 & 1;
        }
        StreetAddressEditText.notifyFilterShown(owner);
    }
}
