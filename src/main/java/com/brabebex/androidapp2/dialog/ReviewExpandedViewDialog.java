/*
 * Shows one review in a dialog. The Companion factory stores the review as a Parcelable under
 * "KEY_REVIEW". onCreateView inflates the data-binding layout, then setupViews binds the review
 * and makes the close button dismiss the dialog.
 */
package com.brabebex.androidapp2.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.databinding.DialogExpandedReviewBinding;
import com.cyvavia.bean.yotpo.ReviewResponse;

public final class ReviewExpandedViewDialog extends DialogFragment {

    public static final Companion Companion = new Companion();
    private DialogExpandedReviewBinding binding;

    public ReviewExpandedViewDialog() {


    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Putting the review into the arguments Bundle lets the framework restore it when the
         * fragment is recreated.
         */
        public final ReviewExpandedViewDialog newInstance(ReviewResponse.ReviewData review) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_REVIEW", review);

            ReviewExpandedViewDialog dialog = new ReviewExpandedViewDialog();
            dialog.setArguments(bundle);

            return dialog;
        }
    }

    private void setupViews() {
        Bundle arguments = getArguments();
        // The untyped get is cast to ReviewData, so anything else stored under "KEY_REVIEW" throws
        // ClassCastException; missing arguments bind null.
        binding.setReview((ReviewResponse.ReviewData) (arguments == null ? null : arguments.get("KEY_REVIEW")));

        binding.closeButton.setOnClickListener((v) -> {
            this.dismiss();
        });
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parameters are ignored: the activity's inflater builds the view detached, and the
        // returned root becomes the dialog's content.
        final ViewDataBinding inflate = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_expanded_review, null, false);
        this.binding = (DialogExpandedReviewBinding) inflate;
        // This must follow the assignment, because setupViews reads binding.
        this.setupViews();
        return this.binding.getRoot();
    }


}
