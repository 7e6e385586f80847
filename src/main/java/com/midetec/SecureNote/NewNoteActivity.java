/*
 * Edits a note's title and description and returns them to the caller as an activity result. In
 * update mode, signalled by an isUpdate extra, it prefills both fields from the Title and Desc
 * extras and locks the title. Saving returns RESULT_OK with the texts under EXTRA_TITLE_REPLY and
 * EXTRA_DESC_REPLY, or RESULT_CANCELED when the title is empty, and either way the activity
 * finishes. Two interstitial ads are preloaded, one shown on save and one on back.
 */
package com.midetec.SecureNote;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class NewNoteActivity extends AppCompatActivity {

    /**
     * Result extra keys that NoteDetailsActivity reads back in onActivityResult.
     */
    public static final String EXTRA_TITLE_REPLY = "TITLE";

    public static final String EXTRA_DESC_REPLY = "DESCRIPTION";
    private EditText mEditTextTitle, mEditTextDesc;
    private AdView mAdViewNewNote;
    private InterstitialAd mInterstitialAdNewNote, mInterstitialAdNewNoteBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_word);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mEditTextTitle = findViewById(R.id.edit_text_title);
        mEditTextDesc = findViewById(R.id.edit_text_desc);
        mAdViewNewNote = findViewById(R.id.adViewNewNote);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewNewNote.loadAd(adRequest);

//Interstitial AD
        mInterstitialAdNewNote = new InterstitialAd(this);
        mInterstitialAdNewNote.setAdUnitId(getString(R.string.newnote_interstitial_ad));
        mInterstitialAdNewNote.loadAd(new AdRequest.Builder().build());

        mInterstitialAdNewNoteBack = new InterstitialAd(this);
        mInterstitialAdNewNoteBack.setAdUnitId(getString(R.string.newnote_Interstitial_back_ad));
        mInterstitialAdNewNoteBack.loadAd(new AdRequest.Builder().build());

        // Only the presence of the key matters, not its value. Disabling the title field means the
        // reply carries the same title that was passed in.
        if (getIntent().hasExtra("isUpdate")) {
            mEditTextTitle.setEnabled(false);
            Intent intent = getIntent();
            mEditTextTitle.setText(intent.getStringExtra("Title"));
            mEditTextDesc.setText(intent.getStringExtra("Desc"));
        }

        final Button button = findViewById(R.id.button_save);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                //interstitial AD  1st stage
                if (mInterstitialAdNewNote.isLoaded()) {
                    mInterstitialAdNewNote.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                Intent replyIntent = new Intent();
                // An empty title cancels the result even when the description has text. For
                // example, title "" with description "milk" returns RESULT_CANCELED with no
                // extras.
                if (TextUtils.isEmpty(mEditTextTitle.getText())) {
                    setResult(RESULT_CANCELED, replyIntent);
                } else {
                    replyIntent.putExtra(EXTRA_TITLE_REPLY, mEditTextTitle.getText().toString());
                    replyIntent.putExtra(EXTRA_DESC_REPLY, mEditTextDesc.getText().toString());
                    setResult(RESULT_OK, replyIntent);
                }
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity without setting a result, so the caller
        // receives RESULT_CANCELED. The ad is shown after that.
        super.onBackPressed();
        // interstitial AD show in first stage
        if (mInterstitialAdNewNoteBack.isLoaded()) {
            mInterstitialAdNewNoteBack.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }
}
