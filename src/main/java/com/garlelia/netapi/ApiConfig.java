/*
 * Keeps mutable static settings; the API classes extend it to prefix request paths with baseUrl.
 */
package com.garlelia.netapi;

public class ApiConfig {
    public static String baseUrl = "http://api.example";
    public static boolean offlineMode = false;
    public static boolean debugMode = false;
}
