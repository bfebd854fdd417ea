/*
 * Event carrying a nullable status string; the four companion constants list known values, but
 * payStatus accepts any string.
 */
package com.rensarix.fino.base.model

import com.rensarix.baselibrary.NoProguard

data class PersonalPayStatusEvent(val payStatus:String?):NoProguard{
   companion object{
       const val STATUS_SUCCESS: String = "success"

       const val STATUS_FAIL: String = "fail"

       //支付超时
       const val STATUS_TIMEOUT: String = "timeout"

       //订单关闭
       const val STATUS_CLOSED: String = "closed"
   }
}
