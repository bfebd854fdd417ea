/*
 * Starts an Alipay payment for a signed order string and reports only success or failure through
 * OnAliPayListener. pay builds a Handler on the calling thread and runs PayTask.payV2 inside a
 * Runnable. It sends the returned result map to that Handler as a PAY_MESSAGE_WHAT message. The
 * Handler reads the resultStatus entry with getResultStatus and picks the listener callback by
 * comparing it with RESULT_SUCCESS_STATUS.
 */
package com.rensarix.baselibrary.thirdparty.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.rensarix.baselibrary.Logger;
import com.rennoria.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.rennoria.sdk.agent.engine.external.Instrumented;

import java.util.Map;
import java.util.Set;

@Instrumented
public class BaseAliUtils {


	private final String logTag = "AliUtils";

	/**
	 * 支付结果消息的what
	 */
	public static final int PAY_MESSAGE_WHAT = 1;


	/**
	 * 拿出支付回调的resultStatus参数
	 */
	public String getResultStatus(Map<String, String> result) {
		// Walks the key set and keeps the value stored under the key resultStatus. For example,
		// {resultStatus=9000, memo=} gives 9000. A null map or a missing key gives null, and an
		// exception during the walk is only logged.
		String resultStatus = null;
		if (result == null) {
			return resultStatus;
		}
		try {
			Set<String> keys = result.keySet();
			for (String key : keys) {
				if (TextUtils.equals(key, "resultStatus")) {
					resultStatus = result.get(key);
				}
			}
		} catch (Exception e) {
			Logger.i(logTag, "getesultStatus  : " + e.getMessage());
		}

		return resultStatus;
	}

	/**
	 * 执行支付操作
	 */
	public void pay(final Activity activity, final String orderInfo, final OnAliPayListener payListener) {
		try {
			// Bad input fails at once and synchronously: a null activity, or a null or empty order
			// string, calls onPayFailure before any Handler or thread exists.
			if (activity == null || TextUtils.isEmpty(orderInfo)) {
				if (payListener != null) {
					payListener.onPayFailure();
				}
				return;
			}

			// The no-argument Handler binds to the Looper of the thread calling pay, so pay needs
			// a thread that has one, such as the main thread. The listener callbacks then run on
			// that thread.
			final Handler messageHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					AsynchronousInstrumentation.handlerMessageBegin(this, msg);
					switch (msg.what) {
						case PAY_MESSAGE_WHAT:
							Map result = (Map) msg.obj;
							String status = getResultStatus(result);
							Logger.i(logTag, "handleMessage  : " + status);
							// Only the exact status 9000 counts as success. Any other code, and a
							// null status from a missing key or null map, calls onPayFailure.
							if (TextUtils.equals(status, RESULT_SUCCESS_STATUS)) {
								if (payListener != null) {
									payListener.onPaySuccess();
								}
							} else {
								if (payListener != null) {
									payListener.onPayFailure();
								}
							}
							break;
						default:
							break;
					}
					AsynchronousInstrumentation.handlerMessageEnd();
				}
			};


			Runnable payRunnable = new Runnable() {
				@Override
				public void run() {
					// 构造PayTask 对象
					PayTask alipay = new PayTask(activity);
					Logger.i(logTag, "start payV2, orderInfoLength=" + orderInfo.length());
					// 调用支付接口，获取支付结果
					Map result = alipay.payV2(orderInfo, true);
					Logger.i(logTag, "payV2 returned, resultStatus=" + getResultStatus(result) + ", memo=" + getValueOrEmpty(result, "memo"));
					Message message = new Message();
					message.what = PAY_MESSAGE_WHAT;
					message.obj = result;
					if (!(messageHandler instanceof Handler)){
						messageHandler.sendMessage(message);
					}else {
						AsynchronousInstrumentation.sendMessage(messageHandler,message);
					}
				}
			};

			Thread thread = new Thread(payRunnable);
			AsynchronousInstrumentation.threadStart(thread);

		} catch (Exception e) {
			// Exceptions during setup are only logged and the listener is not called. One example
			// is creating the Handler on a thread without a Looper.
			Logger.i(logTag, "pay  : " + e.getMessage());
		}
	}

	/**
	 * 获取字典中的指定参数，为空则返回空字符串
	 */
	private String getValueOrEmpty(Map<String, String> map, String key) {
		// Returns an empty string instead of null for a null map, an empty key or a missing value,
		// so the log line after payV2 prints an empty memo rather than null.
		String result = "";
		if (map == null || TextUtils.isEmpty(key)) {
			return result;
		}

		String tmp = map.get(key);
		if (tmp == null) {
			return result;
		}
		result = tmp;
		return result;
	}

	public interface OnAliPayListener {
		/**
		 * 支付成功回调
		 */
		void onPaySuccess();

		/**
		 * 支付失败回调
		 */
		void onPayFailure();
	}

	/**
	 * 支付返回成功的code
	 */
	public static final String RESULT_SUCCESS_STATUS = "9000";
}
