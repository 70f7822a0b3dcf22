/*
 * Shows a screen with two pagers, sized to the device screen width, whose starting positions come
 * from a saved table model read through AppUtils. onCreate restores firstTable and currentPage,
 * sets up the toolbar and a top pager with its own page listener, then calls setupPager to build
 * the bottom pager and its tabs. setupPager can run again later: it rebuilds the bottom adapter
 * from the current firstTable and reopens currentPage. The bottom pager's listener keeps
 * currentPage in step with the selected page, so a rebuild does not lose the position.
 */
package com.soltavo.brain_maths.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soltavo.brain_maths.R;

import app.listeners.LearnTableClickListener;
import app.listeners.LearnTablePageListener;

import adapters.TablePagerAdapter;
import adapters.TopPagerAdapter;
import adapters.TopPagerCallback;

import utils.AppUtils;

public class LearnTableActivity extends AppCompatActivity {
    public int firstTable=1;
    /**
     * Static and written only in onCreate; setupPager passes it to each new TablePagerAdapter, so
     * it must be set before setupPager runs.
     */
    public static int screenWidth;
    public ViewPager bottomViewPager,topViewPager;
    public TablePagerAdapter pagerAdapter;
    public CardView playButton;
    /**
     * Index of the bottom pager's page; it starts at 0 or the saved page, and setupPager reopens
     * this index on each rebuild.
     */
    public int currentPage=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.applyTheme(LearnTableActivity.this);
        setContentView(R.layout.activity_learn_table);

        // A saved table of 0 becomes 1, so firstTable is never 0 when setupPager runs.
        if(AppUtils.getTableModel(LearnTableActivity.this)!=null){
            firstTable = AppUtils.getTableModel(LearnTableActivity.this).table;
            currentPage = AppUtils.getTableModel(LearnTableActivity.this).page;
            if(firstTable == 0)
                firstTable = 1;
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.learn_table));
        toolbar.setNavigationOnClickListener(new LearnTableClickListener(this,0));


        playButton = findViewById(R.id.btn_play);

        // Grab the width of the device screen.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Divisor passed to TopPagerAdapter: it stays 6 unless the width is exactly 1080 px (7) or
        // exactly 720 px (8); a 1440 px screen, for example, keeps 6.
        int textSizeDivisor = 6;

        if(screenWidth == 1080)
            textSizeDivisor = 7;
        else if(screenWidth == 720)
            textSizeDivisor = 8;

        bottomViewPager = findViewById(R.id.bottomViewPager);
        topViewPager = findViewById(R.id.topViewPager);

        TopPagerAdapter topPagerAdapter = new TopPagerAdapter(this,textSizeDivisor,new TopPagerCallback(this));

        topViewPager.setAdapter(topPagerAdapter);
        // Opens the top pager on item 1 when firstTable is above TablePagerAdapter.TABLE_SIZE,
        // otherwise on item 0.
        topViewPager.setCurrentItem(firstTable > TablePagerAdapter.TABLE_SIZE ? 1 : 0);
        topViewPager.setOnPageChangeListener(new LearnTablePageListener(this));

        // Must follow the assignment of screenWidth and bottomViewPager, since setupPager reads
        // both.
        setupPager();
        playButton.setOnClickListener(new LearnTableClickListener(this,1));
    }


    /**
     * Builds a new bottom adapter for the current firstTable on each call.
     */
    public void setupPager(){
        pagerAdapter = new TablePagerAdapter(this,screenWidth);
        // The new adapter gets firstTable before it is attached to the pager.
        pagerAdapter.firstTable = firstTable;
        pagerAdapter.notifyDataSetChanged();
        bottomViewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(bottomViewPager);

        // Runs after setAdapter so the saved index refers to the new adapter's pages.
        bottomViewPager.setCurrentItem(currentPage);
        bottomViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Recorded so the next setupPager call restores this page.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity without calling super, so the back key does not finish this
        // activity.
        startActivity(new Intent(LearnTableActivity.this,MainActivity.class));
    }
}
