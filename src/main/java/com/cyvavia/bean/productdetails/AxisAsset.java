/*
 * Holds one asset record read from JSON through Gson: each field is bound to the snake_case key
 * named in its @SerializedName, and plain getters and setters expose it. Every value, including
 * the sizes, the polycount and the version, is kept as a String, so callers that need numbers must
 * parse them themselves.
 */
package com.cyvavia.bean.productdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AxisAsset {

    @Expose
    @SerializedName("glb")
    private String glb;
    @Expose
    @SerializedName("glb_draco")
    private String glbDraco;
    @Expose
    @SerializedName("glb_draco_size")
    private String glbDracoSize;
    @Expose
    @SerializedName("glb_size")
    private String glbSize;
    @Expose
    @SerializedName("gltf")
    private String gltf;
    @Expose
    @SerializedName("gltf_draco")
    private String gltfDraco;
    @Expose
    @SerializedName("polycount")
    private String polycount;
    @Expose
    @SerializedName("sku")
    private String sku;
    @Expose
    @SerializedName("version")
    private String version;

    public String getGlb() {
        return glb;
    }

    public String getGlbDraco() {
        return glbDraco;
    }

    public String getGlbDracoSize() {
        return glbDracoSize;
    }

    public String getGlbSize() {
        return glbSize;
    }

    public String getGltf() {
        return gltf;
    }

    public String getGltfDraco() {
        return gltfDraco;
    }

    /**
     * Returns the raw text from the JSON; nothing here checks that it is numeric.
     */
    public String getPolycount() {
        return polycount;
    }

    public String getSku() {
        return sku;
    }

    public String getVersion() {
        return version;
    }

    public void setGlb(String glb) {
        this.glb = glb;
    }

    public void setGlbDraco(String glbDraco) {
        this.glbDraco = glbDraco;
    }

    public void setGlbDracoSize(String glbDracoSize) {
        this.glbDracoSize = glbDracoSize;
    }

    public void setGlbSize(String glbSize) {
        this.glbSize = glbSize;
    }

    public void setGltf(String gltf) {
        this.gltf = gltf;
    }

    public void setGltfDraco(String gltfDraco) {
        this.gltfDraco = gltfDraco;
    }

    public void setPolycount(String polycount) {
        this.polycount = polycount;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
