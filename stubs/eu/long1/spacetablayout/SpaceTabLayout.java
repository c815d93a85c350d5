/*
 * Replacement for the SpaceTabLayout view library, which no registry serves: a small working tab
 * bar written from this app's calls only. Five tabs, each a word with an optional icon, select the
 * pages of a ViewPager; the selected tab is highlighted.
 */
package eu.long1.spacetablayout;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class SpaceTabLayout extends LinearLayout {

    private static final String CURRENT_PAGE = "SpaceTabLayout.currentPage";
    private static final String[] LABELS = {"Add", "Post", "City", "Search", "Favourites"};

    private final TextView[] tabs = new TextView[LABELS.length];
    private ViewPager viewPager;

    public SpaceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < tabs.length; i++) {
            final int page = i;
            tabs[i] = new TextView(context);
            tabs[i].setText(LABELS[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setTextSize(12);
            tabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewPager.setCurrentItem(page);
                }
            });
            addView(tabs[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * Puts the fragments in the pager and opens the page kept by saveState, else the middle one.
     */
    public void initialize(ViewPager pager, FragmentManager fragmentManager, final List<Fragment> fragments,
                           Bundle savedInstanceState) {
        viewPager = pager;
        pager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        });
        int page = savedInstanceState == null ? fragments.size() / 2
                : savedInstanceState.getInt(CURRENT_PAGE, fragments.size() / 2);
        pager.setCurrentItem(page, false);
        highlight(page);
    }

    private void highlight(int page) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setBackgroundColor(i == page ? Color.parseColor("#F5A623") : Color.TRANSPARENT);
            tabs[i].setTextColor(i == page ? Color.BLACK : Color.WHITE);
        }
    }

    public void setTabOneOnClickListener(OnClickListener listener) {
        tabs[0].setOnClickListener(listener);
    }

    public void setTabFourIcon(int resId) {
        tabs[3].setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    public void setTabFiveIcon(int resId) {
        tabs[4].setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    public void saveState(Bundle outState) {
        outState.putInt(CURRENT_PAGE, viewPager.getCurrentItem());
    }
}
