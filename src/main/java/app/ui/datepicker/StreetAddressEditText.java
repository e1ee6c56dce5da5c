package app.ui.datepicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The street address field of the address forms. Besides what an AutoCompleteTextView does, it
 * tells a listener how many suggestions a filtering found and another when its list drops down.
 */
public class StreetAddressEditText extends AppCompatAutoCompleteTextView {

    public interface OnFilterCompleteListener {
        void onFilterComplete(int count);
    }

    public interface OnFilterShowListener {
        void onShow();
    }

    private OnFilterCompleteListener onFilterCompleteListener;
    private OnFilterShowListener onFilterShowListener;

    public StreetAddressEditText(Context context) {
        super(context);
    }

    public StreetAddressEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StreetAddressEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFilterCompleteListener(OnFilterCompleteListener listener) {
        onFilterCompleteListener = listener;
    }

    public void setOnFilterShowListener(OnFilterShowListener listener) {
        onFilterShowListener = listener;
    }

    @Override
    public void onFilterComplete(int count) {
        super.onFilterComplete(count);
        if (onFilterCompleteListener != null) {
            onFilterCompleteListener.onFilterComplete(count);
        }
    }

    @Override
    public void showDropDown() {
        super.showDropDown();
        if (onFilterShowListener != null) {
            onFilterShowListener.onShow();
        }
    }

    /** Runs onNothingFound when a filtering found no suggestion. */
    public static void notifyFilterComplete(Function0<Unit> onNothingFound, int count) {
        if (count == 0) {
            onNothingFound.invoke();
        }
    }

    /** Runs onShown when the list of suggestions drops down. */
    public static void notifyFilterShown(Function0<Unit> onShown) {
        onShown.invoke();
    }
}
