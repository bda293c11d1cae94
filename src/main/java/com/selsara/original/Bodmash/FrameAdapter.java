/*
 * Binds FrameItem previews into the shared sticker card. A tap passes the chosen item on through
 * static fields. It sets FrameAdapter.selected, Bandii.Cat and Bandii.counter, then calls
 * Bandii.pickFromGallery. So the gallery result reaches Bandii.onActivityResult with all three
 * values already in place.
 */
package com.selsara.original.Bodmash;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selsara.original.ChudirPola.FrameItem;
import com.selsara.original.KUTTII.Bandii;
import com.selsara.original.R;

import java.util.ArrayList;

/**
 * Grid of frames or shapes. A tap keeps the chosen one in selected, for the result screen, and
 * starts the gallery pick as the home tiles do.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.MyViewHolder> {

    /**
     * Because the field is static, it outlives this adapter. It stays null until the first tap and
     * then holds the last tapped item.
     */
    public static FrameItem selected;

    Context mContext;
    ArrayList<FrameItem> arrayList;

    public FrameAdapter(Context mContext, ArrayList<FrameItem> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final FrameItem item = arrayList.get(position);
        holder.imageViewIcon.setImageResource(item.getPreview());
        holder.imageViewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = item;
                Bandii.Cat = 2;
                // Cat and counter must be set before pickFromGallery, because the picked photo is
                // handled after this call returns.
                Bandii.counter = 1;
                Bandii.pickFromGallery();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.xpro_sticker_card, viewGroup, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageViewIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageViewIcon = itemView.findViewById(R.id.imgStickerIcon);
        }
    }
}
