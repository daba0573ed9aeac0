/*
 * Lists the user's bank cards from a list the adapter owns, which callers fill through getItems
 * before notifying it. Binding a row writes the bank and holder names, a masked card number and,
 * for some banks, an icon. It also wires taps on the row and on its delete control to the listener
 * given to setOnItemClickListener. The delete path closes the row's swipe menu first, so each row
 * layout's root must be a SwipeMenuLayout or the cast fails.
 */
package com.velsanix.fenlavex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.velsanix.fenlavex.views.SwipeMenuLayout;
import com.fenlavex.network.entity.model.BankInfoModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;

public class MyBankCardAdapter extends RecyclerView.Adapter {

    /**
     * Created empty in the constructor and returned as-is by getItems, so what callers add or
     * remove through it is exactly what the rows show.
     */
    private List<BankInfoModel> items;

    private LayoutInflater inflater;
    private OnItemClickListener<BankInfoModel> listener;
    Context context;

    public MyBankCardAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        this.context = context;
    }

    public List<BankInfoModel> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_my_bank_card_item, parent, false);
        final MyBankCardAdapter.ViewHolder holder = new MyBankCardAdapter.ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {
        if (items != null && items.size() != 0) {
            final BankInfoModel bankInfo = items.get(position);

            // Below, a non-empty card number is shown as three masked groups plus its last four
            // characters. For example, "1234567890123456" has length 16 and substring(12) gives
            // "3456", so the text reads "****  ****  ****  3456". An empty number gives empty
            // text.
            holder.bank_name.setText(CommonUtils.emptyToDash(bankInfo.userBankName));
            holder.user_name.setText(CommonUtils.emptyToDash(bankInfo.userBankAccountName));
            // show only the last four digits of the card number
            if (!TextUtils.isEmpty(bankInfo.userBankCardNo))
                holder.bank_No.setText("****" + "  ****" + "  ****" + "  " + bankInfo.userBankCardNo.substring(bankInfo.userBankCardNo.trim().length() - 4));
            else
                holder.bank_No.setText("");

            // The icon is chosen by exact match of the trimmed bank name against four fixed names.
            // Any other name, or an empty name, leaves this row with no image.
            holder.bank_img.setImageDrawable(null);
            // The icon is cleared just above on every bind, so a reused row never keeps another
            // bank's image when no name matches.
            if (!TextUtils.isEmpty(bankInfo.userBankName)) {
                switch (bankInfo.userBankName.trim()) {
                    case "中国银行":
                        holder.bank_img.setImageResource(R.mipmap.zhongguo);
                        break;
                    case "中国工商银行":
                        holder.bank_img.setImageResource(R.mipmap.gongs);
                        break;
                    case "中国农业银行":
                        holder.bank_img.setImageResource(R.mipmap.nongye);
                        break;
                    case "中国建设银行":
                        holder.bank_img.setImageResource(R.mipmap.jians);
                        break;
                }
            }

            // Row taps report the position captured when the row was bound, together with its
            // card.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, bankInfo);
                }
            });

            // Delete closes the swipe menu before calling back. It reads getAdapterPosition at tap
            // time, which can differ from the bound position after earlier rows were removed.
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SwipeMenuLayout) holder.itemView).closeMenu();
                    listener.onDeleteClick(holder.getAdapterPosition(), bankInfo);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * This must be set before the first tap, because both click handlers call it directly.
     */
    public void setOnItemClickListener(OnItemClickListener<BankInfoModel> listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bank_img)
        CircleImageView bank_img;
        @BindView(R.id.bank_name)
        TextView bank_name;
        @BindView(R.id.bank_type)
        TextView bank_type;
        @BindView(R.id.user_name)
        TextView user_name;
        @BindView(R.id.bank_No)
        TextView bank_No;

        @BindView(R.id.btnDelete)
        LinearLayout btnDelete;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The adapter uses it with T as BankInfoModel: onItemClick for a row tap and onDeleteClick for
     * the delete control, each with a position and the card.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(int pos, T item);

        void onDeleteClick(int pos, T item);
    }
}
