// Stand-in for the push SDK's phone state listener of CellInfoCollector: it keeps the serving cell's signal (ASU).
package cn.jpush.android.cell;

import android.telephony.PhoneStateListener;

final class CellStateListener extends PhoneStateListener {
	private final CellInfoCollector collector;

	CellStateListener(CellInfoCollector collector) {
		this.collector = collector;
	}

	@Override
	public void onSignalStrengthChanged(int asu) {
		collector.rssi = asu;
	}
}
