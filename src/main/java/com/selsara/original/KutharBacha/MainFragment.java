/*
 * Runs the home screen: nine feature tiles and two text links all go to one click handler, a
 * banner is added once it loads, and an interstitial is requested when the view is created.
 * onCreateView calls FindControl, then initViewBounds, then the Facebook SDK setup and
 * loadInterstitialAd, in that order. A click does one of three things: it sets the shared
 * Bandii.Cat and Bandii.counter fields and calls Bandii.pickFromGallery, it opens a store link, or
 * it replaces R.id.MainContainer with another fragment. Because the fragment is the Audience
 * Network listener, its callbacks decide when ads show. onDestroyView releases both ads it
 * created.
 */
package com.selsara.original.KutharBacha;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.selsara.original.KUTTII.BabaChodaRendi;
import com.selsara.original.KUTTII.Bandii;
import com.selsara.original.R;
import com.selsara.original.Vogchod.CommonUtilities;

/**
 * Home screen fragment with feature tiles, a banner and an interstitial. The interstitial is
 * requested from Audience Network first and falls back to AdMob only when that request reports an
 * error.
 */
public class MainFragment extends Fragment implements View.OnClickListener, InterstitialAdListener {
    /**
     * AdMob fallback ad, null until displayAdMobInAd runs. It is public and is replaced by a new
     * object on each call.
     */
    public InterstitialAd interstitial;
    /**
     * ic_logo is the only image here without a click listener; initViewBounds sizes it instead.
     */
    ImageView img_sketch, img_colorSketch, img_shimmer, img_dslr, img_frame, img_Shape, img_magic, img_filter, ic_logo, img_blend;
    TextView txtPrivacy, txtMyWork;
    /**
     * Pixel size of the default display, set by initViewBounds.
     */
    int DisplayHeight, DisplayWidth;
    Display display;

    RelativeLayout RL_BannerAd;
    AdView adView;
    /**
     * Written fully qualified because the plain name InterstitialAd is the imported AdMob class
     * held in interstitial.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * Kept empty because the framework re-creates fragments through a public no-argument
     * constructor.
     */
    public MainFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // All setup shares one catch, so a failure in any step is printed and skips every later one.
        // For example, a failing FindControl means no interstitial is requested.
        try {

            // FindControl also builds the banner request, so the banner starts loading before the
            // interstitial.
            FindControl(rootView);
            // Must follow FindControl, because it sets layout params on ic_logo, which FindControl
            // looks up.
            initViewBounds();

            // The Facebook SDK is initialised and the test device registered before
            // loadInterstitialAd, which creates the Audience Network ad.
            FacebookSdk.sdkInitialize(getActivity());
            AppEventsLogger.activateApp(getActivity());
            AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

            loadInterstitialAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Either ad may still be null if onCreateView's setup stopped early, hence the checks.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Each lookup result is used at once. An id missing from fragment_main therefore throws
     * NullPointerException, which onCreateView catches, and setup ends before the interstitial is
     * requested.
     */
    private void FindControl(View rootView) {
        img_blend = rootView.findViewById(R.id.img_blend);
        img_colorSketch = rootView.findViewById(R.id.img_colorSketch);
        img_filter = rootView.findViewById(R.id.img_filter);
        img_magic = rootView.findViewById(R.id.img_magic);
        img_frame = rootView.findViewById(R.id.img_frame);
        img_sketch = rootView.findViewById(R.id.img_sketch);
        img_Shape = rootView.findViewById(R.id.img_Shape);
        img_shimmer = rootView.findViewById(R.id.img_shimmer);
        img_dslr = rootView.findViewById(R.id.img_dslr);

        // All nine tiles and both text links share the onClick below, which tells them apart by
        // view id.
        img_sketch.setOnClickListener(this);
        img_blend.setOnClickListener(this);
        img_colorSketch.setOnClickListener(this);
        img_filter.setOnClickListener(this);
        img_magic.setOnClickListener(this);
        img_frame.setOnClickListener(this);
        img_Shape.setOnClickListener(this);
        img_dslr.setOnClickListener(this);
        img_shimmer.setOnClickListener(this);

        ic_logo = rootView.findViewById(R.id.ic_logo);
        txtPrivacy = rootView.findViewById(R.id.txtPrivacy);
        txtMyWork = rootView.findViewById(R.id.txtMyWork);
        txtMyWork.setOnClickListener(this);
        RL_BannerAd = rootView.findViewById(R.id.adViewContainer);
        txtPrivacy.setOnClickListener(this);

        // Same banner pattern as the grid fragment: the view is added to RL_BannerAd only after an
        // ad loads, and any earlier child is cleared first.
        adView = new AdView(getActivity());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(CommonUtilities.AM_BANNER_ON_HOME);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(CommonUtilities.TestDeviceID).build();
        adView.loadAd(adRequest);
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
    }

    private void initViewBounds() {
        // getActivity is available here because this runs from onCreateView while the fragment is
        // attached.
        display = getActivity().getWindowManager().getDefaultDisplay();
        // Values are in pixels. Only the width is used for layout below.
        DisplayHeight = display.getHeight();
        DisplayWidth = display.getWidth();

        // Width fills the parent and height wraps the logo, so the margins set below are what size
        // the logo's space.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // All four margins are percentages of screen width, even top and bottom. Multiplying
        // before dividing avoids losing precision. For a width of 1080 this gives left, right and
        // bottom 162 and top 86 (1080*8/100 = 86.4, truncated).
        params1.setMargins(DisplayWidth * 15 / 100, DisplayWidth * 8 / 100, DisplayWidth * 15 / 100, DisplayWidth * 15 / 100);
        ic_logo.setLayoutParams(params1);

    }

    @Override
    public void onClick(View view) {
        // Fragment swaps below replace R.id.MainContainer and are added to the back stack, so Back
        // returns to this screen.
        FragmentManager manager = getFragmentManager();
        // Ids not listed fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.img_sketch:
                // Sketch, colour sketch and blend differ only in the Bandii.Cat value (1, 4, 3).
                // counter is reset to 1 before each gallery pick.
                Bandii.Cat = 1;
                Bandii.counter = 1;
                // Called after both fields are set, so the gallery pick sees the new category and
                // a counter of 1.
                Bandii.pickFromGallery();
                break;
            case R.id.img_colorSketch:
                Bandii.Cat = 4;
                Bandii.counter = 1;
                Bandii.pickFromGallery();
                break;
            case R.id.img_blend:
                Bandii.Cat = 3;
                Bandii.counter = 1;
                Bandii.pickFromGallery();
                break;
            case R.id.img_filter:
                // ACTION_VIEW with a market URI hands the link to whichever installed app handles
                // it. img_filter and img_magic open the same listing.
                Intent filter = new Intent(Intent.ACTION_VIEW);
                filter.setData(Uri.parse("market://details?id=com.pixelr.photoeditor"));
                startActivity(filter);
                break;
            case R.id.img_magic:
                Intent magic = new Intent(Intent.ACTION_VIEW);
                magic.setData(Uri.parse("market://details?id=com.pixelr.photoeditor"));
                startActivity(magic);
                break;
            case R.id.img_frame:
                FrameFragment frameFragment = new FrameFragment();
                // commit schedules the swap, which runs after this click handler returns rather
                // than inside it.
                manager.beginTransaction().replace(R.id.MainContainer, frameFragment).addToBackStack(null).commit();
                break;
            case R.id.img_Shape:
                ShapeFragment shapeFragment = new ShapeFragment();
                // Shapes reuse the frame screen's grid layout through ShapeFragment.
                manager.beginTransaction().replace(R.id.MainContainer, shapeFragment).addToBackStack(null).commit();
                break;
            case R.id.img_dslr:
                Intent dslr = new Intent(Intent.ACTION_VIEW);
                dslr.setData(Uri.parse("market://details?id=com.dslr.cameffecteditor"));
                startActivity(dslr);
                break;
            case R.id.img_shimmer:
                Intent shimmer = new Intent(Intent.ACTION_VIEW);
                shimmer.setData(Uri.parse("market://details?id=com.shimmer.photoeditor"));
                startActivity(shimmer);
                break;
            case R.id.txtPrivacy:
                PrivacyPolicyFragment privacyPolicyFragment = new PrivacyPolicyFragment();
                manager.beginTransaction().replace(R.id.MainContainer, privacyPolicyFragment).addToBackStack(null).commit();
                break;
            case R.id.txtMyWork:
                // Bandii.activity is finished before the new activity is started from this
                // fragment's host.
                Bandii.activity.finish();
                // The Intent names its class directly, so it starts that activity within this app.
                startActivity(new Intent(getActivity(), BabaChodaRendi.class));
                break;
        }
    }

    /**
     * AdMob fallback, called only from onError. The ad is shown as soon as it loads, through
     * onAdLoaded.
     */
    public void displayAdMobInAd() {
        //initialize and create the object of AdMob
        try {
            // Either catch ends the fallback quietly, so a failure to create the ad means no AdMob
            // request at all.
            interstitial = new InterstitialAd(getActivity());
            // The unit id is read at call time, so a change to CommonUtilities.AM_INTERTITIAL
            // affects later fallbacks.
            interstitial.setAdUnitId(CommonUtilities.AM_INTERTITIAL);
        } catch (NullPointerException e) {
            return;
        } catch (Exception e) {
            return;
        }

        // Uses the same test-device id as the banner requests.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(CommonUtilities.TestDeviceID).build();// Create ad request.
        interstitial.loadAd(adRequest);// Begin loading your interstitial.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                displayInterstitial();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

    }

    /**
     * Shows only once the ad has loaded. Any exception is ignored, so a failure simply means no ad
     * appears.
     */
    public void displayInterstitial() {
        try {
            // Reached from the AdMob listener's onAdLoaded, after interstitial has been assigned.
            if (interstitial.isLoaded()) {
                // show puts the ad over the current activity at once.
                interstitial.show();

            }
        } catch (Exception e) {
        }
    }

    /**
     * This fragment is the listener. onAdLoaded shows the ad at once, and onError switches to
     * AdMob.
     */
    private void loadInterstitialAd() {
        // Instantiate an InterstitialAd object.
        interstitialAd = new com.facebook.ads.InterstitialAd(getActivity(), CommonUtilities.BG_Intertitial_KEY);

        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(this);

        // Load ads into Interstitial Ads
        interstitialAd.loadAd();
    }

    /**
     * Display, dismissal and click need no action here.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError spotError) {
        // Runs for any Audience Network error, so the AdMob request is made only after that
        // failure.
        displayAdMobInAd();
    }

    /**
     * Here ad and interstitialAd are the same object, since this fragment is set as listener only
     * on the ad made in loadInterstitialAd.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Shown immediately on load, with no check that the user is still on this screen.
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

}
