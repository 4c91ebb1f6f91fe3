package com.quadara.android.play.service;

import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quadara.android.App;
import com.quadara.android.old.db.DatabaseHelper;
import com.quadara.android.play.GameResultDBModel;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;
import com.quadara.android.play.mvp.presenter.MultiPresenterCallback;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Uploads every row of the local "results" table. A row is removed only by deleteGameResult, so
 * rows it never reaches are sent again on the next run.
 */
public class SyncService extends IntentService {

  public static final String TAG = "com.quadara.android.play.service.SyncService";

  @Inject
  RetrofitDataSource retrofitDataSource;

  /**
   * Injection runs in the constructor, so retrofitDataSource is set before any intent is handled.
   */
  public SyncService() {
    super(TAG);
    App.Companion.getAppComponent().inject(this);
  }

  public static void deleteGameResult(DatabaseHelper dbHelper, GameResultDBModel result, Void aVoid) {
    deleteGameResultRecord(dbHelper, result, aVoid);
  }

  /**
   * Deletes by primary key, so only the uploaded row goes, even if other rows were added in the
   * meantime.
   */
  private static void deleteGameResultRecord(DatabaseHelper dbHelper, GameResultDBModel result, Void aVoid) {
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    // Define 'where' part of query.
    String selection = "_id = ?";
    // Specify arguments in placeholder order.
    String[] selectionArgs = {String.valueOf(result.getId())};
    // Issue SQL statement.
    db.delete("results", selection, selectionArgs);
  }

  @Override
  public void onHandleIntent(Intent intent) {
    DatabaseHelper dbHelper = new DatabaseHelper(this);
    SQLiteDatabase db = dbHelper.getWritableDatabase();

    Cursor cursor = db.query(
      "results",   // The table to query
      null,             // The array of columns to return (pass null to get all)
      null,              // The columns for the WHERE clause
      null,          // The values for the WHERE clause
      null,                   // don't group the rows
      null,                   // don't filter by row groups
      null               // The sort order
    );

    // Rows are copied into a list first so the cursor can be closed before any upload starts.
    ArrayList<GameResultDBModel> results = new ArrayList();
    // moveToFirst returns false on an empty table, so nothing is uploaded and the service just
    // ends.
    if (cursor.moveToFirst()) {
      do {
        GameResultDBModel result = new GameResultDBModel(cursor);
        results.add(result);
      } while (cursor.moveToNext());
    }
    cursor.close();

    // Each stored result gets its own upload call, all started from this loop.
    for (GameResultDBModel result : results) {
      retrofitDataSource.uploadGameResult(result)
        .subscribe(r -> deleteGameResult(dbHelper, result, r), new MultiPresenterCallback(6));
    }
  }
}
