/*
 * Shows a fragment that lists the mini programs kept in WechatMiniAppStore.store. Each entry is
 * stored under its name as the key, with a Gson JSON of MiniAppInfo as the value. load() rebuilds
 * names from the store's keys and refreshes the list. Tapping a row reads that entry's info and
 * returns it to the calling activity through pick. A long press or the input row opens confirm,
 * where saving or deleting writes the store and calls load() again.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAddWechatMiniAppBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentCustomSchemeItemBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentWechatMiniAppBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * WeChat page of the mini-app screen: the user's mini programs (name, user name, page), added and
 * edited in a dialog; a tapped one goes back to the asker.
 */
public final class ConfirmDelegate extends Fragment {

    /**
     * Null until onCreateView runs, which is why load() checks it before refreshing.
     */
    public ActivityQuickStartFragmentWechatMiniAppBinding vb;
    /**
     * Mirrors the store's keys in the order allKeys returns them; the adapter reads positions
     * straight from this list.
     */
    public final ArrayList<String> names = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        vb = ActivityQuickStartFragmentWechatMiniAppBinding.inflate(inflater, container, false);
        // Passing no name and no info opens the dialog in add mode.
        vb.wrapInputAppid.setOnClickListener(v -> confirm(null, null));
        vb.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        vb.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new TextViewHolder(ActivityQuickStartFragmentCustomSchemeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                String name = names.get(position);
                ((TextViewHolder) holder).setText(R.id.name, name);
                // The info is read from the store at tap time, so each tap parses the current
                // JSON.
                holder.itemView.setOnClickListener(v -> pick(name, info(name)));
                holder.itemView.setOnLongClickListener(v -> {
                    // Returning true consumes the long press, so the click handler does not also
                    // run pick.
                    confirm(name, info(name));
                    return true;
                });
            }

            @Override
            public int getItemCount() {
                return names.size();
            }
        });
        // Runs after vb and the adapter are set, so notifyDataSetChanged reaches the new list.
        load();
        return vb.getRoot();
    }

    public void load() {
        names.clear();
        String[] keys = WechatMiniAppStore.store.allKeys();
        // A null key array is treated as an empty store.
        if (keys != null) {
            names.addAll(Arrays.asList(keys));
        }
        if (vb != null) {
            // When load() runs before the view exists, only names is filled.
            vb.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Returns null when name has no stored value, because getString then yields null and Gson
     * gives null for null input.
     */
    public static WechatMiniAppStore.MiniAppInfo info(String name) {
        return new Gson().fromJson(WechatMiniAppStore.store.getString(name, null), WechatMiniAppStore.MiniAppInfo.class);
    }

    public void pick(String name, WechatMiniAppStore.MiniAppInfo info) {
        Intent data = new Intent();
        // The "_type" extra marks the result as a mini program; the other three extras carry the
        // name, user name and page.
        data.putExtra("_type", "wechat_mini_app");
        data.putExtra("_wechat_mini_app_name", name);
        data.putExtra("_wechat_mini_user_name", info.userName);
        data.putExtra("_wechat_mini_page", info.path);
        requireActivity().setResult(Activity.RESULT_OK, data);
        // The result is set before finishing, so the calling activity receives it along with
        // RESULT_OK.
        requireActivity().finishAndRemoveTask();
    }

    /** A null name adds a mini program; otherwise that one is edited or deleted. */
    public void confirm(String name, WechatMiniAppStore.MiniAppInfo info) {
        ActivityQuickStartFragmentAddWechatMiniAppBinding binding = ActivityQuickStartFragmentAddWechatMiniAppBinding.inflate(LayoutInflater.from(getContext()));
        // The mode depends on info, not on name: fields are prefilled and delete is offered only
        // when info is present.
        if (info != null) {
            binding.nameEt.setText(name);
            binding.userNameEt.setText(info.userName);
            binding.pathEt.setText(info.path);
        }
        CommAlertDialog dialog = new CommAlertDialog(requireContext(), false).setTitle(info == null ? "新增" : "编辑");
        if (info == null) {
            dialog.setFirstBtn(R.string.cancel, (d, v) -> d.dismiss());
        } else {
            // Delete removes the stored key and reloads, so the row disappears right away.
            dialog.setFirstBtn(R.string.delete, (d, v) -> {
                d.dismiss();
                WechatMiniAppStore.store.remove(name);
                load();
            });
        }
        dialog.setContentView(binding.getRoot()).setSecondlyBtn(R.string.save, (d, v) -> {
            String newName = binding.nameEt.getText().toString();
            String userName = binding.userNameEt.getText().toString();
            // The name and user name are required; an empty page path is saved as it is.
            if (TextUtils.isEmpty(newName) || TextUtils.isEmpty(userName)) {
                ToastUtils.show("请输入名称和原始ID");
                return;
            }
            WechatMiniAppStore.MiniAppInfo saved = new WechatMiniAppStore.MiniAppInfo(null, binding.pathEt.getText().toString());
            saved.userName = userName;
            // When editing, the old key is removed first, so a renamed entry does not leave its
            // old name behind. Saving under a name that already exists overwrites that entry.
            if (name != null) {
                WechatMiniAppStore.store.remove(name);
            }
            // The typed name becomes the store key; the JSON holds only what saved was built with.
            WechatMiniAppStore.store.encode(newName, new Gson().toJson(saved));
            d.dismiss();
            load();
        }).show();
    }
}
