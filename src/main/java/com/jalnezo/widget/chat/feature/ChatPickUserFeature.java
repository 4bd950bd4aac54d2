/*
 * Shows the stored chat nickname in the pick-user view when the feature initialises, and routes
 * taps on that view through a ClickRouter.
 */
package com.jalnezo.widget.chat.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.chat.ChatWidget;
import com.jalnezo.widget.chat.databinding.AppwidgetFeatureChatPickUserBinding;

import unnamed.ClickRouter;
import unnamed.WidgetStyle;

public class ChatPickUserFeature extends AbsVBFeature<AppwidgetFeatureChatPickUserBinding> {

    @Override
    public final void onInit(WidgetStyle won) {
        // Falls back to a fixed placeholder label when no nickname has been stored under the key.
        var data = getStore().getString(ChatWidget.CHAT_LEFT_NICK_KEY, "尚未选取");
        vb.friendNickTv.setText(data);

        vb.pickUserLayout.setOnClickListener(new ClickRouter(1, this));
    }

}
