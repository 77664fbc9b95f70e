/*
 * Stand-in for the AMap SDK district search (map vendor's server): answers on the main thread from
 * the boundary data file amap/districts.json on the class path (name -> centre [lng, lat] and
 * rings), code 1000 with the district when the name is there, NOT_FOUND and no district otherwise.
 */
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

public class DistrictSearch {

    private static final String DATA = "amap/districts.json";
    private static final int SUCCESS = 1000;
    private static final int NOT_FOUND = 1900;

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult districtResult);
    }

    /** One district of the data file. */
    private static class Area {
        double[] center;
        String[] boundary;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onDistrictSearched(search());
            }
        });
    }

    private DistrictResult search() {
        ArrayList<DistrictItem> items = new ArrayList<>();
        try (Reader reader = new InputStreamReader(
                DistrictSearch.class.getClassLoader().getResourceAsStream(DATA), StandardCharsets.UTF_8)) {
            Map<String, Area> areas = new Gson().fromJson(reader, new TypeToken<Map<String, Area>>() {
            }.getType());
            Area area = areas.get(query.getKeywords());
            if (area != null) {
                items.add(new DistrictItem(new LatLonPoint(area.center[1], area.center[0]),
                        query.isShowBoundary() ? area.boundary : new String[0]));
            }
        } catch (IOException e) {
            // The data file could not be read: answered as found nothing.
        }
        return new DistrictResult(items, new AMapException(items.isEmpty() ? NOT_FOUND : SUCCESS));
    }
}
