/*
 * Shows the shapes grid by reusing fragment_frame and FrameAdapter. It retitles the header,
 * rebuilds FrameData's static lists, and pairs each preview with its mask by index into
 * FrameItems.
 */
package com.selsara.original.KutharBacha;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsara.original.Bodmash.FrameAdapter;
import com.selsara.original.ChudirPola.FrameItem;
import com.selsara.original.R;
import com.selsara.original.Vogchod.FrameData;

import java.util.ArrayList;

// Shows the shapes in a three-column grid; a shape has a mask and no frame
public class ShapeFragment extends Fragment {

    public ShapeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_frame, container, false);
        ((TextView) rootView.findViewById(R.id.txtHeaderName)).setText("Shapes");

        // Constructed only to refill the static lists read below.
        new FrameData(getActivity());
        ArrayList<FrameItem> shapes = new ArrayList<>();
        // The loop runs to shapeArrayList's size and reads shapepreview at the same index, so
        // shapepreview must be at least as long.
        for (int k = 0; k < FrameData.shapeArrayList.size(); k++) {
            // The middle argument is 0 where FrameData's entries pass an f drawable.
            // ResultFragment.frame skips its frame step when getFrame() is 0.
            shapes.add(new FrameItem(FrameData.shapepreview.get(k).getImage(), 0,
                    FrameData.shapeArrayList.get(k).getImage()));
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.AppAddRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(new FrameAdapter(getActivity(), shapes));
        return rootView;
    }
}
