/*
 * Shows a list of apps from AppDataBean rows as icons in a RecyclerView, and opens an app's store
 * page when its icon or its install frame is tapped. onCreateViewHolder inflates
 * setting_list_item, and MyViewHolder finds the AddIcon and FL_Install views in it.
 * onBindViewHolder then fills a holder from appDataList at the given position. The constructor's
 * list is the adapter's only data, and getItemCount reads its size.
 */
package com.selsara.original.Bodmash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selsara.original.ChudirPola.AppDataBean;
import com.selsara.original.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.MyViewHolder> {

    /**
     * Picasso uses this context to load icons, and getApp uses it to start the store intent.
     */
    private Context mContext;
    ArrayList<AppDataBean> appDataList;

    public AppListAdapter(Context mContext, ArrayList<AppDataBean> appDataList) {
        this.mContext = mContext;
        // The list is held by reference, so later changes to it need a notifyDataSetChanged call
        // to show.
        this.appDataList = appDataList;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Any exception while binding is printed rather than thrown, so the app does not stop on
        // it.
        try {

            final AppDataBean app = appDataList.get(position);

            // Picasso loads IconPath asynchronously into the view.
            Picasso.with(mContext).load(app.getIconPath()).into(holder.imageViewIcon);

            holder.imageViewIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon and the install frame both open the same store page.
                    getApp(app.getPackageName());
                }
            });

            holder.FL_Install.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getApp(app.getPackageName());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return appDataList.size();
    }


    public void getApp(String PackageName) {

        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("market://details?id=" + PackageName));
        // This starts from the constructor's context. Android requires FLAG_ACTIVITY_NEW_TASK when
        // that context is not an Activity.
        mContext.startActivity(intent);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated against the RecyclerView with attach set to false, so the layout
        // params apply and the RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.setting_list_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageViewIcon;
        FrameLayout FL_Install;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in setting_list_item. A missing id leaves the field null,
            // binding then throws, and onBindViewHolder catches it.
            imageViewIcon = itemView.findViewById(R.id.AddIcon);
            FL_Install = itemView.findViewById(R.id.FL_Install);

        }
    }
}
