package com.selravel.office.aar.fileopen;

import java.util.HashMap;

public class MimeTypes {

    private static final HashMap<String, String> MIME_TYPES = new HashMap<>();

    static {
        // 文档
        MIME_TYPES.put(".doc", "application/msword");
        MIME_TYPES.put(".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        MIME_TYPES.put(".xls", "application/vnd.ms-excel");
        MIME_TYPES.put(".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        MIME_TYPES.put(".ppt", "application/vnd.ms-powerpoint");
        MIME_TYPES.put(".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        MIME_TYPES.put(".wps", "application/vnd.ms-works");
        MIME_TYPES.put(".rtf", "application/rtf");
        MIME_TYPES.put(".pdf", "application/pdf");
        // 文本
        MIME_TYPES.put(".txt", "text/plain");
        MIME_TYPES.put(".log", "text/plain");
        MIME_TYPES.put(".csv", "text/csv");
        MIME_TYPES.put(".xml", "text/xml");
        MIME_TYPES.put(".htm", "text/html");
        MIME_TYPES.put(".html", "text/html");
        // 图片
        MIME_TYPES.put(".png", "image/png");
        MIME_TYPES.put(".jpg", "image/jpeg");
        MIME_TYPES.put(".jpeg", "image/jpeg");
        MIME_TYPES.put(".gif", "image/gif");
        MIME_TYPES.put(".bmp", "image/bmp");
        MIME_TYPES.put(".webp", "image/webp");
    }

    // 后缀(含".")到mimetype的映射
    public static HashMap<String, String> getMimeTypes() {
        return MIME_TYPES;
    }
}
