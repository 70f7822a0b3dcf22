/*
 * Handles the two buttons of the table-learning screen. Mode 0 opens the main screen; any other
 * mode stores the screen's current table and page in the saved table model and then opens the
 * table quiz.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import models.TableModel;
import utils.AppUtils;

import com.soltavo.brain_maths.ui.LearnQuizActivity;
import com.soltavo.brain_maths.ui.LearnTableActivity;
import com.soltavo.brain_maths.ui.MainActivity;

public final class LearnTableClickListener implements View.OnClickListener {

    public final int mode;

    public final LearnTableActivity activity;

    public LearnTableClickListener(LearnTableActivity learnTableActivity, int mode) {
        this.mode = mode;
        this.activity = learnTableActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                LearnTableActivity homeActivity = this.activity;
                homeActivity.startActivity(new Intent(homeActivity, MainActivity.class));
                return;
            default:
                LearnTableActivity tableActivity = this.activity;
                TableModel learnModel = AppUtils.getTableModel(tableActivity);
                Log.e("learnModel==", String.valueOf(learnModel));
                // When no model is stored the click does nothing: there is no save and no quiz
                // screen.
                if (learnModel != null) {
                    learnModel.table = tableActivity.firstTable;
                    learnModel.page = tableActivity.currentPage;
                    // Saved before the quiz is started, so the stored model already holds the new
                    // table and page when the next screen opens.
                    AppUtils.saveTableModel(tableActivity,learnModel);
                    tableActivity.startActivity(new Intent(tableActivity, LearnQuizActivity.class));
                }

        }
    }
}
