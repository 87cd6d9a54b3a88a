package com.vellario.dewran.a4wenepirsek.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.Scanner;

// The app's database, created on first use from the script database.sql in the assets:
// the questions (TABLO, question n is row n, its letters the answer first, then the extra
// letters) and the daily bonus streak (ZAMAN, one row)
public class DatabaseHelper extends SQLiteOpenHelper {

    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, "a4wenepirsek.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (Scanner script = new Scanner(context.getAssets().open("database.sql"), "UTF-8")) {
            script.useDelimiter(";\\s*");
            while (script.hasNext()) {
                db.execSQL(script.next());
            }
        } catch (IOException e) {
            throw new SQLException("database.sql could not be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
