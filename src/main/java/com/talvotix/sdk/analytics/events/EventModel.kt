/*
 * An analytics event that an EventHandler queues and uploads.
 */
package com.talvotix.sdk.analytics.events

interface EventModel
