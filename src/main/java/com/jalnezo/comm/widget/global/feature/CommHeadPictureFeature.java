package com.jalnezo.comm.widget.global.feature;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHeadPictureBinding;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHeadPictureItemBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import unnamed.AssetReader;
import unnamed.BindingAdapter;
import unnamed.BindingRoot;
import unnamed.CallbackRouter;
import unnamed.Logger;
import unnamed.IdGenerator;
import unnamed.SwitchClickListener;
import unnamed.WidgetStyle;

public class CommHeadPictureFeature extends AbsVBFeature<CommViewFeatureHeadPictureBinding> {

    /**
     * Optional; when set it replaces the layout's title text in onInit.
     */
    public String title;
    public BindingAdapter adapter;
    /**
     * Holds the file name of the picture in use, or is empty when the head is not a file. The
     * adapter reads it at bind time, so it is updated before initList rebinds the rows.
     */
    public String usingName;

    public CommHeadPictureFeature() {
        usingName = "";
    }

    @Override
    public final void onInit(WidgetStyle style) {
        if (title != null) {
            vb.normalFeatureTitleTv.setText(title);
        }
        vb.more.setOnClickListener(new SwitchClickListener(2, this));

        vb.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        (adapter = new BindingAdapter<Object, CommViewFeatureHeadPictureItemBinding>(getContext()) {

            @Override
            public final void assign(int position, CommViewFeatureHeadPictureItemBinding binding, Object entity) {
                CommViewFeatureHeadPictureItemBinding itemViewBinding = (CommViewFeatureHeadPictureItemBinding) binding;
                File file = (File) entity;
                Glide.with(getContext()).load(file).circleCrop().placeholder(R.drawable.ic_tab_background).into(itemViewBinding.img);
                // A row is tinted when its absolute path ends with usingName; an empty usingName
                // tints nothing, so no row is marked when the head is not a file.
                if (!TextUtils.isEmpty(usingName) && file.getAbsolutePath().endsWith(usingName)) {
                    itemViewBinding.imgCheck.setBackgroundTintList(ColorStateList.valueOf(0xFF07B9B9));
                }else {
                    itemViewBinding.imgCheck.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                }
            }
        }).setOnBaseItemClickListener(new CallbackRouter(3, this));
        adapter.setOnBaseItemLongClickListener((file, view, pos) -> onHeadLongClick((File) file));
        vb.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        String head = (String) style.get( "color://#FFFFFF", String.class, "head");
        usingName = "";
        if (head.startsWith("file://")) {
            // Strip the "file://" prefix
            String name = head.substring(7);
            usingName = new File(name).getName();
        }

        // A missing or unreadable directory yields an empty list, so the adapter is still reset.
        List<File> filePaths = new ArrayList<>();
        if (getPictureDir() != null) {
            File directory = new File(getPictureDir());

            if (directory.exists() && directory.isDirectory()) {
                File[] files = directory.listFiles();

                if (files != null) {
                    // Case-insensitive name order gives the same order on every reload.
                    Arrays.sort(files, (f1, f2) -> f1.getName().compareToIgnoreCase(f2.getName()));
                    filePaths.addAll(Arrays.asList(files));
                }
            }
        }
        adapter.initList(filePaths);
    }

    /**
     * Falls back to internal files when external storage is unavailable and returns null only
     * without a context; the directory is not created here.
     */
    public final String getPictureDir() {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        File extDir = context.getExternalFilesDir(null);
        if (extDir == null) {
            extDir = context.getFilesDir();
        }
        File widgetFileDir = new File(extDir, "Pictures/head");
        Logger.log("widgetFileDir=" + widgetFileDir.getAbsolutePath());
        return widgetFileDir.getAbsolutePath();
    }

    public final void applyHead(File file) {
        File sourceFile = file;
        // The chosen picture is copied, not moved, into head_using under the host's widget files
        // directory, and the stored path is relative to that directory.
        File usingDir = new File(getSuperFragment().host.getWidgetFilesDir(), "head_using");
        File dirFile = new File(usingDir, sourceFile.getName());
        try {
            // Clearing runs before the copy, so if the copy throws, notifyStyle is skipped and the
            // style keeps the old name even though its file is gone.
            AssetReader.clearFiles(usingDir);
            AssetReader.copyFile(sourceFile, dirFile);
            notifyStyle("head", "file://head_using/"+sourceFile.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The argument is ignored; unlike the no-arg constructor, this leaves usingName null until the
     * first onStyleChange, which the adapter's isEmpty check tolerates.
     */
    public CommHeadPictureFeature(int nothing) {
    }

    /** A long press offers to delete the saved head picture. */
    public final void onHeadLongClick(File file) {
        new CommAlertDialog(getContext(), true)
                .setMsgText(R.string.design_delete_picture)
                .setFirstBtnText(R.string.cancel).setFirstBtnOnClickEvent((d, v) -> d.dismiss())
                .setSecondlyBtnText(R.string.done).setSecondlyBtnOnClickEvent((d, v) -> {
                    // Only the listed file is deleted; the copy in head_using and the style stay
                    // as they were, and the list is then rebuilt from disk.
                    file.delete();
                    onStyleChange(getStyle());
                    d.dismiss();
                }).show();
    }

    /** A picture from the gallery is kept among the head pictures under a new name and used at once. */
    public final void pickHead() {
        basePictureSelectorModel().forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Nothing happens for an empty result or when no picture directory can be
                // resolved.
                if (result == null || result.isEmpty() || getPictureDir() == null) {
                    return;
                }
                // The new file is named by IdGenerator.newId() with no extension, and only the
                // first selected item is copied.
                File saved = new File(getPictureDir(), IdGenerator.newId());
                try {
                    AssetReader.copyFile(new File(result.get(0).getRealPath()), saved);
                    // applyHead makes a second copy into head_using, so the saved file stays in
                    // the list for later reuse; any failure in either copy falls to the toast.
                    applyHead(saved);
                } catch (Exception e) {
                    toast(R.string.handle_img_fail);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
