/*
 * Pairs an int ret and a String text with a PaiReplyCallBackEntity payload from the shared base
 * library. getData returns that object as stored, or null if it was never set.
 */
package com.pelmevex.app268747.entity.pai;

import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

public class ReplyResultEntity {

	private int ret;
	private String text;
	private PaiReplyCallBackEntity data;

	public int getRet() {
		return ret;
	}

	public String getText() {
		return text;
	}

	public PaiReplyCallBackEntity getData() {
		return data;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setData(PaiReplyCallBackEntity data) {
		this.data = data;
	}

}
