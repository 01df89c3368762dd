/*
 * Holds a list of domain strings next to a list of OfflineH5Entity items, with plain getters and
 * setters and no checks, so either list stays null until it is set.
 */
package com.pelmevex.app268747.entity.init;

import java.util.List;

public class OfflineH5ListEntity {
    private List<String> domains;
    private List<OfflineH5Entity> list;

    public List<String> getDomains() {
        return domains;
    }

    public List<OfflineH5Entity> getList() {
        return list;
    }

    public void setDomains(List<String> domains) {
        this.domains = domains;
    }

    public void setList(List<OfflineH5Entity> list) {
        this.list = list;
    }
}
