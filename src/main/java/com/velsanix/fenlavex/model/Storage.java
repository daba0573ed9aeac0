/*
 * Describes a stored file (size, key, md5, hash, path, thumbnail path, local id and type code) and
 * fills itself from a JSON object. fromJson reads the top-level type, then the nested "storage"
 * object, then the top-level thumbnail, path and fileKey keys. Later reads overwrite earlier ones
 * when the same field appears in both places. Absent keys leave fields untouched, so calling
 * fromJson on a reused instance merges new values rather than resetting.
 */
package com.velsanix.fenlavex.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Storage implements Serializable {

    /**
     * A fixed serial version; changing it makes earlier serialized Storage instances fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 7127703405538387559L;

    /**
     * 用户头像 日历为封面
     */
    public static final int TYPE_SYSTEM_DEFAULT_ICON_BY_CALENDAR = 1;
    /**
     * 用户头像 用户为封面
     */
    public static final int TYPE_SYSTEM_DEFAULT_ICON_BY_USER_HEAD = 2;
    /**
     * 用户头像 用户中心[个人中心]为封面
     */
    public static final int TYPE_SYSTEM_DEFAULT_ICON_BY_USER_COVER = 3;

    // file size
    private long fileSize;

    /**
     * fromJson never reads this, so it keeps its value (0 by default) across JSON updates and
     * changes only through setLocalId.
     */
    private long localId;

    // file fileKey
    private String fileKey;

    // file md5
    private String md5;

    // file hash
    private String hash;

    // file path
    private String path;

    // file thumbPath path
    private String thumbPath;

    // file type (1:日历;2:用户;)
    private int type;

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    /**
     * Throws JSONException when a present key holds a value that cannot be converted; for example,
     * "type":"abc" fails in getInt. Fields set before the failure stay changed. A null json throws
     * NullPointerException on the first has call.
     */
    public void fromJson(JSONObject json) throws JSONException {
        if (json.has("type"))
            setType(json.getInt("type"));
        // The nested object supplies size under the key "size", which is stored as fileSize.
        if (json.has("storage")) {
            JSONObject storageJson = json.getJSONObject("storage");
            if (storageJson.has("size"))
                setFileSize(storageJson.getLong("size"));
            if (storageJson.has("hash"))
                setHash(storageJson.getString("hash"));
            if (storageJson.has("md5"))
                setMd5(storageJson.getString("md5"));
            if (storageJson.has("path"))
                setPath(storageJson.getString("path"));
            if (storageJson.has("fileKey")) {
                setFileKey(storageJson.getString("fileKey"));
            }
        }
        // If both keys are present, thumbUrl is applied second and wins.
        if (json.has("imageThumbPath"))
            setThumbPath(json.getString("imageThumbPath"));
        if (json.has("thumbUrl"))
            setThumbPath(json.getString("thumbUrl"));
        // A top-level path overrides storage.path: {"storage":{"path":"a"},"path":"b"} leaves path
        // as "b".
        if (json.has("path"))
            setPath(json.getString("path"));

        // Likewise, a top-level fileKey replaces any fileKey read from the nested object.
        if (json.has("fileKey")) {
            setFileKey(json.getString("fileKey"));
        }
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

}
