/*
 * Shows a horizontal strip of 15 blend previews for BlendFragment. Tapping a preview decodes the
 * matching blend drawable, redraws the result with the current filter and requests an
 * interstitial. The constructor builds the adapter's own ImageItem list from img, and
 * onBindViewHolder shows each drawable and sets its click listener. That listener reaches the
 * fragment only through BlendFragment's static members. So BlendFragment.onCreateView must have
 * run, filling its arrayList and setting its context and image view, before any item is tapped.
 */
package com.selsara.original.Bodmash;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selsara.original.ChudirPola.ImageItem;
import com.selsara.original.HaramJada.BlendFragment;
import com.selsara.original.R;

import java.util.ArrayList;

public class BlendAdapter extends RecyclerView.Adapter<BlendAdapter.MyViewHolder> {

    /**
     * This is the context BlendFragment passes in, used here to decode the tapped blend drawable.
     */
    Context mContext;
    /**
     * The array order sets the item order: position 0 is prev1.
     */
    int img[] = {R.drawable.prev1
            , R.drawable.prev2
            , R.drawable.prev3
            , R.drawable.prev4
            , R.drawable.prev5
            , R.drawable.prev6
            , R.drawable.prev7
            , R.drawable.prev8
            , R.drawable.prev9
            , R.drawable.prev10
            , R.drawable.prev11
            , R.drawable.prev12
            , R.drawable.prev13
            , R.drawable.prev14
            , R.drawable.prev15};

    ArrayList<ImageItem> arrayList;

    public BlendAdapter(ArrayList<ImageItem> arrayList, Context mcContext) {
        mContext = mcContext;
        // The list passed in is not used. The adapter always holds exactly the 15 drawables from
        // img.
        this.arrayList = new ArrayList<>();
        for (int i : img) {
            this.arrayList.add(new ImageItem(i));
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        try {

            final ImageItem item = arrayList.get(position);

            // The preview here and the bitmap decoded on tap come from the same resource, since
            // both lists hold prev1 to prev15 in the same order.
            holder.imageViewIcon.setImageResource(item.getImage());
            holder.imageViewIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // This reads BlendFragment.arrayList at this adapter's position, so that list
                        // needs at least as many entries in the same order. Otherwise the lookup
                        // throws, and the exception is caught and printed.
                        BlendFragment.blendImage = BitmapFactory.decodeResource(mContext.getResources(), BlendFragment.arrayList.get(position).getImage());

                        // BlendFragment.blendImage must be set before ApplyFilter runs with the current
                        // BlendFragment.Value.
                        BlendFragment.ApplyFilter(BlendFragment.Value);
                        // Each tap starts a new interstitial request, made after the image has
                        // been updated.
                        BlendFragment.displayAds();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // FrameAdapter inflates this card layout too, and both adapters expect an imgStickerIcon
        // ImageView in it.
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
