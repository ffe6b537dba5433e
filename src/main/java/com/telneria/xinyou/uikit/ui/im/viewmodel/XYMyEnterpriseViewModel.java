/*
 * Serves enterprise screens: a single-entry enterprise list built from the signed-in user's first
 * company, plus department and employee data. The data requests go through the XYIMManager
 * singleton. Most are plain callback passthroughs. getxydpvoList wraps one in a LiveData created
 * per request.
 */
package com.telneria.xinyou.uikit.ui.im.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Department;
import com.telneria.xinyoulib.common.bean.Enterprise;
import com.telneria.xinyoulib.common.bean.XYDPVO;
import com.platform.http.code.entity.Company;
import com.platform.http.code.entity.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XYMyEnterpriseViewModel extends AndroidViewModel {

    private List<XYDPVO> depList = new ArrayList<>();
    private List<XYDPVO> contactList = new ArrayList<>();

    private  MutableLiveData<List<Enterprise>> enterpriseList;//企业数据

    public XYMyEnterpriseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Stops at the first item whose getItemType is 0; an empty list gives false. Example: types
     * [1, 0, 1] return true on the second item.
     */
    public boolean listHaveDepartment(List<XYDPVO> xydpvos){
        boolean result=false;
        for (XYDPVO xydpvo:xydpvos
        ) {
            if(xydpvo.getItemType()==0){
                result=true;
                break;
            }
        }
        return result;
    }

    public LiveData<List<Enterprise>> getEnterpriseList() {
        // The LiveData is created and filled once; later calls return the cached value, so changes
        // to the user's company list after the first call do not show up.
        if (enterpriseList == null) {
            enterpriseList = new MutableLiveData<>();
            if(!XYGlobalVariables.share().obtainUserInfo().getCompanys().isEmpty()){
                // Only the first company is used, mapped to an Enterprise with its name and id.
                Company currentCmp = XYGlobalVariables.share().obtainUserInfo().getCompanys().get(0);
                Enterprise etp=new Enterprise();
                etp.setName(currentCmp.getCompName());
                etp.setId(currentCmp.getCompId());
                // Both branches use Arrays.asList, which gives a fixed-size list, so observers
                // must copy it before adding or removing entries.
                List<Enterprise> list = Arrays.asList(etp);
                enterpriseList.setValue(list);
            }else{
                // With no companies the value is an empty list, not null, so observers can always
                // iterate it.
                List<Enterprise> list = Arrays.asList();
                enterpriseList.setValue(list);
            }
        }
        return enterpriseList;
    }
    /**
     * 获取部门（公司）下的子部门和员工信息
     */
    public LiveData<List<XYDPVO>> getxydpvoList(String rootCompanyId, String departmentId) {
        // Every call sends a new request and gets its own LiveData, so each response reaches only
        // the observer of the request it answers.
        MutableLiveData<List<XYDPVO>> xydpvoList = new MutableLiveData<>();
        getDepartmentAndEmployee(rootCompanyId,departmentId, new OnResponseCallback<List<XYDPVO>>() {
            @Override
            public void success(List<XYDPVO> list) {
                xydpvoList.setValue(list);
            }

            @Override
            public void error(int code, String message) {
                // A failed request gives null, so observers can tell an error (null) from a
                // department with no children (empty list).
                xydpvoList.setValue(null);
            }
        });

        return xydpvoList;
    }

    public void getMyEnterpriseData( OnResponseCallback<List<Enterprise>> callback){
        XYIMManager.getInstance().getCompEssentials(callback);
    }

    public void getDepartmentData(String rootCompanyId,String departmentId,OnResponseCallback<List<Department>>  callback){
        XYIMManager.getInstance().getZtSysDepartmentInfo(rootCompanyId,departmentId,callback);
    }

    public void getDepartmentAndEmployee(String rootCompanyId,String departmentId,OnResponseCallback<List<XYDPVO>>  callback){
        XYIMManager.getInstance().getZtSysDepartmentAndEmployees(rootCompanyId,departmentId,callback);
    }

    public void getEmployeeData(String staffId,OnResponseCallback<User>  callback){
        XYIMManager.getInstance().getStaffCompInfo(staffId,callback);
    }

}
