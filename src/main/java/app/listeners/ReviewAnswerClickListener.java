package app.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.soltavo.brain_maths.ui.ReviewAnswerActivity;

//  ->  Click listener for the ReviewAnswerActivity
/* Mode 0 finishes the activity */
/* Other modes request storage permissions or start the save task */

public final class ReviewAnswerClickListener implements View.OnClickListener{

    public final int mode;
    public final ReviewAnswerActivity activity;


    /**
     * Mode 0 closes the screen and any other mode saves.
     */
    @Override
    public final void onClick(View view) {
        ReviewAnswerActivity reviewAnswerActivity;

        switch (mode) {

            // 1. ->    Closes the activity
            case 0:
                reviewAnswerActivity = activity;
                reviewAnswerActivity.finish();
                break;

            // 2. ->    Requests storage permissions or starts the save task
            default:
                reviewAnswerActivity = activity;
                // Without permission, this click passes both permission names with request code
                // STORAGE_REQUEST_CODE to ActivityCompat.requestPermissions and saves nothing.
                if (!reviewAnswerActivity.hasStoragePermission(reviewAnswerActivity.getApplicationContext())) {
                    String[] permissions = new String[]{

                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"};

                    ActivityCompat.requestPermissions(reviewAnswerActivity, permissions, ReviewAnswerActivity.STORAGE_REQUEST_CODE);
                    break;

                } else {

                    // The save task runs only on a click made once permission is held. Each click
                    // creates a new task, run with an empty argument array.
                    reviewAnswerActivity.new SaveTask().execute(new String[0]);
                    break;
                }
        }

    }


    public ReviewAnswerClickListener(ReviewAnswerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

}
