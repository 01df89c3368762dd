package com.qianfanyun.base.entity.my;

/**
 * A position block (see CompanyHeadItemEntity).
 */
public class AddressEntity {
}
