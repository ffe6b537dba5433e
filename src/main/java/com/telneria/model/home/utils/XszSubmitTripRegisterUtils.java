/*
 * Builds the request bean for submitting a trip registration from a home recommendation card, and
 * looks up cities in a province/city list read from the "city2" ACache entry. A lazily created
 * singleton loads that list once, and every lookup calls setData first so a load that found no
 * cache is tried again later. buildSubmitTripRegisterBean copies card fields into the bean,
 * resolves city ids through getCityCodeAndProvince, then adds approval nodes and copy-to users
 * from the process info held in RunMemoryCache. setApproverParams and setCopytoUserParams copy
 * node and employee fields into new objects and write them into the given bean.
 */
package com.telneria.model.home.utils;

import android.text.TextUtils;

import com.telneria.lib.common.module_base.approval.response.XszApprovalNodesBean;
import com.telneria.lib.common.module_base.approval.response.XszEmpListBean;
import com.telneria.lib.common.module_base.approval.response.XszQueryProcessInfoResponse;
import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.bean.request.XszGoOutApplyRequestBean;
import com.telneria.lib.common.module_base.entity.XszDataGetRegionAlphabetAndHotCities;
import com.telneria.lib.common.module_base.entity.XszDataProvince;
import com.telneria.lib.common.module_base.entity.XszReferenceBean;
import com.telneria.lib.common.module_base.utils.ACache;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.model.home.entity.XszHomeRecommendCardBean;
import com.telneria.model.home.enums.XszLBSEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 提交报备页面工具类
 */
public class XszSubmitTripRegisterUtils {
    /**
     * Flat list of every XszDataProvince gathered from all initial-letter groups of the cached
     * region data; it stays empty until the cache holds usable JSON.
     */
    private List<XszDataProvince> mDataProvinceWithDistrictList = new ArrayList<>();

    /**
     * The holder class creates the instance on first call, so the cache is first read at that
     * point.
     */
    public static XszSubmitTripRegisterUtils getInstance() {
        return XszSubmitTripRegisterUtils.SingletonHolder.layoutManager;
    }

    private XszSubmitTripRegisterUtils() {
        setData();
    }

    /**
     * Runs only while the list is empty, so once filled it is never reloaded or appended to twice;
     * an empty or missing cache leaves it empty and a later call tries again.
     */
    private void setData() {
        if (CommonUtils.isListEmpty(mDataProvinceWithDistrictList)) {
            String json = ACache.get(BaseApplication.getContext()).getAsString("city2");
            if (TextUtils.isEmpty(json)) {
                return;
            }
            // A null parse result or empty letter-group list also leaves the list empty; groups
            // with a null region list are skipped.
            XszDataGetRegionAlphabetAndHotCities allCities = JsonUitls.toModel(json, XszDataGetRegionAlphabetAndHotCities.class);
            if (allCities != null && !CommonUtils.isListEmpty(allCities.getRegionInitialsVOList())) {
                List<XszDataGetRegionAlphabetAndHotCities.RegionInitialsVOListBean> regionInitialsVOList = allCities.getRegionInitialsVOList();
                for (int i = 0; i < regionInitialsVOList.size(); i++) {
                    List<XszDataProvince> provinces = regionInitialsVOList.get(i).getRegionVOList();
                    if (provinces != null) {
                        mDataProvinceWithDistrictList.addAll(provinces);
                    }
                }
            }
        }
    }

    /**
     * item.getMessageTravelInfo() must be non-null, since its times are read right away.
     */
    public XszGoOutApplyRequestBean buildSubmitTripRegisterBean(XszHomeRecommendCardBean item) {
        XszGoOutApplyRequestBean bean = new XszGoOutApplyRequestBean();
        bean.setPlannedTravelStartTime(item.getRealBeginDate());
        bean.setPlannedTravelEndTime(item.getRealEndDate());
        bean.setInitBusinessBeginTime(item.getRealBeginDate());
        bean.setInitBusinessEndTime(item.getRealEndDate());
        bean.setPlannedTravelTime(item.getRealTravelDays());
        bean.setAllowanceType(item.getAllowanceType());
        bean.setStartTime(item.getMessageTravelInfo().getStartTime());
        bean.setEndTime(item.getMessageTravelInfo().getEndTime());
        // Unmatched or empty names give ids that are not real city ids (-1 when the list is
        // loaded), and these are sent as strings.
        XszDataProvince departureCityBean = XszSubmitTripRegisterUtils.getInstance().getCityCodeAndProvince(item.getRealStartCity());
        XszDataProvince destinationCityBean = XszSubmitTripRegisterUtils.getInstance().getCityCodeAndProvince(item.getRealEndCity());
        bean.setDepartureCityCode(departureCityBean.getId() + "");
        bean.setDepartureCity(item.getRealStartCity());
        bean.setDestinationCityCode(destinationCityBean.getId() + "");
        bean.setDestinationCity(item.getRealEndCity());

        // For allowance type 1 the codes come from the travel info and the destination name from
        // getRealLocalEndCity, replacing the values looked up above.
        if (item.getAllowanceType() == 1) {
            bean.setDepartureCityCode(item.getMessageTravelInfo().getDepartureCityCode());
            bean.setDepartureCity(item.getRealStartCity());
            bean.setDestinationCityCode(item.getMessageTravelInfo().getDestinationCityCode());
            bean.setDestinationCity(item.getRealLocalEndCity());
        }

        // For the LBS message type the reference id is a JSON string of destination city and
        // message time; other types pass the card's own reference id.
        if (TextUtils.equals(XszLBSEnum.LBSType.value(), item.getMessageType())) {
            XszReferenceBean reference = new XszReferenceBean();
            reference.setDestCity(item.getRealEndCity());
            reference.setMessageTime(item.getMessageTime());
            bean.setReferenceId(JsonUitls.modelToStr(reference));
        } else {
            bean.setReferenceId(item.getRealReferenceId());
        }


        // The cached process info applied further down replaces these nulls whenever it is
        // present.
        if (TextUtils.equals(XszLBSEnum.GWCType.value(), item.getMessageType())) {
            bean.setCopytoUser(null);
            bean.setApprovalNodes(null);
        }
        bean.setMessageTravelInfo(item.getMessageTravelInfo());
        bean.setTripCode(item.getThirdCode());
        bean.setMessageTime(item.getMessageTime());
        bean.setBusinessSource(item.getSourceType());

        bean.setRegisterSource(item.getSendType());

        bean.setApproveId(item.getRealReferenceId());
        bean.setMessageCode(item.getMessageCode());
        bean.setFiles(item.mealImageUrl);

        // Approval nodes and copy-to users come from the process info held in RunMemoryCache;
        // without it the bean keeps whatever was set above.
        if (RunMemoryCache.getInstance().getQueryProcessInfoResponse() != null) {

            //画布审批节点信息加入请求参数
            XszSubmitTripRegisterUtils.getInstance().setApproverParams(RunMemoryCache
                    .getInstance().getQueryProcessInfoResponse(), bean);

            //抄送人信息加入请求参数
            XszSubmitTripRegisterUtils.getInstance().setCopytoUserParams(RunMemoryCache
                    .getInstance().getQueryProcessInfoResponse(), bean);


        }

        return bean;
    }

    /**
     * Linear scan comparing the code with each entry's id as text; returns "--" for an empty code,
     * an empty list or no match.
     */
    public String getCityByCode(String cityCode) {
        setData();
        List<XszDataProvince> mDataProvinceWithDistrict = mDataProvinceWithDistrictList;
        String cityName = "--";
        if (!TextUtils.isEmpty(cityCode) && !CommonUtils.isListEmpty(mDataProvinceWithDistrict)) {
            for (XszDataProvince cityBean : mDataProvinceWithDistrict) {
                if (TextUtils.equals(cityCode, "" + cityBean.getId())) {
                    cityName = cityBean.getName();
                    return cityName;
                }
            }
        }
        return cityName;
    }

    /**
     * Matches the name against either short or full name and returns a new bean, so list entries
     * are never changed.
     */
    public XszDataProvince getCityCodeAndProvince(String cityName) {
        setData();
        List<XszDataProvince> mDataProvinceWithDistrict = mDataProvinceWithDistrictList;
        // When the name is empty or the list is not loaded, this bean is returned with default
        // fields, not the -1 values below.
        XszDataProvince bean = new XszDataProvince();
        if (!TextUtils.isEmpty(cityName) && !CommonUtils.isListEmpty(mDataProvinceWithDistrict)) {
            for (XszDataProvince cityBean : mDataProvinceWithDistrict) {
                if (TextUtils.equals(cityName, cityBean.getSname()) || TextUtils.equals(cityName, cityBean.getName())) {
                    bean.setId(cityBean.getId());
                    String s = cityBean.getMername();
                    // A three-part comma list keeps only its middle part, e.g. "a,b,c" gives "b";
                    // any other count keeps the whole string.
                    String[] arr = s.split(",");
                    if (arr.length == 3) {
                        bean.setName(arr[1]);
                    } else {
                        bean.setName(s);
                    }
                    bean.setParentId(cityBean.getParentId());
                    return bean;
                }
            }
            // Loaded list but no match: id and parentId -1 and an empty name.
            bean.setParentId(-1);
            bean.setId(-1);
            bean.setName("");
        }
        return bean;
    }

    private static class SingletonHolder {
        private static XszSubmitTripRegisterUtils layoutManager = new XszSubmitTripRegisterUtils();
    }




    /**
     * 画布审批节点信息设置
     */
    public XszGoOutApplyRequestBean setApproverParams(XszQueryProcessInfoResponse response,
                                                      XszGoOutApplyRequestBean bean) {

        // A null response or empty node list leaves the bean's nodes, users and user names as they
        // were.
        if (response != null && !CommonUtils.isListEmpty(response.approvalNodes)) {
            List<XszApprovalNodesBean> beanList = response.approvalNodes;
            List<XszApprovalNodesBean> approvalNodes = new ArrayList<>(beanList.size());

            if (beanList != null && !beanList.isEmpty()) {
                StringBuilder users = new StringBuilder();
                StringBuilder userNames = new StringBuilder();
                for (XszApprovalNodesBean node : beanList) {
                    XszApprovalNodesBean approvalNodesBean = new XszApprovalNodesBean();
                    approvalNodesBean.isUserTask = node.isUserTask;
                    approvalNodesBean.title = node.title;
                    List<XszEmpListBean> empLists = node.empList;
                    if (empLists != null && !empLists.isEmpty()) {
                        List<XszEmpListBean> list = new ArrayList<>(node.empList.size());
                        for (int i = 0; i < empLists.size(); i++) {
                            XszEmpListBean empList = empLists.get(i);
                            XszEmpListBean empListBean = new XszEmpListBean();
                            //将多人审批工号(users)、审批人姓名(userNames)用逗号拼装
                            if (i == 0 && (users.length() > 0 || userNames.length() > 0)) {
                                users.append(",");
                                userNames.append(",");
                            }
                            users.append(empList.empCode);
                            userNames.append(empList.empName);
                            empListBean.photo = empList.photo;
                            empListBean.empName = empList.empName;
                            empListBean.empCode = empList.empCode;
                            empListBean.userLogoUrl = empList.userLogoUrl;
                            // Commas between employees of the same node; none after the last one.
                            if (i != empLists.size() - 1) {
                                users.append(",");
                                userNames.append(",");
                            }
                            list.add(empListBean);
                        }
                        approvalNodesBean.empList = list;
                    }
                    approvalNodes.add(approvalNodesBean);
                }

                //多人审批工号(users)、审批人姓名(userNames)信息
                bean.setUsers(users.toString());
                bean.setUserNames(userNames.toString());
            }
            //设置画布申请审批人
            bean.setApprovalNodes(approvalNodes);
        }
        return bean;
    }


    /**
     * 抄送人信息设置
     */
    public XszGoOutApplyRequestBean setCopytoUserParams(XszQueryProcessInfoResponse response,
                                                        XszGoOutApplyRequestBean bean) {
        // Copy-to users are rebuilt as new objects with photo, name, code and logo only; the
        // employee code is cleared only when copy-to users exist.
        if (response != null && !CommonUtils.isListEmpty(response.copytoUser)) {
            List<XszEmpListBean> copyPersons = response.copytoUser;
            List<XszEmpListBean> copyPersonsBeans = new ArrayList<>(copyPersons.size());
            if (!CommonUtils.isListEmpty(copyPersons)) {
                for (XszEmpListBean copyPersonsBean : copyPersons) {
                    XszEmpListBean emtity = new XszEmpListBean();
                    emtity.photo = copyPersonsBean.photo;
                    emtity.empName = copyPersonsBean.empName;
                    emtity.empCode = copyPersonsBean.empCode;
                    emtity.userLogoUrl = copyPersonsBean.userLogoUrl;
                    copyPersonsBeans.add(emtity);
                }
            }
            bean.setCopytoUser(copyPersonsBeans);
            bean.setEmployeeCode("");
        }
        return bean;
    }


}
