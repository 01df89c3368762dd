/*
 * Reply response envelope whose Data carries two ints, id and reply_id. Both read 0 when unset,
 * and getData is null until setData runs.
 */
package com.pelmevex.app268747.entity.pai;

public class SimpleReplyEntity {

	private int ret;
	private String text;

	private Data data;

	public int getRet() {
		return ret;
	}

	public String getText() {
		return text;
	}

	public Data getData() {
		return data;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Static nested class, so it can be created without a SimpleReplyEntity.
	 */
	public static class Data {
		private int id;
		private int reply_id;

		public int getId() {
			return id;
		}

		public int getReply_id() {
			return reply_id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setReply_id(int reply_id) {
			this.reply_id = reply_id;
		}
	}
}
