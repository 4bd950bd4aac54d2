/*
 * Keeps four avatar drawable ids in one shared array. Pick one with an index from 0 to arr.size -
 * 1, for example arr[Random.nextInt(arr.size)].
 */
package com.jalnezo.comm.widget.global.config

import com.example.raccoon.dialogwidget.R

/**
 * 用户评价卡片上随机选用的头像
 */
class AvatarResources {
    companion object {
        val arr = intArrayOf(
            R.drawable.ic_evaluate_avatar_1,
            R.drawable.ic_evaluate_avatar_2,
            R.drawable.ic_evaluate_avatar_3,
            R.drawable.ic_evaluate_avatar_4
        )
    }
}
