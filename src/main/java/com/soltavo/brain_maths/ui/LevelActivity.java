/*
 * Shows a three-column grid of levels for the unit and course that AppUtils returns as the current
 * selection. onCreate counts the stored level rows for that pair. When there are none,
 * CreateLevelsTask inserts ScoreActivity.LEVEL_COUNT rows on a worker thread behind a progress
 * dialog and then calls loadLevels. When rows already exist, onCreate calls loadLevels directly.
 * loadLevels reads the rows into ScoreRecord objects and binds them to a LevelAdapter, which
 * reports taps back to this activity. The screen also requests a banner ad and offers test, rate,
 * share and feedback menu actions.
 */
package com.soltavo.brain_maths.ui;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ActionClickListener;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.soltavo.brain_maths.R;
import com.soltavo.brain_maths.Start_Activity;

import adapters.LevelAdapter;

import consent.AdConsent;

import database.DatabaseHelper;

import models.GameResult;
import models.LevelSettings;
import models.ScoreRecord;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LevelActivity extends AppCompatActivity implements LevelAdapter.OnLevelClickListener {

    /**
     * Created in onCreate; CreateLevelsTask shows it before the inserts and dismisses it
     * afterwards.
     */
    public ProgressDialog progressDialog;
    public GameResult unit;
    public LevelSettings course;
    public RecyclerView levelList;
    /**
     * Reassigned from DatabaseHelper.getInstance before each use, and opened and closed around
     * each query or insert.
     */
    public DatabaseHelper databaseHelper;
    public List<ScoreRecord> levels;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(LevelActivity.this);
        setContentView(R.layout.activity_level);
        unit = AppUtils.getGameResult(LevelActivity.this);
        course = AppUtils.getSelectedCourse(LevelActivity.this);

        // setup toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        // For example, a unit titled "A" and a course titled "B" give the title "A / B".
        actionBar.setTitle(unit.title + " / " + course.title);

        progressDialog = new ProgressDialog(LevelActivity.this);
        toolbar.setNavigationOnClickListener(new ActionClickListener(this));


        levelList = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(),3);
        levelList.setLayoutManager(layoutManager);

        databaseHelper = DatabaseHelper.getInstance(this);
        databaseHelper.open();
        // A count of 0 means no rows exist yet for this course and unit pair, so they are created
        // below.
        int levelCount = databaseHelper.getLevels(course.id, unit.id).size();
        databaseHelper.close();
        Log.e("size==", "" + levelCount);

        if (levelCount > 0) {
            //fetching records...
            loadLevels();
        } else {
            //creating levels for selected unit
            new CreateLevelsTask().execute();
        }

        adView = findViewById(R.id.adView);

        AdRequest.Builder adBuilder = new AdRequest.Builder();
        // When AdConsent.consentStatus is 2, the request carries the AdMob "npa"="1" extra for
        // non-personalized ads; any other status sends a plain request.
        if(AdConsent.consentStatus==2){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        AdRequest adRequest = adBuilder.build();
        adView.loadAd(adRequest);
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker thread,
     * so the inserts stay off the UI thread.
     */
    public class CreateLevelsTask extends AsyncTask {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
            progressDialog.setMessage(getString(R.string.please_wait));
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // Inserts one row per level, numbered 1 to LEVEL_COUNT, and opens and closes the
            // helper around each insert.
            for (int i = 0; i < ScoreActivity.LEVEL_COUNT; i += 1) {
                databaseHelper = DatabaseHelper.getInstance(LevelActivity.this);
                databaseHelper.open();
                int levelNo = i + 1;
                ContentValues values = new ContentValues();
                // Every new row starts with score 0; stars and time are not put here, so they take
                // whatever the table gives columns left out of an insert.
                values.put(databaseHelper.columnScore, 0);
                values.put(databaseHelper.columnCourseId, course.id);
                values.put(databaseHelper.columnLevelNo, levelNo);
                Log.e("level_no===", "" + levelNo);
                // only the first level starts unlocked
                values.put(databaseHelper.columnUnlocked, levelNo == 1 ? 1 : 0);
                values.put(databaseHelper.columnUnitId, unit.id);
                // SQLiteDatabase.insert returns the new row id, or -1 on error; the value is only
                // logged.
                long rowId = databaseHelper.database.insert(databaseHelper.tableName, null, values);
                Log.e("databaseAccess", "" + rowId);
                databaseHelper.close();
            }

            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Dismissed before the rows are read back, so the dialog closes even if the read takes
            // time.
            progressDialog.dismiss();
            databaseHelper = DatabaseHelper.getInstance(LevelActivity.this);
            databaseHelper.open();
            // This recount is only logged; loadLevels runs its own query.
            int levelCount = databaseHelper.getLevels(course.id, unit.id).size();
            databaseHelper.close();
            Log.e("size==", "" + levelCount);
            loadLevels();
        }
    }

    public void loadLevels() {

        //fetching records from database
        databaseHelper = DatabaseHelper.getInstance(this);
        databaseHelper.open();
        String courseId = course.id;
        String unitId = unit.id;
        SQLiteDatabase database = databaseHelper.database;
        // The two ? placeholders are bound in order, unitId first and courseId second, matching
        // the column order in the where clause.
        Cursor cursor = database.rawQuery("select * from " + databaseHelper.tableName
                + " where " + databaseHelper.columnUnitId + " = ? and "
                + databaseHelper.columnCourseId + " =?;", new String[]{unitId, courseId});
        ArrayList<ScoreRecord> list = new ArrayList<>();
        // With no matching rows the loop is skipped, so the adapter receives an empty list rather
        // than null.
        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                ScoreRecord level = new ScoreRecord();
                level.score = cursor.getInt(cursor.getColumnIndex(databaseHelper.columnScore));
                level.courseId = cursor.getString(cursor.getColumnIndex(databaseHelper.columnCourseId));
                level.unitId = cursor.getString(cursor.getColumnIndex(databaseHelper.columnUnitId));
                level.levelNo = cursor.getInt(cursor.getColumnIndex(databaseHelper.columnLevelNo));
                level.stars = cursor.getInt(cursor.getColumnIndex(databaseHelper.columnStars));
                level.time = cursor.getInt(cursor.getColumnIndex(databaseHelper.columnTime));
                level.unlocked = cursor.getInt(cursor.getColumnIndex(databaseHelper.columnUnlocked));
                list.add(level);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Replaces the whole list on each call, so a reload does not keep stale records.
        levels = list;
        databaseHelper.close();

        LevelAdapter adapter = new LevelAdapter(this, levels);
        levelList.setAdapter(adapter);
        // Set after setAdapter; taps reach this activity through LevelAdapter.OnLevelClickListener.
        adapter.listener = this;
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity without calling super, so this activity is not finished by the back
        // key.
        startActivity(new Intent(LevelActivity.this, MainActivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_test);
        // Makes the test entry visible every time the menu is prepared.
        item.setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Each handled entry returns true to consume the selection; ids not listed fall
            // through to the superclass.
            case R.id.menu_test:
                Intent test = new Intent(this, AllReviewTestActivity.class);
                startActivity(test);
                return true;
            case R.id.menu_rate:
                Start_Activity.openStoreListing(this);
                return true;
            case R.id.menu_share:
                AppUtils.shareApp(this);
                return true;
            case R.id.menu_feedback:
                AppUtils.sendFeedback(this, null);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
