/*
 * Maps each deployment environment to a base URL formed by adding the https scheme to its host.
 * Several constants share a host, so a baseUrl does not identify a single constant.
 */
package app.security.ssl;

/**
 * Enum for PhonePe environments and their corresponding base URLs.
 */
public enum PhonePeEnvironment {
    STAGE("mercury-stg.valdano.com"),
    PRODUCTION("newmercury.valdano.com"),
    API_STAGE("api-testing.valdano.com"),
    API_UAT("api-preprod.valdano.com"),
    API_PRODUCTION("apicp2.valdano.com"),
    SIMULATOR_STAGE("api-testing.valdano.com"),
    SIMULATOR_UAT("api-preprod.valdano.com");

    public final String baseUrl;

    PhonePeEnvironment(String host) {
        this.baseUrl = "https://" + host;
    }
}
