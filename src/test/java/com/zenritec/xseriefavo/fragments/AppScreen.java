package com.zenritec.xseriefavo.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mikepenz.materialdrawer.model.interfaces.Nameable;
import com.zenritec.xseriefavo.R;
import com.zenritec.xseriefavo.activity.Ipsum;
import com.zenritec.xseriefavo.activity.MainActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import pastesite.PasteServer;

/** Test helper: starts MainActivity on the paste-site stand-in and reads what its screen shows. */
public class AppScreen {

    private static PasteServer server;

    /** Starts a new MainActivity and waits until LinksLoad has given the pager its tabs. */
    public static MainActivity start() throws Exception {
        if (server == null) {
            server = new PasteServer(new File("stubs/paste"));
        }
        return start(server.url("index.html"));
    }

    /** Starts a new MainActivity on the given index page. */
    public static MainActivity start(String index) throws Exception {
        Ipsum.data[0] = index;
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> pager(activity).getAdapter() != null);
        return activity;
    }

    /** Runs the main looper until done holds, for five seconds at most. */
    public static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static ViewPager pager(MainActivity activity) {
        return (ViewPager) activity.findViewById(R.id.vp_tabs);
    }

    public static ViewGroup tabs(MainActivity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.stl_tabs)).getChildAt(0);
    }

    public static List<String> texts(ViewGroup group, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i).findViewById(textId)).getText().toString().trim());
        }
        return texts;
    }

    public static ListView drawer(MainActivity activity) {
        return find(activity.getWindow().getDecorView(), ListView.class);
    }

    /** The drawer entry at a ListView position (0 is the account header). */
    public static String drawerEntry(ListView list, int position) {
        Object item = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getItem(position - 1);
        return ((Nameable) item).getName();
    }

    /** Shows a page and waits for its items; the page's fragment and its list. */
    public static SeriesFragment page(MainActivity activity, int position) throws Exception {
        pager(activity).setCurrentItem(position);
        final SeriesFragment frag = (SeriesFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_tabs + ":" + position);
        await(() -> position == 5 || !frag.listname.isEmpty());
        return frag;
    }

    public static RecyclerView list(SeriesFragment frag) {
        return (RecyclerView) frag.getView();
    }

    /** Name, image and video of each item of a page. */
    public static List<String> items(SeriesFragment frag) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < frag.listname.size(); i++) {
            items.add(frag.listname.get(i) + " | " + frag.listimage.get(i) + " | " + frag.listvideo.get(i));
        }
        return items;
    }

    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
