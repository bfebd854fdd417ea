/*
 * Event object that hands a list of CompanyBean entries to whoever receives it.
 */
package com.rensarix.fino.flow.entity

data class DepartmentEvent(
    var list: ArrayList<CompanyBean>,
)
