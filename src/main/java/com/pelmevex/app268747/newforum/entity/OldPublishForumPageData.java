/*
 * A mutable holder for the state of the forum publish page: the chosen board, theme type and
 * classify info, location, title, and the content blocks in mAddList. Its fields are public, and
 * it has no logic beyond toString. mThemeRequired and mCurrentPosition start at -1, which is
 * outside the 0/1 range the theme field's comment gives. The lists start empty rather than null.
 */
package com.pelmevex.app268747.newforum.entity;

import com.pelmevex.app268747.entity.forum.ClassifyInfoEntity;
import com.qianfanyun.base.entity.forum.ForumInitEntity;
import com.qianfanyun.base.entity.forum.SortTypeEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

public class OldPublishForumPageData {

    /**
     * Null until assigned.
     */
    public ForumInitEntity.DataEntity mDataEntity;
    //选择的type的position变量
    public int typePosition;
    //板块主题分类
    public ThemeTypeEntity mThemeType;

    //主题分类是否需要验证 0=>选项，1=>必须
    public int mThemeRequired = -1;

    //分类目信息
    public SortTypeEntity classifyEntity;
    //是否匿名
    public int anonymous = 0;
    //分类信息选香的position
    public int mCurrentPosition = -1;
    //纬度
    public Double mLatitude;
    //经度
    public Double mLongitude;
    //板块Id
    public String fid = "";
    //板块名字
    public String fname = "";
    //帖子发布标题
    public String publishTitle = "";
    //tag
    public String tag = "";
    //功能名字
    public String functionName = "";
    //是否是web网页版发布
    public boolean isWebviewPublishForum = false;

    //总分类目列表
    public List<ClassifyInfoEntity> classifyInfoList = new ArrayList<>();

    //类型列表
    public List<TypesBean> mList = new ArrayList<TypesBean>();

    /**
     * The content blocks, one NewAddImgTextEntity each, in order; the list starts empty.
     */
    public List<NewAddImgTextEntity> mAddList = new ArrayList<NewAddImgTextEntity>();

    //主题id
    public int typeId = 0;
    //分类信息id
    public int sortId = 0;

    @Override
    public String toString() {
        // Lists every field. Lists are printed through their elements' own toString, so the output
        // grows with mAddList.
        return "OldPublishForumPageData{" +
                "mDataEntity=" + mDataEntity +
                ", typePosition=" + typePosition +
                ", mThemeType=" + mThemeType +
                ", mThemeRequired=" + mThemeRequired +
                ", classifyEntity=" + classifyEntity +
                ", anonymous=" + anonymous +
                ", mCurrentPosition=" + mCurrentPosition +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", fid='" + fid + '\'' +
                ", fname='" + fname + '\'' +
                ", publishTitle='" + publishTitle + '\'' +
                ", tag='" + tag + '\'' +
                ", functionName='" + functionName + '\'' +
                ", isWebviewPublishForum=" + isWebviewPublishForum +
                ", classifyInfoList=" + classifyInfoList +
                ", mList=" + mList +
                ", mAddList=" + mAddList +
                ", typeId=" + typeId +
                ", sortId=" + sortId +
                '}';
    }
}
