/*
 * Shows ContactsModel entries in a RecyclerView, one contacts_item row each, with a head image,
 * name, mobile number and a button that shows a toast. onCreateViewHolder inflates a row and binds
 * its views into a ViewHolder. onBindViewHolder then copies one model into those views. Callers
 * fill the list from getContacts and must notify the adapter themselves, because nothing here
 * calls a notify method.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.fenlavex.network.entity.model.ContactsModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.ImageLoader;

public class ContactsListAdapter extends RecyclerView.Adapter<ContactsListAdapter.ViewHolder> {
    private List<ContactsModel> contacts;
    private LayoutInflater inflater;
    Activity activity;

    public ContactsListAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        contacts = new ArrayList<>();
        this.activity = activity;
    }

    /**
     * Returns the backing list itself, so changes to it show on screen only after the adapter is
     * notified.
     */
    public List<ContactsModel> getContacts() {
        return contacts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.contacts_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list is non-null after construction, and when it is empty getItemCount returns 0, so
        // this guard only makes binding a no-op in those cases.
        if (contacts != null && contacts.size() != 0) {
            final ContactsModel model = contacts.get(position);
            // The image is loaded into the recycled ImageView on every bind, which replaces the
            // picture left by the row's previous use.
            ImageLoader.loadUrlPlain(activity, model.imgUrl, holder.item_head_img);
            holder.item_name.setText(CommonUtils.emptyToDash(model.name));
            holder.item_mobil.setText(CommonUtils.emptyToDash(model.mobil));
            // Each rebind of a recycled holder installs a new listener that replaces the old one.
            // The click only shows a toast on the activity and changes no data.
            holder.item_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(activity, "添加成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (contacts != null) {
            return contacts.size();
        } else {
            return 0;
        }
    }

    /**
     * The fields are package-private so that ContactsListAdapter$ViewHolder_ViewBinding can assign
     * them, and their names and types must match what that class sets.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        TextView item_name;
        @BindView(R.id.item_head_img)
        ImageView item_head_img;
        @BindView(R.id.item_mobil)
        TextView item_mobil;
        @BindView(R.id.item_btn)
        Button item_btn;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
