// Stand-in for the e-book reader library's data service: a bound service the reader's window binds to
// (the library serves book data through it; this reader reads books itself, so nothing asks it for data).
package org.geometerplus.android.fbreader.httpd;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

public class DataService extends Service {
	private final IBinder myBinder = new Binder();

	@Override
	public IBinder onBind(Intent intent) {
		return myBinder;
	}

	public static class Connection implements ServiceConnection {
		private volatile IBinder myBinder;

		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			myBinder = binder;
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			myBinder = null;
		}
	}
}
