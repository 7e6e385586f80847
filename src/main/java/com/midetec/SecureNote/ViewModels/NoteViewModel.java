/*
 * Gives screens the note list and the note writes, all through one NoteDao. The list is a single
 * LiveData fetched in the constructor, so every observer sees the same query. Insert, update and
 * delete return at once and run on the shared single writer thread, and their results then appear
 * through that LiveData.
 */
package com.midetec.SecureNote.ViewModels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import com.midetec.SecureNote.Database.NoteDao;
import com.midetec.SecureNote.Database.NoteRoomDatabase;
import com.midetec.SecureNote.Entities.Note;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class NoteViewModel extends AndroidViewModel {

    // Room refuses writes on the main thread: they run here, one after the other.
    private static final Executor WRITER = Executors.newSingleThreadExecutor();
    private final NoteDao mNoteDao;
    private final LiveData<List<Note>> mAllNotes;

    public NoteViewModel(Application application) {
        super(application);
        mNoteDao = NoteRoomDatabase.getDatabase(application).noteDao();
        // Queried once here; Room refreshes this LiveData itself whenever note_table changes.
        mAllNotes = mNoteDao.getAllNotes();
    }

    public LiveData<List<Note>> getAllNotes() {
        return mAllNotes;
    }

    /**
     * Writes queue in call order, so an insert followed by an update of the same title is applied
     * in that order.
     */
    public void insert(final Note note) {
        WRITER.execute(new Runnable() {
            @Override
            public void run() {
                mNoteDao.insert(note);
            }
        });
    }

    public void update(final Note note) {
        WRITER.execute(new Runnable() {
            @Override
            public void run() {
                mNoteDao.update(note);
            }
        });
    }

    public void delete(final Note note) {
        WRITER.execute(new Runnable() {
            @Override
            public void run() {
                mNoteDao.delete(note);
            }
        });
    }
}
