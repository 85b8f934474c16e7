/*
 * Builds each row as a MonthView in code and binds it by passing that position's date string to
 * setDate, which resets the row's month and selection.
 */
package com.vr9.cv62.tvl.utils.calendar;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One MonthView row for each date ("yyyy.MM.dd") of the list.
 */
public class MonthAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<String> dates;

    public MonthAdapter(Context context, List<String> dates) {
        this.context = context;
        this.dates = dates;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MonthView monthView = new MonthView(context);
        // Full width and wrap height, so MonthView.onMeasure sets the height from its own row
        // count.
        monthView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(monthView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MonthView) holder.itemView).setDate(dates.get(position));
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference; changes to it need the usual notify calls to show.
        return dates.size();
    }
}
