/*
 * Shows the user's skills in a RecyclerView. Each row shows the category name, description, price,
 * creation date and a verification-status label, plus update and delete buttons. Callers fill the
 * list from getSkills and notify the adapter. onCreateViewHolder inflates and binds a row through
 * createHolder, and onBindViewHolder fills it through bindHolder. Button taps go to the
 * OnSkillActionListener given to setOnSkillActionListener, together with the model and position.
 */
package com.velsanix.fenlavex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.fenlavex.network.entity.model.MySkillModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.DateUtils;

public class MySkillAdapter2 extends RecyclerView.Adapter<MySkillAdapter2.ViewHolder> {

    private LayoutInflater inflater;
    Activity activity;

    private OnSkillActionListener skillActionListener;

    private List<MySkillModel> skills;

    public MySkillAdapter2(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.skills = new ArrayList<>();
        this.activity = activity;
    }

    public List<MySkillModel> getSkills() {
        return skills;
    }

    public void bindHolder(final ViewHolder holder,  final int position) {

        // Does nothing for an empty or null list. Otherwise position indexes skills directly.
        if (skills == null || skills.size() == 0) {
            return;
        }

        final MySkillModel skill = skills.get(position);
        // Text fields pass through emptyToDash before display, as the category name does here.
        holder.skill_name.setText(CommonUtils.emptyToDash(skill.CategoryName));

        holder.skill_introduce.setText(CommonUtils.emptyToDash(skill.messageContent));

        // The price is joined to a fixed unit suffix by string concatenation. For example, a price
        // of 50 shows as 50 followed by that suffix.
        holder.serve_price.setText(skill.price + "元");

        // createTime is formatted by DateUtils, and the result goes through emptyToDash like the
        // other text fields.
        String dateStr = DateUtils.formatDate(skill.createTime);
        holder.time.setText(CommonUtils.emptyToDash(dateStr));

        // Status 0 and 2 mark the label selected, while status 1 marks it unselected. Any other
        // status sets neither text nor selection, so a recycled holder keeps its previous label.
        switch (skill.status) {
            case 0 :
                holder.skill_state.setText("未通过验证");
                holder.skill_state.setSelected(true);
                break;
            case 1 :
                holder.skill_state.setText("已通过验证");
                holder.skill_state.setSelected(false);
                break;
            case 2 :
                holder.skill_state.setText("暂存");
                holder.skill_state.setSelected(true);
                break;
        }

        // Both listeners are replaced on every bind and capture this row's model and position.
        // They call skillActionListener without a null check, so it must be set before a tap.
        holder.update_skill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skillActionListener.onUpdateClick(skill,position);
            }
        });


        holder.delete_skill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skillActionListener.onDeleteClick(skill,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return skills != null ? skills.size() : 0;
    }

    public void setOnSkillActionListener(OnSkillActionListener listener){
        skillActionListener = listener;
    }

    /**
     * Update and delete taps arrive through separate callbacks, each given the bound model and the
     * position captured at bind time.
     */
    public interface  OnSkillActionListener {
        void onUpdateClick(MySkillModel skill,int position);
        void onDeleteClick(MySkillModel skill,int position);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        final View contentView = inflater.inflate(R.layout.item_my_skill, parent, false);
        ViewHolder holder = new ViewHolder(contentView);
        // Assigns every @BindView field from contentView before the holder is returned to
        // RecyclerView.
        ButterKnife.bind(holder,contentView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    /**
     * Holds one skill row's views. Its package-private fields are written by the binding class in
     * this package.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.color_vl)
        TextView color_vl;

        @BindView(R.id.skill_name)
        TextView skill_name;

        @BindView(R.id.skill_state)
        TextView skill_state;

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.serve_price)
        TextView serve_price;

        @BindView(R.id.skill_introduce)
        TextView skill_introduce;

        //修改
        @BindView(R.id.update_skill)
        LinearLayout update_skill;

        //删除
        @BindView(R.id.delete_skill)
        LinearLayout delete_skill;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
