/*
 * Fills a DelegationAdapter with item delegates found by Java's ServiceLoader for InjectInterface.
 * Each provider that is also a BaseItemDelegate receives the shared InvoiceHelper and is added to
 * the adapter, and other providers are skipped. The injected count and elapsed milliseconds are
 * logged, and refreshDelegates resets the adapter's delegates manager.
 */
package com.rensarix.fino.invoice.util;

import com.rensarix.baselibrary.Logger;
import com.rensarix.fino.invoice.delegationadapter.DelegationAdapter;
import com.rensarix.fino.invoice.ui.input.InvoiceHelper;
import com.rensarix.fino.invoice.ui.input.delegate.BaseItemDelegate;

import java.util.Iterator;
import java.util.ServiceLoader;

public class DelegateUtil {

    private static final String TAG = "DelegateUtil";

    public static void injectDelegates(DelegationAdapter adapter, InvoiceHelper helper) {
        long st = System.currentTimeMillis();
        int count = 0;
        // A new loader creates new provider instances, so each call adds fresh delegate objects.
        ServiceLoader<InjectInterface> delegates = ServiceLoader.load(InjectInterface.class);
        Iterator<InjectInterface> ite = delegates.iterator();
        while (ite.hasNext()) {
            InjectInterface delegate = ite.next();
            if (delegate instanceof BaseItemDelegate) {
                count++;
                ((BaseItemDelegate) delegate).helper = helper;
                adapter.addDelegate((BaseItemDelegate) delegate);
            }
        }
        Logger.i(TAG, "inject: 控件注入结束 注入数量:" + count + " 耗时:" + (System.currentTimeMillis()-st));
    }

    public static void refreshDelegates(DelegationAdapter adapter) {
        adapter.getDelegatesManager().reset();
    }

}
