/*
 * Shows a form for adding, editing or viewing one bank account and sends the result through
 * AddBankAccountViewModel. initView reads the entry type and an optional existing account from the
 * intent. It then prefills and restyles the form through updateData, registers one launcher for
 * picking a bank or a branch, and subscribes to four view-model states. Submitting builds a
 * BankAccountBean and calls upDataBank when an existing account was passed in, otherwise addBank,
 * while the delete dialog calls deleteBank. The add, update and delete observers close the screen
 * on success; the bank-name lookup only fills the bank fields.
 */
package com.rensarix.fino.user.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.rensarix.baselibrary.utils.ListUtils
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.model.BankAccountBean
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.view.BaseCustomLayout
import com.rensarix.fino.base.view.CustomLayoutInputView
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.ActivityAddBankAccountBinding
import com.rensarix.fino.user.entity.BankNameBean
import com.rensarix.fino.user.viewmodel.AddBankAccountViewModel

class AddBankAccountActivity : MvBaseActivity<ActivityAddBankAccountBinding, AddBankAccountViewModel>(){
    /**
     * Only TYPE_EDIT_ACCOUNT is tested, so any other value combined with an existing account gives
     * the read-only view mode.
     */
    private var mEnterType: String? = null
    /**
     * Kept so the delete success observer can dismiss the confirmation dialog before the screen
     * finishes.
     */
    private var mDelDialog: Dialog? = null
    /**
     * Last bank that was picked or looked up; it supplies the icon on submit and lets
     * verifyBankName notice a change of bank.
     */
    private var mCurrentBankName: BankNameBean? = null
    /**
     * One launcher serves both the bank pick and the branch pick; the TYPE extra in the result
     * tells them apart.
     */
    private var mBankNameLauncher: ActivityResultLauncher<Intent>? = null

    override fun initView() {
        setToolbarTitle("添加银行账户")

        mEnterType = intent.getStringExtra("TYPE")
        // Both extras are read before updateData, which decides the mode from them.
        mBankInfo = intent.getSerializableExtra("BANK_INFO") as BankAccountBean?

        mBinding.tvOk.setOnClickListener{ onClick(it)}
        mBinding.lyBankName.setOnClickListener { onClick(it) }
        mBinding.lyBranches.setOnClickListener { onClick(it) }
        mBinding.lyBankType.setRightIconVisible(false)
        UserManagerUtils.getInstance().userInfo?.let {
            mBinding.lyUserName.setText(it.real_name)
        }

        // Must run after the click listeners above are set, because the edit and view modes remove
        // some of them with setOnClickListener(null).
        updateData()

        // Results with a code other than RESULT_OK, or with an unknown TYPE, are ignored.
        mBankNameLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK){
                val bankName = result.data?.getSerializableExtra("BANK_INFO") as BankNameBean?
                val type = result.data?.getStringExtra("TYPE")
                when(type){
                    "BANK_NAME" -> {
                        // Goes through verifyBankName so that switching to a different bank clears
                        // the branch and the interbank number.
                        verifyBankName(bankName)
                    }
                    "BANK_BRANCHES" -> {
                        // A branch pick fills both the branch name and its code, which goes into
                        // the interbank number field.
                        mBinding.lyBranches.setText(bankName?.branchName)
                        mBinding.lyBankNo.setText(bankName?.bankCode)
                    }
                }
            }
        }

        // All three write observers hide the loading indicator on either outcome but finish only
        // on success, so the form stays open for a retry after an error.
        mViewModel.upDataBankState.observeState(this,object : IStateObserver<Any> {
            override fun onSuccess(data: Any?, jsonStr: String?, msg: String?) {
                getBasePageHelper().hideLoading()
                showToast("修改成功")
                finish()
            }

            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                getBasePageHelper().hideLoading()
                showToast(msg)
            }
        })

        mViewModel.deleteBankState.observeState(this,object : IStateObserver<Any> {
            override fun onSuccess(data: Any?, jsonStr: String?, msg: String?) {
                getBasePageHelper().hideLoading()
                // The dialog exists only if deletion was started from it.
                if (mDelDialog != null){
                    mDelDialog!!.dismiss()
                }
                showToast("删除成功")
                finish()
            }

            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                getBasePageHelper().hideLoading()
                showToast(msg)
            }
        })

        mViewModel.addBankState.observeState(this,object : IStateObserver<Any> {
            override fun onSuccess(data: Any?, jsonStr: String?, msg: String?) {
                getBasePageHelper().hideLoading()
                showToast("添加成功")
                finish()
            }

            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                getBasePageHelper().hideLoading()
                showToast(msg)
            }
        })

        // Lookup by card number: only the first item is used, and an empty list or an error leaves
        // the bank field unchanged.
        mViewModel.bankNameListState.observeState(this,object : IStateObserver<CommonPageData<BankNameBean>> {
            override fun onSuccess(data: CommonPageData<BankNameBean>?, jsonStr: String?, msg: String?) {
                if (data != null) {
                    if (ListUtils.isNotEmpty(data.items)){
                        verifyBankName(data.items[0])
                    }
                }
            }

            override fun onError(code: String?, jsonStr: String?, msg: String?) {

            }
        })

        // Look up the bank for the entered card number once the field loses focus
        mBinding.lyAccount.contentEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus){
                // Blank input sends no request, so clearing the field keeps the previously chosen
                // bank.
                val bankCard : String? = mBinding.lyAccount.textContent
                if(!bankCard.isNullOrBlank()){
                    mViewModel.getBankNameList(mBinding.lyAccount.textContent)
                }
            }
        }
    }

    /**
     * The toolbar's right action deletes only when an existing account was passed in, so it does
     * nothing in add mode.
     */
    override fun onRightTextClickListener(view: View) {
        super.onRightTextClickListener(view)
        if(mBankInfo != null){
            showDeleteBankDialog()
        }
    }

    /**
     * Listeners are dispatched by view id; the account and the bank name are read up front because
     * the branch check and the submit step both use them.
     */
    private fun onClick(v: View) {
        val account = mBinding.lyAccount.textContent
        val bankName = mBinding.lyBankName.rightTextView.text.toString()

        if (v.id == mBinding.lyBankName.id){
            BankNameListActivity.startBankNameList(mContext,"BANK_NAME",null,mBankNameLauncher)
        }else if (v.id == mBinding.lyBranches.id){
            // The branch list is filtered by the bank name text, so a bank has to be chosen first.
            if (bankName.isNullOrBlank()){
                showToast("请先选择开户行")
            }else{
                BankNameListActivity.startBankNameList(mContext,"BANK_BRANCHES",bankName,mBankNameLauncher)
            }
        }else if (v.id == mBinding.tvOk.id) {
            // The SMS code and the interbank number may be blank; only account, user name, bank
            // name and branch are required. They are checked in that order, and the first missing
            // one shows a toast and stops.
            val smsCode = mBinding.lyCode.textContent
            val userName = mBinding.lyUserName.textContent
            val bankCode = mBinding.lyBankNo.textContent
            val branchesName = mBinding.lyBranches.rightTextView.text.toString()

            if (account.isNullOrBlank()) {
                showToast("请输入银行卡号")
                return
            }
            if (userName.isNullOrBlank()) {
                showToast("请输入户名")
                return
            }
            if (bankName.isNullOrBlank()) {
                showToast("请输入开户行")
                return
            }
            if (branchesName.isNullOrBlank()) {
                showToast("请输入开户支行")
                return
            }

            val bankInfo = BankAccountBean()
            bankInfo.bank_name = bankName
            mCurrentBankName?.let {
                bankInfo.bank_icon = it.icon
            }
            bankInfo.bank_branch_name = branchesName
            bankInfo.serial_number = smsCode
            bankInfo.category = "1"
            bankInfo.name = userName
            bankInfo.bank_card_number = account
            bankInfo.inter_bank_no = bankCode
            bankInfo.is_default = mBinding.radioButtonOk.isChecked

            basePageHelper.showLoading()
            // The presence of mBankInfo, not mEnterType, chooses update over add; an update reuses
            // the existing bid.
            if (mBankInfo != null) {
                bankInfo.bid = mBankInfo!!.bid
                mViewModel.upDataBank(bankInfo)
            } else mViewModel.addBank(bankInfo)
        }
    }

    /**
     * Does nothing when no account was passed, leaving the add form. Edit mode locks the card
     * number and the bank name but keeps the branch selectable, while view mode locks every field
     * and hides the submit button.
     */
    private fun updateData() {
        if (mBankInfo != null) {

            if (TYPE_EDIT_ACCOUNT == mEnterType) {
                setToolbarTitle("编辑银行账户")
                mBinding.tvOk.text = "保存"
                mBinding.lyAccount.disableInput()
                ViewUtil.setEditTextFocusable(mBinding.lyAccount.contentEditText, false)
                mBinding.lyBankName.setOnClickListener(null)
                mBinding.lyBankName.setRightIconVisible(false)

                mBinding.lyAccount.setLeftTextColor(R.color.txt_color_desc)
                mBinding.lyAccount.setRightTextColor(R.color.txt_color_desc)

                setEditTextColor(mBinding.lyBankType)
                setEditTextColor(mBinding.lyBankName)
            } else {
                setToolbarTitle("查看银行账户")

                setInputStyle(mBinding.lyCode)
                setInputStyle(mBinding.lyAccount)
                setInputStyle(mBinding.lyUserName)
                setInputStyle(mBinding.lyBankNo)

                setTextStyle(mBinding.lyBankName)
                setTextStyle(mBinding.lyBranches)
                setTextStyle(mBinding.lyBankType)
                mBinding.tvOk.visibility = View.GONE
                mBinding.radioButtonOk.isClickable = false
                mBinding.radioButtonNo.isClickable = false

                mBinding.lyBankName.setOnClickListener(null)
                mBinding.lyBranches.setOnClickListener(null)
            }
            // Both modes prefill every field from the passed account.
            mBinding.lyCode.setText(mBankInfo!!.serial_number)
            mBinding.lyAccount.setText(mBankInfo!!.bank_card_number)
            mBinding.lyUserName.setText(mBankInfo!!.name)
            mBinding.lyBankName.setText(mBankInfo!!.bank_name)
            mBinding.lyBranches.setText(mBankInfo!!.bank_branch_name)
            mBinding.lyBankNo.setText(mBankInfo!!.inter_bank_no)

            // Only sets the default button when it is true; otherwise the radio buttons keep their
            // initial layout state.
            if (mBankInfo!!.is_default) {
                mBinding.radioButtonOk.setChecked(true)
            }
        }
    }

    /**
     * Greys a selector row and hides its required mark and arrow so it reads as plain text.
     */
    private fun setTextStyle(layout: BaseCustomLayout) {
        layout.setRequiredVisible(false)
        layout.setLeftTextColor(R.color.txt_color_desc)
        layout.setRightIconVisible(false)
    }

    /**
     * Makes an input row read-only: no arrow, no focus, no hint.
     */
    private fun setInputStyle(layout: CustomLayoutInputView) {
        layout.setRightIconVisible(false)
        layout.setLeftTextColor(R.color.txt_color_desc)
        layout.disableInput()
        ViewUtil.setEditTextFocusable(layout.contentEditText, false)
        layout.contentEditText.hint = ""
    }

    /**
     * Greys both label and value of a row whose value is locked in edit mode.
     */
    private fun setEditTextColor(layout: BaseCustomLayout) {
        layout.setLeftTextColor(R.color.txt_color_desc)
        layout.setRightTextColor(R.color.txt_color_desc)
    }

    /**
     * Cancel only dismisses; confirm shows loading and requests deletion only when the account has
     * a bid.
     */
    private fun showDeleteBankDialog(){
        mDelDialog = DialogUtils.createDialog(mContext,"提示","是否删除该银行账户？",0,null,"取消"
            , { dialog: Dialog?, any: Any? -> dialog!!.dismiss() },
            "确定", { dialog: Dialog?, any: Any? ->
                basePageHelper.showLoading()
                mBankInfo?.bid?.let {
                    mViewModel.deleteBank(it)
                }
                },false,false)
        mDelDialog?.show()
    }
    private var mBankInfo: BankAccountBean? = null
    /**
     * Always writes the new bank name, even null. With current bank A, a new bank B clears the
     * interbank number and the branch, while A again keeps them; on the first pick (current null)
     * nothing is cleared.
     */
    private fun verifyBankName(bankName: BankNameBean?) {
        mBinding.lyBankName.setText(bankName?.bank)

        mCurrentBankName?.let {
            if (it.bank != bankName?.bank){
                mBinding.lyBankNo.setText("")
                mBinding.lyBranches.setText("")
            }
        }
        mCurrentBankName = bankName
    }

    companion object{
        const val TYPE_DETAIL_ACCOUNT = "detail_account"//查看银行账户
        const val TYPE_ADD_ACCOUNT = "add_account"//添加银行账户
        const val TYPE_EDIT_ACCOUNT = "edit_account"//编辑银行账号

        /**
         * The same keys are read as literals in initView, so these and those literals must stay
         * equal.
         */
        private const val PARAM_ENTER_TYPE = "TYPE"
        private const val PARAM_BANK_INFO = "BANK_INFO"

        /**
         * bankInfo is put even when null; a null account makes the screen open in add mode
         * whatever the type is.
         */
        fun start(context: Context, type : String?, bankInfo: BankAccountBean?){
            val intent: Intent = Intent(context,AddBankAccountActivity::class.java)
            intent.putExtra(PARAM_BANK_INFO,bankInfo)
            intent.putExtra(PARAM_ENTER_TYPE,type)
            context.startActivity(intent)
        }
    }
}
