// Stand-in for the ad service's request: holds nothing, sends nothing.
package com.google.android.gms.ads;

public class c_2 {
	public static class a {
		public c_2 a() {
			return new c_2();
		}
	}
}
