/*
 * Holds per-process session state in one shared instance: access and refresh tokens, the signed-in
 * user, the employee list and the employee picked from it, the last process info response, a
 * location and quota flags. These values live only in memory and are read and written without
 * locking. The one exception is the total-eye switch, which goes through the default MMKV store
 * and so outlives the process. The company and employee getters read the employee chosen in
 * setEmployeeList, so they return empty strings until a list has been set.
 */
package com.telneria.lib.common.module_base.utils.cache;

import com.amap.api.location.AMapLocation;
import com.telneria.lib.common.module_base.approval.response.XszQueryProcessInfoResponse;
import com.telneria.lib.common.module_base.bean.request.XszUserInfo;
import com.telneria.lib.common.module_base.bean.response.XszEmployee;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 基线项目进程缓存
 */


public class RunMemoryCache {

    public boolean isAllocatedQouta;// 是否已分配额度

    public int isfreezeGoout;// 外出报销冻结状态


    public AMapLocation mAMapLocation; // 进程里边的定位信息


    public int isFreezeQuota;// 征途额度冻结状态

    public boolean isAllocatedGoout;// 是否已分配外出额度

    private String mAccessToken;// token

    private String mRefreshToken; //刷新token

    private XszUserInfo mXszUserInfo;

    private List<XszEmployee> mEmployeeList;

    private XszQueryProcessInfoResponse queryProcessInfoResponse;

    private XszEmployee mEmployee;

    /**
     * The JVM initialises the holder class on the first call, so the single instance is created
     * lazily and exactly once.
     */
    public static RunMemoryCache getInstance() {
        return SingletonHolder.sMemoryCache;
    }

    private RunMemoryCache() {

    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String access_token) {
        mAccessToken = access_token;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public void setRefreshToken(String refresh_token) {
        mRefreshToken = refresh_token;
    }

    public XszUserInfo getUserInfo() {
        return mXszUserInfo;
    }

    public void setUserInfo(XszUserInfo xszUserInfo) {
        mXszUserInfo = xszUserInfo;
    }


    public List<XszEmployee> getEmployeeList() {
        return mEmployeeList;
    }

    /**
     * Stores the list and re-derives the current employee from it. A null or empty list clears the
     * employee; otherwise the first entry flagged currentCompany wins, so [A(false), B(true)]
     * selects B.
     */
    public void setEmployeeList(List<XszEmployee> employeeList) {
        mEmployeeList = employeeList;
        if (null == employeeList || employeeList.isEmpty()) {
            mEmployee = null;
            return;
        }

        // 优先取当前公司，没有则取第一个
        int size = employeeList.size();
        for (int i = 0; i < size; i++) {
            XszEmployee employee = employeeList.get(i);
            if (employee.currentCompany) {
                mEmployee = employee;
                return;
            }
            // Reached only when no entry is flagged current, so [A(false), B(false)] falls back to
            // A.
            if (i == size - 1) {
                mEmployee = employeeList.get(0);
            }
        }
    }

    public XszEmployee getEmployee() {
        return mEmployee;
    }

    /**
     * Returns null when there is no user info, whereas the company and employee getters below
     * return an empty string when no employee is selected.
     */
    public String getUserCode() {
        return null == mXszUserInfo ? null : mXszUserInfo.userCode;
    }

    public String getUserId() {
        return getUserCode();
    }

    public String getCompanyId() {
        return getCompanyCode();
    }

    public String getCompanyCode() {
        return null == mEmployee ? "" : mEmployee.companyCode;
    }

    public String getCompanyName() {
        return null == mEmployee ? "" : mEmployee.companyName;
    }

    public String getEmployeeCode() {
        return null == mEmployee ? "" : mEmployee.employeeCode;
    }

    public XszQueryProcessInfoResponse getQueryProcessInfoResponse() {
        return queryProcessInfoResponse;
    }

    public void setQueryProcessInfoResponse(XszQueryProcessInfoResponse queryProcessInfoResponse) {
        this.queryProcessInfoResponse = queryProcessInfoResponse;
    }

    /**
     * Persisted under the key isOpenTotalEye in the default MMKV instance, and reads as false when
     * it has never been written.
     */
    public boolean isOpenTotalEye() {
        return MMKV.defaultMMKV().decodeBool("isOpenTotalEye", false);
    }

    public void setOpenTotalEye(boolean isOpen) {
        MMKV.defaultMMKV().encode("isOpenTotalEye", isOpen);
    }

    private static class SingletonHolder{
        private static RunMemoryCache sMemoryCache = new RunMemoryCache();
    }
}
