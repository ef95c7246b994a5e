/*
 * Builds one tab per ViewPager page inside a single TabStrip child and draws a bar under the
 * selected tab. setCustomTabView must come before setViewPager, because setViewPager inflates
 * every tab from the stored layout and text ids. Page events flow from the ViewPager into
 * InternalViewPagerListener, which moves the bar and scrolls the strip, then hands each event to
 * the listener from setOnPageChangeListener; that listener must be set before the first page
 * event. A tab tap only sets the pager's current item, and the bar follows through that same
 * listener path.
 */
package com.zenritec.xseriefavo.extras;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Horizontally scrolling strip of tabs for a ViewPager, one tab per page, the selected tab
 * underlined. A tap on a tab shows its page; page changes go on to the listener set with
 * setOnPageChangeListener.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final TabStrip mTabStrip;
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mViewPagerPageChangeListener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the full width when all tabs together are narrower than the view.
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        // The strip is the scroll view's only child, which is what HorizontalScrollView allows.
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setSelectedIndicatorColors(int color) {
        // The bar's color lives in the strip's Paint; invalidate makes the new color show on the
        // next draw.
        mTabStrip.mPaint.setColor(color);
        mTabStrip.invalidate();
    }

    /**
     * Each tab is inflated from layoutResId and its title goes into the TextView textViewId.
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPagerPageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        // Clearing first keeps tabs from doubling when a pager is set again.
        mTabStrip.removeAllViews();
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new InternalViewPagerListener());
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
            ((TextView) tabView.findViewById(mTabViewTextViewId)).setText(adapter.getPageTitle(i));
            // A final copy of i, so each tab's click listener keeps its own page index.
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabStrip.addView(tabView);
        }
        // Marks the pager's current page, which need not be 0 if the pager was moved before this
        // call.
        mTabStrip.select(viewPager.getCurrentItem());
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Forwarded as is; the bar itself only moves on onPageSelected.
            mViewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // Order matters: the bar moves first, and the scroll below reads the selected tab's
            // position from the strip.
            mTabStrip.select(position);
            // Scrolls so the selected tab's left edge lines up with the view's left edge, e.g. a
            // tab at x=480 gives scrollX 480, which HorizontalScrollView clamps to the scrollable
            // range.
            smoothScrollTo(mTabStrip.getChildAt(position).getLeft(), 0);
            mViewPagerPageChangeListener.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mViewPagerPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    private static class TabStrip extends LinearLayout {

        private final Paint mPaint = new Paint();
        private final int mThickness;
        private int mSelected;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; without this the bar is never drawn.
            setWillNotDraw(false);
            // 3 dp in pixels, truncated by the cast: density 2.0 gives 6 px, density 1.5 gives 4
            // px.
            mThickness = (int) (3 * getResources().getDisplayMetrics().density);
        }

        void select(int position) {
            mSelected = position;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // getChildAt gives null for an index with no tab, e.g. before any tab is added, so
            // nothing is drawn then.
            View tab = getChildAt(mSelected);
            if (tab != null) {
                // The bar spans the tab's left to right edge along the bottom mThickness pixels of
                // the strip.
                canvas.drawRect(tab.getLeft(), getHeight() - mThickness, tab.getRight(), getHeight(), mPaint);
            }
        }
    }
}
