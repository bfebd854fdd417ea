/*
 * Screen that lists the ways to add an invoice in two three-column grids: local entries (scan,
 * photo, manual input) and third-party entries (WeChat, Alipay, mail). Each grid is filled from
 * InvoiceAddType constants, converted to AddInvoiceSourceInfo with the constant's name as its type
 * string. A shared click listener turns that string back into the constant, and jumptoActivity
 * opens the matching screen or starts a sign request. Alipay results come back through the
 * AliUtils listener and WeChat results through a WxEvent on the event bus, and both open
 * ThirdInvoiceListActivity with the returned code.
 */
package com.rensarix.fino.invoice.ui.more;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rensarix.baselibrary.thirdparty.weChat.WxEvent;
import com.rensarix.fino.base.model.UserInfo;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.base.third.AliUtils;
import com.rensarix.fino.base.user.UserManagerUtils;
import com.rensarix.fino.base.utils.DoubleClickUtils;
import com.rensarix.fino.invoice.databinding.ActivityAddMoreBinding;
import com.rensarix.fino.invoice.model.AddInvoiceSourceInfo;
import com.rensarix.fino.base.func.FuncThirdInvoiceAdd;
import com.rensarix.fino.invoice.ui.camera.TakePictureActivity;
import com.rensarix.fino.invoice.ui.input.InvoiceInputActivity;
import com.rensarix.fino.invoice.ui.mail.MailManageActivity;
import com.rensarix.fino.invoice.ui.scan.ScanActivity;
import com.rensarix.fino.invoice.ui.third.ThirdInvoiceListActivity;
import com.rensarix.fino.invoice.ui.third.record.ThirdRecordListActivity;
import com.rensarix.fino.invoice.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc: 添加发票（相机/扫一扫/手动输入/微信/支付宝/邮箱）
 */
public class InvoiceAddMoreActivity extends MvBaseActivity<ActivityAddMoreBinding, MvBaseViewModel> {

    private AddBtnAdapter mAdapter;
    private AddBtnAdapter mThirdAdapter;
    /**
     * Entry type given to toActivity and forwarded to the photo and manual-input screens; it is
     * null if the extra was absent.
     */
    private String mEnterType;

    public static void toActivity(Context context, String enterType) {
        Intent intent = new Intent(context, InvoiceAddMoreActivity.class);
        intent.putExtra("ENTER_TYPE", enterType);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        addEventBus();
        setToolbarTitle("更多应用");
        mEnterType = getIntent().getStringExtra("ENTER_TYPE");
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.thirdRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        List<InvoiceAddType> mList = new ArrayList<>();
        mList.add(InvoiceAddType.TYPE_SCAN);
        mList.add(InvoiceAddType.TYPE_TAKEPIC);
        mList.add(InvoiceAddType.TYPE_INPUT);
        mAdapter = new AddBtnAdapter();
        mAdapter.setList(toSourceInfos(mList));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(onItemClickListener);

        List<InvoiceAddType> mThirdList = new ArrayList<>();
        mThirdList.add(InvoiceAddType.TYPE_WECHAT);
        mThirdList.add(InvoiceAddType.TYPE_ALIPAY);
        mThirdList.add(InvoiceAddType.TYPE_MAIL);
        mThirdAdapter = new AddBtnAdapter();
        mThirdAdapter.setList(toSourceInfos(mThirdList));
        mBinding.thirdRecyclerView.setAdapter(mThirdAdapter);
        mThirdAdapter.setOnItemClickListener(onItemClickListener);

        // AliUtils is a shared instance, so this listener outlives initView and is cleared in
        // onDestroy. Each result code opens the third-party list tagged ALIPAY.
        AliUtils.getInstance().setInvoiceListener(resultCode -> {
            ThirdInvoiceListActivity.toActivity(mContext, resultCode, "ALIPAY");
        });

        mBinding.tvThirdRecord.setOnClickListener(v -> {
            ThirdRecordListActivity.toActivity(mContext, null);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the Alipay callback so the shared AliUtils no longer calls into this activity
        // after it is destroyed.
        AliUtils.getInstance().setInvoiceListener(null);
    }

    /**
     * Shared by both grids, with position indexing into whichever adapter was tapped. A tap that
     * the double-click guard flags as a repeat is dropped.
     */
    private OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        if (DoubleClickUtils.Companion.isDoubleClick(1000)) {
            return;
        }
        jumptoActivity(InvoiceAddType.valueOf(((AddInvoiceSourceInfo) adapter.getItem(position)).getType()));
    };

    /**
     * Stores type.name() as the type string so that valueOf in the click listener maps it back to
     * the same constant; the last two fields are left null.
     */
    private static List<AddInvoiceSourceInfo> toSourceInfos(List<InvoiceAddType> types) {
        List<AddInvoiceSourceInfo> infos = new ArrayList<>();
        for (InvoiceAddType type : types) {
            infos.add(new AddInvoiceSourceInfo(type.getIcon(), type.getTitle(), type.name(), null, null));
        }
        return infos;
    }

    /**
     * The user id is read only in the scan, photo and input branches, and those need getUserInfo
     * to return non-null. Scan always enters with ENTER_TYPE_HOME, while photo and input forward
     * mEnterType. WeChat and Alipay return silently when the app check fails and otherwise request
     * a sign through FuncThirdInvoiceAdd with this activity.
     */
    private void jumptoActivity(InvoiceAddType type) {
        UserInfo userInfo = UserManagerUtils.getInstance().getUserInfo();
        if (type.equals(InvoiceAddType.TYPE_SCAN)) {
            ScanActivity.start(mContext, "ENTER_TYPE_HOME", userInfo.getUser_id());
        } else if (type.equals(InvoiceAddType.TYPE_TAKEPIC)) {
            TakePictureActivity.toActivity(mContext, mEnterType, userInfo.getUser_id());
        } else if (type.equals(InvoiceAddType.TYPE_INPUT)) {
            InvoiceInputActivity.toActivity(mContext, mEnterType, userInfo.getUser_id());
        } else if (type.equals(InvoiceAddType.TYPE_WECHAT)) {
            if (!Utils.checkWeChatAvailable(mContext)) {
                return;
            }
            FuncThirdInvoiceAdd.INSTANCE.fetchWechatSign(this);
        } else if (type.equals(InvoiceAddType.TYPE_ALIPAY)) {
            if (!Utils.checkAlipayAvailable(mContext)) {
                return;
            }
            FuncThirdInvoiceAdd.INSTANCE.fetchAlipaySign(this);
        } else if (type.equals(InvoiceAddType.TYPE_MAIL)) {
            MailManageActivity.toActivity(mContext);
        }
    }

    /**
     * Runs on the main thread. Other event types and empty codes are ignored, and a WeChat invoice
     * code opens the third-party list tagged WECHT.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxInvoiceEvent(WxEvent event) {
        if (event.getType() == WxEvent.TYPE_WECHAT_INVOICE && !TextUtils.isEmpty(event.getCodeStr())) {
            ThirdInvoiceListActivity.toActivity(mContext, event.getCodeStr(), "WECHT");
        }
    }
}
