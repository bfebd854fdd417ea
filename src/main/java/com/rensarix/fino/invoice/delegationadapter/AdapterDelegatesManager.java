package com.rensarix.fino.invoice.delegationadapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The delegates of one adapter; a delegate's view type is its index here.
 */
public class AdapterDelegatesManager {

    private final List<AdapterDelegate> delegates = new ArrayList<>();

    public void addDelegate(AdapterDelegate delegate) {
        delegates.add(delegate);
    }

    public AdapterDelegate getDelegate(int viewType) {
        return viewType >= 0 && viewType < delegates.size() ? delegates.get(viewType) : null;
    }

    /** First delegate that claims the item, or -1. */
    @SuppressWarnings("unchecked")
    public int getViewType(Object item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        return -1;
    }

    /** Drops every delegate (they are injected again afterwards). */
    public void reset() {
        delegates.clear();
    }
}
