// Stand-in for net.nashlegend.anypref.AnyPref (AnyPref library, not served by any registry):
// preferences kept in the app's default SharedPreferences, set up once with the Application.
package net.nashlegend.anypref;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class AnyPref {

    private static Application application;
    private static SharedPrefs defaultPrefs;

    /** Sets up AnyPref with the Application; must run before getDefaultPrefs(). */
    public static void init(Application app) {
        application = app;
        defaultPrefs = null;
    }

    /** The default preferences of the Application set up by init(Application). */
    public static SharedPrefs getDefaultPrefs() {
        if (application == null) {
            throw new IllegalStateException("AnyPref.init(Application) has not been called");
        }
        if (defaultPrefs == null) {
            defaultPrefs = new SharedPrefs(application.getSharedPreferences(
                    application.getPackageName() + "_preferences", Context.MODE_PRIVATE));
        }
        return defaultPrefs;
    }

    public static class SharedPrefs {
        private final SharedPreferences preferences;

        SharedPrefs(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        /** Reads a boolean, or def when the key is absent. */
        public boolean getBoolean(String key, boolean def) {
            return preferences.getBoolean(key, def);
        }

        /** Reads a string, or def when the key is absent. */
        public String getString(String key, String def) {
            return preferences.getString(key, def);
        }

        /** Writes a boolean at once. */
        public SharedPrefs putBoolean(String key, boolean value) {
            preferences.edit().putBoolean(key, value).apply();
            return this;
        }

        /** Writes a string at once. */
        public SharedPrefs putString(String key, String value) {
            preferences.edit().putString(key, value).apply();
            return this;
        }

        /** Starts an edit whose writes are kept together until apply(). */
        public Editor edit() {
            return new Editor(preferences.edit());
        }
    }

    public static class Editor {
        private final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public Editor putBoolean(String key, boolean value) {
            editor.putBoolean(key, value);
            return this;
        }

        /** Commits the edit. */
        public void apply() {
            editor.apply();
        }
    }
}
