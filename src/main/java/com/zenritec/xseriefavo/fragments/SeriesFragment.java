package com.zenritec.xseriefavo.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenritec.xseriefavo.R;
import com.zenritec.xseriefavo.activity.MainActivity;
import com.zenritec.xseriefavo.activity.Network;
import com.zenritec.xseriefavo.adapters.SeriesAdapter;
import com.zenritec.xseriefavo.interfaces.RecyclerViewOnClickListenerHack;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A page of series read from one of MainActivity's links. The three lists run in parallel, as
 * MainActivity keeps favorites: index i in each is the same series (video, name, image).
 */
public class SeriesFragment extends Fragment implements RecyclerViewOnClickListenerHack {

    /**
     * One item is {@code <a href="VIDEO"><img src="IMAGE">NAME</a>}.
     */
    private static final Pattern itemP = Pattern.compile("<a href=\"(.+?)\"><img src=\"(.+?)\">(.+?)</a>");

    protected ArrayList<String> listvideo = new ArrayList<>();
    protected ArrayList<String> listname = new ArrayList<>();
    protected ArrayList<String> listimage = new ArrayList<>();
    protected SeriesAdapter adapter;

    /**
     * Link 0 is the page LinksLoad already fetched into Datos(); any other is fetched here.
     */
    protected static <T extends SeriesFragment> T withLink(T frag, int link) {
        Bundle args = new Bundle();
        args.putInt("link", link);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new SeriesAdapter(listname, listimage, this);
        load();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_series, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Fetches the page off the main thread, then reads its items into the lists.
     */
    protected void load() {
        final int link = getArguments().getInt("link");
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return link == 0 ? MainActivity.Datos()
                        : Network.convertStreamToString(Network.Get(MainActivity.getLinks()[link]));
            }

            @Override
            protected void onPostExecute(String text) {
                Matcher m = itemP.matcher(text);
                while (m.find()) {
                    listvideo.add(m.group(1));
                    listimage.add(m.group(2));
                    listname.add(m.group(3));
                }
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }

    @Override
    public void onClickListener(View view, int position) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(listvideo.get(position))));
    }

    @Override
    public void onLongPressClickListener(View view, int position) {
        MainActivity.FavoriteSave(getActivity(), listvideo.get(position), listname.get(position), listimage.get(position));
    }
}
