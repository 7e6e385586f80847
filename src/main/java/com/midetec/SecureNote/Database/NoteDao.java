/*
 * Declares Room's reads and writes on note_table, with the code generated by Room; update and
 * delete match a note by its title primary key.
 */
package com.midetec.SecureNote.Database;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.midetec.SecureNote.Entities.Note;

import java.util.List;

@Dao
public interface NoteDao {

    /**
     * With IGNORE, inserting a title that already exists leaves the stored note unchanged and
     * raises no error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Note note);

    @Update
    void update(Note note);

    @Delete
    void delete(Note note);

    @Query("SELECT * FROM note_table ORDER BY title")
    LiveData<List<Note>> getAllNotes();
}
