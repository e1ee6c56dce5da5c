package com.brabebex.androidapp2.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.databinding.DialogSubscriptionBinding;
import com.brabebex.androidapp2.utils.AccessibilityUtils;
import com.cyvavia.executor.TaskRunner;

import io.noties.markwon.Markwon;

/**
 * Dialog fragment that provides the Subscription dialog content.
 * <p>
 * The content is supplied via {@link #newInstance(String)} and rendered
 * using the layout inflated by this fragment.
 */
public final class SubscriptionDialogFragment extends DialogFragment {

    /** Backing binding for the subscription dialog view. */
    private DialogSubscriptionBinding binding;

    /** Content rendered within the Subscription dialog. */
    private String content;

    /** Factory helpers for creating the fragment. */
    public static final Companion Companion = new Companion();

    /**
     * Creates a new instance of {@link SubscriptionDialogFragment} and stores
     * the provided dialog content inside the fragment arguments.
     *
     * @param dialogContent Content displayed inside the dialog.
     * @return Configured {@link SubscriptionDialogFragment}.
     */
    public static SubscriptionDialogFragment newInstance(String dialogContent) {
        // Shortcut so callers can skip the Companion field. It behaves identically.
        return Companion.newInstance(dialogContent);
    }

    /**
     * Companion object providing the factory method for the fragment.
     */
    public static final class Companion {

        private Companion() {}

        /**
         * Creates a new instance of {@link SubscriptionDialogFragment} and stores
         * the provided dialog content inside the fragment arguments.
         *
         * @param dialogContent Content displayed inside the dialog.
         * @return Configured {@link SubscriptionDialogFragment}.
         */
        public final SubscriptionDialogFragment newInstance(String dialogContent) {
            final Bundle bundle = new Bundle();
            // The key must match the one read in onCreate.
            bundle.putString("content", dialogContent);

            final SubscriptionDialogFragment dialog = new SubscriptionDialogFragment();
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        // Read once per instance. It stays null when there are no arguments or no content, and
        // then tvContent is left unchanged.
        this.content = args == null ? null : args.getString("content");
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        // attachToParent is false because the fragment returns the root itself.
        binding = DialogSubscriptionBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupContent();
        setupCloseButton();
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Applied after super.onStart(), which shows the dialog, so it overrides the default
            // window size. The width is 87% of the screen, e.g. 1080 px gives 939 after
            // truncation. The height wraps the content.
            final int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.87);
            final int height = WindowManager.LayoutParams.WRAP_CONTENT;

            final Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, height);
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // getBinding() returns null from here on.
        binding = null;
    }

    /**
     * Renders the supplied content inside the dialog and sets up the close link.
     */
    private void setupContent() {
        final DialogSubscriptionBinding bindingRef = getBinding();
        applyButtonAccessibility();

        // Lets tvContent scroll on its own when the content is long.
        bindingRef.tvContent.setMovementMethod(new ScrollingMovementMethod());

        final String htmlContent = content;

        if (htmlContent != null) {
            // The conversion and the display run as two separate TaskRunner steps. Null content
            // skips both.
            TaskRunner.getInstance().execute(
                    () -> loadHtmlContent(SubscriptionDialogFragment.this, htmlContent),
                    spanned -> applyLoadedContent(SubscriptionDialogFragment.this, bindingRef, spanned)
            );
        }
        final String closeText = getResources().getString(R.string.subscription_dialog_close);
        final TextView linkTextView = bindingRef.tvSubscriptionDialogLink;
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        linkTextView.setMovementMethod(LinkMovementMethod.getInstance());

        final ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull final View widget) {
                dismiss();
            }
        };

        final SpannableString spannable = new SpannableString(closeText);
        // The span covers the whole text, so tapping anywhere on it dismisses the dialog.
        spannable.setSpan(span, 0, closeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        linkTextView.setText(spannable, TextView.BufferType.SPANNABLE);
        // Hides the highlight drawn behind the span while it is pressed.
        linkTextView.setHighlightColor(Color.TRANSPARENT);
    }

    private static Spanned loadHtmlContent(
            final SubscriptionDialogFragment fragment,
            final String contentText) {
        // requireContext() throws if the fragment is detached by the time this runs.
        return Markwon.create(fragment.requireContext()).toMarkdown(contentText);
    }

    private static void applyLoadedContent(
            final SubscriptionDialogFragment fragment,
            final DialogSubscriptionBinding subscriptionBinding,
            final Spanned spanned) {
        final Dialog dialog = fragment.getDialog();
        // The result may arrive after the dialog was closed or while the fragment is being
        // removed. In that case the captured binding is left untouched.
        if (dialog == null || !dialog.isShowing() || fragment.isRemoving()) {
            return;
        }

        subscriptionBinding.tvContent.setText(spanned, TextView.BufferType.SPANNABLE);
    }

    /**
     * Wires up the close ImageView to dismiss the dialog.
     */
    private void setupCloseButton() {
        final SubscriptionDialogFragment fragment = this;

        getBinding().ivClose.setOnClickListener(v -> fragment.dismiss());
    }

    /**
     * Returns the binding while the view is active.
     */
    private DialogSubscriptionBinding getBinding() {
        // Only valid between onCreateView and onDestroyView.
        return binding;
    }

    private void applyButtonAccessibility() {
        final DialogSubscriptionBinding bindingRef = getBinding();
        // Both views act as buttons, so accessibility services should announce them as buttons.
        AccessibilityUtils.Companion.setAccessibilityRole(bindingRef.ivClose, "Button");
        AccessibilityUtils.Companion.setAccessibilityRole(bindingRef.tvSubscriptionDialogLink, "Button");
    }
}
