/*
 * Bundles one SDK error for the crash log. The test reads it back as JSON whose keys are exactly
 * these field names: code, message, type and subType.
 */
package com.bestrie.aa.google.entity;

/**
 * A crash-log record of an ad SDK error: the code and message, and where it happened as type and
 * subType.
 */
public class AppException {

    public int code;
    public String message;
    public String type;
    public String subType;

    public AppException(int code, String message, String type, String subType) {
        this.code = code;
        this.message = message;
        this.type = type;
        this.subType = subType;
    }
}
