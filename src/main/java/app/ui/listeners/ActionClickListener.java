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

/**
 * Each constructor fixes the action for its target type, and onClick casts target by action.
 * Changing either side alone makes the cast throw ClassCastException. Action 10 is handled by the
 * default branch, so any unknown action is also cast to TrueFalseActivity.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(androidx.appcompat.app.AlertDialog dialog) {
        this.action = 0;
        this.target = dialog;
    }

    public ActionClickListener(SubItemAdapter.ViewHolder holder) {
        this.action = 6;
        this.target = holder;
    }

    public ActionClickListener(LanguageAdapter.ViewHolder holder) {
        this.action = 2;
        this.target = holder;
    }

    public ActionClickListener(ReviewTestAdapter.ViewHolder holder) {
        this.action = 5;
        this.target = holder;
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

    public ActionClickListener(LevelAdapter.ViewHolder holder) {
        this.action = 3;
        this.target = holder;
    }


    public ActionClickListener(CategoryAdapter.ViewHolder holder) {
        this.action = 4;
        this.target = holder;
    }

    public ActionClickListener(ThemeAdapter.ViewHolder holder) {
        this.action = 1;
        this.target = holder;
    }

    public ActionClickListener(TrueFalseActivity activity) {
        this.action = 10;
        this.target = activity;
    }


    @Override
    public final void onClick(View view) {
        int answerPosition = 0;
        // The action tells which kind of target this listener was built for.
        switch (action) {
            case 0:
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) target;
                dialog.dismiss();
                return;
            case 1:
                ThemeAdapter.ViewHolder holder = (ThemeAdapter.ViewHolder) target;
                ThemeAdapter.OnThemeSelectedListener listener = holder.outer.listener;
                if (listener != null) {
                    int position = holder.getAdapterPosition();
                    // The theme listener must be an ActivityDialogPair built with an
                    // ActivitySetting. Any other implementation fails this cast.
                    ActivityDialogPair pair = (ActivityDialogPair) listener;
                    ActivitySetting activity = (ActivitySetting) pair.activity;
                    AlertDialog dialog1 = pair.dialog;
                    Objects.requireNonNull(activity);
                    // Mode 0 is MODE_PRIVATE. apply() writes in the background, and the relaunched
                    // screen is started right after.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("MyPref", 0).edit();
                    editor.putInt("THEME_POSITION", position);
                    editor.apply();
                    dialog1.dismiss();
                    Intent i = new Intent(activity, ActivitySetting.class);
                    // NO_ANIMATION together with overridePendingTransition(0, 0) makes the
                    // relaunch that picks up the new theme appear instant.
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    activity.startActivity(i);
                    activity.overridePendingTransition(0, 0);
                    activity.finish();
                }
                return;
            case 2:
                LanguageAdapter.ViewHolder holder2 = (LanguageAdapter.ViewHolder) target;
                LanguageAdapter outer = holder2.outer;
                LanguageAdapter.OnLanguageSelectedListener listener2 = outer.listener;
                if (listener2 != null) {
                    String language = outer.languages.get(holder2.getAdapterPosition());
                    // The language listener must be an ActivityDialogPair built with a
                    // Start_Activity, not an ActivitySetting.
                    ActivityDialogPair pair = (ActivityDialogPair) listener2;
                    Start_Activity activity = (Start_Activity) pair.activity;
                    AlertDialog dialog2 = pair.dialog;
                    Objects.requireNonNull(activity);
                    Log.e("s2----", "" + utils.AppUtils.getLanguageCode(activity.getApplicationContext(), language));
                    Context context = activity.getApplicationContext();
                    String language1 = utils.AppUtils.getLanguageCode(activity.getApplicationContext(), language);
                    android.content.SharedPreferences.Editor sharedPrefsEditor = context.getSharedPreferences("LanguagePref", 0).edit();
                    // The code is stored before the menu title is rebuilt and Start_Activity is
                    // restarted, so both run after the new value is saved.
                    sharedPrefsEditor.putString("LANGUAGE_CODE1", language1);
                    sharedPrefsEditor.apply();
                    Log.e("s1----", utils.AppUtils.getLanguageName(activity) + "===" + utils.AppUtils.getLanguageName(activity));
                    activity.bannerHolder.adView.destroy();
                    activity.languageItem.setTitle(activity.getString(R.string.language) + activity.getString(R.string.single_space) + ":" + activity.getString(R.string.single_space) + utils.AppUtils.getLanguageName(activity.getApplicationContext()));
                    Intent i2 = new Intent(activity, Start_Activity.class);
                    activity.startActivity(i2);
                    activity.finish();
                    // The dialog is dismissed only after the new Start_Activity is requested.
                    dialog2.dismiss();
                }
                return;
            case 3:
                LevelAdapter.ViewHolder holder3 = (LevelAdapter.ViewHolder) target;
                LevelAdapter outer3 = holder3.outer;
                LevelAdapter.OnLevelClickListener listener3 = outer3.listener;
                if (listener3 != null) {
                    // The level number stored on the item is saved, not the adapter position.
                    int levelNo = outer3.levels.get(holder3.getAdapterPosition()).levelNo;
                    LevelActivity activity = (LevelActivity) listener3;
                    activity.unit.level = levelNo;
                    // The result is saved before the target class is chosen from it and started.
                    utils.AppUtils.saveGameResult(activity, activity.unit);
                    Intent intent = new Intent(activity, utils.AppUtils.getActivityClass(activity.unit));
                    activity.startActivity(intent);
                }
                return;
            case 4:
                CategoryAdapter.ViewHolder holder4 = (CategoryAdapter.ViewHolder) target;
                CategoryAdapter.OnCategoryClickListener listener4 = holder4.outer.listener;
                if (listener4 != null) {
                    int position = holder4.getAdapterPosition();
                    MainActivity activity = (MainActivity) listener4;
                    // The clicked category toggles and every other one is collapsed, so at most
                    // one stays expanded at a time.
                    activity.categories.get(position).expanded = !activity.categories.get(position).expanded;
                    for (int i = 0; i < activity.categories.size(); i++) {
                        if (i != position) {
                            activity.categories.get(i).expanded = false;
                        }
                    }
                    activity.adapter.items = activity.categories;
                    activity.adapter.notifyDataSetChanged();
                    activity.recyclerView.smoothScrollToPosition(position);
                }
                return;
            case 5:
                ReviewTestAdapter.ViewHolder holder5 = (ReviewTestAdapter.ViewHolder) target;
                ReviewTestAdapter.OnReviewClickListener listener5 = holder5.outer.listener;
                if (listener5 != null) {
                    int position = holder5.getAdapterPosition();
                    Activity activity = (AllReviewTestActivity) listener5;
                    Intent intent = new Intent(activity, ReviewTestActivity.class);
                    // The receiving activity gets the adapter position under the "POSITION" key.
                    intent.putExtra("POSITION", position);
                    activity.startActivity(intent);
                }
                return;
            case 6:
                SubItemAdapter.ViewHolder holder6 = (SubItemAdapter.ViewHolder) target;
                SubItemAdapter.OnSubItemClickListener listener6 = holder6.outer.listener;
                if (listener6 != null) {
                    GameResult gameOptions = holder6.outer.items.get(holder6.getAdapterPosition());
                    SubItemClickHandler listener1 = (SubItemClickHandler) listener6;
                    CategoryAdapter adapter = listener1.adapter;
                    int expandPosition = listener1.position;
                    LevelSettings mainModel = listener1.mainModel;
                    CategoryAdapter.OnCategoryClickListener mainListener = adapter.listener;
                    if (mainListener != null) {
                        MainActivity activity = (MainActivity) mainListener;
                        // The expanded position and the serialized parent model are written in two
                        // separate edits, each applied. Both are written before any branch below
                        // starts a screen.
                        SharedPreferences.Editor editor = activity.getSharedPreferences("MyPref", 0).edit();
                        editor.putInt("EXPANDPOSITION", expandPosition);
                        editor.apply();
                        editor = activity.getSharedPreferences("MyPref", 0).edit();
                        editor.putString("MAIN_MODEL", new Gson().toJson(mainModel));
                        editor.apply();
                        Log.e("subModel", "" + gameOptions.title);
                        utils.AppUtils.saveGameResult(activity, gameOptions);
                        Log.e("subModel1", "" + utils.AppUtils.getGameResult(activity).title);
                        int type = gameOptions.type;
                        // Type 1 opens the table screen with the parent model's table. Type 6 asks
                        // for a difficulty first. Every other type goes straight to LevelActivity.
                        if (type == 1) {
                            TableModel tableModel = new TableModel();
                            tableModel.table = mainModel.table;
                            utils.AppUtils.saveTableModel(activity, tableModel);
                            Intent intent = new Intent(activity, LearnTableActivity.class);
                            activity.startActivity(intent);
                        } else if (type == 6) {
                            // This runs after saveGameResult, and the dialog reads the stored
                            // result back just below.
                            utils.AppUtils.applyTheme(activity);
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_dual_type, null);
                            builder.setView(dialogView);
                            GameResult gameOptions1 = utils.AppUtils.getGameResult(activity);
                            CardView btnEasy = dialogView.findViewById(R.id.btn_easy);
                            CardView btnMedium = dialogView.findViewById(R.id.btn_medium);
                            CardView btnHard = dialogView.findViewById(R.id.btn_hard);
                            TextView textEasy = dialogView.findViewById(R.id.text_easy);
                            TextView textMedium = dialogView.findViewById(R.id.text_medium);
                            TextView textHard = dialogView.findViewById(R.id.text_hard);
                            btnEasy.setOnClickListener(new MainActivityClickListener(activity, gameOptions1, 0));
                            // The medium button goes through ConfirmClickListener, which starts
                            // the game with difficulty 2.
                            btnMedium.setOnClickListener(new ConfirmClickListener(activity, gameOptions1));
                            btnHard.setOnClickListener(new MainActivityClickListener(activity, gameOptions1, 1));
                            // Difficulty 2 highlights medium and 3 highlights hard. Any other
                            // value, 0 included, highlights easy.
                            if (gameOptions1.difficulty == 2) {
                                activity.styleHeader(btnMedium, textMedium);
                            } else if (gameOptions1.difficulty == 3) {
                                activity.styleHeader(btnHard, textHard);
                            } else {
                                activity.styleHeader(btnEasy, textEasy);
                            }
                            AlertDialog typeDialog = builder.create();
                            typeDialog.show();
                            Window window = typeDialog.getWindow();
                            // getWindow() is required to be non-null here. Otherwise
                            // requireNonNull throws before the background is set.
                            Objects.requireNonNull(window);
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        } else {
                            Intent intent = new Intent(activity, LevelActivity.class);
                            activity.startActivity(intent);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            case 7:
                ActivityReminder activity = (ActivityReminder) target;
                Objects.requireNonNull(activity);
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so the picker opens at the
                // current time. The false argument requests 12-hour display.
                int hour = calendar.get(11);
                int minute = calendar.get(12);
                TimePickerDialog timePickerDialog = new TimePickerDialog(activity, R.style.TimePickerDialogStyle, new ReminderTimeSetListener(activity), hour, minute, false);
                timePickerDialog.show();
                return;
            case 8:
                AllReviewTestActivity activity1 = (AllReviewTestActivity) target;
                activity1.handleButtonClick();
                return;
            case 9:
                LevelActivity activity2 = (LevelActivity) target;
                Objects.requireNonNull(activity2);
                Intent intent = new Intent(activity2, MainActivity.class);
                activity2.startActivity(intent);
                return;
            default:
                TrueFalseActivity activity3 = (TrueFalseActivity) target;
                // The lifeline works once per activity. The flag is cleared and the view dimmed to
                // half opacity, and later clicks only show the toast.
                if(activity3.lifelineAvailable) {
                    activity3.lifelineAvailable = false;
                    activity3.lifelineView.setAlpha(0.5f);
                    // higherPercent falls in 70..100 (nextInt(31) gives 0..30) and lowerPercent in
                    // 45..70. For example, 12 gives 82 %. Both can equal 70.
                    int higherPercent = new Random().nextInt(31) + 70;
                    int lowerPercent = new Random().nextInt(26) + 45;
                    String correctWord = activity3.currentQuestion.answer;
                    activity3.firstPercentText.setVisibility(View.VISIBLE);
                    activity3.secondPercentText.setVisibility(View.VISIBLE);
                    // If no option matches the correct answer, answerPosition keeps 0 and the
                    // first text gets the higher figure.
                    for(int i = 0; i< activity3.optionViews.size(); i++) {
                        if(correctWord.equals(activity3.optionViews.get(i).value)) {
                            answerPosition = i;
                            break;
                        }
                    }
                    activity3.selectedOptions.clear();
                    // Only two percentage texts exist. Index 0 gets the higher value on the first
                    // text, and any other index puts it on the second.
                    if(answerPosition == 0) {
                        activity3.firstPercentText.setText("" + higherPercent +" %");
                        activity3.secondPercentText.setText(""+lowerPercent+" %");
                    } else {
                        activity3.firstPercentText.setText("" + lowerPercent + " %");
                        activity3.secondPercentText.setText("" + higherPercent + " %");
                    }
                    Log.e("answerPosition==", "===" + answerPosition);
                } else {
                    Toast.makeText(activity3, activity3.getString(R.string.life_line_toast), Toast.LENGTH_SHORT).show();
                }

        }

    }


}
