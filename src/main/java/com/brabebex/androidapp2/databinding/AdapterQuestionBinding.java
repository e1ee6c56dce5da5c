/*
 * Declares the three text views of a question row and its two bindable values, the question and
 * its position. The generated subclass passes the views to the constructor and implements both
 * setters, which store the value, mark it dirty and schedule a rebind. The getters here return the
 * last stored value, which is null before any set.
 */
package com.brabebex.androidapp2.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvavia.bean.yotpo.QuestionResponse;

/**
 * The views of adapter_question, a row of the product page's questions, and the question and its position that it
 * shows.
 */
public abstract class AdapterQuestionBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final TextView tvAsker;

    @NonNull
    public final TextView tvAnswers;

    /**
     * Protected so the subclass setter can write it before requesting the rebind that reads it
     * back.
     */
    @Bindable
    protected QuestionResponse.Question mQuestion;

    @Bindable
    protected Integer mPosition;

    protected AdapterQuestionBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvQuestion, TextView tvAsker, TextView tvAnswers) {
        super(bindingComponent, root, localFieldCount);
        this.tvQuestion = tvQuestion;
        this.tvAsker = tvAsker;
        this.tvAnswers = tvAnswers;
    }

    public abstract void setQuestion(@Nullable QuestionResponse.Question question);

    @Nullable
    public QuestionResponse.Question getQuestion() {
        return mQuestion;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
}
