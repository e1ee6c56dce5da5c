/*
 * Declares the close button and three text views of the full question dialog, plus its single
 * bindable question. The generated subclass supplies the views and implements setQuestion so that
 * a new question marks the binding dirty and schedules a rebind. getQuestion returns the last
 * question stored, which is null before any set.
 */
package com.brabebex.androidapp2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvavia.bean.yotpo.QuestionResponse;

/**
 * The views of dialog_expanded_que_answers, a question in full with its answers (QueAnswerExpandedViewDialog), and
 * the question that it shows.
 */
public abstract class DialogExpandedQueAnswersBinding extends ViewDataBinding {

    /**
     * No binding expression touches it; code that holds the binding reaches it only through this
     * field.
     */
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final TextView tvAsker;

    @NonNull
    public final TextView tvAnswers;

    /**
     * Written by the subclass setter before it requests the rebind that reads it.
     */
    @Bindable
    protected QuestionResponse.Question mQuestion;

    protected DialogExpandedQueAnswersBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView closeButton, TextView tvQuestion, TextView tvAsker, TextView tvAnswers) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.tvQuestion = tvQuestion;
        this.tvAsker = tvAsker;
        this.tvAnswers = tvAnswers;
    }

    public abstract void setQuestion(@Nullable QuestionResponse.Question question);

    @Nullable
    public QuestionResponse.Question getQuestion() {
        return mQuestion;
    }
}
