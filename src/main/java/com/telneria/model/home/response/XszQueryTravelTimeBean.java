/*
 * Holds a planned travel start and end time as raw strings behind plain accessors, with no parsing
 * and no check that the start precedes the end.
 */
package com.telneria.model.home.response;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

public class XszQueryTravelTimeBean implements IBaseResponseBean {

    private String plannedTravelStartTime;

    private String plannedTravelEndTime;

    public String getPlannedTravelStartTime() {
        return plannedTravelStartTime;
    }

    public void setPlannedTravelStartTime(String plannedTravelStartTime) {
        this.plannedTravelStartTime = plannedTravelStartTime;
    }

    public String getPlannedTravelEndTime() {
        return plannedTravelEndTime;
    }

    public void setPlannedTravelEndTime(String plannedTravelEndTime) {
        this.plannedTravelEndTime = plannedTravelEndTime;
    }
}
