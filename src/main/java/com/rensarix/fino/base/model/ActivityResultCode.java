/*
 * Result codes: the platform's OK and cancel values, plus FAILED as -2.
 */
package com.rensarix.fino.base.model;

import android.app.Activity;

public interface ActivityResultCode {

        int SUCCESS = Activity.RESULT_OK; //-1
        int CANCELED = Activity.RESULT_CANCELED; //0
        int FAILED = -2;
}
