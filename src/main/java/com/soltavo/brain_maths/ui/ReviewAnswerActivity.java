/*
 * Builds a review screen from a saved TestSession and can write the same content to a UTF-8 text
 * file. onCreate gets the session from loadSession, fills the title, adds one inflated row per
 * answer to answerList, and passes both buttons to wireButtons. Subclasses override those two
 * hooks to show another session with other listeners. onRequestPermissionsResult starts SaveTask
 * once the storage permission is held. SaveTask takes the text and the folder when it is
 * constructed and writes the file in the background.
 */
package com.soltavo.brain_maths.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.soltavo.brain_maths.R;

import app.listeners.ReviewAnswerClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import models.AnswerRecord;
import models.TestSession;

import utils.AppUtils;

/**
 * Lists the answers of the round just played (the last saved test): number, question, correct
 * answer and the player's answer. Close finishes it; save writes the list to a text file in the
 * device's storage, asking below SDK 29 for the storage permission first when it is not held.
 */
public class ReviewAnswerActivity extends AppCompatActivity {
    /**
     * Request code that onRequestPermissionsResult matches. A permission request must pass this
     * value, or its answer never starts the save.
     */
    public static final int STORAGE_REQUEST_CODE = 123;

    /**
     * Set in onCreate, and null when loadSession finds nothing. buildText then returns an empty
     * string.
     */
    public TestSession session;
    public LinearLayout answerList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_review_answer);

        // Loaded before any view is filled because the title and the list both read it. When it is
        // null the title keeps its laid-out text.
        session = loadSession();
        TextView titleText = findViewById(R.id.tv_title);
        TextView emptyText = findViewById(R.id.tv_empty);
        answerList = findViewById(R.id.answer_list);
        if (session != null) {
            titleText.setText(getString(R.string.review_title, session.category, session.mode, session.level));
        }
        // A missing session or an empty answer list shows tv_empty, and answerList stays without
        // rows.
        if (session == null || session.answers.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            showAnswers(session.answers);
        }
        // Runs in every case, so the buttons also work when there is nothing to show.
        wireButtons(findViewById(R.id.btn_close), findViewById(R.id.btn_save));
    }

    /**
     * The round just played: the last saved test, or null when none was saved.
     */
    public TestSession loadSession() {
        List<TestSession> sessions = AppUtils.getSessions(this);
        // Takes the last entry of the stored list. An empty list gives null instead of an index
        // error.
        return sessions.isEmpty() ? null : sessions.get(sessions.size() - 1);
    }

    public void wireButtons(View closeButton, View saveButton) {
        closeButton.setOnClickListener(new ReviewAnswerClickListener(this, 0));
        saveButton.setOnClickListener(new ReviewAnswerClickListener(this, 1));
    }

    /**
     * Each row is inflated with answerList as parent but not attached, so it gets answerList's
     * layout params and is then added by addView. Rows keep the list's order.
     */
    public void showAnswers(List<AnswerRecord> answers) {
        LayoutInflater inflater = LayoutInflater.from(this);
        for (AnswerRecord record : answers) {
            View item = inflater.inflate(R.layout.item_review_answer, answerList, false);
            ((TextView) item.findViewById(R.id.tv_number)).setText(String.valueOf(record.number));
            ((TextView) item.findViewById(R.id.tv_question)).setText(record.question);
            ((TextView) item.findViewById(R.id.tv_correct_answer)).setText(getString(R.string.correct_answer_is, record.correctAnswer));
            ((TextView) item.findViewById(R.id.tv_user_answer)).setText(getString(R.string.your_answer_is, record.userAnswer));
            answerList.addView(item);
        }
    }

    /** From SDK 29 on the save needs no permission (WRITE_EXTERNAL_STORAGE is never granted there). */
    public boolean hasStoragePermission(Context context) {
        // Below SDK 29 the result is the runtime grant. For example, on SDK 28 without the grant
        // this returns false, and the save has to wait for a permission answer.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || context.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The save starts only for this request code and only if the permission is now held. A
        // denial ends here without a message.
        if (requestCode == STORAGE_REQUEST_CODE && hasStoragePermission(this)) {
            // SaveTask ignores its arguments, so an empty array is passed.
            new SaveTask().execute(new String[0]);
        }
    }

    /**
     * The text written to the file: the title line, then each answer.
     */
    public String buildText() {
        StringBuilder text = new StringBuilder();
        if (session != null) {
            text.append(getString(R.string.review_title, session.category, session.mode, session.level)).append('\n');
            for (AnswerRecord record : session.answers) {
                // Each answer block starts with a blank line. For example, number 3 with question
                // 4 + 5 gives "3. 4 + 5", then the correct-answer line, then the player's-answer
                // line.
                text.append('\n').append(record.number).append(". ").append(record.question).append('\n')
                        .append(getString(R.string.correct_answer_is, record.correctAnswer)).append('\n')
                        .append(getString(R.string.your_answer_is, record.userAnswer)).append('\n');
            }
        }
        return text.toString();
    }

    /**
     * The folder the file goes into: the shared Documents folder, or this app's own documents
     * folder when the shared one cannot be made.
     */
    public File getSaveDirectory() {
        // isDirectory accepts an existing folder. mkdirs creates a missing one and returns false
        // when it cannot.
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        if (directory.isDirectory() || directory.mkdirs()) {
            return directory;
        }
        // getExternalFilesDir can return null when external storage is unavailable. SaveTask
        // treats that as a failed save.
        return getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
    }

    /**
     * Writes the answers to a new text file; the result is the file, or null when writing failed.
     */
    public class SaveTask extends AsyncTask<String, Void, File> {
        /**
         * Both fields are set when the task is constructed, on the calling thread. buildText and
         * getSaveDirectory therefore run before execute, and the background step only writes.
         */
        public final String text = buildText();
        public final File directory = getSaveDirectory();

        @Override
        public File doInBackground(String... strings) {
            if (directory == null) {
                return null;
            }
            // The name carries the current time to the second, so two saves in the same second use
            // the same name and the second truncates the first. Locale.ENGLISH keeps the digits
            // independent of the device locale.
            String name = "review_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".txt";
            File file = new File(directory, name);
            // try-with-resources closes the writer, and the stream under it, on both the success
            // and the failure path.
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                writer.write(text);
                return file;
            } catch (IOException e) {
                Log.e("SaveTask", "Could not write " + file, e);
                return null;
            }
        }

        @Override
        public void onPostExecute(File file) {
            // Runs on the UI thread after doInBackground. A null file covers both a missing folder
            // and a write error.
            if (file != null) {
                Toast.makeText(ReviewAnswerActivity.this, getString(R.string.saved_to, file.getAbsolutePath()), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(ReviewAnswerActivity.this, getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
