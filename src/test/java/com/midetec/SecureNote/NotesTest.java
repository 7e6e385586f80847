/*
 * Exercises the notes flow: adding from the list, opening details from a row, editing and
 * deleting. Robolectric does not hand results back between activities, so save replays the
 * editor's result into its caller. Writes land on NoteViewModel's writer thread and reach the list
 * through Room's LiveData, which is why checks on the list wait with await.
 */
package com.midetec.SecureNote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NotesTest extends AppTest {

    private MainActivity main;
    private RecyclerView list;

    @Before
    public void openTheList() {
        main = open(MainActivity.class, null);
        list = main.findViewById(R.id.recyclerview);
    }

    /** NewNoteActivity as {@code caller} started it for a result, filled in, saved, its result handed back. */
    private NewNoteActivity save(Activity caller, String title, String description) {
        // The editor opens with the caller's own request intent, so any extras the caller put on
        // that intent reach it.
        IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        NewNoteActivity editor = open(NewNoteActivity.class, request.intent);
        ((EditText) editor.findViewById(R.id.edit_text_title)).setText(title);
        ((EditText) editor.findViewById(R.id.edit_text_desc)).setText(description);
        editor.findViewById(R.id.button_save).performClick();
        // Calls the caller's onActivityResult with the editor's result code and intent.
        // MainActivity, for example, then gets the reply it reads EXTRA_TITLE_REPLY and
        // EXTRA_DESC_REPLY from.
        shadowOf(caller).receiveResult(request.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        return editor;
    }

    private void add(String title, String description) {
        main.findViewById(R.id.button_add).performClick();
        save(main, title, description);
    }

    private NoteDetailsActivity details(int position) {
        row(list, position).performClick();
        return follow(main, NoteDetailsActivity.class);
    }

    private static void delete(NoteDetailsActivity details, int answer) {
        details.findViewById(R.id.button_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
        // The dialog's button click runs through a main-thread message, so the Looper is idled
        // before the screen is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void addedNoteIsListedAndAnEmptyTitleIsNotSaved() throws Exception {
        add("", "no title");
        // An empty title comes back to MainActivity as a result it does not store, so the
        // not-saved toast shows and nothing is inserted.
        assertEquals(app.getString(R.string.empty_not_saved), ShadowToast.getTextOfLatestToast());
        add("Groceries", "milk");
        // One row after two adds shows that only the titled note was inserted.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Groceries", ((TextView) row(list, 0)).getText().toString());
    }

    @Test
    public void tappedNoteOpensItsDetails() throws Exception {
        add("Groceries", "milk");
        await(() -> list.getAdapter().getItemCount() == 1);
        NoteDetailsActivity details = details(0);
        assertEquals("Groceries", text(details, R.id.textViewTitle));
        assertEquals("milk", text(details, R.id.textViewDesc));
    }

    @Test
    public void editChangesTheStoredDescriptionUnderTheLockedTitle() throws Exception {
        add("Groceries", "milk");
        await(() -> list.getAdapter().getItemCount() == 1);
        NoteDetailsActivity details = details(0);
        details.findViewById(R.id.button_edit).performClick();
        NewNoteActivity editor = save(details, "Groceries", "milk, eggs");
        // The title field stays disabled while editing, because the title is the key that the
        // update matches.
        assertFalse(editor.findViewById(R.id.edit_text_title).isEnabled());
        assertTrue(details.isFinishing());
        // Each try reopens details from the list, so this passes only once the updated note has
        // come back through the LiveData.
        await(() -> text(details(0), R.id.textViewDesc).equals("milk, eggs"));
    }

    @Test
    public void deleteRemovesTheNoteOnlyWhenConfirmed() throws Exception {
        add("Groceries", "milk");
        await(() -> list.getAdapter().getItemCount() == 1);
        NoteDetailsActivity details = details(0);
        delete(details, DialogInterface.BUTTON_NEGATIVE);
        // Answering no keeps the details screen open and the note stored.
        assertFalse(details.isFinishing());
        delete(details, DialogInterface.BUTTON_POSITIVE);
        assertTrue(details.isFinishing());
        await(() -> list.getAdapter().getItemCount() == 0);
    }
}
