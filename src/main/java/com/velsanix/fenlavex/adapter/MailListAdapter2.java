/*
 * Shows a caller-supplied contact list in a RecyclerView with sticky letter headers. Rows are
 * built the same way as in MailListAdapter: an avatar, the name, the real name or a fixed message,
 * and a VIP mark. The constructor keeps the caller's list by reference and there is no getItems,
 * so callers change their own list and then notify the adapter. Header ids and header text both
 * come from the first character of each contact's pingyin.
 */
package com.velsanix.fenlavex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.fenlavex.network.entity.model.ContactsBookModel;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.CommonUtils;

public class MailListAdapter2 extends RecyclerView.Adapter<MailListAdapter2.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>{

    Activity activity;

    private LayoutInflater inflater;
    /**
     * This is the same object the caller passed in. getItemCount handles null, but the header
     * methods do not check for it.
     */
    private List<ContactsBookModel> items;

    public MailListAdapter2(Activity activity, List<ContactsBookModel> items) {
        inflater = LayoutInflater.from(activity);
        this.items = items;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.mail_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (items == null || items.size() == 0) {
            return;
        }
        ContactsBookModel model = items.get(position);
        ImageLoader.loadUrlPlain(activity,model.imgUrl, holder.head_img);
        holder.nameTv.setText(CommonUtils.emptyToDash(model.name));
        // A null or empty realName shows a fixed message instead.
        if(!TextUtils.isEmpty(model.realName)){
            holder.real_nameTv.setText(CommonUtils.emptyToDash(model.realName));
        }else{
            holder.real_nameTv.setText("对方隐藏了真实姓名");
        }

        // A null isVip throws NullPointerException in the String switch. Any value other than "1"
        // or "2" leaves vip's visibility as the recycled row had it.
        switch (model.isVip){

            case "1":
                holder.vip.setVisibility(View.VISIBLE);
                break;
            case "2":
                holder.vip.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public long getHeaderId(int position) {
        // Returns the char code of the pingyin's first character; for example, "li" gives 'l',
        // 108. Contacts that share an initial therefore share one header when they sit next to
        // each other.
        return getPinyinInitial(position).charAt(0);
    }

    public String getPinyinInitial(int position) {
        return items.get(position).pingyin.substring(0, 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.mail_list_head_item, parent, false);
        HeadViewHolder holder = new HeadViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Needs a non-null list and a non-empty pingyin at this position, because unlike
        // onBindViewHolder there is no empty check here.
        String letter = getPinyinInitial(position);
        ((HeadViewHolder) viewHolder).letterTv.setText(letter);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_img)
        ImageView head_img;
        @BindView(R.id.vip)
        ImageView vip;
        @BindView(R.id.name)
        TextView nameTv;
        @BindView(R.id.real_name)
        TextView real_nameTv;

        public ViewHolder(View itemView) {
            super(itemView);

        }

    }

    public static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.letter)
        TextView letterTv;

        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }

}
