/*
 * Adapts a zzfy instance to AbstractMeasurement. The constructor rejects null, keeps the instance
 * and caches the result of its zzq() as measurementService, which most methods forward to. The
 * rest of the methods go through appMeasurement instead: zzb, zzq, and zzp and zzr, which also
 * read the current elapsed-realtime clock. The typed getters and zzg(index) reach the same five
 * service calls, so the index table in zzg must stay in step with them. getUserProperties turns
 * the service's property list into a map and drops entries whose value is null.
 */
package app.measurement;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgy;
import com.google.android.gms.measurement.internal.zzgz;
import com.google.android.gms.measurement.internal.zzid;
import com.google.android.gms.measurement.internal.zzlc;

import java.util.List;
import java.util.Map;

public final class AppMeasurementFacade extends AbstractMeasurement {
   /**
    * Kept for the calls that need more than the cached service, namely zzb, zzp, zzq and zzr.
    */
   public final zzfy appMeasurement;
   /**
    * Fetched once in the constructor; later calls reuse this reference instead of calling zzq()
    * again.
    */
   public final zzid measurementService;

   public AppMeasurementFacade(@NonNull zzfy appMeasurement) {
      super();
      // Fails at construction rather than on first use; Preconditions.checkNotNull throws
      // NullPointerException for null.
      Preconditions.checkNotNull(appMeasurement);
      this.appMeasurement = appMeasurement;
      this.measurementService = appMeasurement.zzq();
   }

   @Override
   public final Boolean getBoolean() {
      return this.measurementService.zzi();
   }

   @Override
   public final Double getDouble() {
      return this.measurementService.zzj();
   }

   @Override
   public final Integer getInteger() {
      return this.measurementService.zzl();
   }

   @Override
   public final Long getLong() {
      return this.measurementService.zzm();
   }

   @Override
   public final String getString() {
      return this.measurementService.zzr();
   }

   @Override
   public final Map<String, Object> getUserProperties(boolean isUserProperty) {
      // The map is presized to the list size but may end up smaller, because null-valued entries
      // are skipped; for three properties with one null value it holds two entries.
      List<zzlc> properties = this.measurementService.zzt(isUserProperty);
      ArrayMap<String, Object> map = new ArrayMap<>(properties.size());

      for (zzlc property : properties) {
         Object value = property.zza();
         if (value != null) {
            // Keyed by the property's zzb field, so a repeated key keeps the last non-null value
            // seen.
            map.put(property.zzb, value);
         }
      }

      return map;
   }

   @Override
   public final int zza(String scope) {
      // zzh is called only for its effect; the result is the constant 25 for every scope.
      this.measurementService.zzh(scope);
      return 25;
   }

   @Override
   public final long zzb() {
      return this.appMeasurement.zzv().zzq();
   }

   @Override
   public final Object zzg(int index) {
      // Index table: 0 gives the String getter's value, 1 the Long, 2 the Double, 3 the Integer,
      // and any other index, negative ones included, the Boolean. MeasurementProxy casts by these
      // same indices.
      switch (index) {
         case 0:
            return this.measurementService.zzr();
         case 1:
            return this.measurementService.zzm();
         case 2:
            return this.measurementService.zzj();
         case 3:
            return this.measurementService.zzl();
         default:
            return this.measurementService.zzi();
      }
   }

   @Override
   public final String zzh() {
      // zzh and zzk both return the service's zzo().
      return this.measurementService.zzo();
   }

   @Override
   public final String zzi() {
      return this.measurementService.zzp();
   }

   @Override
   public final String zzj() {
      return this.measurementService.zzq();
   }

   @Override
   public final String zzk() {
      return this.measurementService.zzo();
   }

   @Override
   public final List<Bundle> zzm(String origin, String prefix) {
      return this.measurementService.zzs(origin, prefix);
   }

   @Override
   public final Map<String, Object> zzo(String origin, String prefix, boolean isUserProperty) {
      return this.measurementService.zzu(origin, prefix, isUserProperty);
   }

   @Override
   public final void zzp(String scope) {
      // Passes the scope together with the current elapsed realtime from zzav(); zzr does the same
      // through zze.
      this.appMeasurement.zzd().zzd(scope, this.appMeasurement.zzav().elapsedRealtime());
   }

   @Override
   public final void zzq(String event, String name, Bundle value) {
      // Goes through appMeasurement.zzq() on each call rather than the cached measurementService.
      this.appMeasurement.zzq().zzA(event, name, value);
   }

   @Override
   public final void zzr(String scope) {
      this.appMeasurement.zzd().zze(scope, this.appMeasurement.zzav().elapsedRealtime());
   }

   @Override
   public final void zzs(String origin, String prefix, Bundle bundle) {
      this.measurementService.zzD(origin, prefix, bundle);
   }

   @Override
   public final void zzt(String name, String key, Bundle event, long params) {
      // Forwards with two fixed flags, true then false, ahead of the long argument.
      this.measurementService.zzE(name, key, event, true, false, params);
   }

   @Override
   public final void zzu(zzgz listener) {
      this.measurementService.zzJ(listener);
   }

   @Override
   public final void zzv(Bundle bundle) {
      this.measurementService.zzP(bundle);
   }

   @Override
   public final void zzw(zzgy listener) {
      this.measurementService.zzT(listener);
   }

   @Override
   public final void zzx(zzgz listener) {
      this.measurementService.zzZ(listener);
   }
}
