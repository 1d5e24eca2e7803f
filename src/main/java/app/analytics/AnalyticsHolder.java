package app.analytics;

import app.messages.MeasurementUtils;

/** The name the application uses to set the analytics holder MeasurementUtils. */
public abstract class AnalyticsHolder extends MeasurementUtils {
}
