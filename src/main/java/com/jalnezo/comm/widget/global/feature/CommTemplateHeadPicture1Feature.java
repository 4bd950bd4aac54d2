package com.jalnezo.comm.widget.global.feature;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHeadPictureItemBinding;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateHeadPictureBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import unnamed.AssetReader;
import unnamed.BindingAdapter;
import unnamed.BindingRoot;

import unnamed.Logger;
import unnamed.WidgetStyle;
import unnamed.SwitchClickListener2;

public class CommTemplateHeadPicture1Feature extends AbsVBFeature<CommViewFeatureTemplateHeadPictureBinding> {

    /**
     * Built in onInit and refilled by onStyleChange; assign reads usingFileName, which is updated
     * just before each refill.
     */
    public BindingAdapter adapter;

    // 真正使用的样式文件名称,用于显示在界面上显示
    public String usingFileName;
    public String title;
    public String subtitle;

    public CommTemplateHeadPicture1Feature() {
        usingFileName = "";
        title = "头像";
    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.normalFeatureTitleTv.setText(title);
        vb.more.setOnClickListener(new SwitchClickListener2(6, this));
        vb.templateHeadRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new BindingAdapter<Object, CommViewFeatureHeadPictureItemBinding>(getContext()) {
            @Override
            public final void assign(int pos, CommViewFeatureHeadPictureItemBinding root, Object data) {
                CommViewFeatureHeadPictureItemBinding itemBinding = (CommViewFeatureHeadPictureItemBinding) root;
                File item = (File) data;
                Glide.with(CommTemplateHeadPicture1Feature.this.getContext())
                        .load(item)
                        .circleCrop()
                        .placeholder(R.drawable.ic_tab_background)
                        .into(itemBinding.img);
                if(!TextUtils.isEmpty(usingFileName)
                        && item.getAbsolutePath().endsWith(usingFileName)) {
                    itemBinding.imgCheck.setBackgroundTintList(ColorStateList.valueOf(0xFF07B9B9));
                } else {
                    itemBinding.imgCheck.setBackgroundTintList(ColorStateList.valueOf(0));
                }
            }
        };
        adapter.setOnBaseItemClickListener((item, view, position) -> applyPicture((File) item));
        adapter.setOnBaseItemLongClickListener((item, view, position) -> onHeadLongClick((File) item));
        vb.templateHeadRecyclerView.setAdapter(adapter);
    }

    public final void applyPicture(File picture){
        // 复制到小部件目录
        String widgetUsingStyleFileDir = "head_using_1";
        File file = new File(getSuperFragment().host.getWidgetFilesDir(), widgetUsingStyleFileDir);
        File newFile = new File(file, picture.getName());
        try {
            // 创建小部件目录
            AssetReader.createDirs(new File[]{file});
            // Any exception from making the folder or copying is printed and skips notifyStyle, so
            // head_1 keeps its old value.
            AssetReader.copyFile(picture, newFile);
            notifyStyle("head_1", "file://" + widgetUsingStyleFileDir + "/" + picture.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // 使用的文件
        String usingFile = style.get("color://#FFFFFF", String.class, "head_1");
        if(usingFile.startsWith("file://")) {
            usingFile = usingFile.substring("file://".length());// 选出文件名
        } else {
            usingFile = null;
        }
        this.usingFileName = "";
        if(usingFile != null) {
            this.usingFileName = new File(usingFile).getName();// 提取样式名称
        }
        // 读取目录中的图片文件
        List<File> styleFiles = new ArrayList<>();
        // Without a Context, or when the folder is missing, the list stays empty and is still
        // handed to initList.
        if (getHeadDir() != null){
            File dir = new File(getHeadDir());
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    // 按修改时间倒序
                    Arrays.sort(files, new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {
                            // The newer file sorts first because o1's time is subtracted from
                            // o2's. Clamping to the int range matters: a 3,000,000,000 ms gap cast
                            // straight to int becomes -1,294,967,296 and would reverse the pair.
                            long diff = o2.lastModified() - o1.lastModified();
                            if (diff >= Integer.MAX_VALUE) {
                                return Integer.MAX_VALUE;
                            } else if (diff <= Integer.MIN_VALUE) {
                                return Integer.MIN_VALUE;
                            }
                            return (int) diff;
                        }
                    });
                    styleFiles.addAll(Arrays.asList(files));
                }
            }
        }
        // 显示到界面
        adapter.initList(styleFiles);
    }

    /**
     * 头像图片所在目录，其中的图片会以列表形式呈现。
     */
    public final String getHeadDir(){
        Context context = getContext();
        if (context == null) {
            return null;
        }
        // When shared storage is unavailable getExternalFilesDir returns null and the internal
        // files dir takes its place, so a Context always yields a path.
        File parent = context.getExternalFilesDir(null);
        if(parent == null) {
            parent = context.getFilesDir();
        }
        File file = new File(parent, "Pictures/head");
        Logger.log("widgetFileDir=" + file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    /**
     * Leaves title and usingFileName null, unlike the no-argument constructor; a null
     * usingFileName counts as empty to TextUtils.isEmpty, so nothing is marked until
     * onStyleChange.
     */
    public CommTemplateHeadPicture1Feature(int ignored) {}

    /** The gallery's picture, cropped square, is kept among the head pictures and used at once. */
    public final void pickHead() {
        // Hands applyPicture over as the callback, so a picked picture is copied and stored the
        // same way as a tapped thumbnail.
        HeadPictureActions.pick(this, getHeadDir(), this::applyPicture);
    }

    /** A long press offers to delete the saved head picture. */
    public final void onHeadLongClick(File file) {
        HeadPictureActions.confirmDelete(this, file);
    }
}
