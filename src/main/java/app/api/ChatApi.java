/*
 * Declares the Retrofit endpoints for group chat, message lists, nearby people and customer
 * service accounts, each returning a Call whose reply is wrapped in BaseEntity. Arguments travel
 * in three ways: GETs put them in the query string, @FormUrlEncoded POSTs send them as form
 * fields, and inviteUser and deleteUserFromGroup post a caller-built map as the body, so the keys
 * for those two are chosen by callers. Two server paths, chatgroup/is-forbid and chatgroup/info,
 * are each reached by two methods that differ only in whether the group is named by im_group_id or
 * by eid.
 */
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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;
import java.util.Map;

/**
 * Retrofit generates the implementation at runtime. A returned Call sends nothing until execute or
 * enqueue is called, and each Call instance runs once, so a retry needs clone(). Paths have no
 * leading slash, so they resolve against the base URL of whichever Retrofit instance creates this
 * interface. Where the data type is Void, callers can read nothing beyond the BaseEntity envelope.
 */
public interface ChatApi {

    /**
     * 退群删群
     */
    @FormUrlEncoded
    @POST("chatgroup/quit")
    Call<BaseEntity<Void>> quitGroup(@Field("gid") int gid);

    /**
     * 获取交友消息列表
     */
    @GET("message/jiaoyou-message-list")
    Call<BaseEntity<List<ChatFriendEntity.ChatFriendData>>> getJiaoyouMessageList(@Query("last_id") int lastId);

    /**
     * 设置群免打扰
     */
    @FormUrlEncoded
    @POST("chatgroup/set-ignore")
    Call<BaseEntity<String>> setGroupIgnore(@Field("group_id") String groupId, @Field("ignore") int ignore);

    /**
     * 获取群信息
     */
    @FormUrlEncoded
    @POST("user/profile-chatgroup")
    Call<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>> getProfileChatGroup(@Field("page") int page);

    /**
     * 清空消息
     */
    @GET("message/clear")
    Call<BaseEntity<Void>> clearMessages(@Query("type") int type);

    @FormUrlEncoded
    @POST("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> isGroupForbidden(@Field("im_group_id") String imGroupId);

    /**
     * 获取快捷语列表
     */
    @GET("service/recommend-list")
    Call<BaseEntity<List<RecommendListEntity.KeyWordEntity>>> getRecommendList(@Query("serviceId") int serviceId);

    /**
     * 获取群消息列表
     */
    @FormUrlEncoded
    @POST("chatgroup/group-notice")
    Call<BaseEntity<GroupInformEntity.DataEntity>> getGroupNotice(@Field("page") int page);

    /**
     * 获取申请加群详情
     */
    @FormUrlEncoded
    @POST("chatgroup/apply-info")
    Call<BaseEntity<AddGroupCheckEntity.DataEntity>> getApplyInfo(@Field("apply_id") int applyId);

    /**
     * 获取关联群开关
     */
    @FormUrlEncoded
    @POST("user/profile-chatgroup-switch")
    Call<BaseEntity<RelateEntity.DataBean>> getProfileChatGroupSwitch(@Field("gid") int gid);

    /**
     * Runs the same chatgroup/is-forbid check as isGroupForbidden, but names the group by the eid
     * form field. Both return ChatPermissionEntity, so one handler can process either reply.
     */
    @FormUrlEncoded
    @POST("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> isEidForbidden(@Field("eid") String eid);

    /**
     * Loads group details by IM group id via chatgroup/info. getGroupInfoByEid reaches the same
     * path with an eid field and returns the same GroupDetailData type. As with the permission
     * check, a null id is dropped from the form rather than sent as empty text.
     */
    @FormUrlEncoded
    @POST("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupInfo(@Field("im_group_id") String imGroupId);

    /**
     * 加群
     */
    @FormUrlEncoded
    @POST("chatgroup/apply-add")
    Call<BaseEntity<Void>> applyToJoinGroup(@Field("gid") int gid, @Field("reason") String reason);

    /**
     * 回复和@
     */
    @GET("message/reply-notice-list")
    Call<BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>>> getReplyNoticeList(@Query("cursor") int cursor);

    /**
     * 验证加群
     */
    @FormUrlEncoded
    @POST("chatgroup/apply-verify")
    Call<BaseEntity<Void>> verifyGroupApply(@Field("apply_id") int applyId, @Field("type") int type, @Field("reason") String reason);

    /**
     * 获取群关注列表
     */
    @GET("chatgroup/follow-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getFollowUserList(@Query("gid") int gid);

    /**
     * 获取联系人列表
     */
    @GET("user/followers")
    Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> getFollowers();

    /**
     * 重新开群
     */
    @FormUrlEncoded
    @POST("chatgroup/create-again")
    Call<BaseEntity<Void>> recreateGroup(@Field("gid") int gid, @Field("name") String name,
                                      @Field("cover") String cover, @Field("desc") String desc);

    /**
     * Asks whether the group with the numeric gid can be added to, returning
     * CanAddGroupEntity.DataEntity. Because gid is a primitive int it is always written into the
     * form, so 0 goes out as "0" rather than being omitted.
     */
    @FormUrlEncoded
    @POST("chatgroup/can-add")
    Call<BaseEntity<CanAddGroupEntity.DataEntity>> canAddToGroup(@Field("gid") int gid);

    /**
     * 创建群
     */
    @FormUrlEncoded
    @POST("chatgroup/create")
    Call<BaseEntity<Void>> createGroup(@Field("name") String name, @Field("cover") String cover, @Field("desc") String desc);

    /**
     * 获取系统推荐消息
     */
    @GET("message/service-recommend")
    Call<BaseEntity<List<ChatInsertBean>>> getServiceRecommend();

    /**
     * 获取群信息
     */
    @FormUrlEncoded
    @POST("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupInfoByEid(@Field("eid") String eid);
    /**
     * 删除交友消息
     */
    @GET("message/jiaoyou-message-list-del")
    Call<BaseEntity<Void>> deleteJiaoyouMessage(@Query("last_id") int lastId);
    /**
     * 开启关闭群搜索
     */
    @FormUrlEncoded
    @POST("chatgroup/change-search")
    Call<BaseEntity<Void>> changeGroupSearch(@Field("gid") int gid,@Field("type") int type);
    /**
     * 获取全部群
     */
    @GET("chatgroup/list")
    Call<BaseEntity<GroupsEntity.GroupsList>> listGroups(@Query("page") int page);

    /**
     * 暂停／退群
     */
    @FormUrlEncoded
    @POST("chatgroup/close")
    Call<BaseEntity<Void>> closeGroup(@Field("gid") int gid,@Field("type") int type);

    /**
     * 邀请加群
     */
    @POST("chatgroup/invite-user")
    Call<BaseEntity<GroupMemberAddEntity.DataEntity>>  inviteUser(@Body Map<String,Object> map);

    /**
     * 编辑群信息
     */
    @FormUrlEncoded
    @POST("chatgroup/modify")
    Call<BaseEntity<Void>> modifyGroup(@Field("gid") int gid,@Field("name")  String name,
                                    @Field("cover") String cover,@Field("desc") String desc);
    /**
     * 欢迎提示
     */
    @POST("site/welcome")
    Call<BaseEntity<Void>> welcomeSite();
    /**
     * 获取我管理的群
     * */
    @GET("chatgroup/my-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getMyGroups(@Query("page") int page);

    /**
     * 查询我所有的管理群
     * */
    @GET("chatgroup/my-all-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getAllMyGroups();

    /**
     * 获取群成员列表
     */
    @GET("chatgroup/group-user-list")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> getGroupMembers(@Query("gid") int gid, @Query("page") int page);

    /**
     * 修改群公告
     */
    @FormUrlEncoded
    @POST("chatgroup/modify-notice")
    Call<BaseEntity<Void>> modifyGroupNotice(@Field("gid") int gid, @Field("notice") String notice);
    /**
     * @ 用户列表
     */
    @GET("chatgroup/at-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getAtUserList(@Query("gid") int gid);

    /**
     * Fetches group data for the join-request flow from chatgroup/info-for-apply by gid. It
     * returns GroupInfoEntity.DataEntity, a different type from the GroupDetailData of
     * chatgroup/info, so the two replies cannot stand in for each other.
     */
    @FormUrlEncoded
    @POST("chatgroup/info-for-apply")
    Call<BaseEntity<GroupInfoEntity.DataEntity>> getGroupInfoForApply(@Field("gid") int gid);

    /**
     * 搜索群聊成员
     * @param text 搜索内容
     */
    @GET("chatgroup/search-user")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> searchGroupUser(@Query("gid") int gid, @Query("text") String text);

    /**
     * 找人
     * @param longitude 经度
     * @param latitude 纬度
     * @param gender 性别
     * @param expirelimit 时限
     * @param age 年龄
     */
    @FormUrlEncoded
    @POST("user/near-list")
    Call<BaseEntity<List<InfoFlowNearByPeople>>> getNearbyPeople(@Field("longitude") String longitude, @Field("latitude") String latitude, @Field("gender") int gender,
                                                   @Field("expirelimit") int expirelimit, @Field("age") int age, @Field("page") int page);
    /**
     * 获取聊天消息
     */
    @GET("message/list")
    Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> getChatMessages(@Query("type") String type, @Query("last_id") String lastId);

    /**
     * 群权限
     */
    @POST("chatgroup/can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> getCanCreateGroup();

    /**
     * Reads a group's creation state by gid from chatgroup/create-info as
     * GroupPendEntity.GroupPendData. createGroup and recreateGroup send the name, cover and
     * description, while this call sends only the id.
     */
    @FormUrlEncoded
    @POST("chatgroup/create-info")
    Call<BaseEntity<GroupPendEntity.GroupPendData>> getCreateInfo(@Field("gid") int gid);


    /**
     * 搜索群
     * @param text 搜索内容
     */
    @GET("chatgroup/search")
    Call<BaseEntity<GroupsEntity.GroupsList>> searchGroups(@Query("page") int page, @Query("text") String text);

    /**
     * 清空账单通知
     */
    @POST("wallet/clear-wallet-notice")
    Call<BaseEntity<Void>> clearWalletNotice();

    /**
     * 删除群聊成员
     */
    @POST("chatgroup/del-user")
    Call<BaseEntity<Void>> deleteUserFromGroup(@Body Map<String,Object> map);

    /**
     * 删除找人的信息
     */
    @POST("user/del-lbs-info")
    Call<BaseEntity<Void>> deleteLbsInfo();

    /**
     * 根据条件获取客服
     */
    @GET("user/service-account-info")
    Call<BaseEntity<ServiceDetailEntity.DataEntity>> getServiceAccountInfo(@Query("serviceId") int serviceId, @Query("page") int page);

    /**
     * 获取客服列表
     */
    @GET("user/service-account-list")
    Call<BaseEntity<List<EnterServiceListEntity.DataEntity>>> getServiceAccountList();
}
