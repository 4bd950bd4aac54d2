/*
 * Builds a salary breakdown for a tip widget from values held in the widget style: work start and
 * end times, monthly salary, work days per month and lunch break in hours. onInit works out the
 * daily working hours and the pay per day, hour, minute and second. It also works out how long it
 * takes to earn the price of four fixed items, then writes all of it into the tip text view.
 * onStyleChange reruns onInit, so the text follows each style change.
 */
package com.jalnezo.widget.interesting.feature

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureWidgetTipBinding
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature
import unnamed.WidgetStyle as StyleState
import java.text.DecimalFormat
import kotlin.math.roundToInt

class DayMoneyDetailTipFeature : AbsVBFeature<CommViewFeatureWidgetTipBinding>() {
    override fun onInit(style: StyleState) {
        vb.commViewFeatureTitleTv.text = (getString(R.string.day_money_salary_analysis))
        // 工作时间
        val (workStartHour, workStartMinute) = CommChooseWorkTimeFeature.getStart(style, "09:00")
        val (workEndHour, workEndMinute) = CommChooseWorkTimeFeature.getEnd(style, "18:00")
        // 月工资
        val monthlySalary = style.getVal(5000f, Float::class.javaObjectType, "float_0") as Float
        // 月工作天数
        val monthlyWorkDays = CommTemplateInt0Feature.readInt(style, 22)
        // 中午休息时间(小时)
        val lunchBreak = style.getVal(2f, Float::class.javaObjectType, "float_1") as Float

        // 计算每日工作小时数
        val workStartMinutes = workStartHour * 60 + workStartMinute
        val workEndMinutes = workEndHour * 60 + workEndMinute
        // The lunch break is given in hours and truncated to whole minutes; with the defaults of
        // 09:00 to 18:00 and 2 hours this is 1080 - 540 - 120 = 420 minutes, or 7 hours.
        val dailyWorkMinutes = workEndMinutes - workStartMinutes - (lunchBreak * 60).toInt()
        val dailyWorkHours = dailyWorkMinutes / 60f

        // 计算单位时间工资(基于月工资)
        val dailySalary = monthlySalary / monthlyWorkDays       // 每日工资
        val hourlySalary = dailySalary / dailyWorkHours         // 每小时工资
        val minutelySalary = hourlySalary / 60f                 // 每分钟工资
        val secondlySalary = minutelySalary / 60f               // 每秒钟工资
        val yearlySalary = monthlySalary * 12                   // 年薪

        // 计算购买所需时间
        val cupOfTeaItems = (18f / minutelySalary).roundToInt()// 奶茶：分钟
        val breadItems = (5f / minutelySalary).roundToInt()// 面包：分钟
        val phoneItems = (5000f / dailySalary).roundToInt()// 手机：天
        val carItems = (150000f / monthlySalary).roundToInt()// 汽车：月

        // 结果显示
        val df = DecimalFormat("#,##0.00")

        // 构建结果显示
        val sb = StringBuilder()
        sb.append("${getString(R.string.day_money_basic_salary)}\n")

        sb.append(
            "月薪：¥${df.format(monthlySalary)} · " +
                    "年薪：¥${df.format(yearlySalary)}\n"
        )
        // Hours and minutes are zero-padded to two digits, so 9 and 0 become 09:00.
        sb.append(
            "工作时间：${
                String.format(
                    "%02d:%02d",
                    workStartHour,
                    workStartMinute
                )
            } - ${String.format("%02d:%02d", workEndHour, workEndMinute)}\n"
        )
        sb.append("午休时间：${df.format(lunchBreak)}小时\n")
        sb.append("实际工作时间：${df.format(dailyWorkHours)}小时/天\n")
        sb.append("━━━━━━━━━━━━━━━━━━━━━━\n\n")

        sb.append("${getString(R.string.day_money_time_unit_salary)}\n")
        sb.append("每日薪资：¥${df.format(dailySalary)}\n")
        sb.append("每小时薪资：¥${df.format(hourlySalary)}\n")
        sb.append("每分钟薪资：¥${df.format(minutelySalary)}\n")
        sb.append("每秒薪资：¥${df.format(secondlySalary)}\n")
        sb.append("━━━━━━━━━━━━━━━━━━━━━━\n\n")

        sb.append("${getString(R.string.day_money_salary_comparison)}\n")
        sb.append("🥤 一杯奶茶(¥18)：需要${cupOfTeaItems}分钟\n")
        sb.append("🍞 一个面包(¥5)：需要${breadItems}分钟\n")
        sb.append("📱 一部手机(¥5000)：需要${phoneItems}天\n")
        sb.append("🚗 一辆汽车(¥150000)：需要${carItems}个月")

        vb.commViewFeatureWidgetTipTv.text = sb.toString()
    }

    override fun onStyleChange(style: StyleState) {
        super.onStyleChange(style)
        // The whole text is rebuilt from the new style rather than patched piece by piece.
        onInit(style ?: return)
    }
}
