/*
 * Turns a FeeRuleBean into display text and views: fen amounts become yuan, and rules become an
 * ordered list of rows, time ranges and weekday names. buildRuleDescs picks and orders the rows.
 * setRuleDataView inflates one TextView per row into the given LinearLayout and renders each row
 * as HTML. For rows that start with an anchor, it routes link taps to showUseTimeDialog, which
 * lists use_time_desc_arr. extractRedirectUrl pulls the href out of anchor markup, and the object
 * keeps no state between calls.
 */
package com.rensarix.fino.consume.utils

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.utils.TimeUtils
import com.rensarix.baselibrary.Logger
import com.rensarix.baselibrary.utils.ListUtils
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.HtmlUtils
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.consume.R
import com.rensarix.fino.consume.entity.FeeRuleBean
import com.rensarix.fino.consume.entity.RuleDescBean
import java.util.regex.Pattern

object RuleUtils {

    /** 分转换成元 **/
    fun fenToYuan(amount: Float): Float {
        return amount / 100
    }

    /**
     * Trailing zeros are dropped by checking the rounded hundredths of the yuan value. For 1250
     * fen the value is 12.5 yuan with hundredths 50, a multiple of 10 but not 100, so the result
     * is "12.5"; 1200 gives "12" and 1234 gives "12.34". Hundredths that round up to 100, as for
     * 1299.9 fen, take the whole-number branch and print "13".
     */
    fun formatAmount(amount: Float): String {
        val amountYuan = fenToYuan(amount)
        val percent = Math.round((amountYuan - amountYuan.toInt()) * 100)
        return when {
            //整数
            percent % 100 == 0 -> {
                String.format("%.0f", amountYuan)
            }

            //1位小数
            percent % 10 == 0 -> {
                String.format("%.1f", amountYuan)
            }

            //2位小数
            else -> {
                String.format("%.2f", amountYuan)
            }
        }
    }

    /**
     * 构造规则说明
     */
    fun buildRuleDescs(feeRuleBean: FeeRuleBean): List<RuleDescBean> {
        // Rows are shown in the order they are added here, and an empty result means the rule has
        // no text to show.
        val ruleDescBeans = ArrayList<RuleDescBean>()
        //限额
        if (!feeRuleBean.quota_amount.isNullOrBlank()
            && feeRuleBean.quota_amount!!.toDouble() > 0
        ) {
            ruleDescBeans.add(
                RuleDescBean(
                    PriceUtils.getInstance().formatPrice(feeRuleBean.quota_amount), "AMOUNT"
                )
            )
        }
        // Apply types 1 and 5 add apply_type_desc without any empty check on that text.
        if (feeRuleBean.apply_type == 1 || feeRuleBean.apply_type==5) {
            ruleDescBeans.add(RuleDescBean(feeRuleBean.apply_type_desc))
        }
        //没有领取时间时才显示使用时间
        if (feeRuleBean.claim_time_desc.isNullOrEmpty() && !feeRuleBean.use_time_desc.isNullOrEmpty()) {
            ruleDescBeans.add(RuleDescBean(feeRuleBean.use_time_desc))
        }
        if (!feeRuleBean.claim_time_desc.isNullOrEmpty()) {
            ruleDescBeans.add(RuleDescBean(feeRuleBean.claim_time_desc))
        }
        //限额限次
        feeRuleBean.consume_rule_limit_desc?.forEach {
            ruleDescBeans.add(RuleDescBean(it))
        }

        //有效期
        if (!feeRuleBean.quota_valid_period_desc.isNullOrEmpty()) {
            ruleDescBeans.add(RuleDescBean(feeRuleBean.quota_valid_period_desc))
        }

        return ruleDescBeans
    }

    /**
     * 使用时间、领取时间  添加点击事件
     * @param lyDesc 一般用线性布局  里面放TextView
     */
    fun setRuleDataView(
        context: Context,
        lyDesc: LinearLayout,
        feeRuleBean: FeeRuleBean,
        isShowAmount: Boolean = false
    ) {
        // Old rows are cleared first so that repeated calls do not stack them. The layout is shown
        // only when at least one row will be added.
        lyDesc.removeAllViews()
        lyDesc.visibility = View.GONE
        val list = buildRuleDescs(feeRuleBean)
        //构造规则描述
        if (list.any { isShowAmount || it.type != "AMOUNT" }) {
            // AMOUNT rows count only when isShowAmount is true, so a list holding just the quota
            // row leaves the layout hidden; the loop below skips those rows by the same rule.
            lyDesc.visibility = View.VISIBLE
            for (bean in list) {
                if (!isShowAmount && bean.type == "AMOUNT") {
                    continue
                }
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_index_text, null, false)
                val tvRuleName: TextView =
                    view.findViewById<TextView>(R.id.tv_name)!!
                // The quota row is drawn in the main text colour at 15sp with 2dp bottom padding,
                // while other rows keep the item layout's style.
                if (bean.type == "AMOUNT") {
                    tvRuleName.setTextColor(context.resources.getColor(R.color.txt_color_main))
                    tvRuleName.textSize = 15f
                    view.setPadding(
                        0,
                        0,
                        0,
                        DisplayUtil.dp2px(context, 2f)
                    )
                }
                tvRuleName.text = Html.fromHtml(bean.name)
                // 设置文本行间距
                tvRuleName.setLineSpacing(4 * context.resources.displayMetrics.density, 1.1f)
                lyDesc.addView(view)
                //添加点击申请
                if (bean.name?.startsWith("<a ") == true) {
                    // Only text starting with an anchor tag gets link handling, applied after the
                    // Html.fromHtml text is set. A tapped link's url goes to showUseTimeDialog,
                    // which acts only on action_popup_usetime.
                    HtmlUtils.fromHtmlCustom(
                        tvRuleName, bean.name
                    ) { url: String -> showUseTimeDialog(feeRuleBean, context, url) }
                }
            }
        }
    }

    /**
     * 显示可用时间弹窗
     * @param url 私有协议 action_popup_usetime 对应可用时间
     */
    private fun showUseTimeDialog(feeRuleBean: FeeRuleBean, context: Context, url: String) {
        // Any other url is ignored, and a null or empty use_time_desc_arr shows nothing; otherwise
        // the entries are joined one per line into the dialog body.
        if ("action_popup_usetime" == url) {
            if (feeRuleBean.use_time_desc_arr.isNullOrEmpty()) return
            val dialog = DialogUtils.showDialog(
                context,
                "可用时段",
                feeRuleBean.use_time_desc_arr!!.joinToString("\n") { it }, 3,
                null, null,
                null, "我知道了",
                null, false,false
            )
            // Once the dialog exists, its content view is restyled with a gray background and 12dp
            // padding on every side.
            dialog.getBinding.tvContent.setBackgroundResource(R.drawable.bg_invoice_gray)
            dialog.getBinding.tvContent.setPadding(
                DisplayUtil.dp2px(context, 12f),
                DisplayUtil.dp2px(context, 12f),
                DisplayUtil.dp2px(context, 12f),
                DisplayUtil.dp2px(context, 12f)
            )
        }
    }


    /**
     * 直接传时分格式的开始和结束时间 返回时间段文本，跨天时结束时间前加次日
     * @param beginTime 格式11:35
     */
    fun formatTimeRange(beginTime: String, endTime: String): String? {
        if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(endTime)) {
            return null
        }
        // Both strings are parsed with HH:mm only, so they compare by clock time on the same day.
        // 22:00 and 06:00 give "22:00-次日06:00", while 08:00 and 17:00, or two equal times, get no
        // 次日 marker.
        val begin = TimeUtils.string2Millis(beginTime, "HH:mm")
        val end = TimeUtils.string2Millis(endTime, "HH:mm")
        //交叉 判断是否要加次日
        return if (begin > end) {
            "$beginTime-次日${endTime}"
        } else {
            "$beginTime-${endTime}"
        }
    }


    /**
     * 提取特定格式中的url地址
     * eg:<a style=\"text-decoration:underline; color:#FF1232;\" href=\'http://www.baidu.com\'>消费页面</a>是您本次的消费页面，明细中的金额是减扣您的总额度。
     */
    fun extractRedirectUrl(source: String?): String? {
        // The outer pattern's final (.*) is greedy, so with several anchors on a line one match
        // can run to the last </a>. The inner pattern then returns the first href inside that
        // match, as in the sample above.
        val pattern = "<a .*?href=['\"](.*?)['\"]>(.*)</a>"
        val p = Pattern.compile(pattern)
        val matcher = p.matcher(source)
        while (matcher.find()) {
            val find = matcher.group(0)
            // This inner pattern allows other attributes before href. The first url it
            // finds is returned, otherwise null.
            val pattern1 = "<a .*?href=['\"](.*?)['\"]>"
            val p1 = Pattern.compile(pattern1)
            val matcher1 = p1.matcher(find)
            try {
                if (matcher1.find()) {
                    val url = matcher1.group(1)
                    Logger.i("Robin", "href里真实url是$url")
                    return url
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }


    // region 工作日

    /**
     * 将1-7转为 周一到周日，以逗号分隔
     */
    fun formatWeekDays(list: List<Int>): String {
        if (ListUtils.isEmpty(list)) {
            return ""
        }
        val stringBuilder = StringBuilder()
        for (i in list.indices) {
            val weekday = list[i]
            if (1 == weekday) {
                stringBuilder.append("周一")
            } else if (2 == weekday) {
                stringBuilder.append("周二")
            } else if (3 == weekday) {
                stringBuilder.append("周三")
            } else if (4 == weekday) {
                stringBuilder.append("周四")
            } else if (5 == weekday) {
                stringBuilder.append("周五")
            } else if (6 == weekday) {
                stringBuilder.append("周六")
            } else if (7 == weekday) {
                stringBuilder.append("周日")
            }
            // The comma is added by position, not by whether a name was written, so values outside
            // 1–7 leave blank slots: [1, 9, 3] gives "周一,,周三".
            if (i != list.size - 1) {
                stringBuilder.append(",")
            }
        }
        return stringBuilder.toString()
    }
    //endregion
}
