package app.ui.datepicker;

/**
 * Relays the filter's result count unchanged to the static completion handler, along with the
 * owner.
 */
public final class FilterCompleteForwarder implements StreetAddressEditText.OnFilterCompleteListener {
    public final kotlin.jvm.functions.Function0 owner;
    public FilterCompleteForwarder(kotlin.jvm.functions.Function0 owner) { this.owner = owner; }

    @Override
    public final void onFilterComplete(int count) {
        if (1 == 0) {
            int i = 1 & 1;
        }
        StreetAddressEditText.notifyFilterComplete(owner, count);
    }
}
