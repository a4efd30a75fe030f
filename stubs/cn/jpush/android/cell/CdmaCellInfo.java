// Stand-in for the push SDK's CDMA cell record: a base station and its network, reported as JSON.
package cn.jpush.android.cell;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CdmaCellInfo {
	private int baseStationId;
	private int networkId;
	private int systemId;
	private int mcc;
	private String type;

	public void setBaseStationId(int baseStationId) {
		this.baseStationId = baseStationId;
	}

	public void setNetworkId(int networkId) {
		this.networkId = networkId;
	}

	public void setSystemId(int systemId) {
		this.systemId = systemId;
	}

	public void setMcc(int mcc) {
		this.mcc = mcc;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String describe() {
		return toString();
	}

	public JSONArray toJsonArray() {
		return new JSONArray().put(toJson());
	}

	/** The JSON object of this cell. */
	@Override
	public String toString() {
		return toJson().toString();
	}

	private JSONObject toJson() {
		try {
			return new JSONObject().put("baseStationId", baseStationId).put("networkId", networkId)
					.put("systemId", systemId).put("mcc", mcc).put("type", type);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
