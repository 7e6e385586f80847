/*
 * Keeps per-install settings in the default SharedPreferences: the signed-up user as a Gson JSON
 * string under user, a fingerprint flag under fingerPrint, and the language code under
 * APP_LANGUAGE. Activities reach it through a lazily created singleton and pass a Context on each
 * call, since no Context is held. Every write uses commit, so the value is on disk when the method
 * returns.
 */
package com.midetec.SecureNote;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.midetec.SecureNote.Entities.User;
import com.google.gson.Gson;

public class SessionHelper {

    private static final String APP_SETTING = "APP_SETTING";
    private static final String APP_LANGUAGE = "APP_LANGUAGE";

    private static SessionHelper instance;

    /**
     * Created on first call and reused afterwards. The object has no instance fields, so all state
     * lives in preferences.
     */
    public static SessionHelper getInstance() {
        if (instance == null)
            instance = new SessionHelper();
        return instance;
    }

    public void saveUser(Context context, User user) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("user", new Gson().toJson(user));
        editor.commit();
    }

    public User getUser(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // With no saved user the empty default goes to Gson, which returns null for empty input,
        // so callers must check for null.
        String userStr = sharedPreferences.getString("user", "");
        return new Gson().fromJson(userStr, User.class);
    }

    public void saveFingerPrintOption(Context context, boolean value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("fingerPrint", value);
        editor.commit();
    }

    public boolean getFingerPrintOption(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to false, so a fresh install starts with password login.
        return sharedPreferences.getBoolean("fingerPrint", false);
    }

    public void setAppLanguage(String lang, Context context) {
        setString(APP_LANGUAGE, lang,context);
    }

    public String getAppLanguage( Context context) {
        // Defaults to "en" when no language has been chosen.
        return getString(APP_LANGUAGE,"en",context);
    }
    public String getString(String key, String def, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString(key, def);
    }

    public void setString(String key, String value,Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
