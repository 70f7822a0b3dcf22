/*
 * Reuses the whole review screen and save path of ReviewAnswerActivity. Only two things change:
 * which session onCreate loads, and which listener handles the close and save buttons.
 */
package com.soltavo.brain_maths.ui;

import android.view.View;

import app.listeners.ReviewTestClickListener;

import java.util.List;

import models.TestSession;

import utils.AppUtils;

/**
 * Shows one saved test, the one at the intent's "POSITION" in AllReviewTestActivity's list, with
 * the same list, close and save as the answer review (its SaveTask included).
 */
public class ReviewTestActivity extends ReviewAnswerActivity {

    @Override
    public TestSession loadSession() {
        List<TestSession> sessions = AppUtils.getSessions(this);
        int position = getIntent().getIntExtra("POSITION", -1);
        // A missing extra gives -1, and an index past the list gives null. Both show the empty
        // text instead of throwing.
        return position >= 0 && position < sessions.size() ? sessions.get(position) : null;
    }

    @Override
    public void wireButtons(View closeButton, View saveButton) {
        closeButton.setOnClickListener(new ReviewTestClickListener(this, 0));
        saveButton.setOnClickListener(new ReviewTestClickListener(this, 1));
    }
}
