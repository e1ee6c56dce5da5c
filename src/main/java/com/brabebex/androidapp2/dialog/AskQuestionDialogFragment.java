package com.brabebex.androidapp2.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.databinding.LayoutAskAQuestionBinding;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.bean.ReqParamAskQuestion;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.service.ApiClient;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.AppConfig;
import com.cyvavia.util.DateUtils;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;

/**
 * A dialog fragment that displays an input interface for
 * asking a question related to a product.
 *
 * This dialog allows the user to enter:
 * - Name
 * - Email
 * - Question
 *
 * It collects product-specific metadata (base code,
 * product name, short description, canonical URL, image URL)
 * and submits the question to Yotpo.
 *
 * The dialog can be dismissed via the Cancel button.
 */
public class AskQuestionDialogFragment extends DialogFragment {

    /**
     * Holds the newInstance factory. Always create the fragment through it so the product argument
     * is set.
     */
    public static final Companion Companion = new Companion();

    /** Bound view holder for the dialog layout */
    private LayoutAskAQuestionBinding binding;

    /** Product the question is asked about */
    private Product product;

    /** Loading indicator shown during submission */
    private LoadingDialog progressBarDialog;

    /**
     * The framework re-creates fragments through this no-argument constructor when restoring them,
     * so the product has to travel in the arguments rather than through a constructor.
     */
    public AskQuestionDialogFragment() {
        // Required empty public constructor
    }

    public static final class Companion {

        private Companion() {}

        /**
         * Creates a new instance of {@link AskQuestionDialogFragment}
         * and injects the required {@link Product} through fragment arguments.
         *
         * @param product The product for which the question is being asked
         * @return Configured fragment instance
         */
        public final AskQuestionDialogFragment newInstance(final Product product) {
            AskQuestionDialogFragment fragment = new AskQuestionDialogFragment();
            Bundle args = new Bundle();
            // Storing the product in the arguments lets it survive re-creation of the fragment.
            // Product must therefore be Serializable.
            args.putSerializable(AppConstants.KEY_PRODUCT, product);
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Initializes UI components, retrieves product arguments,
     * and registers click listeners.
     */
    private void initViews() {
        // requireArguments() throws if the fragment was created without arguments. A missing or
        // wrong-typed value leaves product null, and submitQuestion tolerates that.
        Object productObj = requireArguments().getSerializable(AppConstants.KEY_PRODUCT);
        product = productObj instanceof Product ? (Product) productObj : null;

        binding.btnCancel.setOnClickListener(v -> dismiss());

        binding.btnSubmit.setOnClickListener(v -> {
            // The feature flag is checked first. When it is off, the button does nothing: no field
            // errors appear and no online check runs.
            if (AppContainer.getInstance(getActivity()).getSettings().isAskQuestionEnabled() && validateInputs()) {
                // Set progressBar to visible until response
                progressBarDialog = new LoadingDialog(requireContext());
                // This dialog stays visible until one of the callbacks below dismisses it.
                progressBarDialog.show();

                // Reuse the stored uToken unless it is missing or expired
                if (AppPreferences.getInstance().getLong("key_token_time") == 0 ||
                        DateUtils.isExpired(AppPreferences.getInstance().getLong("key_token_time"))) {
                    // A stored time of 0 means no token has been saved yet. submitQuestion reads
                    // the token from AppPreferences when it runs, so it is called only after a
                    // fresh fetch succeeds.
                    postQuestionWithoutToken();
                } else {
                    submitQuestion();
                }
            }
        });
    }

    /**
     * Fetches a new Yotpo uToken and submits the question once it has arrived.
     */
    public void postQuestionWithoutToken() {
        // Only success goes on to submit. Failure closes both the loading dialog and this dialog
        // and shows a generic message.
        ApiClient.INSTANCE.fetchYotpoUToken(new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object response) {
                if (binding == null) {
                    return;
                }
                submitQuestion();
            }

            @Override
            public void handleOnFailure(ServiceError serviceError, Object response) {
                progressBarDialog.dismiss();
                dismiss();
                ToastUtils.showToast(requireContext(), AskQuestionDialogFragment.this.getString(R.string.unable_to_post_question));
            }
        });
    }

    /**
     * Performs validation for Name, Email, and Question fields,
     * then lets the activity decide whether submission may proceed.
     *
     * @return {@code true} if all inputs are valid, otherwise {@code false}
     */
    private boolean validateInputs() {
        // Checks stop at the first failing field, in the order name, email, question, so only one
        // error shows at a time. Input is trimmed, so whitespace-only counts as empty.
        if (binding.etName.getText().toString().trim().isEmpty()) {
            binding.etName.setError(getResources().getString(R.string.please_enter_name));
            return false;
        }

        if (binding.etEmail.getText().toString().trim().isEmpty()) {
            binding.etEmail.setError(getResources().getString(R.string.email_blank_error));
            return false;

        } else if (!StringUtils2.isValidEmail(binding.etEmail.getText().toString().trim())) {
            binding.etEmail.setError(getResources().getString(R.string.email_validate_error));
            return false;
        }

        if (binding.etAskQuestion.getText().toString().trim().isEmpty()) {
            binding.etAskQuestion.setError(getResources().getString(R.string.please_enter_question));
            return false;
        }

        // The online check runs last, so only when every field is valid. The cast requires the
        // host activity to be a BaseActivity.
        return ((BaseActivity) requireActivity()).ensureOnline();
    }

    /**
     * Builds the {@link ReqParamAskQuestion} request body and triggers
     * the API call to submit the question to the Yotpo endpoint.
     */
    private void submitQuestion() {
        // Text fields are trimmed the same way validation trimmed them. String.valueOf turns a
        // null value into the text "null", so a null product sends "null" for these fields. The
        // canonical URL falls back to DOMAIN_18F instead.
        ReqParamAskQuestion reqParamAskQuestion = new ReqParamAskQuestion(
                AppConfig.YOTPO_APP_KEY,
                AppPreferences.getInstance().getYotpoUToken(),
                binding.etName.getText().toString().trim(),
                binding.etEmail.getText().toString().trim(),
                binding.etAskQuestion.getText().toString().trim(),
                String.valueOf(product != null ? product.getBaseCode() : null),
                String.valueOf(product != null ? product.getName() : null),
                String.valueOf(product != null ? product.getShortDescription() : null),
                (product != null && product.getSeo() != null && (product.getSeo().getCanonicalUrl() != null))
                        ? product.getSeo().getCanonicalUrl() : AppConstants.DOMAIN_18F,
                String.valueOf(product != null && product.getImage() != null ? product.getImage().getFullImagePath() : null),
                "true"
        );

        ApiClient.INSTANCE.askQuestion(reqParamAskQuestion, new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object response) {
                // Stop Progress bar
                progressBarDialog.dismiss();

                dismiss();
                ToastUtils.showToast(requireContext(), getString(R.string.thank_you_for_your_question));
            }

            @Override
            public void handleOnFailure(ServiceError serviceError, Object response) {
                // Stop Progress bar
                progressBarDialog.dismiss();

                dismiss();
                // A failure without a ServiceError closes the dialog without any message.
                if (serviceError != null) {
                    ToastUtils.showToast(requireContext(), serviceError.getErrorMessage());
                }
            }
        });
    }

    /**
     * Inflates the dialog layout, initializes view components,
     * and configures the returned {@link Dialog}.
     *
     * @param savedInstanceState Optional bundle with previous dialog state
     * @return Styled {@link Dialog} instance
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        // Inflate the layout binding
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_ask_a_question, null, false);

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(binding.getRoot());

        // Initialize Views
        initViews();

        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            // Transparent so the layout's own background shows instead of the default dialog
            // frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * Clears binding reference to prevent memory leaks.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding must not be used after the view is gone.
        binding = null;
    }
}
