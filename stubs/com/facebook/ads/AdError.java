// Stand-in for Facebook Audience Network's AdError: an ad service is not rebuilt here.
package com.facebook.ads;

/**
 * Carries no code or message here, unlike the SDK's, which has getErrorCode and getErrorMessage.
 */
public class AdError {
}
