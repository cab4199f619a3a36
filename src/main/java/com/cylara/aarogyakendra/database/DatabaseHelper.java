package com.cylara.aarogyakendra.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local store: master data from sign-in, enumeration, visits, surveys and daily entry,
 * kept until they are uploaded.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "aarogyakendra.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : SCHEMA) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * One CREATE TABLE per table; each table is written once.
     */
    private static final String[] SCHEMA = {
            // ---- tables: sign-in and master data ----
            // ---- tables: hub ----
            // ---- tables: enumeration ----
            // ---- tables: lifestyle and NCD ----
            // ---- tables: search and services ----
            // ---- tables: visit form ----
            // ---- tables: encounter and lists ----
            // ---- tables: daily entry ----
            // ---- tables: gap-analysis survey ----
            // ---- tables: gap-analysis checklists ----
    };

    // ---- methods: sign-in and master data ----

    // ---- methods: hub ----

    // ---- methods: enumeration ----

    // ---- methods: lifestyle and NCD ----

    // ---- methods: search and services ----

    // ---- methods: visit form ----

    // ---- methods: encounter and lists ----

    // ---- methods: daily entry ----

    // ---- methods: gap-analysis survey ----

    // ---- methods: gap-analysis checklists ----
}
