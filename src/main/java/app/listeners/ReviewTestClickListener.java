package app.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.soltavo.brain_maths.ui.ReviewTestActivity;

//  ->  Click listener for the ReviewTestActivity
/* Mode 0 finishes the activity */
/* Other modes request storage permissions or start the save task */

public final class ReviewTestClickListener implements View.OnClickListener{

    public final int mode;
    public final ReviewTestActivity activity;


    /**
     * Mode 0 closes the screen and any other mode saves.
     */
    @Override
    public final void onClick(View view) {
        ReviewTestActivity reviewTestActivity;

        switch (mode) {

            // 1. ->    Closes the activity
            case 0:
                reviewTestActivity = activity;
                reviewTestActivity.finish();
                break;

            // 2. ->    Requests storage permissions or starts the save task
            default:
                reviewTestActivity = activity;
                // Without permission, this click passes both permission names with request code
                // 123 to ActivityCompat.requestPermissions and saves nothing.
                if (!reviewTestActivity.hasStoragePermission(reviewTestActivity.getApplicationContext())) {
                    String[] permissions = new String[]{

                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"};

                    ActivityCompat.requestPermissions(reviewTestActivity, permissions, 123);
                    break;

                } else {

                    // The save task runs only on a click made once permission is held. Each click
                    // creates a new task, run with an empty argument array.
                    reviewTestActivity.new SaveTask().execute(new String[0]);
                    break;
                }
        }

    }


    public ReviewTestClickListener(ReviewTestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

}
