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
        ReviewAnswerActivity reviewAnswerActivity1;

        switch (mode) {

            // 1. ->    Closes the activity
            case 0:
                reviewAnswerActivity1 = activity;
                int i3 = ReviewAnswerActivity.DEFAULT_VALUE;
                reviewAnswerActivity1.finish();
                break;

            // 2. ->    Requests storage permissions or starts the save task
            default:
                reviewAnswerActivity1 = activity;
                int i2 = ReviewAnswerActivity.DEFAULT_VALUE;

                // Without permission, this click passes both permission names with request code
                // 123 to ActivityCompat.requestPermissions and saves nothing.
                if (!reviewAnswerActivity1.hasStoragePermission(reviewAnswerActivity1.getApplicationContext())) {
                    String[] containsWriteExternalStoragePerm = new String[]{

                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"};

                    ActivityCompat.requestPermissions(reviewAnswerActivity1, containsWriteExternalStoragePerm, 123);
                    break;

                } else {

                    // The save task runs only on a click made once permission is held. Each click
                    // creates a new task, run with an empty argument array.
                    reviewAnswerActivity1.new SaveTask().execute(new String[0]);
                    break;
                }
        }

    }


    public ReviewAnswerClickListener(ReviewAnswerActivity a, int i) {
        this.mode = i;
        activity = a;
    }

}
