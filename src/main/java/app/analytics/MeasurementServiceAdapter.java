/*
 * Adapts a zzee to the zzie interface by forwarding each call straight to the delegate and
 * returning its result unchanged. The delegate is the only state kept, and no argument is checked
 * or altered, so nulls and failures behave exactly as the delegate handles them. The two sides use
 * different method names, so each method here pairs with one differently named delegate method.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzgy;
import com.google.android.gms.measurement.internal.zzgz;
import com.google.android.gms.measurement.internal.zzie;

import java.util.List;
import java.util.Map;

public final class MeasurementServiceAdapter implements zzie {
   public final zzee delegate;

   public MeasurementServiceAdapter(zzee delegate) {
      this.delegate = delegate;
   }

   public final int zza(String name) {
      return this.delegate.zza(name);
   }

   public final long zzb() {
      return this.delegate.zzb();
   }

   /**
    * The pairing does not follow matching letters: zzg here calls zzh there, zzh calls zzl, and
    * the Bundle-taking zzq calls zzv, so check each pair when changing either side.
    */
   public final Object zzg(int kind) {
      return this.delegate.zzh(kind);
   }

   public final String zzh() {
      return this.delegate.zzl();
   }

   public final String zzi() {
      return this.delegate.zzm();
   }

   public final String zzj() {
      return this.delegate.zzn();
   }

   public final String zzk() {
      return this.delegate.zzo();
   }

   public final List zzm(String origin, String name) {
      return this.delegate.zzp(origin, name);
   }

   public final Map zzo(String origin, String name, boolean include) {
      return this.delegate.zzq(origin, name, include);
   }

   public final void zzp(String name) {
      this.delegate.zzu(name);
   }

   public final void zzq(String origin, String name, Bundle params) {
      this.delegate.zzv(origin, name, params);
   }

   public final void zzr(String name) {
      this.delegate.zzw(name);
   }

   public final void zzs(String origin, String name, Bundle params) {
      this.delegate.zzy(origin, name, params);
   }

   public final void zzt(String origin, String name, Bundle params, long timestamp) {
      this.delegate.zzz(origin, name, params, timestamp);
   }

   public final void zzu(zzgz callback) {
      this.delegate.zzB(callback);
   }

   public final void zzv(Bundle bundle) {
      this.delegate.zzD(bundle);
   }

   public final void zzw(zzgy handler) {
      this.delegate.zzJ(handler);
   }

   public final void zzx(zzgz callback) {
      this.delegate.zzO(callback);
   }
}
