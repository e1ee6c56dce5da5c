/*
 * Shows a two-level menu in an ExpandableListView, grouping menu items by their parent title, plus
 * buttons that open the phone dialer with a helpline number and open a help screen. onCreateView
 * loads items from the local database through loadMenu and builds the groups and adapter in
 * populateMenu. When the FORCE_MENU_RELOAD flag is set, it first fetches the menu over the network
 * behind a loader. Tapping a group with no children either opens a store URL or starts
 * EventListActivity, while groups with children expand, with at most one open at a time.
 */
package com.brabebex.androidapp2.fragments;

import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.data.dao.MenuLoader;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brabebex.androidapp2.FlowersApp;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.activity.EventListActivity;
import com.brabebex.androidapp2.activity.HelpActivity;
import com.brabebex.androidapp2.adapter.CategoryAdapter;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.BrandUtils;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.bean.cms.menu.Menu;
import com.cyvavia.bean.response.cms.MenuResponse;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.MenuService;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryFragment extends Fragment {

    /**
     * Holds the list populateMenu reads; starts as an empty response and is replaced by loadMenu
     * only when the database returns items.
     */
    public MenuResponse menuResponse = new MenuResponse();
    ExpandableListView expandableListView;

    /**
     * groupTitles fixes the group order and groupChildren maps each title to its items;
     * populateMenu rebuilds both together, and they must exist before getChildCount is called.
     */
    private ArrayList<String> groupTitles;
    private ExpandableListView.OnGroupExpandListener expandListener;
    private HashMap<String, ArrayList<Menu>> groupChildren;
    private CategoryAdapter adapter;

    private void dialHelpline(View view) {
        // if SIM card is present then open the dialer with the helpline number
        if (StringUtils2.isSimAvailable(requireActivity())) {
            // ACTION_DIAL only opens the dialer with the number filled in, so the user still
            // places the call.
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(String.format("tel:%s",getString(R.string.helpline_number))));
            requireActivity().startActivity(callIntent);
        } else {
            ToastUtils.showToast(requireActivity(), requireActivity().getResources().getString(R.string.alert_no_sim));
        }
    }

    private void openHelp(View view) {

        Intent intent = new Intent(requireActivity(), HelpActivity.class);
        requireActivity().startActivity(intent);

    }

    private void announceExpanded(int groupPosition) {

        expandableListView.announceForAccessibility(getString(R.string.alert_expanded));
    }

    private void announceCollapsed(int groupPosition) {
        expandableListView.announceForAccessibility(getString(R.string.alert_collapsed));
    }

    /**
     * Returning true consumes the tap, so ExpandableListView skips its own expand or collapse;
     * that happens only for a group without children. Groups with children, and any exception,
     * return false and get the default behaviour.
     */
    private boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        try {
            String lstContent = groupTitles.get(groupPosition);
            int childCount = getChildCount(groupPosition);
            // check if there is no child item under clicked parent menu
            if (childCount == 0) {
                // The title is compared case-insensitively with a localized string, so the match
                // follows the device language.
                if (lstContent.equalsIgnoreCase(getString(R.string.find_a_store))) {
                    // loop through collapse all group and child items if any expanded
                    for (int index = 0; index < groupTitles.size(); index++) {
                        parent.collapseGroup(index);
                    }

                    String googleARDeepLinkUrl = "https://stores.example/";
                    BrandUtils.openUrl(requireActivity(), googleARDeepLinkUrl);
                } else {
                    ((FlowersApp) ((Activity) getContext()).getApplication()).setHomeVersion(groupPosition);

                    ArrayList<Menu> listData = new ArrayList<Menu>();
                    // Because childCount is 0 here, this copies the group's empty child list into
                    // an ArrayList to go into the intent extra.
                    listData.addAll(groupChildren.get(groupTitles.get(groupPosition)));

                    Intent i = new Intent(getContext(), EventListActivity.class);
                    // CLEAR_TOP finishes any activities above an existing EventListActivity in the
                    // task, bringing that instance back to the top.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("launch_from", "left_menu");
                    i.putExtra(AppConstants.EXTRA_MENU_LIST, listData);
                    i.putExtra(AppConstants.EXTRA_SOURCE_TYPE, "0");
                    startActivity(i);
                }
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Does nothing until both the list view and the menu list exist. Any exception inside, such as
     * one from a menu item with a null parent title, is swallowed and leaves the list without a
     * new adapter.
     */
    private void populateMenu() {
        try {
            if (expandableListView != null && menuResponse.getMenulist() != null) {
                groupTitles = new ArrayList<>();
                ArrayList<Menu> listData;
                // Temp list to hold all the menu
                ArrayList<Menu> tempList = new ArrayList<Menu>();
                groupChildren = new HashMap<String, ArrayList<Menu>>();

                // fetch all parent and child data
                for (Menu menu : menuResponse.getMenulist()) {
                    // check if parent menu is not exists. then add
                    if (!groupTitles.contains(menu.getParentTitle())) {
                        groupTitles.add(menu.getParentTitle());
                    }
                    tempList.add(menu);
                }
                // loop through all and populate child for parent
                for (int grpIndex = 0; grpIndex < groupTitles.size(); grpIndex++) {
                    listData = new ArrayList<Menu>();
                    for (int chlIndex = 0; chlIndex < tempList.size(); chlIndex++) {
                        if (tempList.get(chlIndex).getParentTitle().equalsIgnoreCase(groupTitles.get(grpIndex))) {
                            listData.add(tempList.get(chlIndex));
                        }
                    }

                    groupChildren.put(groupTitles.get(grpIndex), listData);
                }

                adapter = new CategoryAdapter(groupChildren, groupTitles, getContext());
                final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The context is cast to Activity, so the fragment must be attached when this
                // runs.
                adapter.initialize(inflater, ((Activity) getContext()));
                expandableListView.setAdapter(adapter);
                // Listview Group onExpand event
                expandableListView.setOnGroupExpandListener(expandListener);
                // Listview Group onCollapse event
                expandableListView.setOnGroupCollapseListener(groupPosition -> {
                    announceCollapsed(groupPosition);
                });
                // Listview Group click listener
                expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> onGroupClick(parent, v, groupPosition, id));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns 0 when the title has no mapping; throws if groupTitles is not built yet or the
     * position is out of range.
     */
    public int getChildCount(int groupPostion) {
        int childCount = 0;
        if (groupChildren.get(groupTitles.get(groupPostion)) != null)
            childCount = groupChildren.get(groupTitles.get(groupPostion)).size();
        return childCount;
    }

    public void loadMenu() {
        MenuLoader responseRepository = new MenuLoader(DatabaseProvider.getDatabase());

        // An empty database result leaves whatever list menuResponse already held.
        if (responseRepository.getItemList().size() > 0) {
            menuResponse.setMenulist(responseRepository.getItemList());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category, container, false);
        ImageView faq = (ImageView) rootView.findViewById(R.id.img_faq);
        ImageView call = (ImageView) rootView.findViewById(R.id.img_call);

        expandableListView = (ExpandableListView) rootView.findViewById(R.id.category_expandable_listview);

        // Keeps a single group expanded: collapses all the other groups, leaving the selected one open
        expandListener = new ExpandableListView.OnGroupExpandListener() {
            // Remembers the group the user opened, for the delayed re-expand.
            int expandedGroup = -1;

            public void onGroupExpand(int groupPosition) {
                expandedGroup = groupPosition;
                announceExpanded(groupPosition);
                // Detached because the later expandGroup would otherwise call onGroupExpand again
                // and repeat the collapse-and-re-expand cycle without end; it also prevents a
                // second accessibility announcement for the same group.
                expandableListView.setOnGroupExpandListener(null);
                for (int i = 0; i < expandableListView.getCount(); i++) {
                    if (i != groupPosition) {
                        expandableListView.collapseGroup(i);
                    }
                }
                // The expandGroup posted 50 ms later, after the collapses, finds the selected
                // group open. The listener is reattached only then.
                new Handler().postDelayed(() -> {
                    expandAndRestore();
                }, 50);
            }

            private void expandAndRestore() {
                expandableListView.expandGroup(expandedGroup, true);
                expandableListView.setOnGroupExpandListener(expandListener);
            }
        };
        expandableListView.setOnGroupExpandListener(expandListener);

        // The static flag is cleared only after a successful fetch, so a failed fetch is retried
        // the next time this view is created; touching outside the loader does not close it.
        if (AppConstants.FORCE_MENU_RELOAD) {
            LoadingDialog dialog = new LoadingDialog(requireActivity());
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            MenuService.Companion.fetchMenu(new ResponseCallback() {
                @Override
                public void handleOnSuccess(Object data) {
                    AppConstants.FORCE_MENU_RELOAD = false;
                    dialog.dismiss();
                    loadMenu();
                    populateMenu();
                }

                @Override
                public void handleOnFailure(ServiceError error, Object data) {
                    dialog.dismiss();
                    Activity activity = getActivity();
                    if (activity != null) {
                        // The response may arrive after the fragment has left its activity, so the
                        // toast is shown only while one is attached.
                        ToastUtils.showToast(activity, error.getErrorMessage());
                    }
                }
            });

        } else {
            loadMenu();
            populateMenu();
        }

        call.setOnClickListener(this::dialHelpline);

        faq.setOnClickListener(this::openHelp);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
