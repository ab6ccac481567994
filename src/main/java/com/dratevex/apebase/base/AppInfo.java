/*
 * Holds app configuration values as a plain bean: each private field has a getter and setter pair,
 * with no validation or other logic.
 */
package com.dratevex.apebase.base;

public class AppInfo {
    /**
     * All boolean fields start as false until a setter is called.
     */
    private boolean dev_newtb;
    private String m;
    private String type;

    private String appId;
    private String bucket;
    /**
     * The setter stores the array reference it receives and the getter returns that same
     * reference, so a change made through either one is seen by every holder of the array.
     */
    private byte[] aseKeys;
    private String region;
    private String endPoint;
    /**
     * Boxed Long, so it reads as null until it is set, unlike the primitive boolean fields.
     */
    private Long part_size;
    private String path;

    /**
     * Like the other String fields, this is null until set, and the setter stores null or empty
     * values unchanged.
     */
    private String wechat_img;
    private boolean stopShowRecordNotice;
    private boolean stopAutoPlay;
    private boolean wordCheck;

    public boolean isDev_newtb() {
        return dev_newtb;
    }

    public void setDev_newtb(boolean dev_newtb) {
        this.dev_newtb = dev_newtb;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public byte[] getAseKeys() {
        return aseKeys;
    }

    public void setAseKeys(byte[] aseKeys) {
        this.aseKeys = aseKeys;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    /**
     * A caller that unboxes this value to a long gets a NullPointerException while it is unset.
     */
    public Long getPart_size() {
        return part_size;
    }

    public void setPart_size(Long part_size) {
        this.part_size = part_size;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getWechat_img() {
        return wechat_img;
    }

    public void setWechat_img(String wechat_img) {
        this.wechat_img = wechat_img;
    }

    public boolean isStopShowRecordNotice() {
        return stopShowRecordNotice;
    }

    public void setStopShowRecordNotice(boolean stopShowRecordNotice) {
        this.stopShowRecordNotice = stopShowRecordNotice;
    }

    public boolean isStopAutoPlay() {
        return stopAutoPlay;
    }

    public void setStopAutoPlay(boolean stopAutoPlay) {
        this.stopAutoPlay = stopAutoPlay;
    }

    public boolean isWordCheck() {
        return wordCheck;
    }

    public void setWordCheck(boolean wordCheck) {
        this.wordCheck = wordCheck;
    }
}
