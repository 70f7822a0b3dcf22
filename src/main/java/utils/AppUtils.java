/*
 * Static-only utility through which every read and write of the two preference files goes, so key
 * names and defaults live in one place. Screens call applyTheme before inflating, and game screens
 * use the helpers to map a GameResult to its activity and to score a round. The JSON-backed
 * getters return null, or an empty list, until something has been saved. Writes use apply(), which
 * updates the in-memory values at once and reaches storage later.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.TypedValue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltavo.brain_maths.R;
import com.soltavo.brain_maths.ui.DualActivity;
import com.soltavo.brain_maths.ui.FindMissingActivity;
import com.soltavo.brain_maths.ui.InputActivity;
import com.soltavo.brain_maths.ui.LearnTableActivity;
import com.soltavo.brain_maths.ui.QuizActivity;
import com.soltavo.brain_maths.ui.ScoreActivity;
import com.soltavo.brain_maths.ui.TrueFalseActivity;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import models.AnswerRecord;
import models.GameResult;
import models.LevelSettings;
import models.TableModel;
import models.TestSession;

/**
 * The app's settings, coins and saved state (SharedPreferences "MyPref" and "LanguagePref"), the
 * theme and language of every screen, and small shared helpers.
 */
public final class AppUtils {
    /**
     * Preference file for settings, coins and saved JSON objects; LANGUAGE_PREFS holds only the
     * language code.
     */
    private static final String PREFS = "MyPref";
    private static final String LANGUAGE_PREFS = "LanguagePref";

    /**
     * The reminder time as stored in tbl_reminder, e.g. "08:30 PM". English, so that it stays the
     * same text in every language.
     */
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
    /**
     * Uses the same fixed English locale as timeFormat, so dates format and parse the same in
     * every language.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);

    /**
     * The day themes in THEME_POSITION order, matching getColors().
     */
    private static final int[] THEMES = {R.style.AppTheme_Blue, R.style.AppTheme_Green, R.style.AppTheme_Purple,
            R.style.AppTheme_Orange, R.style.AppTheme_Red, R.style.AppTheme_Teal};

    /**
     * The languages the app offers.
     */
    private static final String[] LANGUAGE_CODES = {"en", "ar"};

    /**
     * Mode 0 is MODE_PRIVATE. Every accessor opens the same file by name, so a value written by
     * one is seen by all.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, 0);
    }

    /**
     * Night mode defaults to off; sound, vibration and reminders default to on until the user
     * changes them.
     */
    public static boolean isNightMode(Context context) {
        return prefs(context).getBoolean("Night_mode", false);
    }

    public static boolean isSoundEnabled(Context context) {
        return prefs(context).getBoolean("Sound", true);
    }

    public static boolean isVibrateEnabled(Context context) {
        return prefs(context).getBoolean("Vibrate", true);
    }

    public static boolean isReminderEnabled(Context context) {
        return prefs(context).getBoolean("IsReminder", true);
    }

    /**
     * The category that was open last, 0 (the first) at first.
     */
    public static int getExpandPosition(Context context) {
        return prefs(context).getInt("EXPANDPOSITION", 0);
    }

    /**
     * The theme colours in THEME_POSITION order.
     */
    public static ArrayList<Integer> getColors() {
        // A new list on each call, so callers may change it; its order must stay the same as
        // THEMES.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(R.color.theme_blue);
        colors.add(R.color.theme_green);
        colors.add(R.color.theme_purple);
        colors.add(R.color.theme_orange);
        colors.add(R.color.theme_red);
        colors.add(R.color.theme_teal);
        return colors;
    }

    /**
     * Sets the activity's theme (the night theme when Night_mode is on, else the colour theme at
     * THEME_POSITION) and its language (LANGUAGE_CODE1). Called before setContentView, and before
     * a dialog is built so that the dialog has the same theme.
     */
    public static void applyTheme(Activity activity) {
        SharedPreferences prefs = prefs(activity);
        // Night mode overrides the colour choice: THEME_POSITION is ignored while it is on.
        if (prefs.getBoolean("Night_mode", false)) {
            activity.setTheme(R.style.AppTheme_Night);
        } else {
            int position = prefs.getInt("THEME_POSITION", 0);
            // An out-of-range stored position, e.g. 6 with six themes, falls back to the first
            // (blue) theme instead of throwing.
            if (position < 0 || position >= THEMES.length) {
                position = 0;
            }
            activity.setTheme(THEMES[position]);
        }

        // The language goes to the default locale and to both the activity's and the application's
        // resources, so strings fetched through either context match.
        Locale locale = new Locale(storedLanguageCode(activity));
        Locale.setDefault(locale);
        setLocale(activity.getResources(), locale);
        setLocale(activity.getApplicationContext().getResources(), locale);
    }

    private static void setLocale(Resources resources, Locale locale) {
        // Skipping an unchanged locale avoids an updateConfiguration call on every screen start.
        if (locale.equals(resources.getConfiguration().getLocales().get(0))) {
            return;
        }
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Layout direction follows the locale, so a right-to-left language mirrors the layouts.
        configuration.setLayoutDirection(locale);
        // Applies the change to these resources at once, so strings read afterwards come in the
        // new language.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The colour that the current theme gives the attribute, e.g. R.attr.colorPrimary.
     */
    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // A reference to a colour resource (non-zero resourceId, not an inline colour type) is
        // read through getColor; an inline colour is already in data.
        if (value.resourceId != 0 && value.type < TypedValue.TYPE_FIRST_COLOR_INT) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }

    public static int getCoins(Context context) {
        // Returns 0 until a balance is first stored.
        return prefs(context).getInt("COINS", 0);
    }

    /**
     * Stores the coin balance (the new total, not an amount to add).
     */
    public static void setCoins(Context context, int coins) {
        prefs(context).edit().putInt("COINS", coins).apply();
    }

    /**
     * The stored language code (LanguagePref/LANGUAGE_CODE1), English at first.
     */
    private static String storedLanguageCode(Context context) {
        // Read from a separate preference file, so clearing MyPref keeps the chosen language.
        return context.getSharedPreferences(LANGUAGE_PREFS, 0).getString("LANGUAGE_CODE1", "en");
    }

    /**
     * The code of an offered language, given its name in its own language ("English", "العربية"),
     * in English or in the current language. An unknown name gives English.
     */
    public static String getLanguageCode(Context context, String languageName) {
        // Tries each offered code in order. A case-insensitive match returns it: the code itself
        // ("ar"), the name in its own language, the English name ("Arabic"), or the name in the
        // default locale's language.
        for (String code : LANGUAGE_CODES) {
            Locale locale = new Locale(code);
            if (code.equalsIgnoreCase(languageName)
                    || locale.getDisplayLanguage(locale).equalsIgnoreCase(languageName)
                    || locale.getDisplayLanguage(Locale.ENGLISH).equalsIgnoreCase(languageName)
                    || locale.getDisplayLanguage().equalsIgnoreCase(languageName)) {
                return code;
            }
        }
        // No match falls back to the first offered code, English.
        return LANGUAGE_CODES[0];
    }

    /**
     * The stored language's name in that language, e.g. "English" or "العربية".
     */
    public static String getLanguageName(Context context) {
        Locale locale = new Locale(storedLanguageCode(context));
        // The name is given in its own language, so each language is listed as its speakers write
        // it.
        return locale.getDisplayLanguage(locale);
    }

    /**
     * Opens the share sheet with the app's store link.
     */
    public static void shareApp(Activity activity) {
        // The store link is built from the package name, so it follows the installed app's id.
        String text = activity.getString(R.string.share_app_text, activity.getString(R.string.app_name))
                + "\n" + storeLink(activity);
        share(activity, text);
    }

    /**
     * Shares the score of the round the score screen shows, with the store link.
     */
    public static void shareScore(ScoreActivity activity) {
        GameResult result = activity.gameResult;
        LevelSettings course = getSelectedCourse(activity);
        // The category title is preferred; without a stored category the mode title is used.
        String name = course != null ? course.title : result.title;
        // share_score_text receives score, percentage, category name and level as its first to
        // fourth arguments.
        String text = activity.getString(R.string.share_score_text, result.score, activity.percentage, name, result.level);
        share(activity, text + "\n" + storeLink(activity));
    }

    private static String storeLink(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    private static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapped in a chooser, so the system asks which app to share with instead of using a
        // default.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
    }

    /**
     * Opens an email to send feedback about the app; text, when not null, is its body.
     */
    public static void sendFeedback(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to email apps.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject, activity.getString(R.string.app_name)));
        // A null text leaves the body empty instead of putting a null extra.
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.send_feedback_via)));
    }

    /**
     * Stores the chosen game mode with its current level and round results.
     */
    public static void saveGameResult(Context context, GameResult result) {
        // Overwrites the single stored mode, so only the latest choice is kept.
        prefs(context).edit().putString("SUB_MODEL", new Gson().toJson(result)).apply();
    }

    /**
     * The stored game mode, or null when none was chosen yet.
     */
    public static GameResult getGameResult(Context context) {
        String json = prefs(context).getString("SUB_MODEL", null);
        // Each call returns a new object, so changes to it are not stored until saveGameResult is
        // called again.
        return json == null ? null : new Gson().fromJson(json, GameResult.class);
    }

    /**
     * The chosen category (MAIN_MODEL), or null when none was chosen yet.
     */
    public static LevelSettings getSelectedCourse(Context context) {
        String json = prefs(context).getString("MAIN_MODEL", null);
        // Only read here; MAIN_MODEL is written elsewhere.
        return json == null ? null : new Gson().fromJson(json, LevelSettings.class);
    }

    public static void saveTableModel(Context context, TableModel model) {
        // Stores the whole position as JSON, replacing any earlier one.
        prefs(context).edit().putString("TABLE_MODEL", new Gson().toJson(model)).apply();
    }

    /**
     * The stored learn-table position, or null when none was stored.
     */
    public static TableModel getTableModel(Context context) {
        String json = prefs(context).getString("TABLE_MODEL", null);
        return json == null ? null : new Gson().fromJson(json, TableModel.class);
    }

    /**
     * Adds one played test (its category, mode, level and answers) to the end of the saved tests.
     */
    public static void saveSession(String category, String mode, int level, Context context, List<AnswerRecord> answers) {
        // Reads the whole list, appends to it and writes it all back, so the stored list only
        // grows and the newest test is last.
        List<TestSession> sessions = getSessions(context);
        sessions.add(new TestSession(category, mode, level, answers));
        prefs(context).edit().putString("TEST_SESSIONS", new Gson().toJson(sessions)).apply();
    }

    /**
     * The saved tests, oldest first; a test's index is its POSITION.
     */
    public static List<TestSession> getSessions(Context context) {
        String json = prefs(context).getString("TEST_SESSIONS", null);
        List<TestSession> sessions = null;
        if (json != null) {
            // The TypeToken keeps the element type, so Gson builds TestSession objects rather than
            // generic maps.
            sessions = new Gson().fromJson(json, new TypeToken<ArrayList<TestSession>>() {
            }.getType());
        }
        // Gson can return null, e.g. for the text "null"; that case and a missing key both give an
        // empty, writable list.
        return sessions == null ? new ArrayList<>() : sessions;
    }

    /**
     * The game screen of a mode: 2 multiple choice, 3 input, 4 true/false, 5 find the missing
     * (and 1 learn table, 6 duel).
     */
    public static Class<?> getActivityClass(GameResult result) {
        // Type 5 and any unknown type reach FindMissingActivity through the default branch.
        switch (result.type) {
            case 1:
                return LearnTableActivity.class;
            case 2:
                return QuizActivity.class;
            case 3:
                return InputActivity.class;
            case 4:
                return TrueFalseActivity.class;
            case 6:
                return DualActivity.class;
            default:
                return FindMissingActivity.class;
        }
    }

    /**
     * Stars for a round's percentage of right answers: 3 from 80, 2 from 50, 1 from 20, else 0.
     */
    public static int getStarCount(double percentage) {
        // The bounds are inclusive: 80 gives 3 stars, 79.9 gives 2 and 19.9 gives 0.
        if (percentage >= 80) {
            return 3;
        } else if (percentage >= 50) {
            return 2;
        } else if (percentage >= 20) {
            return 1;
        }
        return 0;
    }

    /**
     * The bonus for a right answer with this many of the 30 seconds left: 500 at the start, falling
     * evenly to 0.
     */
    public static int calculatePlusScore(int remainingSeconds) {
        // The value is clamped to 0..30 first, and integer arithmetic truncates. E.g. 15 s gives
        // 15*500/30 = 250 and 1 s gives 16; anything above 30 gives 500 and a negative value gives
        // 0.
        int seconds = Math.max(0, Math.min(30, remainingSeconds));
        return seconds * 500 / 30;
    }

    /**
     * A number as answers and options show it: Latin digits, '.' as separator, no grouping and at
     * most two decimals, so 2.0 gives "2" and 12.857 gives "12.86".
     */
    public static String formatNumber(double value) {
        // English symbols keep '.' and Latin digits whatever default locale applyTheme has set.
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        // HALF_UP rounds 0.125 to "0.13", where DecimalFormat's default HALF_EVEN would give
        // "0.12".
        format.setRoundingMode(RoundingMode.HALF_UP);
        String text = format.format(value);
        // A small negative value such as -0.001 rounds to "-0", which is shown as "0".
        return "-0".equals(text) ? "0" : text;
    }
}
