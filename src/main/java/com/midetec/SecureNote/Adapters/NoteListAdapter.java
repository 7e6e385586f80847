package com.midetec.SecureNote.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midetec.SecureNote.Entities.Note;
import com.midetec.SecureNote.NoteDetailsActivity;
import com.midetec.SecureNote.R;

import java.util.Collections;
import java.util.List;

public class NoteListAdapter extends RecyclerView.Adapter<NoteListAdapter.NoteViewHolder> {

    private final Context mContext;
    private List<Note> mNotes = Collections.emptyList();

    public NoteListAdapter(Context context) {
        mContext = context;
    }

    public void setNotes(List<Note> notes) {
        mNotes = notes;
        notifyDataSetChanged();
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoteViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recyclerview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NoteViewHolder holder, int position) {
        final Note note = mNotes.get(position);
        holder.mTextViewTitle.setText(note.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NoteDetailsActivity.class);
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

    static class NoteViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTextViewTitle;

        NoteViewHolder(View itemView) {
            super(itemView);
            mTextViewTitle = itemView.findViewById(R.id.textView);
        }
    }
}
