/*
 * Wraps one SQLite file with two tables: tbl_level for per-level progress and tbl_reminder for
 * reminders. Callers get the shared helper from getInstance, call open to store a writable
 * connection in database, run the queries or their own updates against it, then call close. The
 * query methods read database directly, so open must run first. Reminder repeat days are stored as
 * a JSON string array and decoded with Gson.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import models.Reminder;
import models.ScoreRecord;

/**
 * The app's SQLite database: the level rows of every category and mode, and the reminders.
 * Callers open() it, use database, and close() it again; open() works again after close().
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "brain_maths.db";
    public static final int DATABASE_VERSION = 1;

    public static DatabaseHelper instance;

    /**
     * Table and column names are instance fields, so callers such as ScoreActivity build their
     * where clauses from a helper instance.
     */
    public final String tableName = "tbl_level";
    public final String columnId = "id";
    public final String columnScore = "score";
    public final String columnCourseId = "course_id";
    public final String columnUnitId = "unit_id";
    public final String columnLevelNo = "level_no";
    public final String columnStars = "stars";
    public final String columnTime = "time";
    public final String columnUnlocked = "unlocked";

    /**
     * Valid between open() and close().
     */
    public SQLiteDatabase database;

    /**
     * The application context, kept so getInstance can tell whether the cached helper still
     * matches.
     */
    public final Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * One helper per application; a new application (as in a fresh test) gets a new one.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        // Only the application context is stored, so the helper never holds an activity.
        Context appContext = context.getApplicationContext();
        // Compared by identity, so a different application object replaces the cached helper.
        if (instance == null || instance.context != appContext) {
            instance = new DatabaseHelper(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, when the file is first created. Level rows are inserted elsewhere, and score,
        // stars, time and unlocked start at 0 when an insert omits them.
        db.execSQL("CREATE TABLE " + tableName + " ("
                + columnId + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + columnScore + " INTEGER DEFAULT 0, "
                + columnCourseId + " TEXT, "
                + columnUnitId + " TEXT, "
                + columnLevelNo + " INTEGER, "
                + columnStars + " INTEGER DEFAULT 0, "
                + columnTime + " INTEGER DEFAULT 0, "
                + columnUnlocked + " INTEGER DEFAULT 0)");
        // repeat holds the days as JSON text. ison defaults to 1, so a new reminder starts on.
        db.execSQL("CREATE TABLE tbl_reminder (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "time TEXT, repeat TEXT, ison INTEGER DEFAULT 1)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void open() {
        // getWritableDatabase opens the file, creating it and calling onCreate the first time.
        database = getWritableDatabase();
    }

    @Override
    public synchronized void close() {
        // SQLiteOpenHelper.close closes the open connection. database keeps that closed object
        // until the next open.
        super.close();
    }

    /**
     * The level rows of one category (courseId) and mode (unitId), by level number.
     */
    public ArrayList<ScoreRecord> getLevels(String courseId, String unitId) {
        ArrayList<ScoreRecord> list = new ArrayList<>();
        // The ids are bound as ? parameters, so they need no quoting. Rows come back in ascending
        // level number.
        Cursor cursor = database.rawQuery("SELECT * FROM " + tableName + " WHERE " + columnCourseId + " = ? AND "
                + columnUnitId + " = ? ORDER BY " + columnLevelNo, new String[]{courseId, unitId});
        while (cursor.moveToNext()) {
            ScoreRecord record = new ScoreRecord();
            // Columns are looked up by name, so the reading does not depend on the column order of
            // SELECT *.
            record.score = cursor.getInt(cursor.getColumnIndexOrThrow(columnScore));
            record.courseId = cursor.getString(cursor.getColumnIndexOrThrow(columnCourseId));
            record.unitId = cursor.getString(cursor.getColumnIndexOrThrow(columnUnitId));
            record.levelNo = cursor.getInt(cursor.getColumnIndexOrThrow(columnLevelNo));
            record.stars = cursor.getInt(cursor.getColumnIndexOrThrow(columnStars));
            record.time = cursor.getInt(cursor.getColumnIndexOrThrow(columnTime));
            record.unlocked = cursor.getInt(cursor.getColumnIndexOrThrow(columnUnlocked));
            list.add(record);
        }
        cursor.close();
        return list;
    }

    /**
     * How many reminders are stored for this time.
     */
    public int getReminderCount(String time) {
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM tbl_reminder WHERE time = ?", new String[]{time});
        int count = 0;
        // COUNT always returns a single row. The 0 default covers only the case where no row comes
        // back.
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    /**
     * Every stored reminder, in the order they were added.
     */
    public ArrayList<Reminder> getReminders() {
        ArrayList<Reminder> list = new ArrayList<>();
        // Ascending id matches insertion order because ids are autoincremented.
        Cursor cursor = database.rawQuery("SELECT * FROM tbl_reminder ORDER BY id", null);
        while (cursor.moveToNext()) {
            Reminder reminder = new Reminder();
            reminder.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            reminder.time = cursor.getString(cursor.getColumnIndexOrThrow("time"));
            String repeat = cursor.getString(cursor.getColumnIndexOrThrow("repeat"));
            // A null column, or JSON that decodes to null, leaves reminder.days at its Reminder
            // default.
            if (repeat != null) {
                // The TypeToken keeps the generic type, so Gson builds a List<String>. For
                // example, ["Mon","Tue"] gives two entries.
                List<String> days = new Gson().fromJson(repeat, new TypeToken<List<String>>() {
                }.getType());
                if (days != null) {
                    reminder.days = days;
                }
            }
            // Any non-zero ison value counts as on.
            reminder.on = cursor.getInt(cursor.getColumnIndexOrThrow("ison")) != 0;
            list.add(reminder);
        }
        cursor.close();
        return list;
    }
}
