/*
 * Holds a token record as plain fields: a token key and value, two user id strings and a long
 * expires.
 */
package com.pelmevex.app268747.entity.xiaoetong;

public class XiaoETokenEntity {

	private String token_key;
	private String user_id;
	private String token_value;
	/**
	 * A primitive long, so it reads 0 when never set. The class never compares it with a clock, so
	 * any expiry check is left to callers.
	 */
	private long expires;
	private String sdk_user_id;

	public String getToken_key() {
		return token_key;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getToken_value() {
		return token_value;
	}

	public long getExpires() {
		return expires;
	}

	public String getSdk_user_id() {
		return sdk_user_id;
	}

	public void setToken_key(String token_key) {
		this.token_key = token_key;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setToken_value(String token_value) {
		this.token_value = token_value;
	}

	public void setExpires(long expires) {
		this.expires = expires;
	}

	public void setSdk_user_id(String sdk_user_id) {
		this.sdk_user_id = sdk_user_id;
	}
}
