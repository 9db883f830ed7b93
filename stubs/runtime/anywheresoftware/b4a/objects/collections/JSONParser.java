// Stand-in for the B4A runtime (not the real library): JSON objects read and written by org.json.
package anywheresoftware.b4a.objects.collections;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    public Map NextObject() throws JSONException {
        JSONObject json = new JSONObject(text);
        Map map = new Map();
        map.Initialize();
        for (Iterator<String> keys = json.keys(); keys.hasNext();) {
            String key = keys.next();
            // Nested objects and arrays stay org.json values here; B4A turns them into Maps and
            // Lists.
            map.Put(key, json.isNull(key) ? null : json.get(key));
        }
        return map;
    }

    public static class JSONGenerator {
        private JSONObject json;

        public void Initialize(Map map) {
            json = new JSONObject(map.getObject());
        }

        public String ToString() {
            return json.toString();
        }
    }
}
