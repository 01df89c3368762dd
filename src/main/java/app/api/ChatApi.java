package app.api;

import com.pelmevex.app268747.entity.chat.AddGroupCheckEntity;
import com.pelmevex.app268747.entity.chat.ChatCommentMessageEntity;
import com.pelmevex.app268747.entity.chat.ChatFriendEntity;
import com.pelmevex.app268747.entity.chat.ChatGroupConnectedHomePageEntity;
import com.pelmevex.app268747.entity.chat.ChatMessageEntity;
import com.pelmevex.app268747.entity.chat.EnterServiceListEntity;
import com.pelmevex.app268747.entity.chat.GroupCanCreateEntity;
import com.pelmevex.app268747.entity.chat.GroupDetailEntity;
import com.pelmevex.app268747.entity.chat.GroupInfoEntity;
import com.pelmevex.app268747.entity.chat.GroupInformEntity;
import com.pelmevex.app268747.entity.chat.GroupMemberAddEntity;
import com.pelmevex.app268747.entity.chat.GroupMembersEntity;
import com.pelmevex.app268747.entity.chat.GroupPendEntity;
import com.pelmevex.app268747.entity.chat.GroupSelectContactsEntity;
import com.pelmevex.app268747.entity.chat.GroupsEntity;
import com.pelmevex.app268747.entity.chat.MyGroupEntity;
import com.pelmevex.app268747.entity.chat.RelateEntity;
import com.pelmevex.app268747.entity.chat.ResultContactsEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.CanAddGroupEntity;
import com.qianfanyun.base.entity.chat.ChatInsertBean;
import com.qianfanyun.base.entity.chat.ChatPermissionEntity;
import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;
import com.qianfanyun.base.entity.chat.RecommendListEntity;
import com.qianfanyun.base.entity.chat.service.ServiceDetailEntity;

import v.d;
import v.z.a_2;
import v.z.c_2;
import v.z.e_2;
import v.z.f_2;
import v.z.o_2;
import v.z.t_2;

import java.util.List;
import java.util.Map;

/**
 * Group, message, contact and customer-service endpoints. Group ids travel under several keys
 * (gid, group_id, im_group_id, eid), so use the key the endpoint expects.
 */
public interface ChatApi {

    /**
     * 退群删群
     */
    @e_2
    @o_2("chatgroup/quit")
    d<BaseEntity<Void>> quitGroup(@c_2("gid") int gid);

    /**
     * 获取交友消息列表
     */
    @f_2("message/jiaoyou-message-list")
    d<BaseEntity<List<ChatFriendEntity.ChatFriendData>>> getJiaoyouMessageList(@t_2("last_id") int lastId);

    /**
     * 设置群免打扰
     */
    @e_2
    @o_2("chatgroup/set-ignore")
    d<BaseEntity<String>> setGroupIgnore(@c_2("group_id") String groupId, @c_2("ignore") int ignore);

    /**
     * 获取群信息
     */
    @e_2
    @o_2("user/profile-chatgroup")
    d<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>> getProfileChatGroup(@c_2("page") int page);

    /**
     * 清空消息
     */
    @f_2("message/clear")
    d<BaseEntity<Void>> clearMessages(@t_2("type") int type);

    /**
     * Shares the path chatgroup/is-forbid with isEidForbidden; only the key differs, im_group_id
     * here and eid there.
     */
    @e_2
    @o_2("chatgroup/is-forbid")
    d<BaseEntity<ChatPermissionEntity>> isGroupForbidden(@c_2("im_group_id") String imGroupId);

    /**
     * 获取快捷语列表
     */
    @f_2("service/recommend-list")
    d<BaseEntity<List<RecommendListEntity.KeyWordEntity>>> getRecommendList(@t_2("serviceId") int serviceId);

    /**
     * 获取群消息列表
     */
    @e_2
    @o_2("chatgroup/group-notice")
    d<BaseEntity<GroupInformEntity.DataEntity>> getGroupNotice(@c_2("page") int page);

    /**
     * 获取申请加群详情
     */
    @e_2
    @o_2("chatgroup/apply-info")
    d<BaseEntity<AddGroupCheckEntity.DataEntity>> getApplyInfo(@c_2("apply_id") int applyId);

    /**
     * 获取关联群开关
     */
    @e_2
    @o_2("user/profile-chatgroup-switch")
    d<BaseEntity<RelateEntity.DataBean>> getProfileChatGroupSwitch(@c_2("gid") int gid);

    /**
     * Same endpoint as isGroupForbidden, but it identifies the group by eid instead of
     * im_group_id.
     */
    @e_2
    @o_2("chatgroup/is-forbid")
    d<BaseEntity<ChatPermissionEntity>> isEidForbidden(@c_2("eid") String eid);

    /**
     * getGroupInfoByEid uses this same chatgroup/info path. This one sends im_group_id, that one
     * sends eid; both return GroupDetailData.
     */
    @e_2
    @o_2("chatgroup/info")
    d<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupInfo(@c_2("im_group_id") String imGroupId);

    /**
     * 加群
     */
    @e_2
    @o_2("chatgroup/apply-add")
    d<BaseEntity<Void>> applyToJoinGroup(@c_2("gid") int gid, @c_2("reason") String reason);

    /**
     * 回复和@
     */
    @f_2("message/reply-notice-list")
    d<BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>>> getReplyNoticeList(@t_2("cursor") int cursor);

    /**
     * 验证加群
     */
    @e_2
    @o_2("chatgroup/apply-verify")
    d<BaseEntity<Void>> verifyGroupApply(@c_2("apply_id") int applyId, @c_2("type") int type, @c_2("reason") String reason);

    /**
     * 获取群关注列表
     */
    @f_2("chatgroup/follow-user-list")
    d<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getFollowUserList(@t_2("gid") int gid);

    /**
     * 获取联系人列表
     */
    @f_2("user/followers")
    d<BaseEntity<ResultContactsEntity.ContactsDataEntity>> getFollowers();

    /**
     * 重新开群
     */
    @e_2
    @o_2("chatgroup/create-again")
    d<BaseEntity<Void>> recreateGroup(@c_2("gid") int gid, @c_2("name") String name,
                                      @c_2("cover") String cover, @c_2("desc") String desc);

    /**
     * Takes the numeric gid, unlike the forbid checks, which take string ids.
     */
    @e_2
    @o_2("chatgroup/can-add")
    d<BaseEntity<CanAddGroupEntity.DataEntity>> canAddToGroup(@c_2("gid") int gid);

    /**
     * 创建群
     */
    @e_2
    @o_2("chatgroup/create")
    d<BaseEntity<Void>> createGroup(@c_2("name") String name, @c_2("cover") String cover, @c_2("desc") String desc);

    /**
     * 获取系统推荐消息
     */
    @f_2("message/service-recommend")
    d<BaseEntity<List<ChatInsertBean>>> getServiceRecommend();

    /**
     * 获取群信息
     */
    @e_2
    @o_2("chatgroup/info")
    d<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupInfoByEid(@c_2("eid") String eid);
    /**
     * 删除交友消息
     */
    @f_2("message/jiaoyou-message-list-del")
    d<BaseEntity<Void>> deleteJiaoyouMessage(@t_2("last_id") int lastId);
    /**
     * 开启关闭群搜索
     */
    @e_2
    @o_2("chatgroup/change-search")
    d<BaseEntity<Void>> changeGroupSearch(@c_2("gid") int gid,@c_2("type") int type);
    /**
     * 获取全部群
     */
    @f_2("chatgroup/list")
    d<BaseEntity<GroupsEntity.GroupsList>> listGroups(@t_2("page") int page);

    /**
     * 暂停／退群
     */
    @e_2
    @o_2("chatgroup/close")
    d<BaseEntity<Void>> closeGroup(@c_2("gid") int gid,@c_2("type") int type);

    /**
     * 邀请加群
     */
    @o_2("chatgroup/invite-user")
    d<BaseEntity<GroupMemberAddEntity.DataEntity>>  inviteUser(@a_2 Map<String,Object> map);

    /**
     * 编辑群信息
     */
    @e_2
    @o_2("chatgroup/modify")
    d<BaseEntity<Void>> modifyGroup(@c_2("gid") int gid,@c_2("name")  String name,
                                    @c_2("cover") String cover,@c_2("desc") String desc);
    /**
     * 欢迎提示
     */
    @o_2("site/welcome")
    d<BaseEntity<Void>> welcomeSite();
    /**
     * 获取我管理的群
     * */
    @f_2("chatgroup/my-group")
    d<BaseEntity<MyGroupEntity.MyGroupList>> getMyGroups(@t_2("page") int page);

    /**
     * 查询我所有的管理群
     * */
    @f_2("chatgroup/my-all-group")
    d<BaseEntity<MyGroupEntity.MyGroupList>> getAllMyGroups();

    /**
     * 获取群成员列表
     */
    @f_2("chatgroup/group-user-list")
    d<BaseEntity<GroupMembersEntity.GroupMembersData>> getGroupMembers(@t_2("gid") int gid, @t_2("page") int page);

    /**
     * 修改群公告
     */
    @e_2
    @o_2("chatgroup/modify-notice")
    d<BaseEntity<Void>> modifyGroupNotice(@c_2("gid") int gid, @c_2("notice") String notice);
    /**
     * @ 用户列表
     */
    @f_2("chatgroup/at-user-list")
    d<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getAtUserList(@t_2("gid") int gid);

    /**
     * Group info keyed by gid, with its own path separate from chatgroup/info.
     */
    @e_2
    @o_2("chatgroup/info-for-apply")
    d<BaseEntity<GroupInfoEntity.DataEntity>> getGroupInfoForApply(@c_2("gid") int gid);

    /**
     * 搜索群聊成员
     * @param text 搜索内容
     */
    @f_2("chatgroup/search-user")
    d<BaseEntity<GroupMembersEntity.GroupMembersData>> searchGroupUser(@t_2("gid") int gid, @t_2("text") String text);

    /**
     * 找人
     * @param longitude 经度
     * @param latitude 纬度
     * @param gender 性别
     * @param expirelimit 时限
     * @param age 年龄
     */
    @e_2
    @o_2("user/near-list")
    d<BaseEntity<List<InfoFlowNearByPeople>>> getNearbyPeople(@c_2("longitude") String longitude, @c_2("latitude") String latitude, @c_2("gender") int gender,
                                                   @c_2("expirelimit") int expirelimit, @c_2("age") int age, @c_2("page") int page);
    /**
     * 获取聊天消息
     */
    @f_2("message/list")
    d<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> getChatMessages(@t_2("type") String type, @t_2("last_id") String lastId);

    /**
     * 群权限
     */
    @e_2
    @o_2("chatgroup/can-create")
    d<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> getCanCreateGroup();

    /**
     * Reads create info for an existing gid, returned as GroupPendData.
     */
    @e_2
    @o_2("chatgroup/create-info")
    d<BaseEntity<GroupPendEntity.GroupPendData>> getCreateInfo(@c_2("gid") int gid);


    /**
     * 搜索群
     * @param text 搜索内容
     */
    @f_2("chatgroup/search")
    d<BaseEntity<GroupsEntity.GroupsList>> searchGroups(@t_2("page") int page, @t_2("text") String text);

    /**
     * 清空账单通知
     */
    @o_2("wallet/clear-wallet-notice")
    d<BaseEntity<Void>> clearWalletNotice();

    /**
     * 删除群聊成员
     */
    @o_2("chatgroup/del-user")
    d<BaseEntity<Void>> deleteUserFromGroup(@a_2 Map<String,Object> map);

    /**
     * 删除找人的信息
     */
    @o_2("user/del-lbs-info")
    d<BaseEntity<Void>> deleteLbsInfo();

    /**
     * 根据条件获取客服
     */
    @f_2("user/service-account-info")
    d<BaseEntity<ServiceDetailEntity.DataEntity>> getServiceAccountInfo(@t_2("serviceId") int serviceId, @t_2("page") int page);

    /**
     * 获取客服列表
     */
    @f_2("user/service-account-list")
    d<BaseEntity<List<EnterServiceListEntity.DataEntity>>> getServiceAccountList();
}
