/*
 * Builds the main screen: a toolbar, a banner and an interstitial ad, a navigation drawer whose
 * entries mirror the pages of a tabbed ViewPager, and a favorites store in SharedPreferences.
 * onCreate loads the saved favorites into three parallel static lists, then starts a background
 * task that fetches a paste page, pulls one address per section into the static links array and
 * sets data from the first of them; the pager adapter is attached only when that task finishes.
 * Drawer clicks and page swipes convert between drawer positions and page indices in both
 * directions. Static getters and the static save and delete methods let other classes read links,
 * data and favorites and change favorites, each change rewriting all three lists together.
 */
package com.zenritec.xseriefavo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zenritec.xseriefavo.R;
import com.zenritec.xseriefavo.adapters.TabsAdapter;
import com.zenritec.xseriefavo.domain.Person;
import com.zenritec.xseriefavo.extras.SlidingTabLayout;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivity extends ActionBarActivity {

    private static String TAG = "LOG";

    /**
     * Set to the most recent instance in onCreate and null before the first one; being static, it
     * outlives that instance.
     */
    static Activity thisActivity = null;

    /**
     * Written by the background task in LinksLoad and read through Datos; null until that task
     * finishes.
     */
    static String data;
    /**
     * Slot x-1 receives the first href of section x of the paste, or an empty string when that
     * section has none; slots past the last parsed section stay null.
     */
    static String [] links=new String [32];

    private Toolbar mToolbar;
    /**
     * Static so Changepager can reach it from other classes; it holds the pager of the most recent
     * onCreate.
     */
    private static ViewPager mViewPager;
    private SlidingTabLayout mSlidingTabLayout;

    private AdView mAdView;
    private InterstitialAd interstitial;
    private AccountHeader.Result headerNavigationLeft;
    private Drawer.Result navigationDrawerLeft;

    /**
     * One item per entry of Ipsum.titles, in the same order; its indices are the title indices
     * used by the drawer layout below.
     */
    private List<PrimaryDrawerItem> listCategories;
    private List<Person> listProfile;

    /**
     * Index in listProfile of the profile last picked in the header, or -1 when its email matched
     * none.
     */
    private int mProfileDrawerSelected;
    private int mItemDrawerSelected;

    /**
     * The three lists are parallel: index i of each describes the same favorite. They are static,
     * shared by every caller of the favorite methods, and null until FavoriteLoad runs.
     */
    private static ArrayList <String> listFavoriteVideo;
    private static ArrayList <String> listFavoriteName;
    private static ArrayList <String> listFavoriteImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Fresco must be initialized before any of its views are inflated, so this precedes
        // setContentView.
        Fresco.initialize(this);
        setContentView(R.layout.activity_main);
        // Favorites are loaded first because FavoriteSave and FavoriteDelete dereference the lists
        // without a null check.
        FavoriteLoad();
        // Returns at once; the pager gets its adapter only in the task's onPostExecute, so for the
        // rest of onCreate it has none.
        LinksLoad();

        thisActivity=this;

        mToolbar = (Toolbar) findViewById(R.id.tb_main);
        mToolbar.setTitle("Series FLV");

        setSupportActionBar(mToolbar);

        mAdView = (AdView) findViewById(R.id.ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        interstitial = new InterstitialAd(this);
        // The interstitial is loaded once here and shown on every handled drawer click below.
        interstitial.setAdUnitId(getResources().getString(R.string.ad_dev));
        interstitial.loadAd(new AdRequest.Builder().build());

        mViewPager = (ViewPager) findViewById(R.id.vp_tabs);
        mSlidingTabLayout = (SlidingTabLayout) findViewById(R.id.stl_tabs);
        mSlidingTabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimarytext));
        mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.colorFAB));
        mSlidingTabLayout.setCustomTabView(R.layout.tab_view, R.id.tv_tab);

        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the drawer highlight in step with the tab swiped to: page p is drawer item
                // p+1 below 6 and p+2 from 6. Only highlights, so the click handler does not run.
                navigationDrawerLeft.setSelection(position < 6 ? position + 1 : position + 2, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        headerNavigationLeft = new AccountHeader()
                .withActivity(this)
                .withCompactStyle(false)
                .withSavedInstance(savedInstanceState)
                .withThreeSmallProfileImages(true)
                .withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
                    @Override
                    public boolean onProfileChanged(View view, IProfile iProfile, boolean b) {
                        // Matches the clicked profile to its Person by email, then shows that
                        // person's background in the header.
                        Person aux = getPersonByEmail(listProfile, (ProfileDrawerItem) iProfile);
                        mProfileDrawerSelected = getPersonPositionByEmail(listProfile, (ProfileDrawerItem) iProfile);
                        headerNavigationLeft.setBackgroundRes(aux.getBackground());
                        return true;
                    }
                })
                .build();

        // Built after the header exists; it holds a single profile, so index 0 is its only entry.
        listProfile = getSetProfileList();
        headerNavigationLeft.addProfiles(listProfile.get(0).getProfile());
        headerNavigationLeft.setBackgroundRes(listProfile.get(0).getBackground());

        navigationDrawerLeft = new Drawer()
                .withActivity(this)
                .withToolbar(mToolbar)
                .withDisplayBelowToolbar(false)
                .withActionBarDrawerToggleAnimated(true)
                .withDrawerGravity(Gravity.START)
                .withSavedInstance(savedInstanceState)
                .withActionBarDrawerToggle(true)
                .withAccountHeader(headerNavigationLeft)
                .withDrawerWidthDp(260)
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id, IDrawerItem drawerItem) {

                        // Drawer position 0 is the "Home" header and 7 the "Orden Alfabetico"
                        // header, so positions 1-6 open pages 0-5 and 8-34 open page position - 2;
                        // headers and any other position do nothing. Example: "C" is title 8, sits
                        // at drawer position 10 and opens page 8. Each handled click also shows
                        // the interstitial.
                        if (position == 1) {
                            mViewPager.setCurrentItem(0);
                            interstitial.show();
                        } else if (position == 2) {
                            mViewPager.setCurrentItem(1);
                            interstitial.show();
                        } else if (position == 3) {
                            mViewPager.setCurrentItem(2);
                            interstitial.show();
                        } else if (position == 4) {
                            mViewPager.setCurrentItem(3);
                            interstitial.show();
                        } else if (position == 5) {
                            mViewPager.setCurrentItem(4);
                            interstitial.show();
                        }
                        else if (position == 6) {
                            mViewPager.setCurrentItem(5);
                            interstitial.show();
                        }

                        else if (position == 8) {
                            mViewPager.setCurrentItem(6);
                            interstitial.show();
                        } else if (position == 9) {
                            mViewPager.setCurrentItem(7);
                            interstitial.show();
                        }  else if (position == 10) {
                            mViewPager.setCurrentItem(8);
                            interstitial.show();
                        }  else if (position == 11) {
                            mViewPager.setCurrentItem(9);
                            interstitial.show();
                        }  else if (position == 12) {
                            mViewPager.setCurrentItem(10);
                            interstitial.show();
                        }  else if (position == 13) {
                            mViewPager.setCurrentItem(11);
                            interstitial.show();
                        }  else if (position == 14) {
                            mViewPager.setCurrentItem(12);
                            interstitial.show();
                        }  else if (position == 15) {
                            mViewPager.setCurrentItem(13);
                            interstitial.show();
                        }  else if (position == 16) {
                            mViewPager.setCurrentItem(14);
                            interstitial.show();
                        }
                        else if (position == 17) {
                            mViewPager.setCurrentItem(15);
                            interstitial.show();
                        }
                        else if (position == 18) {
                            mViewPager.setCurrentItem(16);
                            interstitial.show();
                        }
                        else if (position == 19) {
                            mViewPager.setCurrentItem(17);
                            interstitial.show();
                        }
                        else if (position == 20) {
                            mViewPager.setCurrentItem(18);
                            interstitial.show();
                        }
                        else if (position == 21) {
                            mViewPager.setCurrentItem(19);
                            interstitial.show();
                        }
                        else if (position == 22) {
                            mViewPager.setCurrentItem(20);
                            interstitial.show();
                        } else if (position == 23) {
                            mViewPager.setCurrentItem(21);
                            interstitial.show();
                        }
                        else if (position == 24) {
                            mViewPager.setCurrentItem(22);
                            interstitial.show();
                        }
                        else if (position == 25) {
                            mViewPager.setCurrentItem(23);
                            interstitial.show();
                        }
                        else if (position == 26) {
                            mViewPager.setCurrentItem(24);
                            interstitial.show();
                        }
                        else if (position == 27) {
                            mViewPager.setCurrentItem(25);
                            interstitial.show();
                        }
                        else if (position == 28) {
                            mViewPager.setCurrentItem(26);
                            interstitial.show();
                        }
                        else if (position == 29) {
                            mViewPager.setCurrentItem(27);
                            interstitial.show();
                        }
                        else if (position == 30) {
                            mViewPager.setCurrentItem(28);
                            interstitial.show();
                        }
                        else if (position == 31) {
                            mViewPager.setCurrentItem(29);
                            interstitial.show();
                        }
                        else if (position == 32) {
                            mViewPager.setCurrentItem(30);
                            interstitial.show();
                        }
                        else if (position == 33) {
                            mViewPager.setCurrentItem(31);
                            interstitial.show();
                        }
                        else if (position == 34) {
                            mViewPager.setCurrentItem(32);
                            interstitial.show();
                        }
                    }
                })
                .withOnDrawerItemLongClickListener(new Drawer.OnDrawerItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id, IDrawerItem drawerItem) {
                        // Only shows the pressed drawer position; returning false leaves the long
                        // click unconsumed.
                        Toast.makeText(MainActivity.this, "onItemLongClick: " + position, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                })
                .build();

        // The order of the addItem calls below fixes the drawer positions that onItemClick and
        // onPageSelected translate to pages; inserting or moving an item shifts every later
        // mapping.
        listCategories = getSetCategoryList();

        navigationDrawerLeft.addItem(new SectionDrawerItem().withName("Home"));
        navigationDrawerLeft.addItem(listCategories.get(0));
        navigationDrawerLeft.addItem(listCategories.get(1));
        navigationDrawerLeft.addItem(listCategories.get(2));
        navigationDrawerLeft.addItem(listCategories.get(3));
        navigationDrawerLeft.addItem(listCategories.get(4));
        navigationDrawerLeft.addItem(listCategories.get(5));
        navigationDrawerLeft.addItem(new SectionDrawerItem().withName("Orden Alfabetico"));

        if (listCategories != null && listCategories.size() > 0) {
            // Starts at 6 because titles 0-5 were already added above the alphabetical header;
            // title i lands at drawer position i + 2.
            for (int i = 6; i < listCategories.size(); i++) {
                navigationDrawerLeft.addItem(listCategories.get(i));
            }
            navigationDrawerLeft.setSelection(mItemDrawerSelected);
        }

        mViewPager.setCurrentItem(0);

    }

    /**
     * Lets other classes switch pages on the pager of the latest activity; mViewPager is null
     * before the first onCreate.
     */
    public static void Changepager(int position){
        mViewPager.setCurrentItem(position);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds one drawer item per title, pairing titles[i] with icons[i] and giving every item the
     * same normal and selected text colors; the loop bound is the titles length.
     */
    private List<PrimaryDrawerItem> getSetCategoryList() {
        String[] names = Ipsum.titles;
        int[] icons = Ipsum.icons;
        List<PrimaryDrawerItem> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            PrimaryDrawerItem aux = new PrimaryDrawerItem();
            aux.setName(names[i]);
            aux.setIcon(getResources().getDrawable(icons[i]));
            aux.setTextColor(getResources().getColor(R.color.colorPrimarytext));
            aux.setSelectedTextColor(getResources().getColor(R.color.colorPrimary));
            list.add(aux);
        }
        return list;
    }

    /**
     * Returns the first Person whose profile email equals p's ignoring case, or null when none
     * does.
     */
    private Person getPersonByEmail(List<Person> list, ProfileDrawerItem p) {
        Person aux = null;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getProfile().getEmail().equalsIgnoreCase(p.getEmail())) {
                aux = list.get(i);
                break;
            }
        }
        return aux;
    }

    // CREAR PERFILE UNICO

    private List<Person> getSetProfileList() {
        // A single fixed profile: one email, the star icon and one header background.
        String[] emails = new String[1];
        emails[0] = "emailUser_1_@gmail.com";
        int[] photos = {R.drawable.star_on};
        int[] background = {R.drawable.portade};

        List<Person> list = new ArrayList<>();

        ProfileDrawerItem aux = new ProfileDrawerItem();
        aux.setIcon(getResources().getDrawable(photos[0]));
        aux.setEmail(emails[0]);
        Person p = new Person();
        p.setProfile(aux);
        p.setBackground(background[0]);
        list.add(p);


        return list;
    }

    /**
     * Same case-insensitive email match as getPersonByEmail, but returns the index, or -1 when
     * nothing matches.
     */
    private int getPersonPositionByEmail(List<Person> list, ProfileDrawerItem p) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getProfile().getEmail().equalsIgnoreCase(p.getEmail()))
                return i;
        }
        return -1;
    }


    /**
     * Duplicates are detected by video alone. The lists are stored comma-joined, with "%" and ","
     * inside a value escaped, so each value comes back whole and the three lists stay aligned.
     */
    public static void FavoriteSave(Context context, String video, String name, String image) {
        // contains compares with equals, so only an identical video string counts as already
        // saved; in that case only a toast is shown and nothing is stored.
        if (listFavoriteVideo.contains(video)) {
            Toast.makeText(context, "Ya existe en Favoritos",
                    Toast.LENGTH_SHORT).show();
        } else {
            // All three lists grow together before saving so the same index keeps describing one
            // favorite.
            listFavoriteVideo.add(video);
            listFavoriteName.add(name);
            listFavoriteImage.add(image);

            // Uses the same file and keys that FavoriteLoad reads, one key per whole list; apply
            // updates memory at once and writes to disk in the background.
            SharedPreferences sharePref = context.getSharedPreferences("userInfo", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharePref.edit();
            editor.putString("Favorites", joinFavorites(listFavoriteVideo));
            editor.putString("Favorites1",joinFavorites(listFavoriteName));
            editor.putString("Favorites2",joinFavorites(listFavoriteImage));
            editor.apply();
            Utilities.log("Favoritos: "+video);
        }
    }

    /**
     * Removes the favorite with this exact video string from all three lists and rewrites the
     * stored copies; an unknown video leaves everything unchanged.
     */
    public static void FavoriteDelete(Context context,String video) {
        if (listFavoriteVideo.contains(video)) {
            // indexOf gives the first match; FavoriteSave refuses duplicate videos, so there is
            // normally just one.
            int pos = listFavoriteVideo.indexOf(video);
            Utilities.log("FavoriteDelete: "+String.valueOf(pos));

             // pos is an int, so ArrayList.remove(int) removes by index rather than by value; the
             // same index in each list keeps them aligned.
             listFavoriteVideo.remove(pos);
             listFavoriteName.remove(pos);
             listFavoriteImage.remove(pos);

            SharedPreferences sharePref = context.getSharedPreferences("userInfo", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharePref.edit();
            editor.putString("Favorites", joinFavorites(listFavoriteVideo));
            editor.putString("Favorites1",joinFavorites(listFavoriteName));
            editor.putString("Favorites2",joinFavorites(listFavoriteImage));
            editor.apply();

        }
    }

    /**
     * Escapes "%" before "," so the "%" introduced by "%2C" is not escaped again. Example: "a,b%c"
     * becomes "a%2Cb%25c"; an empty list joins to the empty string.
     */
    private static String joinFavorites(ArrayList<String> list) {
        ArrayList<String> escaped = new ArrayList<String>();
        for (String value : list) escaped.add(value.replace("%", "%25").replace(",", "%2C"));
        return TextUtils.join(",", escaped);
    }

    /**
     * Undoes joinFavorites in reverse order, "%2C" first and "%25" last, so a stored "%252C" comes
     * back as the literal "%2C" rather than a comma. TextUtils.split returns an empty array for an
     * empty string, so an emptied list loads as empty.
     */
    private static ArrayList<String> splitFavorites(String stored) {
        ArrayList<String> list = new ArrayList<String>();
        for (String value : TextUtils.split(stored, ",")) list.add(value.replace("%2C", ",").replace("%25", "%"));
        return list;
    }

    /**
     * Fills the three favorite lists from SharedPreferences; the presence of the "Favorites" key
     * alone decides whether stored data is read or three empty lists are created.
     */
    public void FavoriteLoad (){

        SharedPreferences sharePref = getSharedPreferences("userInfo", MODE_PRIVATE);
        if (sharePref.contains("Favorites")) {
            String videos = sharePref.getString("Favorites", null);
            String names = sharePref.getString("Favorites1", null);
            String images = sharePref.getString("Favorites2", null);
            Utilities.log("Guardados: "+videos);

            // Each list is split on its own, so their alignment depends on all three having been
            // saved together, as FavoriteSave and FavoriteDelete do.
            listFavoriteVideo = splitFavorites(videos);
            listFavoriteName = splitFavorites(names);
            listFavoriteImage = splitFavorites(images);

        }
        else{
            listFavoriteVideo = new ArrayList<String>();
            listFavoriteName= new ArrayList<String>();
            listFavoriteImage= new ArrayList<String>();
            Utilities.log("Guardados: Vacio");
        }
    }

    /**
     * The lazy .+? stops at the first closing quote, so group 1 is exactly one attribute value;
     * find takes only the first href in a section.
     */
    private static final Pattern hrefP= Pattern.compile("href=\"(.+?)\"");
    /**
     * Instance fields written on the background thread: the paste text, its sections and the
     * section count; cont stays -1 until parsing runs.
     */
    String pasteCode;
    String [] series = null;
    int cont=-1;

    public void LinksLoad (){
       new AsyncTask<String[], Long, Long>(){
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Long doInBackground(String[]... params) {

                // Fetches the page at Ipsum.data[0] as text and keeps what follows the first
                // paste_code textarea marker; without that marker, index 1 throws
                // ArrayIndexOutOfBoundsException on the background thread.
                pasteCode = Network.convertStreamToString(Network.Get(Ipsum.data[0])).split("<textarea id=\"paste_code\"")[1];
                Utilities.log("Results "+pasteCode);
                // [.] matches a literal dot, so the split marker is "Link.-". Section 0 is the
                // text before the first marker and is never read.
                series = pasteCode.split("Link[.]-");
                cont = series.length;

                // Section x fills links[x-1]. Example: a paste with two markers, the first
                // followed by href="a/b" and the second by no href, gives cont 3, links[0] "a/b"
                // and links[1] "".
                for(int x=1;x<cont;x++){
                    Matcher matcher = hrefP.matcher(series[x]);
                    if (!matcher.find()) {
                        // A section without an address gives an empty page.
                        links[x-1] = "";
                        continue;
                    }
                    Utilities.log("Categorias "+matcher.group(1));
                    links[x-1] = matcher.group(1);
                }

                // A slash marks links[0] as an address whose body is fetched as the data;
                // otherwise the entry itself is used as the data text.
                if(links[0].contains("/")){
                    data=Network.convertStreamToString(Network.Get(links[0]));
                }
                else{
                    data=links[0];
                }
                return null;
            }

            @Override
            public void onProgressUpdate(Long... value) {
            }

            @Override
            protected void onPostExecute(Long result) {
                // Runs on the main thread after doInBackground, so the adapter is created only
                // once links and data are filled; the tab strip is bound after the adapter is set.
                mViewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), MainActivity.this));
                mViewPager.setCurrentItem(0);
                mSlidingTabLayout.setViewPager(mViewPager);
            }
        }.execute();

    }

    /**
     * Returns null until LinksLoad's background task has set data.
     */
    public static String Datos (){
        return data;
    }
    /**
     * Returns the shared array itself, so callers see the task's later writes.
     */
    public static String[] getLinks() {
        return links;
    }
    /**
     * Each getter returns the live static list, not a copy; changes made through FavoriteSave or
     * FavoriteDelete show up in it.
     */
    public static ArrayList<String> getFavoriteVideos() {
        return listFavoriteVideo;
    }
    public static ArrayList<String> getFavoriteNames() {
        return listFavoriteName;
    }
    public static ArrayList<String> getFavoriteImages() {
        return listFavoriteImage;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
    }

    /**
     * Back first closes an open drawer; only with the drawer closed does it leave the activity as
     * usual.
     */
    @Override
    public void onBackPressed() {
        if (navigationDrawerLeft.isDrawerOpen()) {
            navigationDrawerLeft.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

}
