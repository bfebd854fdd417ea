// Stand-in for the AMap search SDK (com.amap.api:search): one page of places a search found.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;
import java.util.List;

public class PoiResultV2 {
    private final PoiSearchV2.Query query;
    private final ArrayList<PoiItemV2> pois;

    PoiResultV2(PoiSearchV2.Query query, List<PoiItemV2> pois) {
        this.query = query;
        this.pois = new ArrayList<>(pois);
    }

    public ArrayList<PoiItemV2> getPois() {
        return pois;
    }
}
