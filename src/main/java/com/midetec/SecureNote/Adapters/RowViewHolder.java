package com.midetec.SecureNote.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midetec.SecureNote.R;

/** One row of text (R.layout.recyclerview_item), as the notes and the languages lists show them. */
class RowViewHolder extends RecyclerView.ViewHolder {
    final TextView mTextView;

    RowViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.recyclerview_item, parent, false));
        mTextView = (TextView) itemView;
    }
}
