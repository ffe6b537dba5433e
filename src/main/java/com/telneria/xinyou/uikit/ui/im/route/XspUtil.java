/*
 * Opens approval screens in a module that is looked up by class name at runtime, so this code
 * compiles and runs whether or not that module is present. Each method reads the current session
 * from XYGlobalVariables: environment, access token, user id, name, staff id, avatar and company
 * id. It then looks up a public method on the ApprovalUtil class named in the code and invokes it
 * statically, with the activity first. Any exception is caught and turned into false, whether from
 * a missing class or method, a null user, a malformed URL or a failure inside the target. True
 * means the target was invoked without throwing.
 */
package com.telneria.xinyou.uikit.ui.im.route;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.platform.http.code.entity.User;

import java.lang.reflect.Method;

public class XspUtil {

    /**
     * 审批流打开审批详情
     */
    public static boolean hasRNXspDetails(Activity activity, String url){
        try{
            User user = XYGlobalVariables.share().obtainUserInfo();
            // Concatenating with an empty string turns the environment into text, because every
            // argument after the activity must be a String.
            String environment = XYGlobalVariables.share().obtainEnvironment() + "";
            String accessToken = XYGlobalVariables.share().obtainAccessToken();
            String userId = user.getUserId();
            String userName = user.getUserName();
            String staffId = user.getStaffId();
            String avatar = user.getAvatar();
            String companyId = XYGlobalVariables.share().obtainUserInfo().getCompanyId();
            // The process id is cut from the URL text. For a URL ending in
            // "?processInstanceId=42&step=1", the first split gives ["...?", "42&step=1"] and the
            // second yields "42". With no parameter after it, the whole remainder is taken. A URL
            // without the marker leaves one element, so index 1 throws and the method returns
            // false.
            String[] substring = url.split("processInstanceId=");
            String[] paramsArr = substring[1].split("&");
            String processInstanceId = paramsArr[0];
            LogUtils.e(environment,userId,userName,staffId,avatar,companyId,processInstanceId);
            Class<?> clazz = Class.forName("com.telneria.xsp.utils.ApprovalUtil");
            // getMethod matches only a public method with exactly this parameter list, so a change
            // to the target's signature throws NoSuchMethodException and the method returns false.
            Method method = clazz.getMethod("startXyCordApproval", Activity.class,
                    String.class,String.class,String.class,String.class,String.class,String.class,String.class,String.class);
            method.invoke(null,activity,environment,accessToken,userId,userName,staffId,avatar,companyId,processInstanceId);
            return true;
        } catch (Exception e){
            return false;
        }
    }

    /**
     * 审批流打开详情
     */
    public static boolean jumpRNXspDetail(Activity activity, String processInstanceId){
        try{
            User user = XYGlobalVariables.share().obtainUserInfo();
            String environment = XYGlobalVariables.share().obtainEnvironment() + "";
            String accessToken = XYGlobalVariables.share().obtainAccessToken();
            String userId = user.getUserId();
            String userName = user.getUserName();
            String staffId = user.getStaffId();
            String avatar = user.getAvatar();
            String companyId = XYGlobalVariables.share().obtainUserInfo().getCompanyId();
            LogUtils.e(environment,userId,userName,staffId,avatar,companyId,processInstanceId);
            Class<?> clazz = Class.forName("com.telneria.xsp.utils.ApprovalUtil");
            Method method = clazz.getMethod("startXyCordApproval", Activity.class,
                    String.class,String.class,String.class,String.class,String.class,String.class,String.class,String.class);
            method.invoke(null,activity,environment,accessToken,userId,userName,staffId,avatar,companyId,processInstanceId);
            return true;
        } catch (Exception e){
            return false;
        }
    }

    /**
     * 审批流打开首页
     */
    public static boolean hasRNXspHome(Activity activity){
        try{
            User user = XYGlobalVariables.share().obtainUserInfo();
            String environment = XYGlobalVariables.share().obtainEnvironment() + "";
            String accessToken = XYGlobalVariables.share().obtainAccessToken();
            String userId = user.getUserId();
            String userName = user.getUserName();
            String staffId = user.getStaffId();
            String avatar = user.getAvatar();
            String companyId = XYGlobalVariables.share().obtainUserInfo().getCompanyId();
            LogUtils.e(environment,userId,userName,staffId,avatar,companyId);
            Class<?> clazz = Class.forName("com.telneria.xsp.utils.ApprovalUtil");
            // The home screen takes no process id, so its target has one String parameter fewer.
            Method method = clazz.getMethod("startXwlHomeApproval", Activity.class,
                    String.class,String.class,String.class,String.class,String.class,String.class,String.class);
            method.invoke(null,activity,environment,accessToken,userId,userName,staffId,avatar,companyId);
            return true;
        } catch (Exception e){
            return false;
        }
    }
}
