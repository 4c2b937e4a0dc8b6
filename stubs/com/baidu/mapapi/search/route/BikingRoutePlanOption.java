// Stand-in for the Baidu search SDK's route.BikingRoutePlanOption: the start, end and riding type of a biking search.
package com.baidu.mapapi.search.route;

public class BikingRoutePlanOption {

    PlanNode mFrom;
    PlanNode mTo;
    int mRidingType;

    public BikingRoutePlanOption from(PlanNode from) {
        mFrom = from;
        return this;
    }

    public BikingRoutePlanOption to(PlanNode to) {
        mTo = to;
        return this;
    }

    /** 0 for a bicycle, 1 for an electric bike. */
    public BikingRoutePlanOption ridingType(int ridingType) {
        mRidingType = ridingType;
        return this;
    }
}
