/*
 * Abstract base that adds five typed getters and a user-property map accessor on top of the zzie
 * interface, leaving every method to subclasses.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzie;

import java.util.Map;

public abstract class AbstractMeasurement implements zzie {
   public abstract Boolean getBoolean();

   public abstract Double getDouble();

   public abstract Integer getInteger();

   public abstract Long getLong();

   public abstract String getString();

   public abstract Map<String, Object> getUserProperties(boolean isUserProperty);
}
