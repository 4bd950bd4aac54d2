package com.jalnezo.comm.widget.global.feature;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureBinding;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureItemBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureMoreBottomsheetBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.GridLayoutManager;

import unnamed.AppContextHolder;
import unnamed.AssetReader;
import unnamed.BindingAdapter;
import unnamed.BindingRoot;
import unnamed.FileComparator;
import unnamed.ImageTaskRunnable;
import unnamed.IdGenerator;
import unnamed.MultiActionListener2;
import unnamed.PermissionUtils;
import unnamed.SwitchClickListener;
import unnamed.VipUtils;
import unnamed.WidgetStyle;

/**
 * 背景设置和预览
 */
public class CommBgPictureFeature extends AbsVBFeature<CommViewFeatureBgPictureBinding> {

    /**
     * showBlur controls whether the blur title and seekbar are visible; vip decides which title
     * variant appears and whether VIP is checked before changes.
     */
    public final boolean showBlur;
    public final boolean vip;

    /**
     * The no-argument and boolean constructors are VIP-only; the int constructor is free, always
     * shows blur and ignores its argument.
     */
    public CommBgPictureFeature() {
        this(true);
    }

    public CommBgPictureFeature(boolean showBlur) {
        this.showBlur = showBlur;
        vip = true;
    }

    public CommBgPictureFeature(int unused) {
        vip = false;
        showBlur = true;
    }

    /**
     * Created in onInit; onStyleChange calls initList on it, so onInit must come first.
     */
    public BindingAdapter adapter;

    /**
     * Holds only the file name of the current background, set in onStyleChange, and is used to
     * mark the matching list item.
     */
    public String selectedName = "";

    @Override
    public final void onInit(WidgetStyle style) {
        {
            if (vip) {
                vb.featureTitleTv.setVisibility(View.GONE);
                vb.featureTitleTvVip.setVisibility(View.VISIBLE);
            } else {
                vb.featureTitleTv.setVisibility(View.VISIBLE);
                vb.featureTitleTvVip.setVisibility(View.GONE);
            }


            vb.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            adapter  = new BindingAdapter<Object, CommViewFeatureBgPictureItemBinding>(getContext()){
                @Override
                public void assign(int position, CommViewFeatureBgPictureItemBinding item, Object data) {
                    CommViewFeatureBgPictureItemBinding binding = (CommViewFeatureBgPictureItemBinding) item;
                    File imgFile = (File) data;
                    binding.add.setVisibility(View.GONE);
                    binding.img.setVisibility(View.VISIBLE);
                    Glide.with(CommBgPictureFeature.this.getContext())
                            .load(imgFile)
                            .placeholder(R.drawable.ic_tab_background)
                            .override(200)
                            .into(binding.img);
                    if (!TextUtils.isEmpty(selectedName) && imgFile.getAbsolutePath().endsWith(selectedName)) {
                        binding.imgCheck.setColorFilter(-16270919);
                    } else {
                        // Items that do not match get filter colour 0 instead of the selection
                        // colour.
                        binding.imgCheck.setColorFilter(0);
                    }
                }
            };
            // A tap on a library picture goes through onPictureClick and its VIP rule, while a
            // long press goes to a separate listener.
            adapter.setOnBaseItemClickListener((file, view, pos) -> onPictureClick((File) file));
            adapter.setOnBaseItemLongClickListener(new MultiActionListener2(6, CommBgPictureFeature.this));
            vb.recyclerView.setAdapter(adapter);

            // When blur is shown, exactly one of the two blur titles appears, matching the VIP
            // state; the seekbar itself depends only on showBlur.
            vb.titleBlur.setVisibility(showBlur && !vip ? View.VISIBLE : View.GONE);
            vb.titleBlurVip.setVisibility(showBlur && vip ? View.VISIBLE : View.GONE);
            vb.seekbarBlur.setVisibility(showBlur ? View.VISIBLE : View.GONE);

            vb.seekbarBlur.setOnListener(new ControlSeekbar.SeekListener() {
                @Override
                public void onUp(int progress) {
                    notifyBlur(CommBgPictureFeature.this, progress);
                }

                @Override
                public void onDown(int progress) {
                    notifyBlur(CommBgPictureFeature.this, progress);
                }

                @Override
                public void onStopTrackingTouch(int progress) {
                    notifyBlur(CommBgPictureFeature.this, progress);
                }
            });

            vb.builtImgLayout.setOnClickListener(new SwitchClickListener(1, this));
            vb.pictureImgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without valid VIP the tap is silently ignored; otherwise permission to read
                    // images is requested before the image task runs.
                    if (vip && !PermissionUtils.isVipValid(getContext())) {
                        return;
                    }
                    CommBgPictureFeature.this.requestReadMediaImagesPermissions(new ImageTaskRunnable(3, CommBgPictureFeature.this));
                }
            });
        }
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        {
            String bg = style.get("color://#FFFFFF", String.class, "bg");
            selectedName = "";
            if (bg.startsWith("file://")) {
                String imgPath = bg.substring(7);
                File picFile = new File(imgPath);
                selectedName = picFile.getName();
            }

            // The list is rebuilt from the library folder on every style change, sorted by
            // FileComparator; a missing folder or a failed listing gives an empty list.
            List<File> pictures = new ArrayList<>();
            File picturesDir = getPicturesDir();
            if (picturesDir.exists() && picturesDir.isDirectory()) {
                File[] files = picturesDir.listFiles();
                if (files != null) {
                    Arrays.sort(files, new FileComparator());
                    pictures.addAll(Arrays.asList(files));
                }
            }
            adapter.initList(pictures);

            // A style without a blur value starts the seekbar at 0.
            int blur = style.get(0, int.class, "bg_picture_blur");
            vb.seekbarBlur.setProgress(blur);
        }
    }

    /**
     * Uses the app's external files folder, or internal storage when that is null, and creates
     * "Pictures/img" under it when absent.
     */
    public static File getPicturesDir() {
        Context context = AppContextHolder.get();
        File filesDir = context.getExternalFilesDir(null);
        if (filesDir == null) {
            filesDir = context.getFilesDir();
        }
        File dir = new File(filesDir, "Pictures/img");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public final void switchPicture(File file) {
        File srcFile = file;
        File dirImages = new File(getSuperFragment().host.getWidgetFilesDir(), "bg_using");
        File destFile = new File(dirImages, srcFile.getName());
        try {
            // Other files are cleared after the copy so that only the current picture remains in it.
            AssetReader.copy(srcFile, destFile);
            File[] oldFiles = dirImages.listFiles();
            if (oldFiles != null) {
                for (File old : oldFiles) {
                    if (!old.getName().equals(destFile.getName())) {
                        AssetReader.delete(old);
                    }
                }
            }

            HashMap<String, Object> map = new HashMap<>();
            // The style stores a path relative to the widget folder, not the library path of the
            // source file.
            map.put(CommBgColorFeature.BG_KEY, "file://bg_using/" + srcFile.getName());

            // A picture set over a zero alpha would not show, so alpha is raised to 255 in the
            // same update.
            boolean alphaIsZero = CommBgAlphaFeature.readAlpha(getStyle(), 255) == 0;
            if (alphaIsZero) {
                map.put(CommBgAlphaFeature.ALPHA_KEY, 255);
            }

            notifyStyle(map);
        } catch (Exception e) {
            e.printStackTrace();
            toast(R.string.handle_img_fail);
        }
    }

    /**
     * Without valid VIP the blur seekbar is reset from the style; otherwise progress is stored as
     * "bg_picture_blur".
     */
    public static void notifyBlur(CommBgPictureFeature host, int progress) {
        if (host.vip && !PermissionUtils.isVipValid(host.getContext())) {
            host.onStyleChange(host.getStyle());
            return;
        }
        host.notifyStyle("bg_picture_blur", progress);
    }


    /** A saved picture becomes the background; a VIP picture feature asks for VIP first. */
    public final void onPictureClick(File file) {
        // A free feature always switches; a VIP feature switches only when VipUtils reports valid
        // VIP, and otherwise does nothing.
        if (!vip) {
            switchPicture(file);
        } else if (VipUtils.isVipValid(getContext())) {
            switchPicture(file);
        }
    }

    /** A picture from the gallery is kept in the picture library under a new name and used at once. */
    public final void pickPicture() {
        basePictureSelectorModel().forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // A cancelled or empty pick changes nothing.
                if (result == null || result.isEmpty()) {
                    return;
                }
                // Only the first picked item is used.
                File picked = new File(result.get(0).getRealPath());
                // A fresh id as the file name keeps the picked copy from overwriting a library
                // picture of the same name.
                File saved = new File(getPicturesDir(), IdGenerator.newId());
                try {
                    AssetReader.copyFile(picked, saved);
                    // switchPicture then makes a second copy, into "bg_using".
                    switchPicture(saved);
                } catch (Exception e) {
                    toast(R.string.handle_img_fail);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /** The built-in pictures (assets "pic/") in a bottom sheet; a tap copies one into the library and uses it. */
    public final void showBuiltInPictures() {
        Context context = getContext();
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        CommViewFeatureBgPictureMoreBottomsheetBinding binding = CommViewFeatureBgPictureMoreBottomsheetBinding.inflate(LayoutInflater.from(context));
        binding.close.setOnClickListener(v -> dialog.dismiss());
        BindingAdapter<String, CommViewFeatureBgPictureItemBinding> pictures = new BindingAdapter<String, CommViewFeatureBgPictureItemBinding>(context) {
            @Override
            public void assign(int position, CommViewFeatureBgPictureItemBinding item, String name) {
                item.add.setVisibility(View.GONE);
                Glide.with(context).load("file:///android_asset/" + name).override(200).into(item.img);
            }
        };
        pictures.setOnBaseItemClickListener((name, view, pos) -> {
            // The dialog closes on any tap, but a VIP feature applies the picture only when VIP is
            // valid.
            if (!vip || VipUtils.isVipValid(context)) {
                loadAsset("assets://" + name);
            }
            dialog.dismiss();
        });
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        binding.recyclerView.setAdapter(pictures);
        try {
            // AssetManager.list gives bare names, so "pic/" is prepended to make the paths that
            // loadAsset opens; if listing throws, the dialog opens with an empty grid.
            String[] names = context.getAssets().list("pic");
            List<String> list = new ArrayList<>();
            for (String name : names) {
                list.add("pic/" + name);
            }
            pictures.initList(list);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /** A built-in picture ("assets://pic/...") is copied into the picture library and used at once. */
    public final void loadAsset(String key) {
        String name = key.substring("assets://".length());
        File saved = new File(getPicturesDir(), new File(name).getName());
        try (java.io.InputStream in = getContext().getAssets().open(name)) {
            // REPLACE_EXISTING lets the same built-in picture be chosen again over its earlier
            // library copy; try-with-resources closes the asset stream either way.
            java.nio.file.Files.copy(in, saved.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            switchPicture(saved);
        } catch (Exception e) {
            // A failed open or copy shows the failure toast and skips switchPicture.
            toast(R.string.handle_img_fail);
        }
    }
}
