/*
 * Groups actions under a provider name, keyed by action name in a map that is created on first
 * use. The constructor calls registerActions, so subclasses add their actions there.
 */
package com.rensarix.moduleconnection;

import android.text.TextUtils;

import java.util.HashMap;

public abstract class BaseProvider {
    private HashMap<String, BaseAction> actions = null;
    public abstract String getName() ;

    public abstract void registerActions() ;

    /**
     * registerActions runs during construction, before subclass field initializers, so it reaches
     * the map only through this method.
     */
    public  HashMap<String, BaseAction> getActions(){
        if(this.actions == null){
            this.actions = new HashMap<String, BaseAction>();
        }
        return this.actions;
    }

    public BaseProvider(){
        this.registerActions();
    }

    protected void addAction(BaseAction action) {
        // A null action or one with an empty name is skipped. An action with a name already in the
        // map replaces the earlier one.
        if ((action != null) && (!TextUtils.isEmpty(action.getName()))) {
            this.getActions().put(action.getName(), action);
        }
    }
    protected void addNamedAction(String name, BaseAction action) {
        if ((!TextUtils.isEmpty(name)) && (action != null)) {
            this.getActions().put(name, action);
        }
    }
}
