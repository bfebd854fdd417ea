/*
 * A serializable holder of three string fields, used as the response type for mock requests.
 */
package com.rensarix.fino.appMain.viewmodel;

import java.io.Serializable;

class TestOb implements Serializable {
    private String name;
    private String id;
    private String msg;

}
