/*
 * Wraps a response in a ret, text and data envelope whose data holds only an upload_token string.
 * The token is null until setUpload_token runs, and data is null until setData runs.
 */
package com.pelmevex.app268747.entity.pai;

public class QiNiuBucketEntity {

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

		private String upload_token;

		public String getUpload_token() {
			return upload_token;
		}

		public void setUpload_token(String upload_token) {
			this.upload_token = upload_token;
		}
	}
}
