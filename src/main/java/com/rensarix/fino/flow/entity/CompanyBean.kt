/*
 * Models one node of an organisation tree whose type string marks it as org, department or user,
 * with children nested inside. Two walks work on it: one collects department nodes depth-first
 * into a flat list, and the other rebuilds the tree without org nodes below the root. A dropped
 * org node takes its whole subtree with it, including any departments under it.
 */
package com.rensarix.fino.flow.entity

import java.io.Serializable

data class CompanyBean(
    var id: String = "",
    var pid: String? = null,
    var name: String? = null,
    var org_name: String? = null,
    var org_id: String? = null,
    /**
     *
    NODE_TYPE_ORG = "NODE_TYPE_ORG"
    NODE_TYPE_DEPT = "NODE_TYPE_DEPT"
    NODE_TYPE_USER = "NODE_TYPE_USER"
     */
    var type: String? = null,
    var isSelect: Boolean = false,
    var children: List<CompanyBean>? = null,
    var avatar: String? = null,
    var phone: String? = null,
    var real_name: String? = null,
    var dept_name: String? = null,
    var dept_id: String? = null,
    var number: Int = 0
): Serializable {

    companion object {
        const val NODE_TYPE_ORG = "NODE_TYPE_ORG"
        const val NODE_TYPE_DEPT = "NODE_TYPE_DEPT"
        const val NODE_TYPE_USER = "NODE_TYPE_USER"
    }

    /**
     * The constant is on the left of each comparison, so a null type makes all three checks false.
     */
    val isDept: Boolean get() = NODE_TYPE_DEPT == type
    val isOrg: Boolean get() = NODE_TYPE_ORG == type
    val isUser: Boolean get() = NODE_TYPE_USER == type
}

/**
 * 将层级部门树拍平成「只含 department 类型节点」的列表。
 *
 * 规则：
 *  - 遇到 `NODE_TYPE_DEPT`：收集（副本不带 children），并递归其 children
 *  - 其他类型：不收集，继续递归其 children
 */
fun CompanyBean.flattenDepartments(): List<CompanyBean> {
    // Order is pre-order. For example, dept A with child dept B gives [A, B], and A comes before
    // anything in its subtree.
    val result = mutableListOf<CompanyBean>()
    collectDepartments(result, this)
    return result
}

/**
 * Org and user nodes are not collected but are still descended into, so departments nested under
 * them are found too.
 */
private fun collectDepartments(result: MutableList<CompanyBean>, node: CompanyBean) {
    // 只收集进 list 的副本都不携带 children —— 原始父/子节点树由递归本身负责，避免把子树二次嵌入
    if (node.type == "NODE_TYPE_DEPT") result.add(node.copy(children = null))
    node.children?.forEach { collectDepartments(result, it) }
}

/**
 * 清洗掉 type=NODE_TYPE_ORG 的节点（从树结构中剔除），其余字段保持不变。
 * 递归向下清洗，使任意层级出现的公司节点都被移除。
 */
fun CompanyBean.removeOrgChildren(): CompanyBean =
    copy(children = children?.filter { it.type != "NODE_TYPE_ORG" }?.map { it.removeOrgChildren() })
