package com.example.carson_ho.webview_demo.utils;

/**
 * The company, contact e-mail and update date that Yssm writes into the privacy policy text.
 */
public class Constants {

    /**
     * YssmTest checks each appears verbatim in the policy text.
     */
    public static String Company = "示例网络科技有限公司";
    public static String Email = "privacy@example.com";
    public static String Date = "2026年12月12日";
}
