package com.pelmevex.app268747.entity.infoflowmodule;

/**
 * A section title row of an info-flow list.
 */
public class InfoFlowTitleModelEntity {
    /**
     * Public field. The row shows this text as its section title.
     */
    public String title;
}
