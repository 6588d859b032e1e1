/*
 * Describes one generation formula: a name, a numeric type, a generation id, and three download
 * entries for the style template, the model configuration and a sample result. Name and generation
 * id start as empty strings, while the three download entries start null until their setters are
 * called.
 */
package com.cytadex.model.aiphoto;

import com.cytadex.tool.DownloadMultiUrl;

public class FormulaModel {
    private String name = "";
    private int type;
    private String generateId = "";
    // 风格模板
    private DownloadMultiUrl styleImgUrl;
    // 模型配置
    private DownloadMultiUrl modelImgUrl;
    // 结果示例
    private DownloadMultiUrl resultImgUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGenerateId() {
        return generateId;
    }

    public void setGenerateId(String generateId) {
        this.generateId = generateId;
    }

    public DownloadMultiUrl getStyleImgUrl() {
        return styleImgUrl;
    }

    public void setStyleImgUrl(DownloadMultiUrl styleImgUrl) {
        this.styleImgUrl = styleImgUrl;
    }

    public DownloadMultiUrl getModelImgUrl() {
        return modelImgUrl;
    }

    public void setModelImgUrl(DownloadMultiUrl modelImgUrl) {
        this.modelImgUrl = modelImgUrl;
    }

    public DownloadMultiUrl getResultImgUrl() {
        return resultImgUrl;
    }

    public void setResultImgUrl(DownloadMultiUrl resultImgUrl) {
        this.resultImgUrl = resultImgUrl;
    }
}
