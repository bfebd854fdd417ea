/*
 * Marker type for MVP views that adds nothing beyond BaseView.
 */
package com.rensarix.fino.base.mvp;

import com.rensarix.fino.base.BaseView;

public interface MvpBaseView extends BaseView {

}
