package com.telneria.model.home.callback;

/**
 * Result of XszHomeCommonUtil.isMealNeedUploadImg: whether a meal photo is needed, and the uploaded
 * photo's address when one was taken.
 */
public interface IOnMealUpLoadImgCallback {
    void onMealState(boolean isNeed, String imageUrl);
}
