// Stand-in for the Baidu search SDK's route.BikingRouteLine: a biking route (start, end, steps).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.List;

public class BikingRouteLine {

    private final RouteNode mStarting;
    private final RouteNode mTerminal;
    private final List<BikingStep> mSteps;

    BikingRouteLine(RouteNode starting, RouteNode terminal, List<BikingStep> steps) {
        mStarting = starting;
        mTerminal = terminal;
        mSteps = steps;
    }

    public RouteNode getStarting() {
        return mStarting;
    }

    public RouteNode getTerminal() {
        return mTerminal;
    }

    public List<BikingStep> getAllStep() {
        return mSteps;
    }

    /** One leg of the route: where it starts and ends, its heading and the points it runs through. */
    public static class BikingStep {

        private final RouteNode mEntrance;
        private final RouteNode mExit;
        private final int mDirection;
        private final List<LatLng> mWayPoints;

        BikingStep(RouteNode entrance, RouteNode exit, int direction, List<LatLng> wayPoints) {
            mEntrance = entrance;
            mExit = exit;
            mDirection = direction;
            mWayPoints = wayPoints;
        }

        public RouteNode getEntrance() {
            return mEntrance;
        }

        public RouteNode getExit() {
            return mExit;
        }

        /** Heading in degrees clockwise from north. */
        public int getDirection() {
            return mDirection;
        }

        public List<LatLng> getWayPoints() {
            return mWayPoints;
        }
    }
}
