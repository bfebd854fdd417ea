/*
 * Singleton RouterServices subclass whose initRouters registers a new provider for each of five
 * modules with RouterManager, in this order: app, user, consume, invoice, flow.
 */
package com.rensarix.fino.appMain.application;

import com.rensarix.fino.appMain.provider.AppProvider;
import com.rensarix.fino.consume.provider.ConsumeProvider;
import com.rensarix.fino.flow.provider.FlowProvider;
import com.rensarix.fino.invoice.provider.InvoiceProvider;
import com.rensarix.fino.user.provider.UserProvider;
import com.rensarix.moduleconnection.Router.RouterManager;
import com.rensarix.moduleconnection.RouterServices;

public class ProviderUtils extends RouterServices {
    public static final String TAG = "ProviderUtils";

    // 单例实例
    private static final ProviderUtils INSTANCE = new ProviderUtils();

    // 私有构造函数，防止外部实例化
    private ProviderUtils() {
    }

    // 提供全局访问点来获取单例实例
    public static ProviderUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Each call constructs five new provider objects and registers them one after another through
     * RouterManager.getInstance(); nothing here checks whether providers were registered before.
     */
    @Override
    public void initRouters() {
        RouterManager.getInstance().registerProvider(new AppProvider());
        RouterManager.getInstance().registerProvider(new UserProvider());
        RouterManager.getInstance().registerProvider(new ConsumeProvider());
        RouterManager.getInstance().registerProvider(new InvoiceProvider());
        RouterManager.getInstance().registerProvider(new FlowProvider());
    }
}
