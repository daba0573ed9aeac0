/*
 * Shows a list of questions whose answers expand and collapse when the title bar is tapped. The
 * expanded flag lives on each QuestionModel as isExtend, so binding always redraws a row from its
 * model and the state survives scrolling and recycling. getQuestions returns the owned list
 * itself, so edits to it show once the adapter is notified.
 */
package com.velsanix.fenlavex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.fenlavex.network.entity.model.QuestionModel;

import java.util.ArrayList;
import java.util.List;

public class CommonQuesAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<QuestionModel> questions;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
    public CommonQuesAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        questions = new ArrayList<>();
        this.context = context;
    }

    public List<QuestionModel> getQuestions() {
        return questions;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int itemViewType) {
        View view = inflater.inflate(R.layout.adapter_common_ques, parent, false);
        ViewHolder holder = new ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    public void bindViewHolder(final ViewHolder holder, int position) {
        // No empty-list guard is needed, because RecyclerView only binds positions below
        // getItemCount.
        final QuestionModel question = questions.get(position);
        holder.tv_title.setText(question.questionName);
        holder.tv_content.setText(question.questionAnswer);
        // Example: isExtend false shows the kuozhan arrow and hides the answer; true shows huisuo
        // and the answer.
        holder.iv_jiantou.setImageResource(question.isExtend?R.drawable.huisuo:R.drawable.kuozhan);
        holder.tv_content.setVisibility(question.isExtend?View.VISIBLE:View.GONE);
        // Toggles the answer's visibility and the arrow icon
        holder.rl_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing the flag to the model first keeps the row correct when it is rebound
                // later; the views are then updated directly, with no adapter notification.
                question.isExtend = !question.isExtend;
                holder.iv_jiantou.setImageResource(question.isExtend?R.drawable.huisuo:R.drawable.kuozhan);
                holder.tv_content.setVisibility(question.isExtend?View.VISIBLE:View.GONE);
            }
        });
    }


    @Override
    public int getItemCount() {
        return questions != null ? questions.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_title)
        RelativeLayout rl_title;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.iv_jiantou)
        ImageView iv_jiantou;

        @BindView(R.id.tv_content)
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
