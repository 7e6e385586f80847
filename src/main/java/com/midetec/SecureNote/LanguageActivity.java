/*
 * Lets the user pick the app language from a list and restarts the app in that language. onCreate
 * loads a banner ad, registers this activity as the listener on LanguagesChooserAdapter, and fills
 * a RecyclerView with the localized names of English and Marathi. When the adapter reports a
 * choice, onLanguageChose maps the shown name back to a language code and stores it through
 * SessionHelper. It then applies the locale and clears the task before opening MainActivity, so
 * every screen is rebuilt with the new resources.
 */
package com.midetec.SecureNote;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.midetec.SecureNote.Adapters.LanguagesChooserAdapter;
import com.midetec.SecureNote.Utility.ApplicationHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class LanguageActivity extends AppCompatActivity implements LanguageChooserListener {

    private AdView mAdViewLanguage;
    private RadioButton radioButtonMarathi, radioButtonEnglish, radioButtonHindi;
    private RadioGroup radioGroupLanguages;
    private Toolbar mToolbar;
    private List<String> mLanguageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        setTitle(getString(R.string.language));
        mAdViewLanguage = findViewById(R.id.adViewLanguage);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewLanguage.loadAd(adRequest);

        // The listener is set through a static method on the adapter class before the adapter
        // exists, and that is how the choice callback reaches this activity.
        LanguagesChooserAdapter.setLanguageChooserListener(this);
        // The list holds display strings in the current locale, and onLanguageChose compares
        // against the same string resources, so the match works whichever language is active.
        mLanguageList = new ArrayList<>(3);
        RecyclerView recyclerViewLanguages = findViewById(R.id.recyclerViewLanguages);
        recyclerViewLanguages.setHasFixedSize(true);
        recyclerViewLanguages.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayout.VERTICAL, false);
        recyclerViewLanguages.setLayoutManager(layoutManager);
        mLanguageList.add(getString(R.string.english));
        mLanguageList.add(getString(R.string.marathi));

        LanguagesChooserAdapter languagesAdapter = new LanguagesChooserAdapter(getApplicationContext(), mLanguageList);
        recyclerViewLanguages.setAdapter(languagesAdapter);
    }


    private void getCurrentLanguage() {
        if (SessionHelper.getInstance().getAppLanguage(this).equals("mr")) {
            radioButtonMarathi.setChecked(true);
        } else if (SessionHelper.getInstance().getAppLanguage(this).equals("en")) {
            radioButtonEnglish.setChecked(true);
        } else
            radioButtonHindi.setChecked(true);
    }

    /**
     * Stores the code first, then reads it back from preferences and applies it to the application
     * context.
     */
    private void setLocale(String language) {
        SessionHelper.getInstance().setAppLanguage(language, this);
        ApplicationHelper.setLocale(getApplicationContext(), SessionHelper.getInstance().getAppLanguage(this));
    }

    /**
     * finishAffinity removes this activity and those below it in the task, so the new MainActivity
     * starts alone and no screen built with the previous locale remains.
     */
    public void startNewActivity() {
        finishAffinity();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onLanguageChose(String language) {
        // Example: tapping the row labelled with R.string.marathi stores and applies "mr" and
        // restarts. A name matching none of the three strings changes nothing and stays on this
        // screen.
        if (getString(R.string.english).equals(language)) {
            setLocale("en");
            SessionHelper.getInstance().setAppLanguage("en", this);
            startNewActivity();
        } else if (getString(R.string.hindi).equals(language)) {
            setLocale("hi");
            SessionHelper.getInstance().setAppLanguage("hi", this);
            startNewActivity();
        } else if (getString(R.string.marathi).equals(language)) {
            setLocale("mr");
            SessionHelper.getInstance().setAppLanguage("mr", this);
            startNewActivity();
        }
    }
}
