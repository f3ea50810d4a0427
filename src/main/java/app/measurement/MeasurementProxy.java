/*
 * Wraps any zzie and exposes it as an AbstractMeasurement. Every zzie method is forwarded
 * unchanged to the delegate. The typed getters instead call the delegate's zzg with a fixed index
 * and cast the result, matching the index table in AppMeasurementFacade.zzg. getUserProperties
 * forwards to zzo with no origin or prefix.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzgy;
import com.google.android.gms.measurement.internal.zzgz;
import com.google.android.gms.measurement.internal.zzie;

import java.util.List;
import java.util.Map;

public final class MeasurementProxy extends AbstractMeasurement {
   /**
    * Set once in the constructor after a null check; every call goes to it.
    */
   public final zzie delegate;

   public MeasurementProxy(zzie delegate) {
      super();
      Preconditions.checkNotNull(delegate);
      this.delegate = delegate;
   }

   @Override
   public final Boolean getBoolean() {
      // Index 4 is the Boolean slot; if the delegate returns another type there, the cast throws
      // ClassCastException, while null passes through.
      return (Boolean)this.delegate.zzg(4);
   }

   @Override
   public final Double getDouble() {
      // Index 2 is the Double slot.
      return (Double)this.delegate.zzg(2);
   }

   @Override
   public final Integer getInteger() {
      // Index 3 is the Integer slot.
      return (Integer)this.delegate.zzg(3);
   }

   @Override
   public final Long getLong() {
      // Index 1 is the Long slot.
      return (Long)this.delegate.zzg(1);
   }

   @Override
   public final String getString() {
      // Index 0 is the String slot.
      return (String)this.delegate.zzg(0);
   }

   @Override
   public final Map<String, Object> getUserProperties(boolean isUserProperty) {
      // Passes null for both origin and prefix; what that selects is left to the delegate.
      return this.delegate.zzo(null, null, isUserProperty);
   }

   @Override
   public final int zza(String scope) {
      return this.delegate.zza(scope);
   }

   @Override
   public final long zzb() {
      return this.delegate.zzb();
   }

   @Override
   public final Object zzg(int index) {
      return this.delegate.zzg(index);
   }

   @Override
   public final String zzh() {
      return this.delegate.zzh();
   }

   @Override
   public final String zzi() {
      return this.delegate.zzi();
   }

   @Override
   public final String zzj() {
      return this.delegate.zzj();
   }

   @Override
   public final String zzk() {
      return this.delegate.zzk();
   }

   @Override
   public final List<Bundle> zzm(String origin, String prefix) {
      return this.delegate.zzm(origin, prefix);
   }

   @Override
   public final Map<String, Object> zzo(String origin, String prefix, boolean isUserProperty) {
      return this.delegate.zzo(origin, prefix, isUserProperty);
   }

   @Override
   public final void zzp(String scope) {
      this.delegate.zzp(scope);
   }

   @Override
   public final void zzq(String event, String name, Bundle value) {
      this.delegate.zzq(event, name, value);
   }

   @Override
   public final void zzr(String scope) {
      this.delegate.zzr(scope);
   }

   @Override
   public final void zzs(String origin, String prefix, Bundle bundle) {
      this.delegate.zzs(origin, prefix, bundle);
   }

   @Override
   public final void zzt(String name, String key, Bundle event, long params) {
      this.delegate.zzt(name, key, event, params);
   }

   @Override
   public final void zzu(zzgz listener) {
      this.delegate.zzu(listener);
   }

   @Override
   public final void zzv(Bundle bundle) {
      this.delegate.zzv(bundle);
   }

   @Override
   public final void zzw(zzgy listener) {
      this.delegate.zzw(listener);
   }

   @Override
   public final void zzx(zzgz listener) {
      this.delegate.zzx(listener);
   }
}
