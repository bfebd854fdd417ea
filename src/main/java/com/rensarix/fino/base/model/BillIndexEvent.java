/*
 * Empty class with no members; its only contract is implementing NoProguard.
 */
package com.rensarix.fino.base.model;

import com.rensarix.baselibrary.NoProguard;

public class BillIndexEvent implements NoProguard {
}
