package com.pelmevex.app268747.entity.login.v5_0;

/**
 * Reply of user/update.
 */
public class NewUserInfoEntity {
}
