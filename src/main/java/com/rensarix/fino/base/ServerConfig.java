/*
 * Holds the selected backend environment and the base URLs for each environment. serverIndex picks
 * a row of serverUrls, and setServerIndex saves the choice through Hawk so it survives restarts.
 * serverIndex is read from Hawk once, when the class first loads, so Hawk must be initialised
 * before this class is touched.
 */
package com.rensarix.fino.base;

import com.orhanobut.hawk.Hawk;

public class ServerConfig {
    /**
     * Row indices into serverUrls; defaultIndex 0 applies when nothing has been stored yet.
     */
    public static int defaultIndex = 0;
    public static int envRelease = 1;
    public static int envPre = 2;
    public static int envDev = 3;

    private static final String indexKey = "ServerConfig_index_x1";
    public static int serverIndex = Hawk.get(indexKey, defaultIndex);

    public static void setServerIndex(int serverIndex) {
        // Updates the in-memory value and saves it. Nothing checks the range, so callers must pass
        // a valid row index, 0 to 3.
        ServerConfig.serverIndex = serverIndex;
        Hawk.put(indexKey, serverIndex);
    }

    /**
     * Four rows of five URLs each. Every row keeps the same column order, so code reading one
     * column gets the matching service for whichever row serverIndex selects.
     */
    public static String[][] serverUrls = new String[][]{
            {
                    "https://gw.service.example",
                    "https://gw.service.example",
                    "https://h5.service.example",
                    "https://approval.service.example",
                    "https://m.service.example",
            },
            {
                    "http://pre-gw.service.example",
                    "http://pre-gw.service.example",
                    "http://pre-h5.service.example",
                    "http://pre-approval.service.example",
                    "https://pre-m.service.example",
            },
            {
                    "http://dev-gw.service.example",
                    "http://dev-gw.service.example",
                    "http://dev-h5.service.example",
                    "http://dev-approval.service.example",
                    "http://dev-m.service.example",
            },
            {
                    "http://test-gw.service.example",
                    "http://test-gw.service.example",
                    "http://test-h5.service.example",
                    "http://test-approval.service.example",
                    "http://test-m.service.example",
            }
    };

}
