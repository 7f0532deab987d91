/*
 * Keeps the security answers in a one-table SQLite database, one pair per row. The helper creates
 * the table the first time the database is opened. insertData adds a row, the two column readers
 * return one column in row order, and each delete method removes every row whose first or second
 * answer equals the given text exactly.
 */
package com.brarario.screenrecorder.Adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The security answers: one table, a first and a second answer per row.
 */
public class ParadisemyDbAdapter {
    private static final String TABLE = "answers", FIRST = "first_answer", SECOND = "second_answer";
    private final SQLiteOpenHelper helper;

    public ParadisemyDbAdapter(Context context) {
        helper = new SQLiteOpenHelper(context, "security_answers.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + FIRST + " TEXT, " + SECOND + " TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Returns the new row's id, or -1 when the insert failed. */
    public long insertData(String first, String second) {
        ContentValues values = new ContentValues();
        values.put(FIRST, first);
        values.put(SECOND, second);
        return helper.getWritableDatabase().insert(TABLE, null, values);
    }

    public List<String> getFirstAnswers() {
        return column(FIRST);
    }

    public List<String> getSecondAnswers() {
        return column(SECOND);
    }

    /**
     * Returns how many rows were removed; zero means no row held that exact answer.
     */
    public int deleteFirst(String first) {
        return helper.getWritableDatabase().delete(TABLE, FIRST + " = ?", new String[]{first});
    }

    public int deleteSecond(String second) {
        return helper.getWritableDatabase().delete(TABLE, SECOND + " = ?", new String[]{second});
    }

    private List<String> column(String name) {
        List<String> values = new ArrayList<>();
        // Ordering by the autoincrement _id gives rows in insertion order, so index i of the first
        // and second lists comes from the same row. The try block closes the cursor. An empty
        // table gives an empty list.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{name}, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                // A stored null comes back as a null entry in the list.
                values.add(cursor.getString(0));
            }
        }
        return values;
    }
}
