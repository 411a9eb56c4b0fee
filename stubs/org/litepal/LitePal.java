// Stand-in for LitePal 1.x (org.litepal), which is not served here: opens the app's SQLite database,
// named by assets/litepal.xml (<dbname value="..."/>, <version value="..."/>), for DataSupport.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LitePal {

    private static Context sContext;
    private static SQLiteOpenHelper sHelper;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sHelper = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sContext == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        if (sHelper == null) {
            String xml = readConfig();
            sHelper = new SQLiteOpenHelper(sContext, value(xml, "dbname", "litepal") + ".db", null,
                    Integer.parseInt(value(xml, "version", "1"))) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    private static String readConfig() {
        try (InputStream in = sContext.getAssets().open("litepal.xml");
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        } catch (Exception e) {
            return "";
        }
    }

    private static String value(String xml, String tag, String fallback) {
        Matcher m = Pattern.compile("<" + tag + "\\s+value\\s*=\\s*\"([^\"]*)\"").matcher(xml);
        return m.find() ? m.group(1) : fallback;
    }
}
