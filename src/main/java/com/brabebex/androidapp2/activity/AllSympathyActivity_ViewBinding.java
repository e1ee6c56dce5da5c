/*
 * Connects AllSympathyActivity's annotated fields to views found by id inside a source view, and
 * routes clicks on nine of those views to its onViewClicked. The constructor does every lookup at
 * once on the UI thread, throwing as soon as a required view is missing or of the wrong type, and
 * keeps each clickable view in a field of its own. unbind reverses the work: it nulls every bound
 * field on the target and removes the nine listeners. After that the binding cannot be used again,
 * and a second unbind call throws.
 */
package com.brabebex.androidapp2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.R;

public class AllSympathyActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is set to null by unbind, and that null is how a repeated unbind is
     * detected.
     */
    private AllSympathyActivity target;

    /**
     * Clickable views are kept here apart from the target's fields so unbind can still reach them
     * to clear listeners after the target fields are nulled; the three header views have no target
     * field at all.
     */
    private View viewTxtReadMore;

    private View viewTxtCall;

    private View viewRlHomeOffice;

    private View viewRlFuneral;

    private View viewRlSameDay;

    private View viewHeaderTxtRightMiddle;

    private View viewHeaderTxtRightMost;

    private View viewHeaderTxtRightLeft;

    private View viewIvHomeOffice;

    /**
     * Must run on the UI thread because it touches views; source is the tree searched for every
     * id, and a missing view stops the constructor with an exception at that point, leaving later
     * fields unset.
     */
    @UiThread
    public AllSympathyActivity_ViewBinding(final AllSympathyActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view across its lookup, cast and listener
        // registration.
        View view;
        // findRequiredViewAsType finds by id and casts in one step; the quoted text names the
        // field in the exception thrown when the view is absent or of another type.
        target.mImgHomeAndOffice = Utils.findRequiredViewAsType(source, R.id.imgHomeAndOffice, "field 'mImgHomeAndOffice'", ImageView.class);
        target.mTxtHomeAndOffice = Utils.findRequiredViewAsType(source, R.id.txtHomeAndOffice, "field 'mTxtHomeAndOffice'", TextView.class);
        target.mImgHomeFuneral = Utils.findRequiredViewAsType(source, R.id.imgHomeFuneral, "field 'mImgHomeFuneral'", ImageView.class);
        target.mTxtFuneral = Utils.findRequiredViewAsType(source, R.id.txtFuneral, "field 'mTxtFuneral'", TextView.class);
        target.mImgSameDay = Utils.findRequiredViewAsType(source, R.id.imgSameDay, "field 'mImgSameDay'", ImageView.class);
        target.mTxtSameDay = Utils.findRequiredViewAsType(source, R.id.txtSameDay, "field 'mTxtSameDay'", TextView.class);
        target.mTxtImocHeading = Utils.findRequiredViewAsType(source, R.id.txtImocHeading, "field 'mTxtImocHeading'", TextView.class);
        // Clickable views take two steps, findRequiredView then castView, so the same View object
        // can be stored in the target field and also given a listener; the message names both the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.txtReadMore, "field 'mTxtReadMore' and method 'onViewClicked'");
        target.mTxtReadMore = Utils.castView(view, R.id.txtReadMore, "field 'mTxtReadMore'", TextView.class);
        viewTxtReadMore = view;
        // DebouncingOnClickListener drops a further click that arrives while an earlier one is
        // still being handled in the same main-thread pass, then passes the view to onViewClicked,
        // which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTxtImocContent = Utils.findRequiredViewAsType(source, R.id.txtImocContent, "field 'mTxtImocContent'", TextView.class);
        target.mCardImoc = Utils.findRequiredViewAsType(source, R.id.cardImoc, "field 'mCardImoc'", CardView.class);
        target.mTxtSendSympathy = Utils.findRequiredViewAsType(source, R.id.txtSendSympathy, "field 'mTxtSendSympathy'", TextView.class);
        // R.id.txtCall is stored in the field mTxtTapHere; the names differ, but the id is what
        // onViewClicked switches on.
        view = Utils.findRequiredView(source, R.id.txtCall, "field 'mTxtTapHere' and method 'onViewClicked'");
        target.mTxtTapHere = Utils.castView(view, R.id.txtCall, "field 'mTxtTapHere'", TextView.class);
        viewTxtCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLnrSendSympathy = Utils.findRequiredViewAsType(source, R.id.lnrSendSympathy, "field 'mLnrSendSympathy'", LinearLayout.class);
        target.mTxtFuneralFlowers = Utils.findRequiredViewAsType(source, R.id.txtFuneralFlowers, "field 'mTxtFuneralFlowers'", TextView.class);
        target.mTxtSelectionArrangement = Utils.findRequiredViewAsType(source, R.id.txtSelectionArrangement, "field 'mTxtSelectionArrangement'", TextView.class);
        target.mRecyclerFuneralFlowers = Utils.findRequiredViewAsType(source, R.id.recyclerFuneralFlowers, "field 'mRecyclerFuneralFlowers'", RecyclerView.class);
        target.mTxtForHomeOrOffice = Utils.findRequiredViewAsType(source, R.id.txtForHomeOrOffice, "field 'mTxtForHomeOrOffice'", TextView.class);
        target.mTxtFlowersGifts = Utils.findRequiredViewAsType(source, R.id.txtFlowersGifts, "field 'mTxtFlowersGifts'", TextView.class);
        target.mRecyclerFlowersGifts = Utils.findRequiredViewAsType(source, R.id.recyclerFlowersGifts, "field 'mRecyclerFlowersGifts'", RecyclerView.class);
        target.mTxtShopByColor = Utils.findRequiredViewAsType(source, R.id.txtShopByColor, "field 'mTxtShopByColor'", TextView.class);
        target.mRecyclerShopByColor = Utils.findRequiredViewAsType(source, R.id.recyclerShopByColor, "field 'mRecyclerShopByColor'", RecyclerView.class);
        target.mImgTestimonial = Utils.findRequiredViewAsType(source, R.id.imgTestimonial, "field 'mImgTestimonial'", ImageView.class);
        target.mTxtFuneralFlowersAndGifts = Utils.findRequiredViewAsType(source, R.id.txtFuneralFlowersAndGifts, "field 'mTxtFuneralFlowersAndGifts'", TextView.class);
        target.mTxtFlowersSympathyGifts = Utils.findRequiredViewAsType(source, R.id.txtFlowersSympathyGifts, "field 'mTxtFlowersSympathyGifts'", TextView.class);
        target.mTxtSendFuneralFlowersAndGifts = Utils.findRequiredViewAsType(source, R.id.txtSendFuneralFlowersAndGifts, "field 'mTxtSendFuneralFlowersAndGifts'", TextView.class);
        target.mTxtSendFlowersSympathyGifts = Utils.findRequiredViewAsType(source, R.id.txtSendFlowersSympathyGifts, "field 'mTxtSendFlowersSympathyGifts'", TextView.class);
        target.mTxtSympathyAndRemembrance = Utils.findRequiredViewAsType(source, R.id.txtSympathyAndRemembrance, "field 'mTxtSympathyAndRemembrance'", TextView.class);
        target.mTxtSympathyRemembrance = Utils.findRequiredViewAsType(source, R.id.txtSympathyRemembrance, "field 'mTxtSympathyRemembrance'", TextView.class);
        // The three tiles use the same pattern; each gets its own listener instance, and all of
        // them call the one handler.
        view = Utils.findRequiredView(source, R.id.rlHomeOffice, "field 'mRlHomeOffice' and method 'onViewClicked'");
        target.mRlHomeOffice = Utils.castView(view, R.id.rlHomeOffice, "field 'mRlHomeOffice'", RelativeLayout.class);
        viewRlHomeOffice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlFuneral, "field 'mRlFuneral' and method 'onViewClicked'");
        target.mRlFuneral = Utils.castView(view, R.id.rlFuneral, "field 'mRlFuneral'", RelativeLayout.class);
        viewRlFuneral = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlSameDay, "field 'mRlSameDay' and method 'onViewClicked'");
        target.mRlSameDay = Utils.castView(view, R.id.rlSameDay, "field 'mRlSameDay'", RelativeLayout.class);
        viewRlSameDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The scroll view and tab strip are plain fields with no listener; the activity uses them
        // only for scrolling and sizing.
        target.mNestedScrollSympathy = Utils.findRequiredViewAsType(source, R.id.nestedScrollSympathy, "field 'mNestedScrollSympathy'", NestedScrollView.class);
        target.mTabParentLayout = Utils.findRequiredViewAsType(source, R.id.tabParentLayout, "field 'mTabParentLayout'", LinearLayout.class);
        // The banner image is both a target field and a click source, and it is the last target
        // field bound.
        view = Utils.findRequiredView(source, R.id.iv_home_office, "field 'mIvHomeOffice' and method 'onViewClicked'");
        target.mIvHomeOffice = Utils.castView(view, R.id.iv_home_office, "field 'mIvHomeOffice'", ImageView.class);
        viewIvHomeOffice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Header views get only a listener, with no target field, so the message names just the
        // method; these ids must exist inside source, so the header has to belong to the same view
        // tree.
        view = Utils.findRequiredView(source, R.id.header_txtrightleft, "method 'onViewClicked'");
        viewHeaderTxtRightLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.header_txtrightmost, "method 'onViewClicked'");
        viewHeaderTxtRightMost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.header_txtrightmiddle, "method 'onViewClicked'");
        viewHeaderTxtRightMiddle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllSympathyActivity target = this.target;
        // Reading target and then nulling it first makes a second unbind fail fast with
        // IllegalStateException instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these leaves the activity with no reference to any bound view.
        target.mImgHomeAndOffice = null;
        target.mTxtHomeAndOffice = null;
        target.mImgHomeFuneral = null;
        target.mTxtFuneral = null;
        target.mImgSameDay = null;
        target.mTxtSameDay = null;
        target.mTxtImocHeading = null;
        target.mTxtReadMore = null;
        target.mTxtImocContent = null;
        target.mCardImoc = null;
        target.mTxtSendSympathy = null;
        target.mTxtTapHere = null;
        target.mLnrSendSympathy = null;
        target.mTxtFuneralFlowers = null;
        target.mTxtSelectionArrangement = null;
        target.mRecyclerFuneralFlowers = null;
        target.mTxtForHomeOrOffice = null;
        target.mTxtFlowersGifts = null;
        target.mRecyclerFlowersGifts = null;
        target.mTxtShopByColor = null;
        target.mRecyclerShopByColor = null;
        target.mImgTestimonial = null;
        target.mTxtFuneralFlowersAndGifts = null;
        target.mTxtFlowersSympathyGifts = null;
        target.mTxtSendFuneralFlowersAndGifts = null;
        target.mTxtSendFlowersSympathyGifts = null;
        target.mTxtSympathyAndRemembrance = null;
        target.mTxtSympathyRemembrance = null;
        target.mRlHomeOffice = null;
        target.mRlFuneral = null;
        target.mRlSameDay = null;
        target.mNestedScrollSympathy = null;
        target.mTabParentLayout = null;
        target.mIvHomeOffice = null;

        // Listeners are removed before the saved references are dropped, because each anonymous
        // listener holds the final target; nulling only the fields would leave every clickable
        // view pointing back at the activity.
        viewTxtReadMore.setOnClickListener(null);
        viewTxtReadMore = null;
        viewTxtCall.setOnClickListener(null);
        viewTxtCall = null;
        viewRlHomeOffice.setOnClickListener(null);
        viewRlHomeOffice = null;
        viewRlFuneral.setOnClickListener(null);
        viewRlFuneral = null;
        viewRlSameDay.setOnClickListener(null);
        viewRlSameDay = null;
        viewIvHomeOffice.setOnClickListener(null);
        viewIvHomeOffice = null;
        // The header listeners are cleared as well, even though the header views never had target
        // fields.
        viewHeaderTxtRightLeft.setOnClickListener(null);
        viewHeaderTxtRightLeft = null;
        viewHeaderTxtRightMost.setOnClickListener(null);
        viewHeaderTxtRightMost = null;
        viewHeaderTxtRightMiddle.setOnClickListener(null);
        viewHeaderTxtRightMiddle = null;
    }
}
