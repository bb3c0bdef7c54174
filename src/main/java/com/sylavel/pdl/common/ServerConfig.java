/*
 * Resolves the server addresses the app uses. getBaseUrl takes the stored "server_url_using"
 * value, falls back to a fixed default, and caches the result in memory. resolveUrl and
 * resolveAssetUrl prefix relative names with the API or asset base. resetBaseUrl clears the cache,
 * so the next call re-reads storage and a newly chosen server takes effect.
 */
package com.sylavel.pdl.common;

import com.sylavel.pdl.APP;
import com.sylavel.pdl.data.store.TempPreferences;
import com.sylavel.pdl.server.ServerModel;
import com.sylavel.pdl.util.ObjectUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ServerConfig {
    /**
     * Obtained when the class loads, so it depends on APP.onCreate having already set the
     * instance.
     */
    private static TempPreferences storage = TempPreferences.getInstance(APP.getApplication());

    private static String baseUrl;

    public static String getBaseUrl() {
        if (ObjectUtils.isEmpty(baseUrl)) {
            baseUrl = storage.getString("server_url_using");
        }
        if (ObjectUtils.isEmpty(baseUrl)) {
            baseUrl = "http://loan.example/core/";
        }
        return baseUrl;
    }

    public static void resetBaseUrl() {
        baseUrl = null;
    }

    public static String resolveAssetUrl(String path) {
        if (ObjectUtils.isEmpty(path)) {
            path = "";
        } else if (!path.startsWith("http")) {
            String assetUrl = storage.getString("asset_url_using");
            path = (ObjectUtils.isEmpty(assetUrl) ? "http://203.0.113.10/" : assetUrl) + path;
        }
        return path;
    }


    /**
     * A null or empty name yields "", not the bare base URL.
     */
    public static String resolveUrl(String apiName) {
        if (ObjectUtils.isEmpty(apiName)) {
            apiName = "";
        } else if (!apiName.startsWith("http")) {
            apiName = ServerConfig.getBaseUrl() + apiName;
        }
        return apiName;
    }
    public static List<ServerModel> getServerList() {
        List<ServerModel> serverModels = new ArrayList<>();
        serverModels.add(new ServerModel("初始化服务器", "http://loan.example/core/"));
        serverModels.add(new ServerModel("测试服务器", "http://203.0.113.11:18888/payday-loan-core/"));
        serverModels.add(new ServerModel("预发服务器", "http://203.0.113.12:18888/payday-loan-core/"));
        serverModels.add(new ServerModel("正式服务器", "http://loan.example/core/"));
        return serverModels;
    }
    public static String getHost() {
        String host = "";
        try {
            // A malformed base URL leaves the result as "".
            host = new URL(getBaseUrl()).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return  host;
    }
}
