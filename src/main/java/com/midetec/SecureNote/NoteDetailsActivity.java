/*
 * Shows one note's title and description, passed in as Title and Desc extras, and lets the user
 * edit or delete it through NoteViewModel. Edit opens NewNoteActivity in update mode for a result,
 * and onActivityResult turns a RESULT_OK reply into a new Note, passes it to update, then closes.
 * Delete asks for confirmation in a dialog, builds a Note from the displayed texts, hands it to
 * delete and closes. A banner ad and an interstitial load on create, and the interstitial is shown
 * after a confirmed delete.
 */
package com.midetec.SecureNote;

import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.midetec.SecureNote.Entities.Note;
import com.midetec.SecureNote.Utility.ApplicationHelper;
import com.midetec.SecureNote.ViewModels.NoteViewModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class NoteDetailsActivity extends AppCompatActivity {

    /**
     * Request code tying the edit launch to the matching branch in onActivityResult.
     */
    public static final int UPDATE_NOTE_ACTIVITY_REQUEST_CODE = 2;
    private TextView mTextViewTitle, mTextViewDesc;
    private Button mButtonEdit, mButtonDelete;
    NoteViewModel noteViewModel;
    private AdView mAdViewNoteDetail;
    private InterstitialAd mInterstitialAdDeleteNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationHelper.setLocale(this, SessionHelper.getInstance().getAppLanguage(this));
        setContentView(R.layout.activity_note_details);
        mAdViewNoteDetail = findViewById(R.id.adViewDetail);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewNoteDetail.loadAd(adRequest);

        /**
         * Interstitial AD
         */
        mInterstitialAdDeleteNote = new InterstitialAd(this);
        mInterstitialAdDeleteNote.setAdUnitId(getString(R.string.notedetails_interstitial_ad));
        mInterstitialAdDeleteNote.loadAd(new AdRequest.Builder().build());
        mTextViewTitle = findViewById(R.id.textViewTitle);
        mTextViewDesc = findViewById(R.id.textViewDesc);

        mButtonEdit = findViewById(R.id.button_edit);
        mButtonDelete = findViewById(R.id.button_delete);
        setTitle(getResources().getString(R.string.app_name));
        // The view model comes from ViewModelProviders, scoped to this activity.
        noteViewModel = ViewModelProviders.of(this).get(NoteViewModel.class);
        Intent intent = getIntent();
        mTextViewTitle.setText(intent.getStringExtra("Title"));
        mTextViewDesc.setText(intent.getStringExtra("Desc"));
        mButtonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NoteDetailsActivity.this, NewNoteActivity.class);
                intent.putExtra("isUpdate", true);
                // Values are read from the text views rather than the incoming intent, so the
                // editor receives exactly what is displayed.
                intent.putExtra("Title", mTextViewTitle.getText().toString());
                intent.putExtra("Desc", mTextViewDesc.getText().toString());
                startActivityForResult(intent, UPDATE_NOTE_ACTIVITY_REQUEST_CODE);
            }
        });

        mButtonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(NoteDetailsActivity.this);
                // setCancelable(false) leaves Yes or No as the only ways out of the dialog.
                builder.setMessage("Are you sure you want to delete?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The note is a fresh object rebuilt from the title and
                                // description on screen, so any other fields keep the Note
                                // defaults.
                                Note note = new Note();
                                note.setTitle(mTextViewTitle.getText().toString());
                                note.setDescription(mTextViewDesc.getText().toString());
                                // deleteNote finishes the activity before the interstitial check,
                                // so the ad appears while this screen is closing.
                                deleteNote(note);
                                //interstitial AD
                                if (mInterstitialAdDeleteNote.isLoaded()) {
                                    mInterstitialAdDeleteNote.show();
                                } else {
                                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                                }
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Passes removal to the view model, then finishes and returns to the previous screen.
     */
    private void deleteNote(Note note) {
        noteViewModel.delete(note);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The updated note takes its title from the reply, which NewNoteActivity sends back
        // unchanged because its title field is disabled in update mode.
        if (requestCode == UPDATE_NOTE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            Note note = new Note();
            note.setTitle(data.getStringExtra(NewNoteActivity.EXTRA_TITLE_REPLY));
            note.setDescription(data.getStringExtra(NewNoteActivity.EXTRA_DESC_REPLY));
            noteViewModel.update(note);
            finish();
        } else {
            Toast.makeText(
                    getApplicationContext(),
                    R.string.empty_not_saved,
                    Toast.LENGTH_LONG).show();
        }
    }
}
