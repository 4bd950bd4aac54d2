/*
 * Gives clock-based helpers for a workday widget. They cover classifying the current time as
 * before, during or after work, estimating money earned so far today, measuring time left until
 * the end of work, and choosing a status picture. All times are minutes since midnight on the
 * device's current day, at minute resolution. Seconds are ignored everywhere except in
 * calculateTimeToEnd. calculateCurrentMoney calls getWorkStatus and then works out the earned
 * share of the daily pay from the same start and end times.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R

import java.util.Calendar

import kotlin.math.max
import kotlin.math.min

class DayMoneyComm {

    companion object {
        /**
         * 根据上班时间、下班时间、月薪、月工作天数、午休时长计算当前所得金额
         *
         * @param startHour 上班时间-小时 (24小时制)
         * @param startMinute 上班时间-分钟
         * @param endHour 下班时间-小时 (24小时制)
         * @param endMinute 下班时间-分钟
         * @param monthlySalary 月薪
         * @param workingDays 月工作天数
         * @param lunchBreakHours 午休时长 (小时)
         * @return 当前所得金额
         */
        fun calculateCurrentMoney(
            startHour: Int, startMinute: Int,
            endHour: Int, endMinute: Int,
            monthlySalary: Float, workingDays: Int, lunchBreakHours: Float
        ): Double {
            // 1. 计算日薪
            val dailySalary: Double =
                (monthlySalary / workingDays).toDouble()

            // 2. 获取当前工作状态
            val status =
                getWorkStatus(startHour, startMinute, endHour, endMinute)

            // 3. 将时间转换为总分钟数，方便计算
            val startInMinutes = startHour * 60 + startMinute
            // For example, 09:00 to 18:00 with a 1-hour lunch gives start 540, end 1080 and lunch
            // 60, so the net work time is 480 minutes.
            val endInMinutes = endHour * 60 + endMinute
            val lunchInMinutes = (lunchBreakHours * 60).toInt()
            val now = Calendar.getInstance()
            val nowInMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)

            // 4. 计算当日总的工作时长（不含午休）
            val totalWorkDurationInMinutes = endInMinutes - startInMinutes - lunchInMinutes

            // An end time that is not later than start plus lunch, including a span that runs past
            // midnight, always yields 0.0.
            if (totalWorkDurationInMinutes <= 0) {
                return 0.0
            }

            // 5. 根据不同状态计算当前已工作的有效分钟数
            val workedMinutes = when (status) {
                WorkStatus.BEFORE_WORK -> {
                    // 未上班，还没开始赚钱
                    0
                }

                WorkStatus.AFTER_WORK -> {
                    // 已下班，今日收入已定，为全天总工时
                    totalWorkDurationInMinutes
                }

                // Lunch is modelled as starting halfway through the net work time, not the clock
                // span. In the 09:00 to 18:00 example, lunchStart is 540 + 240 = 780, which is
                // 13:00.
                WorkStatus.WORKING -> {
                    // 工作中，需要计算
                    var minutes = nowInMinutes - startInMinutes
                    if (minutes > endInMinutes - startInMinutes) {
                        // 超出上下班时间跨度时，直接扣除整段午休
                        minutes -= lunchInMinutes
                    } else {
                        // 计算本次工作中已经过的午休时间
                        val lunchStart = startInMinutes + (totalWorkDurationInMinutes / 2) // 假设午休在中间
                        // At 13:30 (810), minutes is 270 and elapsedLunch is 30, leaving 240. At
                        // 14:00 the result is still 240, so earnings stay flat during lunch and
                        // resume after it.
                        if (nowInMinutes > lunchStart) {
                            val elapsedLunch = min(
                                (nowInMinutes - lunchStart).toDouble(),
                                (lunchBreakHours * 60).toDouble()
                            ).toInt()
                            minutes -= elapsedLunch
                        }
                    }
                    minutes
                }
            }

            // 6. 计算当前累计收入
            // 累计收入 = (已工作分钟数 / 当日总工作分钟数) * 日薪

            var finalWorkedMinutes = workedMinutes

            // 最终，累计收入不能为负数
            finalWorkedMinutes = max(0.0, finalWorkedMinutes.toDouble()).toInt()

            // Continuing the example at 14:00 with a daily pay of 1000, the result is 240 / 480 ×
            // 1000 = 500.0.
            return (finalWorkedMinutes.toDouble() / totalWorkDurationInMinutes) * dailySalary
        }

        /**
         * 根据下班时间计算距离下班的剩余时间
         *
         * @param endHour 下班时间-小时 (24小时制)
         * @param endMinute 下班时间-分钟
         * @return 剩余时间（毫秒）
         */
        fun calculateTimeToEnd(
            endHour: Int, endMinute: Int
        ): Long {
            // The current date is kept and only the clock fields are replaced. After the end time,
            // the result is therefore negative, not a wait until tomorrow.
            val now = Calendar.getInstance()
            val currentTime = now.timeInMillis

            now.set(Calendar.HOUR_OF_DAY, endHour)
            now.set(Calendar.MINUTE, endMinute)
            now.set(Calendar.SECOND, 0)
            now.set(Calendar.MILLISECOND, 0)

            // At 17:30:15 with an end of 18:00, the result is 1,785,000 ms, which is 29 minutes 45
            // seconds.
            val result = now.timeInMillis - currentTime
            return result
        }

        /**
         * 根据不同的状态返回对应的状态图片ID（样式二）
         *
         * @param status 当前的工作状态
         * @param isGirl 状态图片是女孩还是男孩
         * @return 状态图片Id
         */
        fun getStatusStyle2Img(status: WorkStatus, isGirl: Boolean): Int {
            // There is one drawable for each of the six combinations of status and isGirl.
            return when (status) {
                WorkStatus.BEFORE_WORK -> if (isGirl) R.drawable.appwidget_interesting_img_work_countdown_before_girl_style_2 else R.drawable.appwidget_interesting_img_work_countdown_before_boy_style_2
                WorkStatus.WORKING -> if (isGirl) R.drawable.appwidget_interesting_img_work_countdown_ing_girl_style_2 else R.drawable.appwidget_interesting_img_work_countdown_ing_boy_style_2
                WorkStatus.AFTER_WORK -> if (isGirl) R.drawable.appwidget_interesting_img_work_countdown_after_girl_style_2 else R.drawable.appwidget_interesting_img_work_countdown_after_boy_style_2
            }
        }


        /**
         * 根据当前时间、上班时间和下班时间，判断当前的工作状态。
         *
         * @param startHour 上班时间-小时 (24小时制)
         * @param startMinute 上班时间-分钟
         * @param endHour 下班时间-小时 (24小时制)
         * @param endMinute 下班时间-分钟
         * @return 返回对应的 WorkStatus 枚举值
         */
        fun getWorkStatus(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int): WorkStatus {
            // 获取当前日历实例，并只关心时间部分
            val now = Calendar.getInstance()
            val currentHour = now.get(Calendar.HOUR_OF_DAY)
            val currentMinute = now.get(Calendar.MINUTE)

            // 将当前时间、上下班时间都转换为“从零点开始的总分钟数”
            val currentTimeInMinutes = currentHour * 60 + currentMinute
            val startTimeInMinutes = startHour * 60 + startMinute
            val endTimeInMinutes = endHour * 60 + endMinute

            // 1. 判断是否在上班之前
            if (currentTimeInMinutes < startTimeInMinutes) {
                return WorkStatus.BEFORE_WORK
            }

            // 2. 判断是否在下班之后 (或等于下班时间即视为下班)
            if (currentTimeInMinutes >= endTimeInMinutes) {
                return WorkStatus.AFTER_WORK
            }

            // 3. 如果不满足以上两个条件，说明当前时间一定在上班时间和下班时间之间
            return WorkStatus.WORKING
        }
    }

    /**
     * 工作状态枚举
     */
    enum class WorkStatus {
        BEFORE_WORK,  // 未上班
        WORKING,      // 工作中
        AFTER_WORK    // 已下班
    }
}
