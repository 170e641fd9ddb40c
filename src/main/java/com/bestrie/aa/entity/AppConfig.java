/*
 * Carries only toast_popup, which is null in a default instance or when the JSON has no such key.
 */
package com.bestrie.aa.entity;

/**
 * The app's config as the server sends it.
 */
public class AppConfig {

    public ToastPopup toast_popup;

    public ToastPopup getToast_popup() {
        return toast_popup;
    }
}
