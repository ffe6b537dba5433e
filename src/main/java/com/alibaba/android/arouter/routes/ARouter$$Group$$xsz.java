package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Loads the routes of every group of ARouter$$Root$$xsz at once; ARouter asks for it by any of the
 * groups' names.
 */
public class ARouter$$Group$$xsz implements IRouteGroup {

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        for (String[] route : ARouter$$Root$$xsz.ROUTES) {
            Class<?> destination;
            try {
                destination = Class.forName(route[1]);
            } catch (ClassNotFoundException notInTheBuild) {
                continue;
            }
            RouteType type = androidx.fragment.app.Fragment.class.isAssignableFrom(destination) ? RouteType.FRAGMENT : RouteType.ACTIVITY;
            atlas.put(route[0], RouteMeta.build(type, destination, route[0].toLowerCase(), route[0].split("/")[1], null, -1, Integer.MIN_VALUE));
        }
    }
}
