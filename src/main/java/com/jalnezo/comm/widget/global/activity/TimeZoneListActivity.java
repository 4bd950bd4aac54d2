package com.jalnezo.comm.widget.global.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.databinding.AcitivtyTimezoneListItemBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityTimezoneListBinding;

import java.util.Locale;
import java.util.TimeZone;

/**
 * 时区列表：选中的时区 id 以 TIMEZONE_ID 返回
 */
public class TimeZoneListActivity extends BaseAppActivity<ActivityTimezoneListBinding> {

    public static final int DEFAULT_VALUE = 0;

    public final TimeZoneList timeZones = new TimeZoneList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(vb.toolbar);
        vb.toolbar.setNavigationOnClickListener(v -> finish());
        // Only region/city ids are listed, each as "(UTC +h:mm) name".
        for (String id : TimeZone.getAvailableIDs()) {
            if (id.matches(".*/.*")) {
                TimeZone timeZone = TimeZone.getTimeZone(id);
                int offset = timeZone.getRawOffset();
                String label = String.format(Locale.getDefault(), "(UTC %s%d:%02d) %s", offset >= 0 ? "+" : "-",
                        Math.abs(offset) / 3600000, Math.abs(offset / 60000) % 60, timeZone.getDisplayName());
                timeZones.items.add(new TimeZoneList.TimeZoneItem(id, label));
            }
        }
        vb.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerView.setAdapter(new TimeZoneAdapter());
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
            holder.itemView.setOnClickListener(v -> pick(zone));
        }

        @Override
        public int getItemCount() {
            return timeZones.items.size();
        }
    }
}
