/*
 * Builds a three-column grid of frame entries under a header set in a custom font, and adds a
 * banner ad once one loads. onCreateView inflates the layout and passes it to findControls.
 * findControls sets the font, starts the banner request and ends by calling AppData, which
 * attaches the layout manager and adapter. The adapter reads FrameData.arrayList, which is filled
 * when a FrameData is constructed, so AppData builds that object before the adapter. onDestroyView
 * releases the banner that findControls created.
 */
package com.selsara.original.KutharBacha;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.selsara.original.Bodmash.FrameAdapter;
import com.selsara.original.R;
import com.selsara.original.Vogchod.CommonUtilities;
import com.selsara.original.Vogchod.FrameData;

// Shows a three-column grid with a banner ad
public class FrameFragment extends Fragment {

    //Declare Variable
    RecyclerView AppAddRecyclerView;
    GridLayoutManager gridLayoutManager;
    /**
     * Held only so that construction runs; this class reads the static list, not this field.
     */
    FrameData frameData;
    /**
     * Null until findControls creates it, which is why onDestroyView checks before destroying it.
     */
    AdView adView;
    RelativeLayout RL_BannerAd;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them, so
     * nothing is passed in here.
     */
    public FrameFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_frame, container, false);
        // Any failure here is printed and swallowed, so the fragment still returns its layout. It
        // may then lack the header font, the banner or the grid, because later steps in
        // findControls are skipped.
        try {
            findControls(rootView);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroyView();
    }

    private void findControls(View rootView) {
        RL_BannerAd = rootView.findViewById(R.id.adViewContainer);
        AppAddRecyclerView = rootView.findViewById(R.id.AppAddRecyclerView);
        TextView txtHeaderName = rootView.findViewById(R.id.txtHeaderName);
        // The asset path must match exactly, including the space in the file name. If the font
        // cannot be loaded, the ad and grid setup below never run.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/the unseen.ttf");
        txtHeaderName.setTypeface(tf);

        adView = new AdView(getActivity());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(CommonUtilities.AM_BANNER_ON_HOME);
        // addTestDevice makes requests from the device id in CommonUtilities.TestDeviceID count as
        // test requests.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(CommonUtilities.TestDeviceID).build();
        adView.loadAd(adRequest);
        // The container is filled only once an ad has actually loaded. removeAllViews keeps a
        // single banner if onAdLoaded fires again.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {
                    RL_BannerAd.removeAllViews();
                    RL_BannerAd.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        AppData();
    }

    private void AppData() {
        // Three spans per row, so items flow left to right in rows of three. A 40-entry list fills
        // 13 full rows and puts one item on the 14th (40 = 13*3 + 1).
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        AppAddRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is given the static FrameData.arrayList, not the frameData instance.
        frameData = new FrameData(getActivity());
        // An adapter failure is printed, leaving the grid without an adapter.
        try {
            FrameAdapter frameAdapter = new FrameAdapter(getActivity(), FrameData.arrayList);
            AppAddRecyclerView.setAdapter(frameAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
