package com.cyvavia.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.cyvavia.AnalyticsManager;
import com.cyvavia.bean.Occasions.FindAllOccasion;
import com.cyvavia.bean.ReqParamAskQuestion;
import com.cyvavia.bean.ReqParamCreateReview;
import com.cyvavia.bean.ReqParamSearchReview;
import com.cyvavia.bean.product.ProductDetailNoDataEmptyState;
import com.cyvavia.bean.product.ProductDetailState;
import com.cyvavia.bean.yotpo.QuestionResponse;
import com.cyvavia.bean.yotpo.ReviewDetails;
import com.cyvavia.loader.Loader;
import com.cyvavia.service.ApiClient;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.AppConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.List;

import server.LocalServer;

/** The product page's services against the local server: the product, its reviews and questions, the ship date. */
@RunWith(OlderProgramTestRunner.class)
@Config(application = Application.class)
public class ProductServicesTest {

    @Before
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        AnalyticsManager.getInstance().init(application);
        Loader.instance.init(application);
        LocalServer.start();
    }

    private Object product(String id) throws Exception {
        Answer answer = new Answer();
        ApiClient.INSTANCE.getProductDetails("Birthday", new JSONObject().put("collectionId", id), answer);
        return answer.await().response;
    }

    @Test
    public void productDetailsAreTheProductOrTheEmptyState() throws Exception {
        ProductDetailState state = (ProductDetailState) product("P1001");
        assertEquals("Classic Red Rose Bouquet", state.getProduct().getName());
        assertEquals("FPT", state.getProduct().getAvailability().getProductDeliveryType());
        assertSame(ProductDetailNoDataEmptyState.INSTANCE, product("P9999"));
    }

    @Test
    public void aWrittenReviewIsFoundByTheNextSearch() throws Exception {
        ReqParamSearchReview search = new ReqParamSearchReview("RRB", "stems of joy", null);
        Answer before = new Answer();
        ApiClient.INSTANCE.searchReviews(5, 1, search, before);
        assertEquals(0, ((ReviewDetails) before.await().response).getTotalCount());

        Answer written = new Answer();
        ApiClient.INSTANCE.createReview(new ReqParamCreateReview(AppConfig.YOTPO_APP_KEY, 5, "Sam", "sam@example.com",
                "Lovely", "Twelve stems of joy.", "shop.example", "RRB", "Roses", "", "", ""), written);
        assertNull(written.await().error);

        Answer after = new Answer();
        ApiClient.INSTANCE.searchReviews(5, 1, search, after);
        ReviewDetails details = (ReviewDetails) after.await().response;
        assertEquals(1, details.getTotalCount());
        assertEquals("Twelve stems of joy.", details.getReviewList().get(0).getContent());
    }

    private ReqParamAskQuestion question(String token) {
        return new ReqParamAskQuestion(AppConfig.YOTPO_APP_KEY, token, "Sam", "sam@example.com", "Do they last a week?",
                "RRB", "Roses", "", "", "", "true");
    }

    @Test
    public void aQuestionNeedsTheTokenAndIsThenListed() throws Exception {
        Answer refused = new Answer();
        ApiClient.INSTANCE.askQuestion(question("none"), refused);
        assertEquals(401L, refused.await().error.getErrorCode());
        assertEquals("A valid utoken is required", refused.error.getErrorMessage());

        Answer token = new Answer();
        ApiClient.INSTANCE.fetchYotpoUToken(token);
        assertEquals(token.await().response, AppPreferences.getInstance().getYotpoUToken());
        Answer asked = new Answer();
        ApiClient.INSTANCE.askQuestion(question(AppPreferences.getInstance().getYotpoUToken()), asked);
        assertNull(asked.await().error);

        Answer listed = new Answer();
        ApiClient.INSTANCE.getQuestions("RRB", listed);
        @SuppressWarnings("unchecked")
        List<QuestionResponse.Question> questions = (List<QuestionResponse.Question>) listed.await().response;
        assertEquals("Do they last a week?", questions.get(questions.size() - 1).getContent());
    }

    @Test
    public void shipNowDateIsTheCalendarsFirstDateWithTheZip() throws Exception {
        Answer answer = new Answer();
        ApiClient.INSTANCE.fetchShipNowDate("10001", "1001-RRB-12", "1", "USA", "1001", answer);

        String[] parts = answer.await().response.toString().split(" ");
        new SimpleDateFormat("dd-MMM-yy").parse(parts[0]);
        assertEquals("10001", parts[1]);
    }

    @Test
    public void giftMessageOccasionsComeWithTheirMessages() throws Exception {
        Answer answer = new Answer();
        ApiClient.INSTANCE.findAllOccasions(answer);

        @SuppressWarnings("unchecked")
        List<FindAllOccasion> occasions = (List<FindAllOccasion>) answer.await().response;
        assertEquals("Birthday", occasions.get(0).getName());
        assertTrue(occasions.get(0).getMessageText().size() > 1);
    }
}
