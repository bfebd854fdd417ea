// Stand-in for the AMap search SDK (com.amap.api:search), whose place search runs on Amap's servers.
// This one asks Android's Geocoder, on a worker thread, and answers on the main thread: a keyword
// query looks the name up, a query with no keyword lists the addresses the Geocoder knows around the
// bound's centre; with a bound, places farther than its radius are left out. Code 1000 means
// searched (possibly nothing found), 1900 that the Geocoder failed (the result is then empty).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearchV2 {
    static final int CODE_SUCCESS = 1000;
    static final int CODE_UNKNOWN_ERROR = 1900;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int rCode);

        void onPoiItemSearched(PoiItemV2 item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 10;
        private int pageNum = 1;

        public Query(String query, String category, String city) {
            this.queryString = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        /** Pages count from 1; 0 also asks for the first page. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }

    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<PoiItemV2> found;
            int code = CODE_SUCCESS;
            try {
                found = search();
            } catch (Exception e) {
                found = Collections.emptyList();
                code = CODE_UNKNOWN_ERROR;
            }
            PoiResultV2 result = new PoiResultV2(query, found);
            int rCode = code;
            main.post(() -> {
                if (listener != null) {
                    listener.onPoiSearched(result, rCode);
                }
            });
        }, "PoiSearchV2").start();
    }

    @SuppressWarnings("deprecation")
    private List<PoiItemV2> search() throws Exception {
        // Unlike the SDK, which asks the server for just the wanted page, this asks the Geocoder
        // for everything up to the end of that page and drops the earlier places afterwards. For
        // example, page 2 of size 10 asks for 20 and keeps the 11th to 20th place. Places outside
        // the bound are dropped first, so pages count only the places that were kept.
        int first = (Math.max(query.getPageNum(), 1) - 1) * query.getPageSize();
        int wanted = first + query.getPageSize();
        Geocoder geocoder = new Geocoder(context);
        List<Address> addresses;
        // The query's category and city play no part, unlike in the SDK, where they narrow the
        // search; only the keyword and the bound count.
        if (!TextUtils.isEmpty(query.getQueryString())) {
            addresses = geocoder.getFromLocationName(query.getQueryString(), wanted);
        } else if (bound != null) {
            LatLonPoint c = bound.getCenter();
            addresses = geocoder.getFromLocation(c.getLatitude(), c.getLongitude(), wanted);
        } else {
            addresses = null;
        }
        List<PoiItemV2> items = new ArrayList<>();
        if (addresses == null) {
            return items;
        }
        for (Address a : addresses) {
            LatLonPoint point = a.hasLatitude() && a.hasLongitude() ? new LatLonPoint(a.getLatitude(), a.getLongitude()) : null;
            if (bound != null && point != null && distance(bound.getCenter(), point) > bound.getRange()) {
                continue;
            }
            String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
            String title = !TextUtils.isEmpty(a.getFeatureName()) ? a.getFeatureName() : line;
            // Every place gets a null id, whereas the SDK's places each carry their own.
            items.add(new PoiItemV2(null, point, title, line == null ? "" : line));
        }
        return items.subList(Math.min(first, items.size()), items.size());
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        float[] d = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), d);
        return d[0];
    }
}
