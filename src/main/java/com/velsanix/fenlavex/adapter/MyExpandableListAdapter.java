/*
 * Adapts a two-level category list for an ExpandableListView, using the platform's simple list
 * layouts for both levels. Group rows show the category name and child rows the sub-category name.
 * Each child row gets a click listener that starts a form screen from the hosting context, so that
 * context must be an Activity for the cast to hold. The flag given at construction decides which
 * screen opens.
 */
package com.velsanix.fenlavex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.velsanix.fenlavex.activity.ApplicationDetailsActivity;
import com.velsanix.fenlavex.activity.ReqirementsDetailsActivity;
import com.velsanix.fenlavex.model.RequirementsBean;

import java.util.List;

/**
 * Categories with their sub-categories. A tap on a sub-category opens the publishing form for it
 * (flag "1": a demand, ReqirementsDetailsActivity; otherwise a skill, ApplicationDetailsActivity)
 * with the sub-category as extra "entity", for result 101.
 */
public class MyExpandableListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<RequirementsBean.DataEntity> groups;
    private final String flag;

    public MyExpandableListAdapter(Context context, List<RequirementsBean.DataEntity> groups, String flag) {
        this.context = context;
        this.groups = groups;
        this.flag = flag;
    }

    @Override
    public int getGroupCount() {
        // A null group list counts as empty. The other methods index groups directly and rely on
        // it being non-null.
        return groups != null ? groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose sub-category list is null reports zero children, so expanding it shows
        // nothing.
        List<RequirementsBean.DataEntity.ObjectEntity> children = groups.get(groupPosition).subMessageCategoryList;
        return children != null ? children.size() : 0;
    }

    @Override
    public RequirementsBean.DataEntity getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public RequirementsBean.DataEntity.ObjectEntity getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).subMessageCategoryList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds is false, so the list cannot follow rows across
        // data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled view is reused as it is and only its text is reset, so every group row
            // must use this same layout.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getGroup(groupPosition).messageCategoryName);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // Final so the click listener below captures this child. The listener is replaced on every
        // bind, so a recycled row always opens the child it currently shows.
        final RequirementsBean.DataEntity.ObjectEntity child = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(child.messageCategoryName);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any flag other than exactly "1", null included, opens the skill form.
                Intent intent = new Intent(context, "1".equals(flag) ? ReqirementsDetailsActivity.class : ApplicationDetailsActivity.class);
                // The result comes back to the host Activity's onActivityResult under request code
                // 101.
                intent.putExtra("entity", child);
                ((Activity) context).startActivityForResult(intent, 101);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list treat child rows as enabled, selectable items.
        return true;
    }
}
