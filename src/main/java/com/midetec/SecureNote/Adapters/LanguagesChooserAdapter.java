/*
 * Fills a list with one text row per language name and reports a tapped name to a listener set
 * once for the whole class. Rows come from RowViewHolder. Binding writes the name and attaches a
 * click handler that calls the static listener, so setLanguageChooserListener must run before any
 * row can be tapped.
 */
package com.midetec.SecureNote.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midetec.SecureNote.LanguageChooserListener;

import java.util.List;

public class LanguagesChooserAdapter extends RecyclerView.Adapter<RowViewHolder> {

    /**
     * Static, so one listener serves every instance of this adapter, and it stays set until it is
     * replaced.
     */
    private static LanguageChooserListener sLanguageChooserListener;
    private final LayoutInflater mInflater;
    private final List<String> mLanguageList;

    public LanguagesChooserAdapter(Context context, List<String> languageList) {
        mInflater = LayoutInflater.from(context);
        mLanguageList = languageList;
    }

    public static void setLanguageChooserListener(LanguageChooserListener listener) {
        sLanguageChooserListener = listener;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(mInflater, parent);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        final String language = mLanguageList.get(position);
        holder.mTextView.setText(language);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sLanguageChooserListener.onLanguageChose(language);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLanguageList.size();
    }
}
