/*
 * Supplies a list widget with exactly three rows, each inflated from the item_my_skill layout. No
 * data sits behind the rows: getItem returns null and every id is 0. getView inflates and binds a
 * holder only when no view is offered for reuse, and it keeps that holder in the view's tag for
 * later calls.
 */
package com.velsanix.fenlavex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;

public class MySkillAdapter extends BaseAdapter {

    private Context context;

    @Override
    public int getCount() {
        // The count is fixed, so the widget always asks for positions 0, 1 and 2.
        return  3;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;


        // A non-null convertView was produced by an earlier call and already has its holder stored
        // as its tag.
        if(convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the root's layout_ attributes are not resolved
            // against parent.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_skill, null);
            ButterKnife.bind(holder, convertView);

            // Storing the holder in the tag lets the else branch retrieve it without another set
            // of view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        return convertView;
    }


    /**
     * A non-static inner class whose annotated fields are assigned by the matching binding class
     * in this package.
     */
    class ViewHolder{
        @BindView(R.id.color_vl)
        TextView color_vl;

        @BindView(R.id.skill_state)
        TextView skill_state;

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.serve_price)
        TextView serve_state;

        @BindView(R.id.skill_introduce)
        TextView skill_introduce;

        //修改
        @BindView(R.id.update_skill)
        LinearLayout update_skill;

        //删除
        @BindView(R.id.delete_skill)
        LinearLayout delete_skill;

    }
}
