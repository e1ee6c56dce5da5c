package app.ui.datepicker;

/**
 * Relays the filter's result count unchanged to the static completion handler, along with the
 * onNothingFound callback.
 */
public final class FilterCompleteForwarder implements StreetAddressEditText.OnFilterCompleteListener {
    public final kotlin.jvm.functions.Function0 onNothingFound;
    public FilterCompleteForwarder(kotlin.jvm.functions.Function0 onNothingFound) { this.onNothingFound = onNothingFound; }

    @Override
    public final void onFilterComplete(int count) {
        StreetAddressEditText.notifyFilterComplete(onNothingFound, count);
    }
}
