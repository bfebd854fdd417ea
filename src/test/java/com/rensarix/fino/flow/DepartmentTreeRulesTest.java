/*
 * Checks the two org-tree helpers in CompanyBeanKt: flattenDepartments, which lists departments,
 * and removeOrgChildren, which strips sub-organisations. Each test builds a fresh copy of the same
 * small tree with tree(). node() makes each node, using the id as the name as well.
 */
package com.rensarix.fino.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.rensarix.fino.flow.entity.CompanyBean;
import com.rensarix.fino.flow.entity.CompanyBeanKt;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** F3 rules: the department list searched in the org tree, and the tree with its sub-organisations removed. */
public class DepartmentTreeRulesTest {

    /**
     * A node with no children gets a null children list, not an empty one. Otherwise the children
     * are copied into a new ArrayList, so the list can be changed later.
     */
    private static CompanyBean node(String id, String type, CompanyBean... children) {
        CompanyBean b = new CompanyBean();
        b.setId(id);
        b.setName(id);
        b.setType(type);
        b.setChildren(children.length == 0 ? null : new ArrayList<>(Arrays.asList(children)));
        return b;
    }

    private static final String ORG = CompanyBean.NODE_TYPE_ORG, DEPT = CompanyBean.NODE_TYPE_DEPT, USER = CompanyBean.NODE_TYPE_USER;

    // o1 { d1 { d2, u1 }, o2 { d3 } }
    private static CompanyBean tree() {
        return node("o1", ORG, node("d1", DEPT, node("d2", DEPT), node("u1", USER)), node("o2", ORG, node("d3", DEPT)));
    }

    @Test
    public void flatteningKeepsEveryDepartmentInPreOrderWithoutChildren() {
        List<CompanyBean> depts = CompanyBeanKt.flattenDepartments(tree());
        // The expected order is pre-order: d1, then its child d2, then d3 from under o2. u1 is a
        // user and o1 and o2 are organisations, so none of them appear.
        assertEquals(Arrays.asList("d1", "d2", "d3"), depts.stream().map(CompanyBean::getId).collect(java.util.stream.Collectors.toList()));
        // The flattened d1 carries no children, even though the d1 in the tree has two.
        assertNull(depts.get(0).getChildren());
    }

    @Test
    public void removingOrgsDropsSubOrganisationsAtEveryLevelAndKeepsTheRest() {
        CompanyBean t = tree();
        CompanyBean cleaned = CompanyBeanKt.removeOrgChildren(t);
        // o2 is an organisation, so only d1 remains under o1. d1 keeps both d2 and u1 because only
        // organisation nodes are dropped.
        assertEquals(1, cleaned.getChildren().size());
        CompanyBean d1 = cleaned.getChildren().get(0);
        assertEquals("d1", d1.getId());
        assertEquals(2, d1.getChildren().size());
        // the given tree is left as it was
        assertEquals(2, t.getChildren().size());
        // d3 sat under the removed o2, so flattening the cleaned tree gives just d1 and d2.
        assertEquals(Arrays.asList("d1", "d2"), CompanyBeanKt.flattenDepartments(cleaned).stream().map(CompanyBean::getId).collect(java.util.stream.Collectors.toList()));
    }
}
