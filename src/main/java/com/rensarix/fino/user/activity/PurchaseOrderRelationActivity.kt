/*
 * Hosts a PurchaseOrderFragment in "relation_order" mode for the task id passed in the intent.
 * Confirm sends that task id and the fragment's selected order ids to the view model. On success
 * it posts PurchaseRelateOrderEvent and closes. On error it shows the message and stays open.
 */
package com.rensarix.fino.user.activity

import android.content.Context
import android.content.Intent
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.ActivityPurchaseOrderRelationBinding
import com.rensarix.fino.user.entity.PurchaseOrderType
import com.rensarix.fino.user.entity.PurchaseRelateOrderEvent
import com.rensarix.fino.user.fragment.PurchaseOrderFragment
import com.rensarix.fino.user.viewmodel.PurchaseOrderViewModel
import org.greenrobot.eventbus.EventBus

class PurchaseOrderRelationActivity : MvBaseActivity<ActivityPurchaseOrderRelationBinding, PurchaseOrderViewModel>() {
    override fun initView() {
        setToolbarTitle("关联采购单")
        val taskId = intent.getStringExtra(PARAM_TASK_ID)
        setToolBarThemeBlue()

        val purchaseOrderFragment =
            PurchaseOrderFragment.newInstance(PurchaseOrderType.PURCHASE_ORDER_STATUS_ALL.type, "relation_order", taskId)

        // The fragment is added only when the container is empty, so there is no second copy on
        // top of one the fragment manager restored.
        if (supportFragmentManager.findFragmentById(R.id.ly_content) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.ly_content, purchaseOrderFragment)
                .commit()
        }

        // Both callbacks dismiss the loading dialog shown on confirm.
        mViewModel.getRelateResult().observe(this, object: IStateObserver<Any> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                showToast(msg)
                basePageHelper.dismissLoadingDialog()
            }

            override fun onSuccess(data: Any?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoadingDialog()
                // Posted before finish so subscribers learn that the relation succeeded.
                EventBus.getDefault().post(PurchaseRelateOrderEvent())
                finish()
            }
        })

        mBinding.tvConfirm.setOnClickListener {
            // With a null task id, the button does nothing and no dialog appears.
            taskId?.let {
                basePageHelper.showLoadingDialog()
                // The ids are read from the fragment's selection at the moment of the click.
                mViewModel.relateOrderToPurchase(it, purchaseOrderFragment.getSelectedOrderIds())
            }
        }
    }

    companion object {
        private const val PARAM_TASK_ID = "task_id"

        /**
         * taskId may be null; confirm is then a no-op.
         */
        fun startActivity(context: Context, taskId: String?) {
            val intent = Intent(context, PurchaseOrderRelationActivity::class.java)
            intent.putExtra(PARAM_TASK_ID, taskId)
            context.startActivity(intent)
        }
    }
}
