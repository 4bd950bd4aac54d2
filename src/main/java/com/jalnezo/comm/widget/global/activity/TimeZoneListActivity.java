/*
 * A picker of time zones that returns the chosen zone's id. applyFilter asks FeatureCallback for
 * the zones matching a query, copies them into timeZones and also groups them into letter
 * sections. The adapter draws timeZones.items by position, in the order they were delivered. A tap
 * on a row passes its zone to pick, which returns the id and closes the screen.
 */
package com.jalnezo.comm.widget.global.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.databinding.AcitivtyTimezoneListItemBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityTimezoneListBinding;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observable;
import unnamed.FeatureCallback;
import unnamed.SortComparator;

/**
 * 时区列表：选中的时区 id 以 TIMEZONE_ID 返回
 */
public class TimeZoneListActivity extends BaseAppActivity<ActivityTimezoneListBinding> {

    public static final int DEFAULT_VALUE = 0;

    public final TimeZoneList timeZones = new TimeZoneList();
    /**
     * Rebuilt by every applyFilter call, from the same list as timeZones.
     */
    public final Sections sections = new Sections();

    /** The letter sections of the listed zones. */
    public static final class Sections {
        public final ArrayList<Section> sections = new ArrayList<>();
    }

    public static final class Section {
        public final char initial;
        public final ArrayList<Entry> entries = new ArrayList<>();

        public Section(char initial) {
            this.initial = initial;
        }
    }

    public static final class Entry {
        public final char initial;
        public final TimeZoneList.TimeZoneItem zone;

        public Entry(TimeZoneList.TimeZoneItem zone) {
            this.zone = zone;
            // Entries are keyed by the upper-cased first character of the zone id, so an id such
            // as "Europe/Paris" falls under 'E'. An empty id would make charAt throw, so every id
            // needs at least one character.
            this.initial = Character.toUpperCase(zone.id.charAt(0));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(vb.toolbar);
        vb.toolbar.setNavigationOnClickListener(v -> finish());
        // onCreate lists every zone before the adapter exists. The null check in applyFilter
        // covers a list that arrives before setAdapter, and setAdapter then reads the filled list.
        applyFilter(null, null);
        vb.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerView.setAdapter(new TimeZoneAdapter());
    }

    /** Lists the zones whose label holds the query (every zone for null), grouped by their id's initial. */
    public final void applyFilter(CharSequence query, View view) {
        Observable.create(new FeatureCallback(0, query == null ? "" : query.toString())).subscribe(list -> {
            // Clearing and refilling keeps the same list object that the adapter reads, so the
            // adapter needs no new reference.
            timeZones.items.clear();
            timeZones.items.addAll(list.items);
            ArrayList<Entry> entries = new ArrayList<>();
            for (TimeZoneList.TimeZoneItem item : list.items) {
                entries.add(new Entry(item));
            }
            entries.sort(new SortComparator(0));
            sections.sections.clear();
            for (Entry entry : entries) {
                // A new section opens whenever the initial differs from the last section's, so
                // initials A, A, B give section A with two entries and section B with one. An
                // initial that returned after another would open a second section of its own, so
                // sections group fully only if SortComparator keeps each initial together.
                if (sections.sections.isEmpty() || sections.sections.get(sections.sections.size() - 1).initial != entry.initial) {
                    sections.sections.add(new Section(entry.initial));
                }
                sections.sections.get(sections.sections.size() - 1).entries.add(entry);
            }
            if (vb.recyclerView.getAdapter() != null) {
                // The whole list is redrawn, since a new query may change any row.
                vb.recyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    public final void pick(TimeZoneList.TimeZoneItem item) {
        Intent data = new Intent();
        data.putExtra("TIMEZONE_ID", item.id);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    public final class TimeZoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AcitivtyTimezoneListItemBinding item = AcitivtyTimezoneListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TimeZoneList.TimeZoneItem zone = timeZones.items.get(position);
            AcitivtyTimezoneListItemBinding item = AcitivtyTimezoneListItemBinding.bind(holder.itemView);
            item.tv.setText(zone.label);
            // The listener is set at each bind so that a recycled row picks the zone it now shows.
            holder.itemView.setOnClickListener(v -> pick(zone));
        }

        @Override
        public int getItemCount() {
            return timeZones.items.size();
        }
    }
}
