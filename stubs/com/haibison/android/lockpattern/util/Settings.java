/*
 * Stand-in for the lock pattern library's settings (com.haibison.android.lockpattern.util), which
 * no registry here serves: it keeps the pattern in a private preference file of its own.
 */
package com.haibison.android.lockpattern.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Settings {

    public static class Security {

        private static final String PATTERN = "pattern";

        private static SharedPreferences preferenze(Context context) {
            return context.getSharedPreferences(Settings.class.getName(), Context.MODE_PRIVATE);
        }

        /**
         * Stores the pattern; null clears it.
         */
        public static void setPattern(Context context, char[] pattern) {
            if (pattern == null)
                preferenze(context).edit().remove(PATTERN).commit();
            else
                preferenze(context).edit().putString(PATTERN, new String(pattern)).commit();
        }

        public static char[] getPattern(Context context) {
            String pattern = preferenze(context).getString(PATTERN, null);
            return pattern == null ? null : pattern.toCharArray();
        }
    }
}
