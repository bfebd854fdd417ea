/*
 * Prints the null-safe length of a default UserInfo's name.
 */
package com.rensarix.fino

import kotlin.jvm.JvmStatic

class testKotlin {

    companion object {

        @JvmStatic
        fun main(args: Array<String>) {

            val userInfo = UserInfo()
            // name is null, so length is null and prints as "null".
            val length =userInfo.name?.length

            println("ssss-----${length}")

        }

    }


}
