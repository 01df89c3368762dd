/*
 * Holds a tag page response as plain mutable fields: an int ret and a String text beside a
 * DataEntity, which in turn carries the feed list, a TopicEntity and a PaiGroupEntity. Nothing is
 * computed or checked, and each getter returns exactly what its setter last stored, so unset
 * objects read as null and unset ints as 0. Every nested class is static, so each one can be built
 * and filled on its own without an enclosing instance.
 */
package com.pelmevex.app268747.entity.pai;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;

import java.util.List;

/**
 * Top-level envelope. Callers reach the topic, group and list through getData(), which is null
 * until setData runs, so check it for null before any nested access.
 */
public class Pai_Tag_NewFragmentEntity {

	private int ret;
	private String text;
	private DataEntity data;

	public int getRet() {
		return ret;
	}

	public String getText() {
		return text;
	}

	public DataEntity getData() {
		return data;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public static class DataEntity {

		/**
		 * Feed items use the shared InfoFlowPaiEntity type. getList hands back this same list
		 * object with no copy, so changes a caller makes to it show up here too.
		 */
		private List<InfoFlowPaiEntity> list;

		private TopicEntity topic;

		/**
		 * The field is named chat_group while its type is PaiGroupEntity, and its accessors follow
		 * the field name.
		 */
		private PaiGroupEntity chat_group;

		public PaiGroupEntity getChat_group() {
			return chat_group;
		}

		public List<InfoFlowPaiEntity> getList() {
			return list;
		}

		public TopicEntity getTopic() {
			return topic;
		}

		public void setChat_group(PaiGroupEntity chat_group) {
			this.chat_group = chat_group;
		}

		public void setList(List<InfoFlowPaiEntity> list) {
			this.list = list;
		}

		public void setTopic(TopicEntity topic) {
			this.topic = topic;
		}

		/**
		 * Group summary with string fields for description, name, cover and eid, beside int gid
		 * and is_max, which read 0 when never set.
		 */
		public static class PaiGroupEntity {

			private String desc;
			private String name;
			private String cover;
			private String eid;
			private int gid;
			private int is_max;

			public String getDesc() {
				return desc;
			}

			public String getName() {
				return name;
			}

			public String getCover() {
				return cover;
			}

			public int getGid() {
				return gid;
			}

			public int getIs_max() {
				return is_max;
			}

			public void setDesc(String desc) {
				this.desc = desc;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setCover(String cover) {
				this.cover = cover;
			}

			public void setGid(int gid) {
				this.gid = gid;
			}

			public void setIs_max(int is_max) {
				this.is_max = is_max;
			}

			public String getEid() {
				return eid;
			}

			public void setEid(String eid) {
				this.eid = eid;
			}
		}

		/**
		 * Topic header with descriptive and share strings, a banner size held as int banner_w and
		 * banner_h, and int flags such as is_followed and target_type that default to 0.
		 * join_user_count and join_img_numStr are Strings, so any numeric use needs parsing by the
		 * caller.
		 */
		public static class TopicEntity {

			private int id;
			private String name;
			private String introduce;
			private String direct;
			private String icon;
			private String banner;
			private String share_url;
			private String share_introduce;
			private String join_img_numStr;
			private String join_user_count;
			private int banner_h;
			private int banner_w;
			private int is_followed;

			private int target_type;
			private String target_val;
			/**
			 * owner and join_user stay null unless set, and join_user is returned as stored, not
			 * copied.
			 */
			private OwnerEntity owner;
			private List<JoinUserEntity> join_user;

			public List<JoinUserEntity> getJoin_user() {
				return join_user;
			}

			public void setJoin_user(List<JoinUserEntity> join_user) {
				this.join_user = join_user;
			}

			public OwnerEntity getOwner() {
				return owner;
			}

			public void setOwner(OwnerEntity owner) {
				this.owner = owner;
			}

			/**
			 * One joined user entry, made of an avatar string and an int id.
			 */
			public static class JoinUserEntity {

				private String avatar;
				private int id;

				public String getAvatar() {
					return avatar;
				}

				public int getId() {
					return id;
				}

				public void setAvatar(String avatar) {
					this.avatar = avatar;
				}

				public void setId(int id) {
					this.id = id;
				}
			}

			/**
			 * This id is a String, while TopicEntity and JoinUserEntity hold an int id, so
			 * comparing ids across these classes needs a conversion.
			 */
			public static class OwnerEntity {

				private String icon;
				private String id;

				public String getIcon() {
					return icon;
				}

				public String getId() {
					return id;
				}

				public void setIcon(String icon) {
					this.icon = icon;
				}

				public void setId(String id) {
					this.id = id;
				}
			}

			public int getId() {
				return id;
			}

			public String getName() {
				return name;
			}

			public String getIntroduce() {
				return introduce;
			}

			public String getDirect() {
				return direct;
			}

			public String getIcon() {
				return icon;
			}

			public String getBanner() {
				return banner;
			}

			public String getShare_url() {
				return share_url;
			}

			public String getShare_introduce() {
				return share_introduce;
			}

			public String getJoin_img_numStr() {
				return join_img_numStr;
			}

			public String getJoin_user_count() {
				return join_user_count;
			}

			public int getBanner_h() {
				return banner_h;
			}

			public int getBanner_w() {
				return banner_w;
			}

			public int getTarget_type() {
				return target_type;
			}

			public String getTarget_val() {
				return target_val;
			}

			public void setId(int id) {
				this.id = id;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setIntroduce(String introduce) {
				this.introduce = introduce;
			}

			public void setDirect(String direct) {
				this.direct = direct;
			}

			public void setIcon(String icon) {
				this.icon = icon;
			}

			public void setBanner(String banner) {
				this.banner = banner;
			}

			public void setShare_url(String share_url) {
				this.share_url = share_url;
			}

			public void setShare_introduce(String share_introduce) {
				this.share_introduce = share_introduce;
			}

			public void setJoin_img_numStr(String join_img_numStr) {
				this.join_img_numStr = join_img_numStr;
			}

			public void setJoin_user_count(String join_user_count) {
				this.join_user_count = join_user_count;
			}

			public void setBanner_h(int banner_h) {
				this.banner_h = banner_h;
			}

			public void setBanner_w(int banner_w) {
				this.banner_w = banner_w;
			}

			public void setTarget_type(int target_type) {
				this.target_type = target_type;
			}

			public void setTarget_val(String target_val) {
				this.target_val = target_val;
			}

			public int getIs_followed() {
				return is_followed;
			}

			public void setIs_followed(int is_followed) {
				this.is_followed = is_followed;
			}
		}
	}

}
