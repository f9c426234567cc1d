package com.dd2007.app.banglife.okhttp3.entity.eventbus;

/**
 * Posted when the user switches to another house.
 */
public class SelectHomeEvent {
}
