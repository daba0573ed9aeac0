/*
 * Lists CompanyModel entries. Each row shows the name, address and registered capital, plus a
 * strip of three tabs: field, scale and products. The selected tab decides the text in
 * company_product_name and the icon in company_img. Tab state lives only in the row's views.
 * onBindViewHolder resets every row to the field tab, and each tab listener repaints its own
 * holder directly without touching the model list. Callers fill the list from getCompanies and
 * notify the adapter themselves.
 */
package com.velsanix.fenlavex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.fenlavex.network.entity.model.CompanyModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;

public class DataCenterListAdapter extends RecyclerView.Adapter<DataCenterListAdapter.ViewHolder> {

    private List<CompanyModel> companies;
    private LayoutInflater inflater;
    Activity activity;

    public DataCenterListAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        companies = new ArrayList<>();
        this.activity = activity;
    }

    /**
     * Returns the live backing list, not a copy, so edits take effect on screen after a notify
     * call.
     */
    public List<CompanyModel> getCompanies() {
        return companies;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.data_center_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (companies != null && companies.size() != 0) {
            final CompanyModel company = companies.get(position);
            holder.company_address.setText(CommonUtils.emptyToDash(company.companyAddress));
            holder.company_name.setText(CommonUtils.emptyToDash(company.companyName));
            holder.company_registered_capital.setText(CommonUtils.emptyToDash(company.registeredCapital));
            // Every bind starts the row on the field tab, so a tab picked before the row was
            // recycled or rebound is not kept.
            holder.company_img.setImageResource(R.drawable.icon_gongsilingyu_nor);
            holder.company_field.setSelected(true);
            holder.company_scale.setSelected(false);
            holder.company_product.setSelected(false);
            // The tab text is set without emptyToDash, so a null or empty value shows as a blank
            // label.
            holder.company_product_name.setText(company.companyField);

            // The listeners capture this holder and this company. A later bind of the same holder
            // replaces all three listeners, so they always refer to the company currently shown.
            holder.company_field.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.company_img.setImageResource(R.drawable.icon_gongsilingyu_nor);
                    holder.company_field.setSelected(true);
                    holder.company_scale.setSelected(false);
                    holder.company_product.setSelected(false);
                    holder.company_product_name.setText(company.companyField);
                }
            });

            // Scale tab: switches to the scale icon and shows companyEmployeeAmount. After each
            // click exactly one of the three buttons is selected.
            holder.company_scale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.company_img.setImageResource(R.drawable.icon_gongsiguimo_nor);
                    holder.company_field.setSelected(false);
                    holder.company_scale.setSelected(true);
                    holder.company_product.setSelected(false);
                    holder.company_product_name.setText(company.companyEmployeeAmount);
                }
            });

            // Products tab: shows companyProducts and sets the same icon resource as the field
            // tab.
            holder.company_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.company_img.setImageResource(R.drawable.icon_gongsilingyu_nor);
                    holder.company_field.setSelected(false);
                    holder.company_scale.setSelected(false);
                    holder.company_product.setSelected(true);
                    holder.company_product_name.setText(company.companyProducts);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (companies != null) {
            return companies.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds the row views that DataCenterListAdapter$ViewHolder_ViewBinding assigns, so field
     * names and types must match that class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_name)
        TextView company_name;
        @BindView(R.id.company_field)
        Button company_field;
        @BindView(R.id.company_scale)
        Button company_scale;
        @BindView(R.id.company_product)
        Button company_product;
        @BindView(R.id.company_product_name)
        TextView company_product_name;
        @BindView(R.id.company_registered_capital)
        TextView company_registered_capital;
        @BindView(R.id.company_address)
        TextView company_address;
        @BindView(R.id.company_img)
        ImageView company_img;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
