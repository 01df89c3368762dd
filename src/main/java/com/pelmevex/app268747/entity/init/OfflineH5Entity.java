package com.pelmevex.app268747.entity.init;

/**
 * One offline H5 entry of OfflineH5ListEntity.
 */
public class OfflineH5Entity {
}
