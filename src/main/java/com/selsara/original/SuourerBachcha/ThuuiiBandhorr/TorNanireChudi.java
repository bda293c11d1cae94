package com.selsara.original.SuourerBachcha.ThuuiiBandhorr;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.selsara.original.R;
import com.selsara.original.SuourerBachcha.ResultFragment;

/**
 * Keeps the last created instance in a static field and always shows a new ResultFragment in
 * MainContainer.
 */
public class TorNanireChudi extends FragmentActivity {
    /**
     * Static, so it points at whichever instance last ran onCreate, even after that instance is
     * destroyed.
     */
    static public FragmentActivity activity = null;
    static public Bitmap bmpBlend = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.crop_result_activity);
        activity = TorNanireChudi.this;

        ResultFragment resultFragment = new ResultFragment();

        // savedInstanceState is not checked, so every onCreate, including after rotation, replaces
        // any restored fragment with a fresh ResultFragment.
        FragmentManager FM = getSupportFragmentManager();
        FM.beginTransaction().
                replace(R.id.MainContainer, resultFragment).
                commit();
    }

    public static void startWithUri(Context context, Uri _uri) {
        Intent intent = new Intent(context, TorNanireChudi.class);
        intent.setData(_uri);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        final Fragment frag = getSupportFragmentManager().
                findFragmentById(R.id.MainContainer);

        // Back goes to the fragment's static handler and super is skipped, so the activity is not
        // finished here.
        if(frag instanceof ResultFragment) {
            ResultFragment.ManageBackPress();
        }
        else
            super.onBackPressed();
    }
}
