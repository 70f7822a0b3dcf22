/*
 * Routes clicks for many screens through one View.OnClickListener: each constructor fixes an
 * action code for the kind of object passed in, and onClick switches on that code and casts target
 * back to that type. The adapter-row cases do nothing when the adapter's listener is null.
 * Otherwise they cast that listener to a concrete activity or holder class, so a click only works
 * when the adapter was given that class. Choices the next screen needs are written first, through
 * SharedPreferences or utils.AppUtils save calls, and only then is the next activity started.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.gson.Gson;

import adapters.CategoryAdapter;
import adapters.LanguageAdapter;
import adapters.LevelAdapter;
import adapters.ReviewTestAdapter;
import adapters.SubItemAdapter;
import adapters.SubItemClickHandler;
import adapters.ThemeAdapter;

import app.listeners.MainActivityClickListener;
import app.listeners.ReminderTimeSetListener;

import com.soltavo.brain_maths.R;
import com.soltavo.brain_maths.Start_Activity;
import com.soltavo.brain_maths.ui.ActivityReminder;
import com.soltavo.brain_maths.ui.ActivitySetting;
import com.soltavo.brain_maths.ui.AllReviewTestActivity;
import com.soltavo.brain_maths.ui.LearnTableActivity;
import com.soltavo.brain_maths.ui.LevelActivity;
import com.soltavo.brain_maths.ui.MainActivity;
import com.soltavo.brain_maths.ui.ReviewTestActivity;
import com.soltavo.brain_maths.ui.TrueFalseActivity;

import models.GameResult;
import models.LevelSettings;
import models.TableModel;

import java.util.Calendar;
import java.util.Objects;
import java.util.Random;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set only by the constructor overload: 0 dialog, 1 theme row, 2 language row, 3 level row, 4
     * category row, 5 review row, 6 sub-item row, 7 reminder screen, 8 review list screen, 9 level
     * screen, 10 true/false screen.
     */
    public final int action;
    /**
     * Object the action works on; onClick casts it back to the type that matches action, so the
     * two fields must stay in step.
     */
    public final Object target;

    public ActionClickListener(androidx.appcompat.app.AlertDialog dialog) {
        this.action = 0;
        this.target = dialog;
    }

    public ActionClickListener(SubItemAdapter.ViewHolder themeHolder) {
        this.action = 6;
        this.target = themeHolder;
    }

    public ActionClickListener(LanguageAdapter.ViewHolder themeHolder) {
        this.action = 2;
        this.target = themeHolder;
    }

    public ActionClickListener(ReviewTestAdapter.ViewHolder themeHolder) {
        this.action = 5;
        this.target = themeHolder;
    }

    public ActionClickListener(ActivityReminder activity) {
        this.action = 7;
        this.target = activity;
    }

    public ActionClickListener(AllReviewTestActivity activity) {
        this.action = 8;
        this.target = activity;
    }

    public ActionClickListener(LevelActivity activity) {
        this.action = 9;
        this.target = activity;
    }

    public ActionClickListener(LevelAdapter.ViewHolder themeHolder) {
        this.action = 3;
        this.target = themeHolder;
    }


    public ActionClickListener(CategoryAdapter.ViewHolder themeHolder) {
        this.action = 4;
        this.target = themeHolder;
    }

    public ActionClickListener(ThemeAdapter.ViewHolder themeHolder) {
        this.action = 1;
        this.target = themeHolder;
    }

    public ActionClickListener(TrueFalseActivity activity) {
        this.action = 10;
        this.target = activity;
    }


    @Override
    public final void onClick(View view) {
        // Read only by the lifeline branch; if no option matches the answer it stays 0, and the
        // first percent label then gets the higher figure.
        int answerPosition = 0;
        // The action tells which kind of target this themeListener was built for.
        switch (action) {
            case 0:
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) target;
                dialog.dismiss();
                return;
            case 1:
                ThemeAdapter.ViewHolder themeHolder = (ThemeAdapter.ViewHolder) target;
                ThemeAdapter.OnThemeSelectedListener themeListener = themeHolder.outer.listener;
                if (themeListener != null) {
                    // Adapter position of the tapped row, stored as the theme index; for example,
                    // the third row saves 2.
                    int position = themeHolder.getAdapterPosition();
                    // The theme themeListener must be an ActivityDialogPair built with an
                    // ActivitySetting. Any other implementation fails this cast.
                    ActivityDialogPair pair = (ActivityDialogPair) themeListener;
                    ActivitySetting activity = (ActivitySetting) pair.activity;
                    AlertDialog themeDialog = pair.dialog;
                    Objects.requireNonNull(activity);
                    // apply() writes in the background, and the relaunched screen is started right
                    // after.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
                    editor.putInt("THEME_POSITION", position);
                    editor.apply();
                    themeDialog.dismiss();
                    // The settings screen is started again without animation and the current one
                    // is finished, so a single ActivitySetting remains on the back stack.
                    Intent intent = new Intent(activity, ActivitySetting.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                    activity.finish();
                }
                return;
            case 2:
                LanguageAdapter.ViewHolder languageHolder = (LanguageAdapter.ViewHolder) target;
                LanguageAdapter languageAdapter = languageHolder.outer;
                LanguageAdapter.OnLanguageSelectedListener languageListener = languageAdapter.listener;
                if (languageListener != null) {
                    // Maps the row position back to its language name; the holder must be bound,
                    // since a position of -1 makes get() throw.
                    String language = languageAdapter.languages.get(languageHolder.getAdapterPosition());
                    // The language themeListener must be an ActivityDialogPair built with a
                    // Start_Activity, not an ActivitySetting.
                    ActivityDialogPair pair = (ActivityDialogPair) languageListener;
                    Start_Activity activity = (Start_Activity) pair.activity;
                    AlertDialog languageDialog = pair.dialog;
                    Objects.requireNonNull(activity);
                    Log.e("s2----", "" + utils.AppUtils.getLanguageCode(activity.getApplicationContext(), language));
                    Context context = activity.getApplicationContext();
                    // The name is turned into a code by getLanguageCode and stored as
                    // LANGUAGE_CODE1 in LanguagePref; mode 0 is Context.MODE_PRIVATE.
                    String languageCode = utils.AppUtils.getLanguageCode(activity.getApplicationContext(), language);
                    android.content.SharedPreferences.Editor sharedPrefsEditor = context.getSharedPreferences("LanguagePref", 0).edit();
                    sharedPrefsEditor.putString("LANGUAGE_CODE1", languageCode);
                    sharedPrefsEditor.apply();
                    Log.e("s1----", utils.AppUtils.getLanguageName(activity) + "===" + utils.AppUtils.getLanguageName(activity));
                    // The banner ad view is destroyed and the menu title updated before
                    // Start_Activity is launched anew and this instance finished; the dialog is
                    // dismissed last.
                    activity.bannerHolder.adView.destroy();
                    activity.languageItem.setTitle(activity.getString(R.string.language) + activity.getString(R.string.single_space) + ":" + activity.getString(R.string.single_space) + utils.AppUtils.getLanguageName(activity.getApplicationContext()));
                    Intent intent = new Intent(activity, Start_Activity.class);
                    activity.startActivity(intent);
                    activity.finish();
                    languageDialog.dismiss();
                }
                return;
            case 3:
                LevelAdapter.ViewHolder levelHolder = (LevelAdapter.ViewHolder) target;
                LevelAdapter levelAdapter = levelHolder.outer;
                LevelAdapter.OnLevelClickListener levelListener = levelAdapter.listener;
                if (levelListener != null) {
                    // The tapped row's level number, not its position, is written into the shared
                    // unit.
                    int levelNo = levelAdapter.levels.get(levelHolder.getAdapterPosition()).levelNo;
                    LevelActivity activity = (LevelActivity) levelListener;
                    activity.unit.level = levelNo;
                    // The unit is saved with its new level before the screen that getActivityClass
                    // picks for it is started; this activity stays open beneath it.
                    utils.AppUtils.saveGameResult(activity, activity.unit);
                    Intent intent = new Intent(activity, utils.AppUtils.getActivityClass(activity.unit));
                    activity.startActivity(intent);
                }
                return;
            case 4:
                CategoryAdapter.ViewHolder categoryHolder = (CategoryAdapter.ViewHolder) target;
                CategoryAdapter.OnCategoryClickListener categoryListener = categoryHolder.outer.listener;
                if (categoryListener != null) {
                    int position = categoryHolder.getAdapterPosition();
                    MainActivity activity = (MainActivity) categoryListener;
                    // Accordion toggle: the tapped category flips and every other one collapses,
                    // so at most one is expanded. Example: with 1 open, tapping 2 opens 2 and
                    // closes 1, and tapping 2 again leaves none open.
                    activity.categories.get(position).expanded = !activity.categories.get(position).expanded;
                    for (int i = 0; i < activity.categories.size(); i++) {
                        if (i != position) {
                            activity.categories.get(i).expanded = false;
                        }
                    }
                    // The adapter gets the same list back and redraws every row, then the list
                    // scrolls to the tapped category.
                    activity.adapter.items = activity.categories;
                    activity.adapter.notifyDataSetChanged();
                    activity.recyclerView.smoothScrollToPosition(position);
                }
                return;
            case 5:
                ReviewTestAdapter.ViewHolder reviewHolder = (ReviewTestAdapter.ViewHolder) target;
                ReviewTestAdapter.OnReviewClickListener reviewListener = reviewHolder.outer.listener;
                if (reviewListener != null) {
                    int position = reviewHolder.getAdapterPosition();
                    Activity activity = (AllReviewTestActivity) reviewListener;
                    Intent intent = new Intent(activity, ReviewTestActivity.class);
                    // The review screen receives the tapped row's adapter position under the
                    // POSITION extra.
                    intent.putExtra("POSITION", position);
                    activity.startActivity(intent);
                }
                return;
            case 6:
                SubItemAdapter.ViewHolder subItemHolder = (SubItemAdapter.ViewHolder) target;
                SubItemAdapter.OnSubItemClickListener subItemListener = subItemHolder.outer.listener;
                if (subItemListener != null) {
                    GameResult gameResult = subItemHolder.outer.items.get(subItemHolder.getAdapterPosition());
                    // The sub-item listener must be a SubItemClickHandler, which carries the
                    // parent CategoryAdapter, the expanded category's position and its
                    // LevelSettings.
                    SubItemClickHandler clickHandler = (SubItemClickHandler) subItemListener;
                    CategoryAdapter adapter = clickHandler.adapter;
                    int expandPosition = clickHandler.position;
                    LevelSettings mainModel = clickHandler.mainModel;
                    CategoryAdapter.OnCategoryClickListener mainListener = adapter.listener;
                    // Nothing is stored or opened when the parent adapter has no listener;
                    // otherwise that listener must be MainActivity.
                    if (mainListener != null) {
                        MainActivity activity = (MainActivity) mainListener;
                        SharedPreferences.Editor editor = activity.getSharedPreferences("MyPref", 0).edit();
                        // The expanded position and the category's LevelSettings, as Gson JSON, go
                        // to MyPref in two separate edits; then the tapped GameResult is saved
                        // through AppUtils.
                        editor.putInt("EXPANDPOSITION", expandPosition);
                        editor.apply();
                        editor = activity.getSharedPreferences("MyPref", 0).edit();
                        editor.putString("MAIN_MODEL", new Gson().toJson(mainModel));
                        editor.apply();
                        Log.e("subModel", "" + gameResult.title);
                        utils.AppUtils.saveGameResult(activity, gameResult);
                        Log.e("subModel1", "" + utils.AppUtils.getGameResult(activity).title);
                        // The type picks the next step: 1 opens LearnTableActivity with the
                        // category's table saved as a TableModel, 6 opens the difficulty dialog,
                        // and any other type opens LevelActivity.
                        int type = gameResult.type;
                        if (type == 1) {
                            TableModel tableModel = new TableModel();
                            tableModel.table = mainModel.table;
                            utils.AppUtils.saveTableModel(activity, tableModel);
                            Intent intent = new Intent(activity, LearnTableActivity.class);
                            activity.startActivity(intent);
                        } else if (type == 6) {
                            utils.AppUtils.applyTheme(activity);
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_dual_type, null);
                            builder.setView(dialogView);
                            // The dialog reads the GameResult back from storage, so it relies on
                            // the save made just above.
                            GameResult storedResult = utils.AppUtils.getGameResult(activity);
                            CardView btnEasy = dialogView.findViewById(R.id.btn_easy);
                            CardView btnMedium = dialogView.findViewById(R.id.btn_medium);
                            CardView btnHard = dialogView.findViewById(R.id.btn_hard);
                            TextView textEasy = dialogView.findViewById(R.id.text_easy);
                            TextView textMedium = dialogView.findViewById(R.id.text_medium);
                            TextView textHard = dialogView.findViewById(R.id.text_hard);
                            // Easy and hard use MainActivityClickListener with 0 and 1; medium
                            // uses ConfirmClickListener, which calls startDualGame with 2.
                            btnEasy.setOnClickListener(new MainActivityClickListener(activity, storedResult, 0));
                            btnMedium.setOnClickListener(new ConfirmClickListener(activity, storedResult));
                            btnHard.setOnClickListener(new MainActivityClickListener(activity, storedResult, 1));
                            // Highlights the stored difficulty: 2 marks medium, 3 marks hard, and
                            // any other value, including 0, marks easy.
                            if (storedResult.difficulty == 2) {
                                activity.styleHeader(btnMedium, textMedium);
                            } else if (storedResult.difficulty == 3) {
                                activity.styleHeader(btnHard, textHard);
                            } else {
                                activity.styleHeader(btnEasy, textEasy);
                            }
                            AlertDialog typeDialog = builder.create();
                            typeDialog.show();
                            // requireNonNull throws NullPointerException if the shown dialog has
                            // no window; otherwise the window background is set to transparent.
                            Window window = typeDialog.getWindow();
                            Objects.requireNonNull(window);
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        } else {
                            Intent intent = new Intent(activity, LevelActivity.class);
                            activity.startActivity(intent);
                        }
                        // Every branch ends with a full redraw of the parent category list.
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            case 7:
                ActivityReminder activity = (ActivityReminder) target;
                Objects.requireNonNull(activity);
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so the picker opens at the
                // current time; false selects a 12-hour clock, and ReminderTimeSetListener
                // receives the chosen time.
                int hour = calendar.get(11);
                int minute = calendar.get(12);
                TimePickerDialog timePickerDialog = new TimePickerDialog(activity, R.style.TimePickerDialogStyle, new ReminderTimeSetListener(activity), hour, minute, false);
                timePickerDialog.show();
                return;
            case 8:
                AllReviewTestActivity reviewListActivity = (AllReviewTestActivity) target;
                reviewListActivity.handleButtonClick();
                return;
            case 9:
                LevelActivity levelActivity = (LevelActivity) target;
                Objects.requireNonNull(levelActivity);
                Intent intent = new Intent(levelActivity, MainActivity.class);
                // MainActivity is started on top; LevelActivity is not finished.
                levelActivity.startActivity(intent);
                return;
            default:
                // Only action 10 reaches here, since every other code set by a constructor has its
                // own case.
                TrueFalseActivity trueFalseActivity = (TrueFalseActivity) target;
                // The lifeline is used once: clearing the flag and dimming its view to half
                // opacity means later taps only show the toast.
                if(trueFalseActivity.lifelineAvailable) {
                    trueFalseActivity.lifelineAvailable = false;
                    trueFalseActivity.lifelineView.setAlpha(0.5f);
                    // higherPercent falls in 70..100 (nextInt(31) gives 0..30) and lowerPercent in
                    // 45..70. For example, 12 gives 82 %. Both can equal 70.
                    int higherPercent = new Random().nextInt(31) + 70;
                    int lowerPercent = new Random().nextInt(26) + 45;
                    String correctWord = trueFalseActivity.currentQuestion.answer;
                    trueFalseActivity.firstPercentText.setVisibility(View.VISIBLE);
                    trueFalseActivity.secondPercentText.setVisibility(View.VISIBLE);
                    // Finds the first option whose value equals the answer; the break keeps a
                    // later duplicate from overriding it.
                    for(int i = 0; i< trueFalseActivity.optionViews.size(); i++) {
                        if(correctWord.equals(trueFalseActivity.optionViews.get(i).value)) {
                            answerPosition = i;
                            break;
                        }
                    }
                    trueFalseActivity.selectedOptions.clear();
                    // The correct option's label gets higherPercent. With answerPosition 1, higher
                    // 82 and lower 50, the first label reads 50 % and the second 82 %; any
                    // position other than 0 maps to the second label.
                    if(answerPosition == 0) {
                        trueFalseActivity.firstPercentText.setText("" + higherPercent +" %");
                        trueFalseActivity.secondPercentText.setText(""+lowerPercent+" %");
                    } else {
                        trueFalseActivity.firstPercentText.setText("" + lowerPercent + " %");
                        trueFalseActivity.secondPercentText.setText("" + higherPercent + " %");
                    }
                    Log.e("answerPosition==", "===" + answerPosition);
                } else {
                    Toast.makeText(trueFalseActivity, trueFalseActivity.getString(R.string.life_line_toast), Toast.LENGTH_SHORT).show();
                }

        }

    }


}
