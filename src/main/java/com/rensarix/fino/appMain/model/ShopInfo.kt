/*
 * Describes one shop section as an index, integer type codes and an optional mutable list of
 * components; each field defaults to zero or null.
 */
package com.rensarix.fino.appMain.model

import java.io.Serializable

data class ShopInfo(
    var index: Int = 0,
    var component_type: Int = 0,
    var layout_type: Int = 0,
    var component_list: MutableList<ShopComponentInfo>? = null
) : Serializable
