/*
 * Inflates the address suggestion row under a plain Application and wraps it in the generated
 * binding. It then checks that the bound text shows the suggestion and that a click on the row
 * hands that same suggestion to the click handler.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.cart.model.SearchAddressResponse;
import app.resources.R;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The address suggestion row's layout inflates and its binding shows the suggestion and hands it on when clicked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuggestionItemBindingTest {
    @Test
    public void rowShowsTheSuggestionAndHandsItOnWhenClicked() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.item_address_entry_suggestion, null, false);
        // The binding is built directly over the inflated root, with a null binding component.
        SuggestionItemBindingImpl binding = new SuggestionItemBindingImpl(null, root);
        SearchAddressResponse.AddressSuggestion suggestion =
                new SearchAddressResponse.AddressSuggestion("12 Main St, Springfield", "fmt-1");
        AtomicReference<SearchAddressResponse.AddressSuggestion> picked = new AtomicReference<>();
        binding.setSuggestion(suggestion);
        // picked::set is the click handler, so whatever suggestion the binding passes on click
        // ends up in picked.
        binding.setOnClick(picked::set);
        // Forces the pending bindings to apply now, so the text is set and the listener attached
        // before they are read and clicked.
        binding.executePendingBindings();

        // The suggestion text is read from the root's first child, so this depends on the layout's
        // child order.
        TextView text = (TextView) ((android.view.ViewGroup) root).getChildAt(0);
        assertEquals("12 Main St, Springfield", text.getText().toString());
        root.performClick();
        // assertSame requires the very instance that was bound, not an equal copy.
        assertSame(suggestion, picked.get());
    }
}
