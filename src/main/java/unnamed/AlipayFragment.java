/*
 * Lists the Alipay mini apps saved in an MMKV store and returns the tapped one to the calling
 * activity. Each entry is stored under its name as JSON holding an app id and a page. The names
 * list mirrors the store's keys, and load() rebuilds it and refreshes the list after every add or
 * delete. add() opens a form that can fill the id and page from a share link, and pick() reads an
 * entry back and finishes the screen with it as the result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAddAlipayMiniAppBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAlipayMiniAppBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentCustomSchemeItemBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Alipay page of the mini-app screen: the user's mini apps (name, app id, page); an app id and
 * page can be read from a share link. A tapped one goes back to the asker.
 */
public final class AlipayFragment extends Fragment {

    /**
     * Keyed by the display name, so saving under a name that already exists replaces its app id
     * and page.
     */
    public static final MMKV store = MMKV.mmkvWithID("alipay_mini_app");

    public ActivityQuickStartFragmentAlipayMiniAppBinding vb;
    public final ArrayList<String> names = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        vb = ActivityQuickStartFragmentAlipayMiniAppBinding.inflate(inflater, container, false);
        vb.wrapInputAppid.setOnClickListener(v -> add());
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
                holder.itemView.setOnClickListener(v -> pick(name));
                // A long press deletes the entry at once, with no confirmation, and reloads the
                // list.
                holder.itemView.setOnLongClickListener(v -> {
                    store.remove(name);
                    load();
                    return true;
                });
            }

            @Override
            public int getItemCount() {
                return names.size();
            }
        });
        load();
        return vb.getRoot();
    }

    public void load() {
        names.clear();
        // The null check leaves the list empty when the store hands back no key array.
        String[] keys = store.allKeys();
        if (keys != null) {
            names.addAll(Arrays.asList(keys));
        }
        vb.recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void pick(String name) {
        // add() writes entries with the same MiniAppInfo type, so appId and path come back as they
        // were typed.
        WechatMiniAppStore.MiniAppInfo info = new Gson().fromJson(store.getString(name, null), WechatMiniAppStore.MiniAppInfo.class);
        Intent data = new Intent();
        // The caller tells this result apart by "_type"; the name, app id and page follow under
        // their own keys.
        data.putExtra("_type", "alipay_mini_app");
        data.putExtra("_alipay_mini_app_name", name);
        data.putExtra("_alipay_mini_app_id", info.appId);
        data.putExtra("_alipay_mini_app_page", info.path);
        requireActivity().setResult(Activity.RESULT_OK, data);
        // The result is set before the screen ends, and its task is removed along with it.
        requireActivity().finishAndRemoveTask();
    }

    public void add() {
        ActivityQuickStartFragmentAddAlipayMiniAppBinding binding = ActivityQuickStartFragmentAddAlipayMiniAppBinding.inflate(LayoutInflater.from(getContext()));
        // A share link carries the app id and page as query parameters.
        binding.parseShareUrlBtn.setOnClickListener(v -> {
            Uri uri = Uri.parse(binding.shareUrlEt.getText().toString());
            // Only a hierarchical URI has a query to read. For example, a link ending in
            // ?appId=abc&page=home fills the id field with abc and the page field with home.
            if (uri.isHierarchical()) {
                binding.appidEt.setText(uri.getQueryParameter("appId"));
                binding.pathEt.setText(uri.getQueryParameter("page"));
            }
        });
        new CommAlertDialog(requireContext(), false).setTitle("新增").setContentView(binding.getRoot())
                .setFirstBtn(R.string.cancel, (d, v) -> d.dismiss())
                .setSecondlyBtn(R.string.save, (d, v) -> {
                    String name = binding.nameEt.getText().toString();
                    String appId = binding.appidEt.getText().toString();
                    // Name and app id are required; the page may be left empty.
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(appId)) {
                        ToastUtils.show("请输入名称和AppId");
                        return;
                    }
                    store.encode(name, new Gson().toJson(new WechatMiniAppStore.MiniAppInfo(appId, binding.pathEt.getText().toString())));
                    d.dismiss();
                    load();
                }).show();
    }
}
