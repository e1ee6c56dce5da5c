/*
 * Backs an expandable list with two structures: groupTitles fixes the order and count of groups,
 * and children maps each title to its links. Group and link rows come from the platform's simple
 * layouts, are reused when the list hands one back, and render their titles as HTML. A tap on a
 * link builds an EventListActivity intent carrying that single link as the menu list, its title,
 * and its url as the category id. It starts the intent from the held activity or, if there is
 * none, from the inflater's context.
 */
package com.brabebex.androidapp2.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.brabebex.androidapp2.activity.EventListActivity;
import com.brabebex.androidapp2.utils.AppConstants;
import com.cyvavia.bean.cms.menu.Menu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The shop's menu as groups (each group's title) that open to their links (each link's title). A tapped link opens
 * its collection (EventListActivity, as a left-menu entry); a group with no links is opened by its screen.
 */
public class CategoryAdapter extends BaseExpandableListAdapter {

    /**
     * The map is keyed by group title, so two groups with the same title share one list of links.
     */
    private final Map<String, ArrayList<Menu>> children;
    private final List<String> groupTitles;
    private LayoutInflater inflater;
    private Activity activity;

    public CategoryAdapter(Map<String, ArrayList<Menu>> children, List<String> groupTitles, Context context) {
        this.children = children;
        this.groupTitles = groupTitles;
        this.inflater = LayoutInflater.from(context);
        // A context that is not an Activity leaves activity null; openCollection then starts the
        // screen from the inflater's context.
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    /** The inflater of the rows and the screen that a tapped link opens its collection from. */
    public void setInflater(LayoutInflater inflater, Activity activity) {
        this.inflater = inflater;
        this.activity = activity;
    }

    /**
     * Does only what setInflater does.
     */
    public void initialize(LayoutInflater inflater, Activity activity) {
        setInflater(inflater, activity);
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A title missing from the map counts as a group with no links instead of failing here.
        List<Menu> links = children.get(groupTitles.get(groupPosition));
        return links == null ? 0 : links.size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public Menu getChild(int groupPosition, int childPosition) {
        return children.get(groupTitles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, and hasStableIds reports false, so the list does not
        // rely on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(Html.fromHtml(getGroup(groupPosition), Html.FROM_HTML_MODE_LEGACY));
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A row passed back by the list is reused, and only its text and listener are reset.
        View row = convertView != null ? convertView : inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        final Menu link = getChild(groupPosition, childPosition);
        ((TextView) row.findViewById(android.R.id.text1)).setText(Html.fromHtml(link.getTitle() == null ? "" : link.getTitle(), Html.FROM_HTML_MODE_LEGACY));
        // The listener is set on every call, so a reused row opens the link now shown in it.
        row.setOnClickListener(v -> openCollection(link));
        return row;
    }

    private void openCollection(Menu link) {
        Context context = activity != null ? activity : inflater.getContext();
        Intent intent = new Intent(context, EventListActivity.class);
        intent.putExtra("launch_from", "left_menu");
        // The menu list sent holds only the tapped link.
        intent.putExtra(AppConstants.KEY_MENU_LIST, new ArrayList<>(Collections.singletonList(link)));
        intent.putExtra(AppConstants.KEY_MENU_TITLE, link.getTitle());
        intent.putExtra(AppConstants.KEY_CATEGORY_ID, link.getUrl());
        intent.putExtra(AppConstants.EXTRA_SOURCE_TYPE, "0");
        context.startActivity(intent);
    }
}
