/*
 * Declares a view model with no members beyond what MvBaseViewModel provides.
 */
package com.rensarix.fino.consume.viewmodel;

import com.rensarix.fino.base.mv.MvBaseViewModel;

public class FeeMapViewModel extends MvBaseViewModel {
}
