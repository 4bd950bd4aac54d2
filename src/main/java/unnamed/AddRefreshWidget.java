/*
 * Binds a frame layout, a background image and two buttons from one remote layout to typed view
 * handles. All of them are created against the same RemoteContext, which both accessors return.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVButton;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;

import java.util.HashMap;

/**
 * 添加和刷新小组件
 */
public final class AddRefreshWidget implements ContextHolder {
    public final RemoteContext root;
    public RVFrameLayout parentLayout;
    public final RVImageView bgImg;
    public final RVButton addBtn;
    public final RVButton refreshBtn;
    
    public AddRefreshWidget(RemoteContext root) {
        // Holds the handles by view id while the constructor runs. Views built with new are
        // recorded by an explicit put right after them.
        HashMap map = new HashMap<>();
        this.root = root;
        parentLayout = new RVFrameLayout(root, R.id.parent_layout);
        // The image is obtained through ViewMapper with the parent layout and its id passed in, so
        // parentLayout must be assigned before this call.
        bgImg = ViewMapper.putAndCreateImageView(map, R.id.parent_layout, parentLayout, root, R.id.bg_img);
        map.put(R.id.bg_img, bgImg);
        addBtn = new RVButton(root, R.id.add_btn);
        map.put(R.id.add_btn, addBtn);
        refreshBtn = new RVButton(root, R.id.refresh_btn);
        map.put(R.id.refresh_btn, refreshBtn);
    }
    
    @Override
    public RemoteContext getRoot() {
    return root;
    }

    @Override
    public RemoteContext getContext() {
        return root;
    }
}
