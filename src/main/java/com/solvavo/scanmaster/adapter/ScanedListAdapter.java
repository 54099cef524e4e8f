/*
 * Shows the scan history texts as RecyclerView rows. addItems appends to items, getItemCount
 * reports its size, and each bound row is the inflated item layout, cast to a TextView that shows
 * the text at its position.
 */
package com.solvavo.scanmaster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvavo.scan.master.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the scan history list, one text each.
 */
public class ScanedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public final List<String> items = new ArrayList<>();

    public ScanedListAdapter(Context context) {
        this.context = context;
    }

    /**
     * This only appends and calls no notify method, so rows that are already laid out are not
     * redrawn by this call alone.
     */
    public void addItems(List<String> values) {
        items.addAll(values);
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The
        // root of item_scaned must be a TextView, because onBindViewHolder casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scaned, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
