/*
 * Room data access methods for xy_user_avatar. The insert and replace overloads all use REPLACE,
 * so both names overwrite any avatar row with a conflicting key and return the row ids. Reads look
 * avatars up by open_id, singly or as a set, or load the whole table.
 */
package com.telneria.xinyoulib.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telneria.xinyoulib.db.entity.XYUserAvatar;

import java.util.List;
import java.util.Set;

/**
 * Description： 用户头像表的操作dao
 */
@Dao
public interface XYUserAvatarDao {

    //region 添加头像数据

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(XYUserAvatar userAvatar);

    /**
     * 添加的时候替换已经存在的头像
     *
     * @param chatAvatar
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(List<XYUserAvatar> chatAvatar);

    /**
     * 重置头像
     *
     * @param userAvatar
     * @return
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long replace(XYUserAvatar userAvatar);

    /**
     * 重置头像
     *
     * @param userAvatar
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> replace(List<XYUserAvatar> userAvatar);

    //endregion

    //region 查询用户信息

    /**
     * 查询数据库条目数
     *
     * @return
     */
    @Query("select count(*) from xy_user_avatar")
    Long count();

    /**
     * LIMIT 0,1 reads at most one row; no match returns null.
     */
    @Query("SELECT * FROM xy_user_avatar WHERE open_id = :openId limit 0,1")
    XYUserAvatar obtainXYUserAvatar(String openId);

    /**
     * Loads every avatar with no ordering.
     */
    @Query("SELECT * FROM xy_user_avatar")
    List<XYUserAvatar> obtainAllXYUserAvatarDatas();

    /**
     * Room expands the set into one placeholder per element; an empty set gives an empty IN list
     * and so no rows, and open_ids with no avatar are simply absent from the result.
     */
    @Query("SELECT * FROM xy_user_avatar WHERE open_id in (:openIds)")
    List<XYUserAvatar> obtainXYUserAvatarDatas(Set<String> openIds);

    //endregion

}
