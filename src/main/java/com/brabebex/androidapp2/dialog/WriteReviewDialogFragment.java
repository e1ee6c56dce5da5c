/*
 * Collects a star rating, name, email, subject and review text in an alert dialog and sends them,
 * with details of one product, as a review request through ApiClient. The product travels in the
 * fragment arguments: the factory stores it, and onCreateDialog inflates the binding and then
 * calls initialize, which reads it back and wires the two buttons. Submit runs validateInput and,
 * only when every check passes, submitReview, which shows a loader and closes both the loader and
 * the dialog when the request finishes. The binding exists from onCreateDialog until
 * onDestroyView.
 */
package com.brabebex.androidapp2.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.databinding.LayoutWriteReviewBinding;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.bean.ReqParamCreateReview;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.service.ApiClient;
import com.cyvavia.util.AppConfig;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;

public class WriteReviewDialogFragment extends DialogFragment {

    /**
     * Single shared factory; because its constructor is private, newInstance is reached only
     * through this field.
     */
    public static final ReviewDialogFactory factory = new ReviewDialogFactory();
    private Product product;

    public static final class ReviewDialogFactory {
        private ReviewDialogFactory() {}

        /**
         * Creates the dialog for the product to be reviewed.
         *
         * @param product to be reviewed.
         * @return WriteReviewDialogFragment to be displayed on the screen
         */
        public WriteReviewDialogFragment newInstance(@NonNull Product product) {
            // The fragment is built with the no-argument constructor plus an arguments Bundle
            // because the framework recreates fragments that way and restores the same Bundle, so
            // the product survives recreation; putSerializable requires Product to be
            // Serializable.
            WriteReviewDialogFragment fragment = new WriteReviewDialogFragment();

            Bundle bundle = new Bundle();
            bundle.putSerializable(AppConstants.PRODUCT_KEY, product);
            fragment.setArguments(bundle);

            return fragment;
        }
    }
    /**
     * Set in onCreateDialog and cleared in onDestroyView; getBinding returns null outside that
     * span.
     */
    private LayoutWriteReviewBinding binding;

    private LayoutWriteReviewBinding getBinding() {
        return binding;
    }

    private LoadingDialog progressBarDialog;


    /**
     * Must run after the binding is inflated, which onCreateDialog ensures, since it dereferences
     * getBinding; requireArguments throws if the fragment was created without the factory.
     */
    private void initialize() {
         // Get the product instance from the passed bundle argument.
            product = (Product) requireArguments().getSerializable(AppConstants.PRODUCT_KEY);


        getBinding().btnCancel.setOnClickListener(this::onCancelClick);
        getBinding().btnSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onSubmitClick(View view) {
        if(validateInput()) {
            submitReview();
        }
    }

    /**
     * Validate form details submitted by the user.
     *
     * @return if true validation passed else failed.
     */
    private boolean validateInput() {

            // Checks stop at the first failure, so at most one message appears per tap. The rating
            // gets a toast because a rating bar has no setError. The network check comes last, so
            // it only runs once the form is complete, and the cast requires the host activity to
            // be a BaseActivity.
            if (getBinding().ratingBar.getRating() <= 0) {
                ToastUtils.showToastById(requireContext(), R.string.please_enter_star_rating);
                return false;
            } else if (trim(getBinding().etName.getText()).isEmpty()) {
                getBinding().etName.setError(getResources().getString(R.string.please_enter_name));
                return false;
            } else if (trim(getBinding().etEmail.getText()).isEmpty()) {
                getBinding().etEmail.setError(getResources().getString(R.string.email_blank_error));
                return false;
            } else if (!StringUtils2.isValidEmail(trim(getBinding().etEmail.getText()).toString())) {
                getBinding().etEmail.setError(getResources().getString(R.string.email_validate_error));
                return false;
            } else if (trim(getBinding().etSubject.getText()).isEmpty()) {
                getBinding().etSubject.setError(getResources().getString(R.string.please_enter_subject));
                return false;
            } else if (trim(getBinding().etReview.getText()).isEmpty()) {
                getBinding().etReview.setError(getResources().getString(R.string.please_enter_review));
                return false;
            } else if (!((BaseActivity) requireActivity()).ensureOnline()) {
                return false;
            }

        return true;
    }

    /**
     * Removes leading and trailing whitespace, including Unicode space characters.
     */
    private static String trim(CharSequence text) {
        // Scans inward from both ends: for a no-break space, then "Hi", then a tab, start stops at
        // the H and end just after the i, giving "Hi". Empty or all-blank input gives an empty
        // string, which validation treats as missing.
        int start = 0;
        int end = text.length();
        while (start < end && isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end).toString();
    }

    private static boolean isWhitespace(char ch) {
        // Character.isWhitespace excludes no-break spaces while isSpaceChar includes them;
        // accepting either lets text padded with no-break spaces still trim down.
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    private void submitReview() {

        // The loader is shown before the request and dismissed in both callbacks, while this
        // dialog is still added.
        progressBarDialog = new LoadingDialog(requireContext());
        progressBarDialog.show();

        String appKey = AppConfig.YOTPO_APP_KEY;
        // The cast drops the fractional part of the rating, so 3.5 stars are sent as 3.
        int scores = (int) getBinding().ratingBar.getRating();
        String name = trim(getBinding().etName.getText()).toString();
        String email = trim(getBinding().etEmail.getText()).toString();
        String subject = trim(getBinding().etSubject.getText()).toString();
        String review = trim(getBinding().etReview.getText()).toString();
        String domain = AppConstants.DOMAIN_18F;
        // Each product field is read only when product is non-null; the product URL falls back to
        // the domain constant when the product, its SEO data or its canonical URL is missing.
        String productCode = String.valueOf(product != null ? product.getBaseCode() : null);
        String productName = String.valueOf(product != null ? product.getName() : null);
        String productDescription = String.valueOf(product != null ? product.getShortDescription() : null);
        String canonicalUrl = product != null && product.getSeo() != null ? product.getSeo().getCanonicalUrl() : null;
        String productUrl = canonicalUrl != null ? canonicalUrl : AppConstants.DOMAIN_18F;
        String imageUrl = String.valueOf(product != null && product.getImage() != null ? product.getImage().getFullImagePath() : null);

        ReqParamCreateReview reviewRequest = new ReqParamCreateReview(appKey, scores, name, email,
                subject, review, domain, productCode, productName, productDescription, productUrl,
                imageUrl);

        ApiClient.INSTANCE.createReview(reviewRequest, new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object data) {
                // Both outcomes close the loader and this dialog, unless the dialog was closed or
                // recreated meanwhile. On failure, a message is shown only when an error object is
                // given.
                if (!isAdded()) {
                    return;
                }
                progressBarDialog.dismiss();
                dismiss();
                ToastUtils.showToast(requireContext(), getString(R.string.thank_you_for_your_review));
            }

            @Override
            public void handleOnFailure(ServiceError error, Object data) {
                if (!isAdded()) {
                    return;
                }
                progressBarDialog.dismiss();
                dismiss();

                if (error != null) {
                    ToastUtils.showToast(requireContext(), error.getErrorMessage());
                }
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with no parent because the AlertDialog supplies the container
        // through setView; initialize comes after inflation since it uses the binding.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(),
                R.layout.layout_write_review, null, false);

        builder.setView(getBinding().getRoot());

        initialize();

        Dialog dialog = builder.create();

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated layout's own drawing
            // visible around the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
