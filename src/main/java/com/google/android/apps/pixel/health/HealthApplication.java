package com.google.android.apps.pixel.health;

import unnamed.BaseHealthApplication;

/**
 * All behaviour comes from BaseHealthApplication; nothing is added here.
 */
public final class HealthApplication extends BaseHealthApplication {

}
