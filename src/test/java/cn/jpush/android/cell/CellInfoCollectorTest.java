package cn.jpush.android.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CellInfoCollectorTest {
    @Test
    public void reportsNothingWithoutLocationAndStopsAtTheHiddenPermission() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CellInfoCollector collector = new CellInfoCollector(app);
        // the permission's hidden name never matches: no telephony manager, so no location and no report
        assertNull(collector.getCellInfo());

        // what the constructor would have looked up
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        // Set by reflection because in this environment the constructor leaves the field unset.
        Field field = CellInfoCollector.class.getDeclaredField("telephonyManager");
        field.setAccessible(true);
        field.set(collector, telephony);
        GsmCellLocation gsm = new GsmCellLocation();
        // LAC 4101 and CID 20987. The expected JSON below shows that neither value is read.
        gsm.setLacAndCid(4101, 20987);
        shadowOf(telephony).setCellLocation(gsm);
        shadowOf(telephony).setNetworkOperator("46001");
        // the location is found, the reading of it stops at the same check: one fallback entry (cell 0), all its
        // values put under the hidden (empty) key, the last of them the operator, unread
        JSONArray cells = collector.getCellInfo();
        // The GSM flag stays false because reading stops before it would be set.
        assertFalse(collector.isGsm());
        assertEquals(1, cells.length());
        // Every value goes under the same key, so only the last put survives, giving {"":""}.
        assertEquals("{\"\":\"\"}", cells.getJSONObject(0).toString());

        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        CdmaCellLocation cdma = new CdmaCellLocation();
        cdma.setCellLocationData(7, 14400, 28800, 3, 5);
        shadowOf(telephony).setCellLocation(cdma);
        // A CDMA location is present, but the same check yields no array and a base station id of
        // 0.
        assertNull(collector.getCdmaCellArray());
        assertEquals(0, collector.getBaseStationId());
    }
}
