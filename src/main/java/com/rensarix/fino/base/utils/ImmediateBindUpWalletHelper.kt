package com.rensarix.fino.base.utils

import android.content.Context
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.servce_api.BaseApiService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 立即绑卡跳转 UP 钱包工具。
 * 生成的 UP 钱包链接格式为：
 * upwallet://applet?encryptAppId=<ENCRYPT_APP_ID>&{from_token_info_url中的参数}
 */
object ImmediateBindUpWalletHelper {

    private const val UP_WALLET_URL_PREFIX = "upwallet://applet?encryptAppId=<ENCRYPT_APP_ID>&"

    /**
     * 生成 UP 钱包链接。
     * @param tokenInfoUrl 原始 token_info_url（形如 https://xxx?from_token=...&vendor=...）
     * @return UP 钱包可识别的 URL；若 tokenInfoUrl 为空或无参数，返回 null
     */
    fun buildUpWalletUrl(tokenInfoUrl: String?): String? {
        if (tokenInfoUrl.isNullOrBlank()) {
            return null
        }
        val params = tokenInfoUrl.substringAfter('?', "")
            .trim()
            .removeSuffix("&")
        if (params.isBlank()) {
            return null
        }
        return UP_WALLET_URL_PREFIX + params
    }

    /**
     * 打开 UP 钱包。
     * @param context 上下文
     * @param tokenInfoUrl 原始 token_info_url
     * @return 是否成功构造并尝试打开
     */
    fun syncAndJump(context: Context, tokenInfoUrl: String?): Boolean {
        val upWalletUrl = buildUpWalletUrl(tokenInfoUrl) ?: return false
        // The bill sync runs in the background; the jump below does not wait for it or depend on
        // its result.
        MainScope().launch {
            requestIntoLiveData {
                createService(BaseApiService::class.java).syncUserBill()
            }
        }
        BaseUtils.openScheme(context, upWalletUrl)
        return true
    }
}
