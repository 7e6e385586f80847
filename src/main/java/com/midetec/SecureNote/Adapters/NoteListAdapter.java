/*
 * Shows each stored note's title as a row and opens NoteDetailsActivity for the tapped note. The
 * list stays empty until setNotes is given one, as MainActivity's observer does on each change,
 * and each new list redraws every row.
 */
package com.midetec.SecureNote.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midetec.SecureNote.Entities.Note;
import com.midetec.SecureNote.NoteDetailsActivity;

import java.util.Collections;
import java.util.List;

public class NoteListAdapter extends RecyclerView.Adapter<RowViewHolder> {

    private final Context mContext;
    /**
     * Starts as an empty list so that getItemCount returns 0 before the first setNotes.
     */
    private List<Note> mNotes = Collections.emptyList();

    public NoteListAdapter(Context context) {
        mContext = context;
    }

    public void setNotes(List<Note> notes) {
        mNotes = notes;
        notifyDataSetChanged();
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(LayoutInflater.from(mContext), parent);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        final Note note = mNotes.get(position);
        holder.mTextView.setText(note.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NoteDetailsActivity.class);
                // The details screen gets the note's text as extras under the keys "Title" and
                // "Desc", read from the note captured when the row was bound.
                intent.putExtra("Title", note.getTitle());
                intent.putExtra("Desc", note.getDescription());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNotes.size();
    }
}
