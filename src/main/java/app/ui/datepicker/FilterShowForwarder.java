package app.ui.datepicker;

/**
 * Relays the show callback to the static handler, passing the stored onShown callback.
 */
public final class FilterShowForwarder implements StreetAddressEditText.OnFilterShowListener {
    public final kotlin.jvm.functions.Function0 onShown;
    public FilterShowForwarder(kotlin.jvm.functions.Function0 onShown) { this.onShown = onShown; }

    @Override
    public final void onShow() {
        StreetAddressEditText.notifyFilterShown(onShown);
    }
}
