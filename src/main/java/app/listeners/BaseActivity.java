/*
 * Common base for the app's screens. Each subclass gets the app theme applied when it is created,
 * and an options menu whose rate, review-test, share and feedback items are handled here. Any
 * other menu item falls through to the superclass.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import utils.AppUtils;

import com.soltavo.brain_maths.R;
import com.soltavo.brain_maths.Start_Activity;
import com.soltavo.brain_maths.ui.AllReviewTestActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied right after the superclass setup, before control returns to a subclass's own
        // onCreate.
        AppUtils.applyTheme(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        switch (id) {
            case R.id.menu_rate:
                Start_Activity.openStoreListing(this);
                return true;
            case R.id.menu_test:
               startActivity(new Intent(this,AllReviewTestActivity.class));
                return true;
            case R.id.menu_share:
                AppUtils.shareApp(this);
                return true;
            case R.id.menu_feedback:
                AppUtils.sendFeedback(this, null);
                return true;
        }

        // Items not matched above, including any a subclass adds, are left to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
