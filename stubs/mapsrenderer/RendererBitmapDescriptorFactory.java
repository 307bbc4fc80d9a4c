/*
 * Stand-in for Google Play services' Maps renderer, which cannot be had here. play-services-maps'
 * BitmapDescriptorFactory hands each bitmap to the delegate that the renderer installs through
 * BitmapDescriptorFactory.zza; this delegate wraps a copy of the bitmap, so that
 * ObjectWrapper.unwrap(descriptor.zza()) gives the image back after the caller recycles its own.
 * Only zzg(Bitmap) is used; the other methods exist because the interface has them.
 */
package mapsrenderer;

import android.graphics.Bitmap;
import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.PinConfig;

public class RendererBitmapDescriptorFactory implements zzi {

	/** Installs the stand-in as Google Play services would when the map initializes. */
	public static void install() {
		BitmapDescriptorFactory.zza(new RendererBitmapDescriptorFactory());
	}

	@Override
	public IObjectWrapper zzg(Bitmap bitmap) {
		return ObjectWrapper.wrap(bitmap.copy(bitmap.getConfig(), false));
	}

	@Override
	public IObjectWrapper zzd() {
		return null;
	}

	@Override
	public IObjectWrapper zze(float hue) {
		return null;
	}

	@Override
	public IObjectWrapper zzf(String name) {
		return null;
	}

	@Override
	public IObjectWrapper zzh(String name) {
		return null;
	}

	@Override
	public IObjectWrapper zzi(String name) {
		return null;
	}

	@Override
	public IObjectWrapper zzj(PinConfig pinConfig) {
		return null;
	}

	@Override
	public IObjectWrapper zzk(int resourceId) {
		return null;
	}

	@Override
	public IBinder asBinder() {
		return null;
	}
}
