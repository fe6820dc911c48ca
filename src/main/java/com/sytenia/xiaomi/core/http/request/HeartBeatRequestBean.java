/*
 * Request body for the heartbeat report, turned into json by RequestHelper's Gson, which reads the
 * private fields directly so each field name becomes a json key. Most fields can only be written,
 * through setters; gameName can be read and written. ipUrl, portUrl and pathUrl have only getters,
 * so in this class they get values only through field-level deserialization such as Gson parsing
 * the Unity json.
 */
package com.sytenia.xiaomi.core.http.request;

/**
 * 描述:心跳上报请求体（gameName、ipUrl、portUrl、pathUrl 来自 Unity 的 json）
 */
public class HeartBeatRequestBean {

    /**
     * Primitive fields such as os are always serialized, as 0 when never set, while String fields
     * left null are left out of the json, since a default Gson skips nulls.
     */
    private int os;
    private int deviceType;
    private String ifa;
    private String oaid;
    private String imei;
    private String imeimd5;
    private long timestampNum;
    private String requestId;
    private String bundleId;
    private int deviceNetworkType;
    private int screenWidth;
    private int screenHeight;
    private String language;
    private String brand;
    private String model;
    private String osv;
    private String currentBundle;
    private String gameName;
    private String versionName;
    private int versionCode;
    private long firstInstallTime;
    private long lastUpdateTime;
    private String gameVersionCode;
    /**
     * An int, so the json carries a number such as 1, not true or false.
     */
    private int isFirstActive;
    private String ipUrl;
    /**
     * Boxed so that a json without a port leaves it null instead of 0; a caller reading getPortUrl
     * must handle null before unboxing.
     */
    private Integer portUrl;
    private String pathUrl;

    public void setOs(int os) {
        this.os = os;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setIfa(String ifa) {
        this.ifa = ifa;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImeimd5(String imeimd5) {
        this.imeimd5 = imeimd5;
    }

    public void setTimestampNum(long timestampNum) {
        this.timestampNum = timestampNum;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setDeviceNetworkType(int deviceNetworkType) {
        this.deviceNetworkType = deviceNetworkType;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public void setCurrentBundle(String currentBundle) {
        this.currentBundle = currentBundle;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setFirstInstallTime(long firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setGameVersionCode(String gameVersionCode) {
        this.gameVersionCode = gameVersionCode;
    }

    public void setIsFirstActive(int isFirstActive) {
        this.isFirstActive = isFirstActive;
    }

    public String getIpUrl() {
        return ipUrl;
    }

    public Integer getPortUrl() {
        return portUrl;
    }

    public String getPathUrl() {
        return pathUrl;
    }
}
