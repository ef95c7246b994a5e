package com.zenritec.xseriefavo.fragments;

import android.view.View;

import com.zenritec.xseriefavo.activity.MainActivity;

import java.util.ArrayList;

/**
 * Shows MainActivity's own favorite lists (video, name, image), so every save and delete is seen
 * the next time the page is shown. A long press deletes the favorite.
 */
public class FavoriteFragment extends SeriesFragment {

    public static FavoriteFragment newInstance(int position, ArrayList<String> videos, ArrayList<String> names, ArrayList<String> images) {
        FavoriteFragment frag = new FavoriteFragment();
        frag.listvideo = videos;
        frag.listname = names;
        frag.listimage = images;
        return frag;
    }

    @Override
    protected void load() {
        // The lists are already MainActivity's; there is nothing to fetch.
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLongPressClickListener(View view, int position) {
        MainActivity.FavoriteDelete(getActivity(), listvideo.get(position));
        adapter.notifyDataSetChanged();
    }
}
