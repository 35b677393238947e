/*
 * Mutable record of four public fields that toString writes out as a JSON object; a JSONException
 * while filling it is logged under the MID tag and the entries added before it are still returned.
 */
package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class MidInfo {
    public String ui = null;
    public String mc = null;
    public String mid = "0";
    public long ts = 0L;


    /**
     * The string fields go through ImageLoader.putString while ts is put directly as a long.
     */
    @Override
    public final String toString() {
        JSONObject json = new JSONObject();
        try {
            ImageLoader.putString(json, "ui", ui);
            ImageLoader.putString(json, "mc", mc);
            ImageLoader.putString(json, "mid", mid);
            json.put("ts", ts);
        } catch (JSONException e) {
            Log.w("MID", e);
        }

        return json.toString();
    }
}
