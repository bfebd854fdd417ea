/*
 * Holds a fee scene group's optional name and an integer type that defaults to 0.
 */
package com.rensarix.fino.base.func

import com.rensarix.baselibrary.NoProguard

data class FeeSceneGroupInfo(
        var name:String ? = null,
        var type:Int = 0
):NoProguard
