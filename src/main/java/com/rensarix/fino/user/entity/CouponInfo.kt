/*
 * Carries one coupon rule's summary: identity, name, quota, claims, per-user limit, claim time,
 * and a numeric status with display text.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

/**
 * Fields keep snake_case; both Int fields default to 0, which status reads as not started.
 */
data class CouponInfo(
        /**
         * 优惠券规则id标识
         */
        var rule_id:String? = null,
        /**
         * 优惠券名称
         */
        var rule_name:String? = null,
        /**
         * 优惠券规则总量（优惠券总数）
         */
        var claim_quota:String? = null,
        /**
         * 领取人数
         */
        var claim_user_count:Int = 0,
        /**
         * 领取限制（N张/人）
         */
        var claim_user_limit:String? = null,
        /**
         * 领取时间
         */
        var claim_time_desc:String? = null,
        /**
         * 状态 0未开始 1进行中 2已结束3终止(入口可点击， 均跳转到优惠券详情页)
         */
        var claim_status:Int = 0,
        /**
         * 领取状态
         */
        var claim_status_desc:String? = null

) : Serializable
