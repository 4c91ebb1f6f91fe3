/*
 * Opens the SQLite file "countries.db" at schema version 3. On first creation it makes the
 * country, myPlayers and results tables and fills country from the bundled countries.csv asset
 * inside a transaction. On upgrade from version 1 or 2, it adds only the results table.
 */
package com.quadara.android.old.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DatabaseHelper extends SQLiteOpenHelper {

    public final Context context;

    public DatabaseHelper(Context context) {
        super(context, "countries.db", null, 3);
        this.context = context;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {

        // The column order here differs from the CSV field order used by the inserts below.
        db.execSQL("CREATE TABLE country (country_id INTEGER, country_name VARCHAR, alfa_code_2 VARCHAR, alfa_code_3 VARCHAR);"
        );
        db.execSQL("CREATE TABLE myPlayers (playerId INTEGER, firstName VARCHAR, lastname VARCHAR) "
        );
        db.execSQL("CREATE TABLE results (_id integer primary key, matches text, score text, duration text, synced number default 0)");


        // The inserts run inside one transaction; if reading or inserting throws,
        // setTransactionSuccessful is skipped and endTransaction ends the transaction without
        // marking it successful, so the inserts are not committed.
        db.beginTransaction();
        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open("countries.csv");
            InputStream inputStream2 = new DataInputStream(inputStream);

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream2));

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Each line needs at least four comma-separated fields, in the order id,
                // three-letter code, two-letter code, name; any further fields are ignored.
                String tokens[] = line.split(",");
                ContentValues values = new ContentValues();
                values.put("country_id", tokens[0]);
                values.put("alfa_code_3", tokens[1]);
                values.put("alfa_code_2", tokens[2]);
                values.put("country_name", tokens[3]);
                db.insert("country", null, values);
            }

            bufferedReader.close();
            inputStream2.close();
            inputStream.close();

            db.setTransactionSuccessful();
        } catch (IOException | SQLException ignored) {
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Cases 1 and 2 share one block, so both add results; from version 3 nothing runs.
        switch (oldVersion){
            case 1:
            case 2: {
                db.execSQL("CREATE TABLE results (_id integer primary key, matches text, score text, duration text, synced number default 0)");
            }
        }

    }
}
