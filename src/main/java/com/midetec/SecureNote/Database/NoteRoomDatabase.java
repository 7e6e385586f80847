/*
 * Keeps one Room database named note_database per process and hands out its NoteDao.
 */
package com.midetec.SecureNote.Database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.midetec.SecureNote.Entities.Note;

@Database(entities = {Note.class}, version = 1, exportSchema = false)
public abstract class NoteRoomDatabase extends RoomDatabase {

    private static NoteRoomDatabase INSTANCE;

    public abstract NoteDao noteDao();

    // Marked synchronized so that two threads asking at once still build only one instance; the
    // application context is kept rather than the caller's activity.
    public static synchronized NoteRoomDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), NoteRoomDatabase.class, "note_database").build();
        }
        return INSTANCE;
    }
}
