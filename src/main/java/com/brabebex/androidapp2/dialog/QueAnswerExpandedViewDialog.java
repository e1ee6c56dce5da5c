/*
 * Shows one question in a dialog. The Companion factory stores the question in the fragment
 * arguments under "KEY_QUESTION". onCreateView inflates the data-binding layout, then setupViews
 * reads the question back into the binding and wires the close button to dismiss. setupViews must
 * run only after the binding field has been assigned.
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
import com.brabebex.androidapp2.databinding.DialogExpandedQueAnswersBinding;
import com.cyvavia.bean.yotpo.QuestionResponse;

public final class QueAnswerExpandedViewDialog extends DialogFragment {

    public static final Companion Companion = new Companion();
    private DialogExpandedQueAnswersBinding binding;

    public QueAnswerExpandedViewDialog() {

    }

    public static final class Companion {

        private Companion() {}

        /**
         * The question goes into the arguments Bundle as a Serializable, so the framework can hand
         * it back when it recreates the fragment.
         */
        public final QueAnswerExpandedViewDialog newInstance(QuestionResponse.Question question) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_QUESTION", question);

            QueAnswerExpandedViewDialog dialog = new QueAnswerExpandedViewDialog();
            dialog.setArguments(bundle);

            return dialog;
        }
    }

    private void setupViews() {
        Bundle arguments = getArguments();
        // With no arguments, for example when the no-argument constructor is used directly, a null
        // question is bound.
        binding.setQuestion((QuestionResponse.Question) (arguments == null ? null : arguments.getSerializable("KEY_QUESTION")));

        binding.closeButton.setOnClickListener((v) -> {
            this.dismiss();
        });
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The supplied inflater and container are not used: the layout comes from the activity's
        // inflater with no parent, and the returned root becomes the dialog's content.
        final ViewDataBinding inflate = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_expanded_que_answers, null, false);
        this.binding = (DialogExpandedQueAnswersBinding) inflate;
        // setupViews dereferences binding, so this call must stay after the assignment above.
        this.setupViews();
        return this.binding.getRoot();
    }

}
