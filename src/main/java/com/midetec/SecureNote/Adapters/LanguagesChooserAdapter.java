package com.midetec.SecureNote.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midetec.SecureNote.LanguageChooserListener;
import com.midetec.SecureNote.R;

import java.util.List;

public class LanguagesChooserAdapter extends RecyclerView.Adapter<LanguagesChooserAdapter.LanguageViewHolder> {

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
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageViewHolder(mInflater.inflate(R.layout.recyclerview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        final String language = mLanguageList.get(position);
        holder.mTextViewLanguage.setText(language);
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

    static class LanguageViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTextViewLanguage;

        LanguageViewHolder(View itemView) {
            super(itemView);
            mTextViewLanguage = itemView.findViewById(R.id.textView);
        }
    }
}
