/*
 * Main notes screen: it applies the saved language, lists every note through NoteViewModel's
 * LiveData, and adds the notes that NewNoteActivity returns. The add button starts the editor for
 * a result under NEW_NOTE_ACTIVITY_REQUEST_CODE. onActivityResult turns an OK reply into a Note
 * and inserts it on the view model's writer thread, and the new row then reaches the list through
 * the same LiveData. The options menu opens the settings and about screens.
 */
package com.midetec.SecureNote;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.midetec.SecureNote.Adapters.NoteListAdapter;
import com.midetec.SecureNote.Entities.Note;
import com.midetec.SecureNote.Utility.ApplicationHelper;
import com.midetec.SecureNote.ViewModels.NoteViewModel;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    public static final int NEW_NOTE_ACTIVITY_REQUEST_CODE = 1;
    private NoteViewModel mNoteViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so that the layout and title load in the chosen language.
        ApplicationHelper.setLocale(this, SessionHelper.getInstance().getAppLanguage(this));
        setContentView(R.layout.activity_main);
        setTitle(getResources().getString(R.string.app_name));

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        final NoteListAdapter adapter = new NoteListAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mNoteViewModel = ViewModelProviders.of(this).get(NoteViewModel.class);
        // Bound to this activity's lifecycle: each change to note_table delivers a fresh list,
        // sorted by title, to the adapter.
        mNoteViewModel.getAllNotes().observe(this, new Observer<List<Note>>() {
            @Override
            public void onChanged(List<Note> notes) {
                adapter.setNotes(notes);
            }
        });

        findViewById(R.id.button_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(MainActivity.this, NewNoteActivity.class), NEW_NOTE_ACTIVITY_REQUEST_CODE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK reply to the new-note request is stored. Every other result, such as the
        // editor closing with a non-OK code, shows the not-saved toast instead.
        if (requestCode == NEW_NOTE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            Note note = new Note();
            // The DAO's insert ignores a title that is already stored, so this cannot overwrite an
            // existing note.
            note.setTitle(data.getStringExtra(NewNoteActivity.EXTRA_TITLE_REPLY));
            note.setDescription(data.getStringExtra(NewNoteActivity.EXTRA_DESC_REPLY));
            mNoteViewModel.insert(note);
        } else {
            Toast.makeText(getApplicationContext(), R.string.empty_not_saved, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_about) {
            startActivity(new Intent(this, AboutUsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
