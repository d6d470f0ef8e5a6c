/* Stand-in for the AdColony SDK, which no registry serves. */
package com.adcolony.sdk;

/**
 * Carries no reward data here, unlike the SDK's reward class.
 */
public class AdColonyReward {
}
