/*
 * IntUnaryOperator that maps a position to the view type the wrapped ConcatAdapter reports for it,
 * so that lookup can be passed around as a plain function.
 */
package app.ui.search.results;

import androidx.recyclerview.widget.ConcatAdapter;

import java.util.function.IntUnaryOperator;

public final class ConcatItemViewTypeOperator implements IntUnaryOperator {

    public final ConcatAdapter adapter;

    public ConcatItemViewTypeOperator(ConcatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int applyAsInt(int position) {
        return adapter.getItemViewType(position);
    }
}
