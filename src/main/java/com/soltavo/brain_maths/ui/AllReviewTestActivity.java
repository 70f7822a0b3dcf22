/*
 * Shows the saved test sessions from AppUtils in a vertical RecyclerView through
 * ReviewTestAdapter, with this activity as the adapter's click listener. The toolbar's back arrow
 * is handled by an ActionClickListener bound to this activity.
 */
package com.soltavo.brain_maths.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltavo.brain_maths.R;

import adapters.ReviewTestAdapter;

import app.ui.listeners.ActionClickListener;

import java.util.List;

import models.TestSession;

import utils.AppUtils;

/**
 * Lists the saved tests (category, mode and level of each); a tap opens ReviewTestActivity with
 * the test's "POSITION" (ActionClickListener action 5). The toolbar's back arrow closes it
 * (action 8).
 */
public class AllReviewTestActivity extends AppCompatActivity implements ReviewTestAdapter.OnReviewClickListener {

    public RecyclerView recyclerView;
    public ReviewTestAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_all_review_test);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.saved_tests));
        toolbar.setNavigationOnClickListener(new ActionClickListener(this));

        // The sessions are read once, here; the list does not refresh while the screen stays open.
        List<TestSession> tests = AppUtils.getSessions(this);
        TextView emptyText = findViewById(R.id.tv_empty);
        // With no saved tests, the empty text shows and the adapter gets an empty list.
        emptyText.setVisibility(tests.isEmpty() ? View.VISIBLE : View.GONE);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        adapter = new ReviewTestAdapter(this, tests);
        // Setting the listener hands item taps to this activity, which implements
        // ReviewTestAdapter.OnReviewClickListener.
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
    }

    /**
     * The toolbar's back arrow: back to the screen that opened the list.
     */
    public void handleButtonClick() {
        finish();
    }
}
