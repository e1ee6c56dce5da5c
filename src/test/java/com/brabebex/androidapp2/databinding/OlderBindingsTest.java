/*
 * Inflates the review row and the expanded question dialog, then wraps each in its generated
 * binding class. Each test sets a model, calls executePendingBindings so the views update at once,
 * and reads the views back. The review case also rebinds an empty model to check the defaults, and
 * the question case builds its answers through a small helper.
 */
package com.brabebex.androidapp2.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.R;
import com.cyvavia.bean.yotpo.QuestionResponse;
import com.cyvavia.bean.yotpo.ReviewResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The product page's review and question rows as their bindings show a Yotpo review and question. */
@RunWith(OlderProgramTestRunner.class)
@Config(application = Application.class)
public class OlderBindingsTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void aReviewShowsItsScoreTextReviewerAndDateAndAPictureOnlyWhenItHasOne() {
        // A null binding component and a freshly inflated root build the binding straight from the
        // layout, outside any activity.
        AdapterReviewBinding row = new AdapterReviewBindingImpl(null, inflater.inflate(R.layout.adapter_review, null));
        ArrayList<ReviewResponse.ImageData> pictures = new ArrayList<>();
        pictures.add(new ReviewResponse.ImageData(1, "https://images.shop.example/r1.jpg", null));
        row.setReview(new ReviewResponse.ReviewData(7, "Lovely", "Fresh for a week", 4, 0, 0, "2024-05-02T10:00:00Z",
                true, 1001, pictures, new ReviewResponse.User(3, "Pat")));
        // Data binding applies changes lazily, so without executePendingBindings the views would
        // still show their layout defaults when read.
        row.executePendingBindings();

        assertEquals(4f, row.rbReviewScore.getRating(), 0f);
        assertEquals("Lovely", row.tvReviewTitle.getText().toString());
        assertEquals("Pat", row.tvReviewerName.getText().toString());
        // The ISO timestamp is shown as month name, day and year.
        assertEquals("May 2, 2024", row.tvReviewDate.getText().toString());
        assertEquals(View.VISIBLE, row.ivReviewImage.getVisibility());

        // An empty review has no score, date or pictures. The rating falls to zero, the date goes
        // blank and the picture view is hidden, so a row rebound to such a review keeps none of
        // the previous values.
        row.setReview(new ReviewResponse.ReviewData());
        row.executePendingBindings();
        assertEquals(0f, row.rbReviewScore.getRating(), 0f);
        assertEquals("", row.tvReviewDate.getText().toString());
        assertEquals(View.GONE, row.ivReviewImage.getVisibility());
    }

    @Test
    public void aQuestionShowsWhoAskedAndItsAnswersOneAParagraph() {
        DialogExpandedQueAnswersBinding dialog = new DialogExpandedQueAnswersBindingImpl(null,
                inflater.inflate(R.layout.dialog_expanded_que_answers, null));
        QuestionResponse.Question question = new QuestionResponse.Question();
        question.setContent("Does it ship to Canada?");
        question.setAsker(new QuestionResponse.Asker(1, "Sam", null, 0));
        // The middle answer has null content; the expected text shows that it is left out and the
        // rest are joined by a blank line.
        question.setAnswerList(new ArrayList<>(Arrays.asList(answer("Not yet."), answer(null), answer("Only the US."))));
        dialog.setQuestion(question);
        dialog.executePendingBindings();

        assertEquals("Does it ship to Canada?", dialog.tvQuestion.getText().toString());
        assertEquals("Asked by Sam", dialog.tvAsker.getText().toString());
        assertEquals("Not yet.\n\nOnly the US.", dialog.tvAnswers.getText().toString());
    }

    private static QuestionResponse.Answer answer(String content) {
        QuestionResponse.Answer answer = new QuestionResponse.Answer();
        answer.setContent(content);
        return answer;
    }
}
