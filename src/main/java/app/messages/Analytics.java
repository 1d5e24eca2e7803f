package app.messages;

/** The name the ads code uses for the analytics holder MeasurementUtils. */
public abstract class Analytics extends MeasurementUtils {
}
