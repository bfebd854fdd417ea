/*
 * Contract for screens with a CustomToolbar getter and setter and a base setup step.
 */
package com.rensarix.fino.base;

import com.rensarix.fino.base.view.CustomToolbar;

public interface BaseView {

    CustomToolbar getToolbar();

    void setToolbar(CustomToolbar customToolbar);

    void initBase();
}
