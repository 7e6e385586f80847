package com.midetec.SecureNote;

/**
 * Callback a language list uses to report the display name the user picked.
 */
public interface LanguageChooserListener {
    void onLanguageChose(String language);
}
