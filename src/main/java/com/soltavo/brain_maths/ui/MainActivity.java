/*
 * Builds the main menu, a vertical list of thirteen arithmetic categories, and shows the one whose
 * saved position AppUtils reports as expanded. Each category is a LevelSettings holding a title,
 * icon, level list, table title and, for most, an operation sign. CategoryAdapter renders the list
 * and calls back into this activity as its listener. The screen also loads a banner ad and
 * schedules a repeating AlarmReceiver broadcast. Leaving the screen always returns to
 * Start_Activity and finishes this one.
 */
package com.soltavo.brain_maths.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.soltavo.brain_maths.R;
import com.soltavo.brain_maths.Start_Activity;
import com.soltavo.brain_maths.service.AlarmReceiver;


import models.GameResult;
import models.LevelSettings;

import adapters.CategoryAdapter;

import utils.AppUtils;
import utils.GameModes;

import consent.AdConsent;

import java.util.ArrayList;
import java.util.List;


/**
 * Acts as the adapter's click listener, so the public helpers below are reachable from
 * CategoryAdapter rows.
 */
public class MainActivity extends AppCompatActivity implements CategoryAdapter.OnCategoryClickListener
{
    /**
     * Shares its item list with the categories field once onCreate finishes.
     */
    public CategoryAdapter adapter ;

    public RecyclerView recyclerView;
    /**
     * Starts as an empty list and is replaced in onCreate by the fully built category list, which
     * is the same list object the adapter holds.
     */
    public List<LevelSettings> categories;
    public AdView adView;
    public MainActivity()
    {
        this.categories=new ArrayList<>();
    }

    /**
     * Public with a single View parameter, the shape a layout onClick handler needs; it does the
     * same thing as the back key.
     */
    public void back(View view)
    {
        // Finishing right after starting Start_Activity means this screen is not left on the back
        // stack, so returning there never stacks duplicates.
        startActivity(new Intent(MainActivity.this,Start_Activity.class));
        finish();
    }

    /**
     * Overrides the default back behaviour, which would just finish; here the start screen is
     * always relaunched explicitly.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(MainActivity.this,Start_Activity.class));
        finish();
    }
    @Override
    public void onCreate( Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated views pick up its attributes.
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_main);
        Toolbar toolbar =findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        recyclerView=findViewById(R.id.recyclerView);
        // Uses the application context for the layout manager; the list scrolls vertically and is
        // not reversed.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        AppUtils.applyTheme(this);
        this.categories.clear();
        List<LevelSettings> categories=new ArrayList<>();
        // The order of the adds below is the index space for AppUtils.getExpandPosition. Inserting
        // or reordering a category changes which one a saved position opens. Only the first four
        // categories pass true to both the constructor and GameModes.list.
        LevelSettings levelSettings=new LevelSettings(getString(R.string.addition), R.drawable.ic_zaed,false,true);
        levelSettings.levels= GameModes.list(this,true);
        levelSettings.tableTitle=getString(R.string.addition_table);
        levelSettings.operationSign=getString(R.string.addition_sign);

        categories.add(levelSettings);
        LevelSettings levelSettings1=new LevelSettings(getString(R.string.subtraction), R.drawable.ic_naks,false,true);
        levelSettings1.levels=GameModes.list(this,true);
        levelSettings1.operationSign=getString(R.string.subtraction_sign);
        levelSettings1.tableTitle=getString(R.string.subtraction_table);
        categories.add(levelSettings1 );

        LevelSettings levelSettings2=new LevelSettings(getString(R.string.multiplication), R.drawable.ic_darb,false,true);
        levelSettings2.levels=GameModes.list(this,true);
        levelSettings2.operationSign=getString(R.string.multiplication_sign);
        levelSettings2.tableTitle=getString(R.string.multiplication_table);

        categories.add(levelSettings2);

        LevelSettings levelSettings3=new LevelSettings(getString(R.string.division), R.drawable.ic_tksem,false,true);
        levelSettings3.levels=GameModes.list(this,true);
        levelSettings3.operationSign=getString(R.string.division_sign);
        levelSettings3.tableTitle=getString(R.string.division_table);
        categories.add(levelSettings3);

        LevelSettings levelSettings4=new LevelSettings(getString(R.string.square), R.drawable.ic_trbih,false,false);
        levelSettings4.levels=GameModes.list(this,false);
        levelSettings4.operationSign=getString(R.string.square_sign);
        levelSettings4.tableTitle=getString(R.string.square_table);
        categories.add(levelSettings4);
        LevelSettings levelSettings5=new LevelSettings(getString(R.string.square_root), R.drawable.ic_jzr_trbih,false,false);
        levelSettings5.levels=GameModes.list(this,false);
        levelSettings5.tableTitle=getString(R.string.square_root_table);
        levelSettings5.operationSign=getString(R.string.root_sign);
        categories.add(levelSettings5);
        LevelSettings levelSettings6=new LevelSettings(getString(R.string.cube), R.drawable.ic_tkib,false,false);
        levelSettings6.levels=GameModes.list(this,false);
        levelSettings6.tableTitle=getString(R.string.cube_table);
        levelSettings6.operationSign=getString(R.string.cube_sign);
        categories.add(levelSettings6);
        LevelSettings levelSettings7=new LevelSettings(getString(R.string.cube_root), R.drawable.ic_jzr_tkib,false,false);
        levelSettings7.levels=GameModes.list(this,false);
        levelSettings7.tableTitle=getString(R.string.cube_root_table);
        levelSettings7.operationSign=getString(R.string.root_sign);
        categories.add(levelSettings7);
        LevelSettings levelSettings8=new LevelSettings(getString(R.string.factorial), R.drawable.ic_amel,false,false);
        levelSettings8.levels=GameModes.list(this,false);
        levelSettings8.tableTitle=getString(R.string.factorial_table);
        levelSettings8.operationSign=getString(R.string.factorial_sign);
        categories.add(levelSettings8);
        LevelSettings levelSettings9=new LevelSettings(getString(R.string.mixed), R.drawable.ic_mktalat,false,false);
        levelSettings9.levels=GameModes.list(this,false);
        levelSettings9.tableTitle=getString(R.string.mixed_table);
        categories.add(levelSettings9);
        LevelSettings levelSettings10=new LevelSettings(getString(R.string.addition_subtraction), R.drawable.ic_naks_zaed,false,false);
        levelSettings10.levels=GameModes.list(this,false);
        levelSettings10.tableTitle=getString(R.string.addition_subtraction_table);
        categories.add(levelSettings10);

        LevelSettings levelSettings11=new LevelSettings(getString(R.string.complicated_multiplication), R.drawable.ic_zaed,false,false);
        levelSettings11.levels=GameModes.list(this,false);
        levelSettings11.tableTitle=getString(R.string.complicated_multiplication_table);
        categories.add(levelSettings11);
        LevelSettings levelSettings12=new LevelSettings(getString(R.string.complicated_division), R.drawable.ic_naks,false,false);
        levelSettings12.levels=GameModes.list(this,false);
        levelSettings12.tableTitle=getString(R.string.complicated_division_table);
        categories.add(levelSettings12);

        // From here the field, the local list and, after the next line, the adapter all refer to
        // the same list, so later changes to any element show in the adapter.
        this.categories = categories;
        this.adapter =new CategoryAdapter(this, this.categories);
      recyclerView.setAdapter(this.adapter);
      // Set after setAdapter; any click reaching the adapter before this assignment would find no
      // listener.
      this.adapter.listener = this;
        // The scroll happens before the expanded flags are set below, so it uses the rows'
        // collapsed heights.
        recyclerView.scrollToPosition(AppUtils.getExpandPosition(MainActivity.this));
        Log.e("getExpandPosition==",""+AppUtils.getExpandPosition(this));

        // only the saved category stays expanded
        int expandPos = AppUtils.getExpandPosition(this);
        // expandPos must lie in 0..12, matching the thirteen adds above; any other value makes get
        // throw IndexOutOfBoundsException and onCreate fails.
        categories.get(expandPos).expanded = true;
        // Every index except expandPos is cleared, so exactly one category is expanded; for
        // expandPos 3, division is open and the other twelve are closed.
        for (int i = 0; i < categories.size(); i++) {
            if (i != expandPos) {
                categories.get(i).expanded = false;
            }
        }
        // Reassigns the same list the adapter already holds, then notifyDataSetChanged rebinds
        // every row with the new expanded flags.
        adapter.items = categories;
        this.adapter.notifyDataSetChanged();
        // A second, animated scroll now that the expanded row's height is known.
        this.recyclerView.smoothScrollToPosition(expandPos);
       adView = findViewById(R.id.adView);
       AdRequest.Builder builder = new AdRequest.Builder();
       // request non-personalized ads
       if (AdConsent.consentStatus == 2) {
           Bundle extras = new Bundle();
           extras.putString("npa", "1");
           builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
       }
       // The ad is requested in every case; only the extras bundle differs depending on consent.
       adView.loadAd(new AdRequest(builder));
        Context context = this.getApplicationContext();
        // repeating broadcast to AlarmReceiver every minute
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        long millis = System.currentTimeMillis();

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // The interval is 900000 / 15 = 60000 ms; RTC_WAKEUP with start time now fires first
        // almost immediately, and being inexact the system may batch or delay deliveries.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,millis,AlarmManager.INTERVAL_FIFTEEN_MINUTES/15,pendingIntent);

    }
    /**
     * The chosen difficulty is stored on the result and persisted through AppUtils before
     * DualActivity starts, since the intent carries no extras and the saved result is the only
     * data handed over here.
     */
    public void startDualGame(int mode, GameResult gameResult) {
        gameResult.difficulty = mode;
        AppUtils.saveGameResult(MainActivity.this, gameResult);
        startActivity(new Intent(MainActivity.this, DualActivity.class));
    }
    /**
     * Tints the header card with the theme's colorPrimary, resolved from the current theme
     * attribute, and forces white text so it stays readable on that background.
     */
    public void styleHeader(CardView cardView, TextView textView) {
        cardView.setCardBackgroundColor(AppUtils.resolveColor(this, R.attr.colorPrimary));

        textView.setTextColor(Color.WHITE);
    }
}
