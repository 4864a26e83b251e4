/*
 * Smooths a stream of BDLocation fixes. Each a(BDLocation) call stores the fix as the target d,
 * keeps the first fix as anchor e and blends the fix into j. The private a(b) turns the gap
 * between d and a given point into a step, using the running sum i and the last two gaps h and f.
 * a() stops an active run: it clears l, cancels Runnable o on Handler m and resets all state
 * through b().
 */
package com.baidu.location.indoor;

import android.location.Location;
import android.os.Handler;

import com.baidu.location.BDLocation;

public class o {

	public interface a {
		public void a(BDLocation location);
	}

	/**
	 * Every arithmetic method returns a new b and leaves this one unchanged.
	 */
	class b {
		public double a, b;
		
		public b() {
			this.a = 0;
			this.b = 0;
		}

		public b(double x, double y) {
			this.a = x;
			this.b = y;
		}
		
		public b(b vec2) {
			this.a = vec2.a;
			this.b = vec2.b;
		}
	
		public b a(double d) {
			return new b(this.a * d, this.b * d);
		}
		
		public b a(b vec2) {
			return new b(this.a - vec2.a, this.b - vec2.b);
		}
		
		public b b(b vec2) {
			return new b(this.a + vec2.a, this.b + vec2.b);
		}
		
		
		/**
		 * True only when both absolute components lie strictly between 0 and e, so a zero
		 * component fails.
		 */
		public boolean b(double e) {
			double dx = Math.abs(this.a); 
			double dy = Math.abs(this.b);

			return (dx > 0) && (dx < e) && (dy > 0) && (dy < e);
		} 

	}

	long b = 450L;
	a a;
	BDLocation c;
	private b d = null;
	b e = null; // the anchor point created on the first location update
	private b f = new b();
	private b g = new b();
	private b h = new b();
	private b i = new b();

	BDLocation j = null;

	long k = -1;
	private boolean l = false;
	Handler m = new Handler();

	/**
	 * Returns 0.20 times the current gap, plus 0.01 times the summed gaps, minus 0.02 times the
	 * change between the two previous gaps. For example, a first call with d = (1, 1) and aPose =
	 * (0, 0) gives diff = (1, 1), i = (1, 1) and h - f = (0, 0), so the result is (0.21, 0.21).
	 */
	private b a(b aPose) {
		if ((this.d == null) || (aPose == null))
			return null;

		b diff = this.d.a(aPose);

		this.i = this.i.b(diff);

		// h and f are read before they shift, so this term always lags one call behind diff.
		b deceleration = this.h.a(f);
		f = new b(this.h);
		this.h = new b(diff);

		b position = diff.a(0.20);
		b velocity = this.i.a(0.01);
		b accel = deceleration.a(-0.02);
		return position.b(velocity).b(accel);
	}

	static b access$4000(o smoother, b point) {
		return smoother.a(point);
	}

	private Runnable n = new p(this);
	Runnable o = new q_2(this);

	public void a() {
		// Does nothing unless l is set.
		if (!l)
			return;

		l = false;
		m.removeCallbacks(o);

		b();
	}

	public void a(long interval) {
		this.b = interval;
	}

	public synchronized void a(BDLocation location) {

		double lat = location.getLatitude();
		double lng = location.getLongitude();
		c = location;
		d = new b(lat, lng);

		if (this.e == null)
			this.e = new b(lat, lng);

		if (j == null) // init
			j = new BDLocation(location);
		else {
			double lat0 = j.getLatitude();
			double lng0 = j.getLongitude();
			double lat1 = location.getLatitude();
			double lng1 = location.getLongitude();
			float[] dist = new float[2];
			// The distance in metres lands in dist[0]. A fix more than 10 m from j replaces j
			// outright. A closer fix is averaged with j, so latitudes 30.0 and 30.00002 give
			// 30.00001.
			Location.distanceBetween(lat0, lng0, lat1, lng1, dist);
			if (dist[0] > 10.0f) {
				j.setLatitude(lat1);
				j.setLongitude(lng1);
			} else {
				j.setLatitude((lat0 + lat1) / 2);
				j.setLongitude((lng0 + lng1) / 2);
			}
		}
	}

	/**
	 * Resets the smoother state, including the anchor point.
	 */
	public void b() {
		this.k = -1;
		this.e = null;
		this.d = null;
		this.f = new b();
		this.g = new b();
		this.h = new b();
		this.i = new b();
	}

	public boolean c() { return l; }

}
