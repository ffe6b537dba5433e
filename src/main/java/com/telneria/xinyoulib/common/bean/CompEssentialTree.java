/*
 * Wraps a list of Enterprise nodes, named dataTree, with plain get and set access.
 */
package com.telneria.xinyoulib.common.bean;

import java.util.List;

public class CompEssentialTree  {
    private List<Enterprise> dataTree;

    public List<Enterprise> getDataTree() {
        return dataTree;
    }

    public void setDataTree(List<Enterprise> dataTree) {
        this.dataTree = dataTree;
    }
}
