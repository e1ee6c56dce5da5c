/*
 * Resolves data-binding objects for seventeen layouts of this module. A layout resource id is
 * first mapped through layoutIds to a local index from 1 to 17. getDataBinder then checks that the
 * view's tag is the expected layout/<name>_0 string before creating the matching binding class.
 * Tags go the other way through InnerLayoutIdLookup in getLayoutId, and binding variable ids
 * become names through InnerBrLookup. Layouts of the base adapters library and the cyvavia module
 * are covered by the two mappers returned from collectDependencies.
 */
package com.brabebex.androidapp2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brabebex.androidapp2.databinding.ActivitySubscriptionBindingImpl;
import com.brabebex.androidapp2.databinding.AdapterMyOrdersBindingImpl;
import com.brabebex.androidapp2.databinding.AdapterOrderBindingImpl;
import com.brabebex.androidapp2.databinding.AdapterQuestionBindingImpl;
import com.brabebex.androidapp2.databinding.AdapterRecyclerviewFilteredProductsBindingImpl;
import com.brabebex.androidapp2.databinding.AdapterReviewBindingImpl;
import com.brabebex.androidapp2.databinding.DialogExpandedQueAnswersBindingImpl;
import com.brabebex.androidapp2.databinding.DialogExpandedReviewBindingImpl;
import com.brabebex.androidapp2.databinding.DialogSubscriptionBindingImpl;
import com.brabebex.androidapp2.databinding.GridviewFooterBindingImpl;
import com.brabebex.androidapp2.databinding.IncludeLayoutDisclaimerTextBindingImpl;
import com.brabebex.androidapp2.databinding.ItemSubscriptionBenefitsBindingImpl;
import com.brabebex.androidapp2.databinding.ItemSubscriptionBindingImpl;
import com.brabebex.androidapp2.databinding.LayoutAskAQuestionBindingImpl;
import com.brabebex.androidapp2.databinding.LayoutNeedHelpBindingImpl;
import com.brabebex.androidapp2.databinding.LayoutWriteReviewBindingImpl;
import com.brabebex.androidapp2.databinding.RowSubscriptionOrderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout resource id to a local index from 1 to 17; SparseIntArray.get returns 0 for an
     * absent key, so 0 means a layout this mapper does not handle.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(17);

    static {
        // These indices must match the case labels in getDataBinder; adding a layout means adding
        // an entry here, a case there and a tag entry in InnerLayoutIdLookup.
        layoutIds.put(R.layout.activity_subscription, 1);
        layoutIds.put(R.layout.adapter_my_orders, 2);
        layoutIds.put(R.layout.adapter_order, 3);
        layoutIds.put(R.layout.adapter_question, 4);
        layoutIds.put(R.layout.adapter_recyclerview_filtered_products, 5);
        layoutIds.put(R.layout.adapter_review, 6);
        layoutIds.put(R.layout.dialog_expanded_que_answers, 7);
        layoutIds.put(R.layout.dialog_expanded_review, 8);
        layoutIds.put(R.layout.dialog_subscription, 9);
        layoutIds.put(R.layout.gridview_footer, 10);
        layoutIds.put(R.layout.include_layout_disclaimer_text, 11);
        layoutIds.put(R.layout.item_subscription, 12);
        layoutIds.put(R.layout.item_subscription_benefits, 13);
        layoutIds.put(R.layout.layout_ask_a_question, 14);
        layoutIds.put(R.layout.layout_need_help, 15);
        layoutIds.put(R.layout.layout_write_review, 16);
        // Index 17 is the last entry and matches the initial capacity above.
        layoutIds.put(R.layout.row_subscription_order, 17);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Layouts from the base adapters library and from cyvavia are resolved by their own
        // mappers.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The list holds exactly two dependency mappers, created anew on every call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.cyvavia.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns the variable name for a binding id, so 10 gives review; ids outside 0 to 14 give
        // null because SparseArray.get returns null for absent keys.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Unknown layouts give 0 here and go straight to the null return at the end.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout needs a tagged root view; a missing tag throws instead of returning
            // null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                // Each case accepts only the tag string for its own layout, with suffix _0. For
                // example, R.layout.adapter_order maps to 3 and needs the tag
                // layout/adapter_order_0; a view with any other tag throws
                // IllegalArgumentException naming the received tag.
                case 1: {
                    if ("layout/activity_subscription_0".equals(tag)) {
                        return new ActivitySubscriptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/adapter_my_orders_0".equals(tag)) {
                        return new AdapterMyOrdersBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_my_orders is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/adapter_order_0".equals(tag)) {
                        return new AdapterOrderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_order is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/adapter_question_0".equals(tag)) {
                        return new AdapterQuestionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_question is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/adapter_recyclerview_filtered_products_0".equals(tag)) {
                        return new AdapterRecyclerviewFilteredProductsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_recyclerview_filtered_products is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/adapter_review_0".equals(tag)) {
                        return new AdapterReviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_review is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/dialog_expanded_que_answers_0".equals(tag)) {
                        return new DialogExpandedQueAnswersBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_expanded_que_answers is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/dialog_expanded_review_0".equals(tag)) {
                        return new DialogExpandedReviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_expanded_review is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/dialog_subscription_0".equals(tag)) {
                        return new DialogSubscriptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_subscription is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/gridview_footer_0".equals(tag)) {
                        return new GridviewFooterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for gridview_footer is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/include_layout_disclaimer_text_0".equals(tag)) {
                        return new IncludeLayoutDisclaimerTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_layout_disclaimer_text is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/item_subscription_0".equals(tag)) {
                        return new ItemSubscriptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/item_subscription_benefits_0".equals(tag)) {
                        return new ItemSubscriptionBenefitsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_subscription_benefits is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/layout_ask_a_question_0".equals(tag)) {
                        return new LayoutAskAQuestionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_ask_a_question is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/layout_need_help_0".equals(tag)) {
                        return new LayoutNeedHelpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_need_help is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/layout_write_review_0".equals(tag)) {
                        return new LayoutWriteReviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_write_review is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/row_subscription_order_0".equals(tag)) {
                        return new RowSubscriptionOrderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_subscription_order is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts missing from layoutIds.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map lookup; an unknown tag also gives 0, since the map
        // returns null for it.
        if (tag == null) {
            return 0;
        }
        // For example, layout/adapter_review_0 gives R.layout.adapter_review, which layoutIds then
        // maps to index 6.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null without any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // For a known layout only the first view's tag is checked, and a missing tag throws; none
        // of these layouts builds a binding from several views, so every other path returns null.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Binding variable names indexed by ids 0 to 14 and read by convertBrIdToString; the capacity
     * of 15 matches the entries.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(15);

        static {
            // Id 0 is the _all entry; ids 1 to 14 follow in alphabetical order of the names.
            sKeys.put(0, "_all");
            sKeys.put(1, "benefitCard");
            sKeys.put(2, "entry");
            sKeys.put(3, "favoriteBlock");
            sKeys.put(4, "floralAdapter");
            sKeys.put(5, "infoBlock");
            sKeys.put(6, "mainBanner");
            sKeys.put(7, "position");
            sKeys.put(8, "question");
            sKeys.put(9, "questionClickListener");
            sKeys.put(10, "review");
            sKeys.put(11, "reviewClickListener");
            sKeys.put(12, "subscriptionAdapter");
            sKeys.put(13, "subscriptionBlock");
            sKeys.put(14, "subscriptionCard");
        }
    }

    /**
     * Inverse of the tag checks in getDataBinder: each tag string maps back to its layout resource
     * id, read by getLayoutId.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

        static {
            // Each key here must equal the tag string that the matching case in getDataBinder
            // accepts, or getLayoutId and getDataBinder disagree about the layout.
            sKeys.put("layout/activity_subscription_0", R.layout.activity_subscription);
            sKeys.put("layout/adapter_my_orders_0", R.layout.adapter_my_orders);
            sKeys.put("layout/adapter_order_0", R.layout.adapter_order);
            sKeys.put("layout/adapter_question_0", R.layout.adapter_question);
            sKeys.put("layout/adapter_recyclerview_filtered_products_0", R.layout.adapter_recyclerview_filtered_products);
            sKeys.put("layout/adapter_review_0", R.layout.adapter_review);
            sKeys.put("layout/dialog_expanded_que_answers_0", R.layout.dialog_expanded_que_answers);
            sKeys.put("layout/dialog_expanded_review_0", R.layout.dialog_expanded_review);
            sKeys.put("layout/dialog_subscription_0", R.layout.dialog_subscription);
            sKeys.put("layout/gridview_footer_0", R.layout.gridview_footer);
            sKeys.put("layout/include_layout_disclaimer_text_0", R.layout.include_layout_disclaimer_text);
            sKeys.put("layout/item_subscription_0", R.layout.item_subscription);
            sKeys.put("layout/item_subscription_benefits_0", R.layout.item_subscription_benefits);
            sKeys.put("layout/layout_ask_a_question_0", R.layout.layout_ask_a_question);
            sKeys.put("layout/layout_need_help_0", R.layout.layout_need_help);
            sKeys.put("layout/layout_write_review_0", R.layout.layout_write_review);
            sKeys.put("layout/row_subscription_order_0", R.layout.row_subscription_order);
        }
    }
}
