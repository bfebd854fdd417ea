/*
 * Registers the invoice module's router actions under the /router/invoice provider path.
 * registerActions hands one new instance of each of thirteen action classes to addAction. The
 * actions shown each return a path under this prefix from getName.
 */
package com.rensarix.fino.invoice.provider;

import com.rensarix.moduleconnection.BaseProvider;

public class InvoiceProvider extends BaseProvider {
    @Override
    public String getName() {
        return "/router/invoice";
    }

    @Override
    public void registerActions() {
        //发票列表
        addAction(new InvoiceListAction());
        //发票详情
        addAction(new InvoiceDetailAction());
        //选择附件
        addAction(new SelectAttachmentAction());
        //邮箱详情
        addAction(new MailDetailAction());
        //邮箱管理
        addAction(new MailManageAction());
        //扫一扫
        addAction(new ScanCodeAction());
        //企业抬头详情
        addAction(new CompanyTitleDetailAction());
        //企业抬头列表
        addAction(new CompanyTitleListAction());
        //邮箱列表
        addAction(new MailListAction());
        //文件预览
        addAction(new FileDisplayAction());
        //三方发票列表
        addAction(new ThirdInvoiceListAction());
        //发票管理
        addAction(new InvoiceManageAction());
        //拍照
        addAction(new OtherCameraAction());
    }
}
