/*
 * Stateless helpers used across the app: comparing version strings, finding the logged-in
 * organization and company list in Hawk storage, wrapping and stripping HTML, checking date
 * ranges, and launching intents to install an APK, preview files, open an app store or open a URI.
 * The storage helpers read the current user from UserManagerUtils and return null, or do nothing,
 * when no user is held. Several methods catch exceptions and fall back to an empty string, zero or
 * false instead of throwing.
 */
package com.rensarix.fino.base.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.blankj.utilcode.utils.TimeUtils
import com.blankj.utilcode.utils.Utils
import com.rensarix.fino.base.BaseUrl
import com.rensarix.fino.base.R
import com.rensarix.fino.base.dialog.VersionUpdateDialog
import com.rensarix.fino.base.image_support.filedownload.FileDownLoadTask
import com.rensarix.fino.base.image_support.imghandle.picker.PictureUtils
import com.rensarix.fino.base.image_support.utils.FileUtils
import com.rensarix.fino.base.model.CompanyBean
import com.rensarix.fino.base.model.ViewOrgnizeInfo
import com.rensarix.fino.base.model.ViewOrgnizeInfoResp
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.webview.WebViewActivity
import com.orhanobut.hawk.Hawk
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

object BaseUtils {
    /**
     * Segments are compared as integers, not as text, so "6.10" against "6.9" gives 1. Example:
     * "6.4.5" against "6.4" has equal common parts, then the extra segment 5 is above 0, so the
     * result is 1. "6.4.0" against "6.4" gives 0. A non-numeric segment such as "6.4b" throws
     * NumberFormatException, which is caught, so the result is 0.
     */
    @JvmStatic
    fun compareVersion(newversion: String, loadversion: String): Int {
        // newversion,loadversion不为空并且不相等
        if (!TextUtils.isEmpty(newversion) && newversion != loadversion) {
            try {
                // a,b分别为下发的版本号和APP本地版本号，类似"6.4.5"
                val a = newversion.split(".")
                val b = loadversion.split(".")
                val minLen = Math.min(a.size, b.size)
                // When the loop ends without a difference, firstDiff stays 0 and idx equals
                // minLen, so the trailing-segment loops below start just past the shorter version.
                var firstDiff = 0
                var idx = 0
                while (idx < minLen) {
                    // 比较相同位置字段值得不同
                    firstDiff = a[idx].toInt() - b[idx].toInt()
                    if (firstDiff != 0) {
                        // 不相等退出比较
                        break
                    }
                    idx++
                }
                if (firstDiff != 0) {
                    // 根据有效部分不同返回1或-1
                    return if (firstDiff > 0) 1 else -1
                } else {
                    // 有效部分相同则判断长位数，后台版本号后面部分大于0就返回1，本地版本号后面部分大于0就返回-1，否则返回0
                    for (i in idx until a.size) {
                        if (a[i].toInt() > 0) {
                            return 1
                        }
                    }
                    for (i in idx until b.size) {
                        if (b[i].toInt() > 0) {
                            return -1
                        }
                    }
                    return 0
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        } else {
            return 0
        }
    }

    @JvmStatic
    fun getVersionName(context: Context): String {
        // Returns "" both when the package lookup throws and when the package has no versionName.
        var versionName: String
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName ?: ""

            return versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Depth-first search in list order that checks a node before its children. It returns the
     * first node whose org_id matches, or null if the tree holds none.
     */
    private fun findOrgById(currentId: String, list: List<ViewOrgnizeInfo>): ViewOrgnizeInfo? {
        if (list.isNotEmpty()) {
            for (orgnizeInfo in list) {
                if (currentId == orgnizeInfo.org_id) {
                    return orgnizeInfo
                } else {
                    if (orgnizeInfo.children.isNotEmpty()) {
                        val childOrg = findOrgById(currentId, orgnizeInfo.children)
                        if (childOrg != null) {
                            return childOrg
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * 获取当前登录的组织信息
     */
    @JvmStatic
    val currentOrg: ViewOrgnizeInfo?
        get() {
            // The org tree is cached per user under user_id + "ORG_LIST". The top level is scanned
            // here and each subtree is searched with findOrgById for curr_logged_org. The result
            // is null when there is no user, no cached tree, or no matching node.
            val userManager = UserManagerUtils.getInstance()
            val userInfo = userManager.userInfo
            if (userInfo != null) {
                val orgListResp = Hawk.get<ViewOrgnizeInfoResp?>(userInfo.user_id + "ORG_LIST")
                if (orgListResp != null && orgListResp.org_tree.isNotEmpty()) {
                    for (orgnizeInfo in orgListResp.org_tree) {
                        if (orgnizeInfo.org_id == userInfo.curr_logged_org) {
                            return orgnizeInfo
                        } else {
                            if (!orgnizeInfo.children.isNullOrEmpty()) {
                                val childOrg = findOrgById(
                                    userInfo.curr_logged_org,
                                    orgnizeInfo.children
                                )
                                if (childOrg != null) {
                                    return childOrg
                                }
                            }
                        }
                    }
                }
            }
            return null
        }

    /**
     * Calls getOsBrand on a vendor system class through reflection. On devices without that class,
     * the exception is caught and "" is returned, which makes isEmui false.
     */
    private val huaweiOsBrand: String
        get() = try {
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getMethod("getOsBrand")
            osBrand.invoke(buildExClass).toString()
        } catch (e: Exception) {
            ""
        }

    /**
     * 包装HTML - 优化HTML输出格式，防止溢出
     */
    @JvmStatic
    fun wrapHtml(bodyHTML: String?): String {
        // The body is inserted as is, without escaping, and a null body becomes the text "null".
        // The viewport meta tag and CSS make text, tables and images wrap or shrink to the screen
        // width instead of scrolling sideways.
        return ("<html>"
                + "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>"
                + "html,body{margin:0;padding:0;max-width:100%;width:100%;overflow-x:hidden;word-wrap:break-word;overflow-wrap:anywhere;word-break:break-all;}"
                + "body,p,div,span,a,li,td,th{max-width:100%;word-wrap:break-word;overflow-wrap:anywhere;word-break:break-all;}"
                + "pre,code{white-space:pre-wrap;word-wrap:break-word;overflow-wrap:anywhere;word-break:break-all;}"
                + "table{max-width:100%!important;table-layout:fixed;word-break:break-all;}"
                + "img{max-width:100%;width:auto;height:auto;}"
                + "</style>"
                + "</head>"
                + "<body>" + bodyHTML + "</body>"
                + "</html>")
    }

    /**
     * Map集合的keys
     */
    @JvmStatic
    fun joinKeys(map: Map<String, Any>): String {
        // Keys follow the map's iteration order, joined by commas with no spaces. An empty map
        // gives "".
        return map.keys.joinToString(",")
    }

    fun stringToMillis(time: String?, format: String? = "yyyy-MM-dd HH:mm"): Long {
        // The format pattern must match the time string. The default expects values like
        // "2020-01-31 09:05".
        return TimeUtils.string2Millis(time, format)
    }

    @JvmStatic
    fun installApk(context: Context, taskInfo: FileDownLoadTask) {
        // Returns silently when the downloaded file is missing.
        val file = File(taskInfo.savePath)
        if (!file.exists()) return
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        /*如果你砸在activity外使用intent，会报错。必须得在intent中加入设置任务栈的标记。
        */
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        /*应用跨域安全访问文件需要用到 FileProvider*/
        val type = "application/vnd.android.package-archive"
        // The authority string must match a FileProvider declared in the manifest. Otherwise
        // getUriForFile throws IllegalArgumentException.
        intent.setDataAndType(
            FileProvider.getUriForFile(
                Utils.getContext(),
                "com.rensarix.fino.fileProvider",
                file
            ), type
        )
        context.startActivity(intent)
    }

    /**
     * Gregorian rule: a century year is a leap year only when divisible by 400. So 1900 is false,
     * 2000 is true and 2024 is true.
     */
    private fun isLeapYear(year: Int): Boolean {
        return if (year % 100 == 0) {
            year % 400 == 0
        } else {
            year % 4 == 0
        }
    }

    @JvmStatic
    fun isServiceRunning(mContext: Context, serviceName: String): Boolean {
        var isRunning = false
        val activityManager = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the first 40 services returned are checked. On newer Android versions this call
        // lists only the caller's own services. serviceName must be the fully qualified class name
        // and match exactly.
        val serviceList = activityManager.getRunningServices(40)
        if (serviceList.size <= 0) {
            return false
        }
        for (i in serviceList.indices) {
            if (serviceList[i].service.className == serviceName) {
                isRunning = true
                break
            }
        }
        return isRunning
    }

    private fun isXiaomi(): Boolean {
        return Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
    }

    @JvmStatic
    fun showVersionUpdateDialog(
        context: Context?,
        title: CharSequence?,
        number: CharSequence?,
        message: CharSequence?,
        btnText: CharSequence?,
        btnListener: DialogInterface.OnClickListener?
    ): VersionUpdateDialog {
        // A null context throws NullPointerException here. The dialog is already showing when it
        // is returned, so callers can keep it to dismiss it.
        val builder: VersionUpdateDialog = VersionUpdateDialog(context!!, R.style.DialogStyle)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setNumberText(number)
        builder.setOkButton(btnText, btnListener)
        builder.show()
        return builder
    }

    /**
     * 判断两个时间相差1年内
     */
    fun isWithinOneYear(beginDate: String, dueDate: String): Boolean {
        // Both dates must parse as yyyy-MM-dd. A due date before the begin date, or more than 366
        // days after it, gives false. Otherwise the limit is 365 days plus one when the range can
        // include Feb 29. Ignoring daylight-saving shifts: 2023-03-01 to 2024-03-01 is 366 days,
        // and 2024 is a leap year with end month 3, so the result is true. 2023-01-01 to
        // 2024-01-02 is also 366 days, but neither leap condition holds, so the result is false.
        // Parse or substring failures give false.
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val endDate = sdf.parse(dueDate)
            val date = sdf.parse(beginDate)
            val diff = endDate.time - date.time
            println("$diff=${endDate.time}-${date.time}")
            if (diff > 86400000L * 366 || diff < 0) {
                return false
            } else {
                val beginYear = beginDate.substring(0, 4).toInt()
                val beginMonth = beginDate.substring(5, 7).toInt()
                val endYear = dueDate.substring(0, 4).toInt()
                val endMonth = dueDate.substring(5, 7).toInt()
                // 判断闰年 -> diff要相应的+1天
                var dt: Long = 86400000L * 365
                if (isLeapYear(beginYear) && beginMonth <= 2) {
                    dt += 86400000
                } else if (isLeapYear(endYear) && endMonth >= 2) {
                    dt += 86400000
                }
                if (diff > dt) {
                    return false
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * 格式化电话号码
     */
    fun formatPhoneNumber(phoneNumber: String?): String? {
        // Every run of eleven consecutive digits is split 3-4-4, so "12345678901" becomes "123
        // 4567 8901". Shorter strings are unchanged, and null gives null.
        val regex = Regex("(\\d{3})(\\d{4})(\\d{4})")
        return phoneNumber?.replace(regex, "$1 $2 $3")
    }

    /**
     * Stored under the current org id plus "company_title_list", so each organization keeps its
     * own list. Nothing is saved when there is no user or logged-in org.
     */
    fun saveCompanyList(list: List<CompanyBean>) {
        val userManager = UserManagerUtils.getInstance()
        val userInfo = userManager.userInfo
        if (userInfo != null && userInfo.curr_logged_org != null) {
            Hawk.put(userInfo.curr_logged_org + "company_title_list", list)
        }
    }

    /**
     * Reads the key written by saveCompanyList. Returns null when no user or org is held.
     */
    fun getCompanyList(): List<CompanyBean>? {
        val userManager = UserManagerUtils.getInstance()
        val userInfo = userManager.userInfo
        return if (userInfo != null && userInfo.curr_logged_org != null) {
            Hawk.get<List<CompanyBean>>(userInfo.curr_logged_org + "company_title_list")
        } else null
    }

    fun htmlToText(htmlStr: String): String? {
        var htmlStr = htmlStr
        val regEx_br = "<br/>"
        // Only a literal "<br/>" in any case becomes a newline. It must run before tag stripping,
        // which would otherwise delete it. "<br>" and "<br />" are just removed. Entities such as
        // &amp; are kept.
        val p_br: Pattern = Pattern.compile(regEx_br, Pattern.CASE_INSENSITIVE)
        val m_br: Matcher = p_br.matcher(htmlStr)
        htmlStr = m_br.replaceAll("\n")
        // Example: "a<br/><b>b</b>" becomes "a\nb".
        val regEx_html = "<[^>]+>" // 定义HTML标签的正则表达式
        val p_html: Pattern = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE)
        val m_html: Matcher = p_html.matcher(htmlStr)
        htmlStr = m_html.replaceAll("") // 过滤html标签
        return htmlStr
    }

    // openfile
    fun buildPdfViewUrl(path: String): String {
        // The path is URL-encoded in full, so "/" becomes %2F and a space becomes +, then it is
        // appended to the configured PDF viewer base. UTF-8 is always supported, so the rethrow is
        // only there to satisfy the checked exception.
        try {
            return BaseUrl.pdfViewUrl + URLEncoder.encode(path, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException(e)
        }
    }

    fun buildOfdViewUrl(path: String): String {
        try {
            // Same encoding as buildPdfViewUrl, but uses the OFD viewer base.
            return BaseUrl.ofdViewUrl + URLEncoder.encode(path, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException(e)
        }
    }

    fun isEmui(): Boolean {
        // Both Build.BRAND and Build.MANUFACTURER must equal the uppercase literal exactly. The
        // reflected OS brand is then compared case-insensitively.
        if (Build.BRAND == "HUAWEI") {
            return Build.MANUFACTURER == "HUAWEI" && huaweiOsBrand.lowercase(Locale.getDefault()) == "emui"
        }
        return false
    }

    fun openFile(context: Context, path: String) {
        // The image check runs first, so a path that counts as an image always opens the image
        // preview at index 0.
        if (FileUtils.isImageFile(path)) {
            PictureUtils.previewImage(context, 0, path)
        } else if (FileUtils.isOfdFile(path) || FileUtils.isPdfFile(path)) {
            // OFD files use the OFD viewer URL and PDFs the PDF one. File types other
            // than images, OFD and PDF are ignored.
            var url: String = buildPdfViewUrl(path)
            if (FileUtils.isOfdFile(path)) {
                url = buildOfdViewUrl(path)
            }
            WebViewActivity.start(context, url)
        }
    }

    @SuppressLint("SuspiciousIndentation")
    fun openAppStore(context: Context, packageName: String?, name: String?) {
        // The market scheme is handled by whatever store app is installed. On devices of the
        // matched manufacturer, a web page is opened instead.
        var marketUrl = "market://details?id="
        if (isXiaomi()) {
            marketUrl = "https://sj.qq.com/appdetail/"

        }
        try {
            val uri = Uri.parse("$marketUrl$packageName")
            val marketIntent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(marketIntent)
        } catch (e: Exception) {
            // Reached when the first startActivity throws, for example when no app handles the
            // market URI. The web page opens, and a toast names the app only if name is given.
            val marketIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://sj.qq.com/appdetail/$packageName")
            )
            context.startActivity(marketIntent)
            if(null!=name) {
                val text = "您未安装“$name”APP，请到手机应用市场安装后再进行使用"
                ToastUtils.showLong(text)
            }
        }
    }

    fun openScheme(context: Context, scheme: String) {
        // Any failure, including no activity that can handle the URI, is only printed. The user
        // sees nothing.
        try {
            val uri = Uri.parse(scheme)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 掩码，银行卡号前四后四
     * @param cardNumber 银行卡号
     * @return 银行卡号前四后四
     */
    fun maskCardNumber(cardNumber: String?): String {
        // Null gives "". Strings shorter than 10 characters come back unmasked. Longer ones keep
        // the first and last four characters around six asterisks, whatever their length, so
        // "1234567890123456" becomes "1234******3456".
        if (cardNumber != null) {
            try {
                val len: Int = cardNumber.length
                if (len < 10) return cardNumber
                val startDigits = cardNumber.substring(0, 4)
                val endDigits = cardNumber.substring(len - 4)
                return startDigits + "******" + endDigits
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ""
    }
}
