/*
 * Envelope of an int ret, a String text and a DataEntity holding a single int allow. allow reads 0
 * when unset, and getData is null until setData runs.
 */
package com.pelmevex.app268747.entity.webview;

public class DomainEntity {

	private String text;
	private int ret;
	private DataEntity data;

	public String getText() {
		return text;
	}

	public int getRet() {
		return ret;
	}

	public DataEntity getData() {
		return data;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public static class DataEntity {

		private int allow;

		public int getAllow() {
			return allow;
		}

		public void setAllow(int allow) {
			this.allow = allow;
		}
	}
}
