package util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the scan history, newest first, as a JSON array in the app's SharedPreferences, which
 * keeps any text whole and in order.
 */
public class Utility {
    private static final String PREFERENCES = "scan_master";
    private static final String HISTORY = "history";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Returns a new, changeable copy of the stored history; empty when nothing is stored. */
    public static List<String> historyCache(Context context) {
        List<String> histories = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences(context).getString(HISTORY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                histories.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return histories;
    }

    /** Stores the given list in place of the history. */
    public static void historyCache(Context context, List<String> histories) {
        preferences(context).edit().putString(HISTORY, new JSONArray(histories).toString()).apply();
    }
}
