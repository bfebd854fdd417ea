// Stand-in for the AMap location SDK's geofence part (com.amap.api:location): a round fence
// (centre and radius in metres) with its id and the caller's custom id.
package com.amap.api.fence;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.List;

public class GeoFence implements Parcelable {
    public static final String BUNDLE_KEY_FENCEID = "fenceid";
    public static final String BUNDLE_KEY_CUSTOMID = "customId";
    public static final String BUNDLE_KEY_FENCESTATUS = "event";
    public static final int ADDGEOFENCE_SUCCESS = 0;
    public static final int TYPE_ROUND = 0;

    private final String fenceId;
    private final String customId;
    private final DPoint center;
    private final float radius;

    GeoFence(String fenceId, String customId, DPoint center, float radius) {
        this.fenceId = fenceId;
        this.customId = customId;
        this.center = center;
        this.radius = radius;
    }

    public String getFenceId() {
        return fenceId;
    }

    public String getCustomId() {
        return customId;
    }

    /**
     * Always the round type in this stub; the SDK also makes polygon, POI and district fences and
     * reports each fence's own type.
     */
    public int getType() {
        return TYPE_ROUND;
    }

    public DPoint getCenter() {
        return center;
    }

    public float getRadius() {
        return radius;
    }

    /** A round fence has no polygon points. */
    public List<List<DPoint>> getPointList() {
        return new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fenceId);
        dest.writeString(customId);
        dest.writeParcelable(center, flags);
        dest.writeFloat(radius);
    }

    public static final Creator<GeoFence> CREATOR = new Creator<GeoFence>() {
        @Override
        public GeoFence createFromParcel(Parcel in) {
            return new GeoFence(in.readString(), in.readString(), in.readParcelable(DPoint.class.getClassLoader()), in.readFloat());
        }

        @Override
        public GeoFence[] newArray(int size) {
            return new GeoFence[size];
        }
    };
}
