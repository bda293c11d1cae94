/*
 * Builds its view in code rather than from a layout: the privacy_policy string goes in a padded
 * TextView, which is wrapped in a ScrollView so long text can scroll.
 */
package com.selsara.original.KutharBacha;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selsara.original.R;

// Shows the privacy policy
public class PrivacyPolicyFragment extends Fragment {

    public PrivacyPolicyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        TextView text = new TextView(getActivity());
        text.setText(R.string.privacy_policy);
        // Padding is given in pixels, not dp, so it looks smaller on denser screens.
        text.setPadding(32, 32, 32, 32);
        ScrollView scroll = new ScrollView(getActivity());
        scroll.setBackgroundColor(0xFFFAFAFA);
        scroll.addView(text);
        return scroll;
    }
}
