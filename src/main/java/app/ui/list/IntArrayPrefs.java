/*
 * Stores an int array as one comma-joined string under a fixed key in private shared preferences.
 * loadIntArray reverses saveIntArray by splitting that string and parsing each piece.
 */
package app.ui.list;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class IntArrayPrefs {

    public static int[] loadIntArray(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        String intArray = prefs.getString("IntArray", "");
        // A missing key and a saved empty array both load as an empty array.
        if (!intArray.isEmpty()) {
            String[] stringArray = intArray.split(",");
            int[] result = new int[stringArray.length];
            for (int i = 0; i < stringArray.length; i++) {
                // parseInt throws NumberFormatException on any piece that is not an integer.
                result[i] = Integer.parseInt(stringArray[i]);
            }
            return result;
        }
        return new int[0];
    }

    public static void saveIntArray(Context context, int[] intArray) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < intArray.length; i++) {
            sb.append(intArray[i]);
            if (i < intArray.length - 1) {
                sb.append(",");
            }
        }

        SharedPreferences prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("IntArray", sb.toString());
        // apply updates memory at once and writes to disk in the background, without reporting
        // failure.
        editor.apply();
    }

}
