/*
 * Fills the full question dialog from one question. The constructor maps the four views by id,
 * passes them up and marks all dirty. setQuestion stores the question, sets a bit and requests a
 * rebind; executeBindings then takes and clears the bits under the lock and writes the question
 * text, asker line and joined answers. The close button is mapped but not bound.
 */
package com.brabebex.androidapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brabebex.androidapp2.R;
import com.cyvavia.bean.yotpo.QuestionResponse;

/**
 * Binds dialog_expanded_que_answers: the question's text,
         who asked it and its answers (one a paragraph); each view is found by
 * its id.
 */
public class DialogExpandedQueAnswersBindingImpl extends DialogExpandedQueAnswersBinding {

    /**
     * Slot numbers must match the cast order in the private constructor: close button 1, then
     * question, asker and answers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.tv_question, 2);
        sViewsWithIds.put(R.id.tv_asker, 3);
        sViewsWithIds.put(R.id.tv_answers, 4);
    }

    /** 0x1 the question, 0x2 the position, 0x4 all. */
    private long mDirtyFlags = -1;

    public DialogExpandedQueAnswersBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots for four views; slot 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogExpandedQueAnswersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        setRootTag(root);
        // Replaces the initial all-ones flags with the all bit, so the first rebind fills the
        // dialog.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /** The variables by the ids of the mapper's BR table: 8 question. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller learns that this layout has no such variable.
        if (variableId == 8) {
            setQuestion((QuestionResponse.Question) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setQuestion(QuestionResponse.Question question) {
        mQuestion = question;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // setQuestion sets 0x1 and invalidateAll sets 0x4, so any pending change passes this mask;
        // it returns only when nothing is dirty.
        if ((dirtyFlags & 0x5L) == 0) {
            return;
        }
        QuestionResponse.Question question = mQuestion;
        String asker = question == null || question.getAsker() == null ? null : question.getAsker().getDisplayName();
        // Answers with null content are skipped; two answers A and B become A, a blank line, then
        // B, and no answers leave the view empty.
        StringBuilder answers = new StringBuilder();
        if (question != null && question.getAnswerList() != null) {
            for (QuestionResponse.Answer answer : question.getAnswerList()) {
                if (answer != null && answer.getContent() != null) {
                    answers.append(answers.length() > 0 ? "\n\n" : "").append(answer.getContent());
                }
            }
        }
        TextViewBindingAdapter.setText(tvQuestion, question == null ? null : question.getContent());
        // No asker, or no display name, leaves the asker line without text instead of a bare
        // format string.
        TextViewBindingAdapter.setText(tvAsker,
                asker == null ? null : tvAsker.getResources().getString(R.string.binding_asked_by, asker));
        TextViewBindingAdapter.setText(tvAnswers, answers);
    }
}
